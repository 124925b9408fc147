/*
 * Shows a centered app update prompt built from an UpdataBean. onCreate binds the views and fills
 * in the version name and release notes from bean.result. Confirm passes bean.result.url to the
 * listener and closes the popup, and cancel only closes it.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.UpdataBean;
import com.lxj.xpopup.core.CenterPopupView;

public class UpdataPop extends CenterPopupView {

    public UpdataBean bean;
    public OnConfirmListener onConfirmListener;
    @BindView(R.id.tv_versionname)
    TextView tv_versionname;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    public UpdataPop(Context context, UpdataBean bean, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.bean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_versionname.setText(bean.result.versionName);
        // versionContent is parsed as HTML, so tags in it are rendered rather than shown as text.
        tv_content.setText(Html.fromHtml(bean.result.versionContent));
        // A forcedUpdate of 1 hides cancel with GONE, so it takes no space and cannot be clicked.
        // Any other value, such as 0 or 2, shows it.
        if (bean.result.forcedUpdate==1)
        tv_cancel.setVisibility(View.GONE);else
            tv_cancel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                onConfirmListener.onClickfirm(bean.result.url);
                dismiss();
                break;
            default:
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_updata;
    }

    public interface OnConfirmListener {
        void onClickfirm(String url);
    }
}
