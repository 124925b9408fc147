/*
 * Shows a centred popup whose tv_content displays the text given to the constructor. Tapping
 * tv_cancel calls the listener's onClickfirm and then closes the popup.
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

public class TiShiPop extends CenterPopupView {

    @BindView(R.id.tv_content)
    TextView tv_content;
    public String content;
    OnConfirmListener onConfirmListener;

    public TiShiPop(Context context, String content,OnConfirmListener onConfirmListener) {
        super(context);
        this.content=content;
        this.onConfirmListener=onConfirmListener;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // content is applied only once, here; changing the field later does not update the view.
        tv_content.setText(content);


    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_tishi;
    }

    public interface OnConfirmListener {
        void onClickfirm();
    }
    /**
     * Wired to tv_cancel by the bind in onCreate. The listener runs before dismiss.
     */
    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id==R.id.tv_cancel){
            onConfirmListener.onClickfirm();
            dismiss();
        }
    }
}
