/*
 * Shows a payment-success screen with the amount passed in the intent, plus two ways out. initData
 * first posts a BaseNoticeBean with type 5 on EventBus, reads the money and order_id extras, and
 * refreshes the user info. It passes the returned member flag to UserUtils.isMember. The order
 * button opens either the order list or one order's details, and the buy-again button returns to
 * IndexActivity. Both buttons close this screen.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.activity.OrderInfoActivity;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.text_price)
    TextView text_price;
    String money;
    String order_id;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("支付成功");
    }

    @Override
    public void initData() {
        BaseNoticeBean noticeBean = new BaseNoticeBean();
        noticeBean.type = 5;
        EventBus.getDefault().post(noticeBean);
        money = getIntent().getStringExtra("money");
        order_id = getIntent().getStringExtra("order_id");
        // A missing money extra shows 0, and otherwise the string is shown exactly as passed.
        if(money ==null){
            text_price.setText("0");
        }else{
            text_price.setText(""+money);
        }
        //更新个人信息
        getUserMsg("api/appUser/getUserInfo", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("111111", "---------会员信息------" + response.body());
                UserMsgBean result = GsonUtils.gsonIntance().gsonToBean(response.body(), UserMsgBean.class);
                // getIsMember is turned into a string with String.valueOf before it is handed on,
                // and only when the code equals Constants.SUCCESS_CODE.
                if (result.getCode() == Constants.SUCCESS_CODE) {
                    /////判断会员的状态////
                    UserUtils.isMember(String.valueOf(result.getResult().getIsMember()));
                }
            }
        });
    }

    @OnClick({R.id.text_agin_buy, R.id.tv_order_detail})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_detail:
                // An order_id of "0" opens the order list instead of one order. Because equals is
                // called on order_id, the extra must be present.
                if(order_id.equals("0")){
                    goToActivity(MyOrderActivity.class);
                }else{
                    startActivity(new Intent(this, OrderInfoActivity.class)
                            .putExtra("order_id", order_id));
                }
                finish();
                break;
            case R.id.text_agin_buy:
                Intent intent = new Intent(this, IndexActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an IndexActivity already
                // in the task and brings it to the front. This screen is then finished as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }
}
