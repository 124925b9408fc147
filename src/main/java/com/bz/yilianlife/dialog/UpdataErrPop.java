/*
 * Shows a centered popup for a failed update with a single go button, whose click is passed to the
 * listener given at construction. The click handler never calls dismiss, so the popup stays open
 * after the listener runs.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.lxj.xpopup.core.CenterPopupView;

public class UpdataErrPop extends CenterPopupView {

    public OnConfirmListener onConfirmListener;

    public UpdataErrPop(Context context, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_go)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                // The listener takes no arguments; it only signals that the button was pressed.
                onConfirmListener.onClickfirm();
                break;
            default:
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_updata_err;
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
