/*
 * Shows a centered reminder popup with an optional message, a cancel button and a confirm button.
 * Callers pass the text and a confirm listener when constructing it. onCreate binds the views
 * through ButterKnife and fills in the text. A confirm click calls the listener and then closes
 * the popup, while cancel only closes it.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.utils.StringUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class TiXingPop extends CenterPopupView {
    public OnConfirmListener onConfirmListener;
    public String content;
    @BindView(R.id.tv_content)
    TextView tv_content;

    public TiXingPop(Context context, String content, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Empty or null content keeps whatever text the layout already defines.
        if (!StringUtil.isEmpty(content)) tv_content.setText(content);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure: {
                onConfirmListener.onClickfirm();
                dismiss();
            }
            default:
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_tixing;
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
