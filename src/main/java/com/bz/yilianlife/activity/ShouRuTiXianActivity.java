/*
 * Withdrawal screen for income: shows the withdrawable balance passed in the intent, lets the user
 * pick a payout channel and enter an amount, and shows a live fee. initData fills the balance,
 * installs the radio and text listeners and calls postTiXianTake, which stores the server's
 * percentage rate in handling. The text watcher multiplies the entered amount by that rate to set
 * fmoney, and postTiXian sends fmoney, money and type. Until the rate response arrives, handling
 * is 0, so any amount shows a fee of zero.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.TiXianTakeBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.MoneyEditText;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * @描述 收入提现页面
 */
public class ShouRuTiXianActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_tx_money)
    TextView text_tx_money;
    @BindView(R.id.edt_tx_money)
    MoneyEditText edt_tx_money;
    @BindView(R.id.text_tx_all)
    TextView text_tx_all;
    @BindView(R.id.text_sxf_money)
    TextView text_sxf_money;
    @BindView(R.id.text_submit)
    TextView text_submit;
    @BindView(R.id.payWay_choose)
    RadioGroup payWay_choose;
    @BindView(R.id.wepay)
    RadioButton wepay;
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.balance)
    RadioButton balance;

    /**
     * 提现手续费比例
     */
    double handling;
    /**
     * 可提现余额-输入框传值
     */
    String all_money;
    /**
     * 提现金额
     */
    String money;
    /**
     * 提现手续费
     */
    String fmoney;
    /**
     * 提现方式 提现类型( 1.支付宝 2.微信 3.余额)
     */
    String type = "2";

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // An absent or empty extra gives "0"; otherwise the value is parsed as a double, so a
        // non-numeric extra would throw NumberFormatException.
        String stringExtra = getIntent().getStringExtra("all_money");
        //输入框最大值
        if (StringUtil.isEmpty(stringExtra)) {
            all_money = "0";
        } else {
            all_money = DFUtils.getNumPrice(Double.parseDouble(stringExtra));
        }
        text_tx_money.setText("" + all_money);
        // A checked id matching none of the three buttons leaves type unchanged; each branch also
        // unchecks the other two buttons by hand.
        payWay_choose.setOnCheckedChangeListener((radioGroup, checked) -> {
            if (wepay.getId() == checked) {
                type = "2";
                alipay.setChecked(false);
                balance.setChecked(false);
            } else if (alipay.getId() == checked) {
                type = "1";
                wepay.setChecked(false);
                balance.setChecked(false);
            } else if (balance.getId() == checked) {
                type = "3";
                wepay.setChecked(false);
                alipay.setChecked(false);
            }
        });
        //提现金额-输入框监听
        edt_tx_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fee reads getMoneyText from MoneyEditText, while submit reads the raw
                // getText value.
                String moneyText = edt_tx_money.getMoneyText();
                if (StringUtil.isEmpty(moneyText)) {
                    // With an empty box only the label is reset; fmoney keeps its value from the
                    // last non-empty entry.
                    text_sxf_money.setText("0.00");
                } else {
                    // Fee is amount times handling over 100, so it tracks every edit, including
                    // the fill-all button's setText.
                    fmoney = DFUtils.getNumPrice((Double.parseDouble(moneyText)) * handling / 100);
                    text_sxf_money.setText(fmoney + "");

                }
            }
        });
        //接口--提现手续费
        postTiXianTake();
    }

    @OnClick({R.id.img_back, R.id.text_submit, R.id.text_tx_all})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_submit:
                //提现
                money = edt_tx_money.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast("请输入提现金额");
                } else {
                    //提现申请
                    postTiXian();
                }
                break;
            case R.id.text_tx_all:
                // Setting the text fires the text watcher, so the fee label is recalculated for
                // the full balance.
                edt_tx_money.setText("" + all_money);
                break;
        }
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_shou_ru_ti_xian;
    }

    //获取提现手续费配置
    public void postTiXianTake() {
        // The configuration request sends an empty parameter map.
        HashMap map = new HashMap<>();
        postDataNew("api/appWithdraw/getWithdrawConfiguration", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("111111", "------------提现手续费-------------" + response.body().toString());
                TiXianTakeBean bean = new GsonUtils().gsonToBean(response.body().toString(), TiXianTakeBean.class);
                // On a non-success code handling keeps its previous value, which is 0 if no
                // earlier call succeeded.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    //提现手续费
                    handling = bean.getResult().getHandling();
                }
            }
        });
    }

    //提现申请
    public void postTiXian() {
        HashMap map = new HashMap<>();
        // fmoney is the value from the most recent non-empty text change, not recomputed from
        // money at submit.
        map.put("handling", fmoney);
        map.put("money", money);
        map.put("type", type);
        // dismissLoad is called inside onSuccess before parsing, so the loading view is closed
        // whatever the reply code.
        showLoad();
        postDataNew("api/appWithdraw/shopUserWithdraw", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoad();
                MessageBean bean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);
                // The server's message is shown for success and failure alike; only a success code
                // closes the screen.
                ToastUtils.showToast(bean.getMessage());
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }
            }
        });
    }

}
