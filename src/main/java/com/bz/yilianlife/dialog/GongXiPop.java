/*
 * Shows a popup with an amount, a unit label chosen by type, and a checkbox toggle whose state is
 * reported to the caller. onCreate fills tv_num and tv_type from the constructor values and starts
 * the checkbox checked. Each click on the checkbox sets its checked and selected flags together
 * and passes the new checked value to the listener. A click on text_shouxia dismisses the popup.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.lxj.xpopup.core.CenterPopupView;

public class GongXiPop extends CenterPopupView {
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.text_shouxia)
    TextView text_shouxia;
    @BindView(R.id.switch_button)
    CheckBox switch_button;
    @BindView(R.id.tv_close)
    TextView tv_close;

    public OnConfirmListener onConfirmListener;
    public String num;
    /**
     * Selects the unit label: 1 and 2 each have their own text, and any other value, including 0
     * or a negative, gets the third label.
     */
    public int type;

    public GongXiPop(Context context, String num, int type, OnConfirmListener onConfirmListener) {
        super(context);
        this.num = num;
        this.type = type;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_num.setText(num);
        if (type == 1) {
            tv_type.setText("张优惠券");
        } else if (type == 2) {
            tv_type.setText("元红包");
        } else {
            tv_type.setText("积分");
        }
        // Checked and selected are kept equal, and the click handler reads selected to decide the
        // next state, so both must start true.
        switch_button.setChecked(true);
        switch_button.setSelected(true);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_gongxi;
    }

    @OnClick({R.id.switch_button, R.id.text_shouxia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_button:
                // A CheckBox flips its own checked state before its click listener runs, so the
                // code decides from selected. Example: from both true, a click makes checked
                // false, selected is still true, this branch sets both false, and the listener
                // gets false.
                if (switch_button.isSelected()) {
                    switch_button.setChecked(false);
                    switch_button.setSelected(false);
                } else {
                    switch_button.setChecked(true);
                    switch_button.setSelected(true);
                }
                // There is no null check, so the constructor must be given a listener.
                onConfirmListener.onClickfirm(switch_button.isChecked());
                break;
            case R.id.text_shouxia:
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onClickfirm(boolean bool);
    }
}
