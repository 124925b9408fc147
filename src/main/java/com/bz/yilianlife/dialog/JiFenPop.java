/*
 * Shows a score with a leading plus sign and reports which of its two buttons was pressed. Each
 * button notifies the listener and then dismisses the popup.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.lxj.xpopup.core.CenterPopupView;

public class JiFenPop extends CenterPopupView {

    @BindView(R.id.tv_score)
    TextView tv_score;

    /**
     * Package-private and set only by the constructor; a null listener fails on either click.
     */
    OnConfirmListener onConfirmListener;
    public int score;

    public JiFenPop(Context context, int score,OnConfirmListener onConfirmListener) {
        super(context);
        this.score = score;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Example: a score of 5 shows "+5", and -5 shows "+-5", since the plus is always added in
        // front.
        tv_score.setText("+"+score);
    }

    @OnClick({R.id.iv_close, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing also notifies the listener, through onClickClose, so the caller learns
                // of both outcomes.
                onConfirmListener.onClickClose();
                dismiss();
                break;
            case R.id.tv_go:
                onConfirmListener.onClickfirm();
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_getjifen;
    }

    public interface OnConfirmListener{
        void onClickfirm();
        void onClickClose();
    }
}
