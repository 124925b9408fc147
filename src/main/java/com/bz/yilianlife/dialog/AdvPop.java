/*
 * Shows an advertisement image in a centered popup that closes itself after a countdown. onCreate
 * binds the views through ButterKnife, loads advBean.result.image into iv_image, and starts a
 * four-second MyCount timer whose ticks rewrite the close label. Tapping the image dismisses the
 * popup and hands advBean.result to the listener. Tapping the close label only dismisses, and the
 * timer's finish also dismisses.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.AdvBean;
import com.bz.yilianlife.utils.TextUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class AdvPop extends CenterPopupView {

    public AdvPop.OnConfirmListener onConfirmListener;
    public AdvBean advBean;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_close)
    TextView tv_close;

    public AdvPop(Context context, AdvBean result, AdvPop.OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.advBean = result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // advBean and its result must be non-null here, because result.image is read directly.
        TextUtil.getImagePath(getContext(),advBean.result.image,iv_image,2);
        new MyCount(4000, 1000).start();
    }

    @OnClick({R.id.iv_image, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                dismiss();
                // onConfirmListener must be non-null, and dismiss() is requested before the
                // callback runs.
                onConfirmListener.onClickfirm(advBean.result);
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_adv;
    }


    public interface OnConfirmListener {
        void onClickfirm(AdvBean.ResultBean result);
    }

    class MyCount extends CountDownTimer {
        //第一个参数 代表总时间，第二个参数代表时间间隔，都是以毫秒为单位
        public MyCount(long millisInFuture, long countDownInterval) {
            //  调用父类的构造器
            super(millisInFuture, countDownInterval);
        }

        //完成时调用此方法
        @Override
        public void onFinish() {
            dismiss();
        }

        //每隔一个时间间隔调用一次此方法
        @Override
        public void onTick(long tick) {
            // Integer division truncates, so 3999 ms remaining shows as 3s; the null check skips
            // the update when the label isn't bound.
            if (tv_close!=null)
                tv_close.setText((tick / 1000) + "s 关闭");
        }

    }

}
