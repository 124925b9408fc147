/*
 * Collects a name, card id and mobile number in a bottom popup, prefilled from a
 * ChuXingPeopleBean.ResultBean, and reports the result through OnConfirmListener. onCreate binds
 * the views, copies the bean's fields when it has a name, and shows the delete label only for type
 * 1. Cancel just dismisses. Delete calls onClickdel, then dismisses. Confirm validates the input
 * and, if it passes, calls onClickfirm before dismissing.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ChuXingPeopleBean;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class BianjiPop extends BottomPopupView {

    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_card)
    EditText et_card;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.tv_del)
    TextView tv_del;
    public BianjiPop.OnConfirmListener onConfirmListener;
    public ChuXingPeopleBean.ResultBean bean;
    public int type;
    public BianjiPop(Context context, ChuXingPeopleBean.ResultBean bean,int type, BianjiPop.OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.bean = bean;
        this.type=type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // bean must be non-null. An empty name is taken as a new entry, so all three fields stay
        // blank even if cardId or mobile are set.
        if (!StringUtil.isEmpty(bean.name)){
            et_card.setText(bean.cardId);
            et_name.setText(bean.name);
            et_tel.setText(bean.mobile);
        }
        if (type==1){
            tv_del.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the label's space in the layout, so any type other
            // than 1, such as 0, hides it without shifting the views around it.
            tv_del.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_del, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_del:
                onConfirmListener.onClickdel();
                dismiss();
                break;
            case R.id.tv_sure:
                String cardId=et_card.getText().toString();
                String name=et_name.getText().toString();
                String mobile=et_tel.getText().toString();
                // Checks run in order: name, then mobile presence, then mobile format. The first
                // failure shows a toast and returns with the popup still open. cardId is passed on
                // unchecked and may be empty.
                if (StringUtil.isEmpty(name)){
                    ToolsUtils.toast(getContext(),"请输入姓名");
                    return;
                }
                if (StringUtil.isEmpty(mobile)) {
                    ToolsUtils.toast(getContext(), "请输入手机号");
                    return;
                }

                if (!TextUtil.isMobile(mobile)) {
                    ToolsUtils.toast(getContext(), "手机号格式不正确的");
                    return;
                }
                onConfirmListener.onClickfirm(name,cardId,mobile);
                dismiss();
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_bianji;
    }

    public interface OnConfirmListener {
        void onClickfirm(String name, String cardId, String mobile);

        void onClickdel();
    }
}
