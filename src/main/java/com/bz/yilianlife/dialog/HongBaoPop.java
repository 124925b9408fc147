/*
 * Shows a popup that fills one text view from a TongZhiBean and has close and confirm buttons.
 * Confirm calls the listener and then dismisses, while close only dismisses.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.TongZhiBean;
import com.bz.yilianlife.utils.TextUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class HongBaoPop extends CenterPopupView {

    @BindView(R.id.tv_content)
    TextView tv_content;

    public OnConfirmListener onConfirmListener;
    public TongZhiBean tongZhiBean;

    public HongBaoPop(Context context, TongZhiBean news, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        tongZhiBean = news;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // tongZhiBean and its result must be non-null here; description and money go through
        // TextUtil.changeText, and its output is shown as returned.
        tv_content.setText(TextUtil.changeText(tongZhiBean.result.description,tongZhiBean.result.money));
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_sure:
                // The listener is called first, then the popup dismisses. There is no null check,
                // so the constructor needs a listener.
                onConfirmListener.onClickfirm();
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_hongbao;
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
}
