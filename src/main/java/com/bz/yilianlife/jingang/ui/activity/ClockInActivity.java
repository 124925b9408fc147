/*
 * Shows the reward page for one activity id. It reloads that activity's data from ClockInPresenter
 * on every resume and draws its rules, background, price line, ranking list and status button. The
 * presenter answers through the ClockInView methods. successSignReward stores the isJoinActive,
 * isReward and isAddress flags, plus rewardId and money, and setUI turns those flags into the
 * button text. A tap on the button sends users who have not joined to PayActivity. For joined
 * users with an unclaimed reward, it opens an address dialog whose submission posts the claim and
 * reloads the data. Order replies reach successJion, which hands them to the WeChat or Alipay
 * wrapper, and a successful payment marks the user as joined locally.
 */
package com.bz.yilianlife.jingang.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.PayActivity;
import com.bz.yilianlife.adapter.PaiMingAdapter;
import com.bz.yilianlife.bean.AliPayBean;
import com.bz.yilianlife.bean.WeiXinPayBean;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.jingang.bean.SignRewardListData;
import com.bz.yilianlife.jingang.p.ClockInPresenter;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.v.ClockInView;
import com.bz.yilianlife.pay.alipay.Alipay;
import com.bz.yilianlife.pay.weixin.WXPay;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClockInActivity extends BaseNoBarActivity implements ClockInView {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvRules)
    TextView tvRules;
    @BindView(R.id.fl_paiming)
    FrameLayout fl_paiming;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_pay_price)
    TextView text_pay_price;
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    private ClockInPresenter mPresenter;
    /**
     * Fee for joining, copied from each server load, shown in the pay dialog and sent to
     * PayActivity.
     */
    private double money;
    private String name,mobile,address;
    /**
     * The three flags are only compared with 0 and 1 and are overwritten on every load; type is
     * set by the pay dialog buttons.
     */
    private int type,isJoinActive,isReward,isAddress;
    /**
     * activeId comes from the launching intent and is reused for every reload and order request;
     * rewardId is replaced on each load and sent with the address claim.
     */
    private String activeId,rewardId,title;
    public PaiMingAdapter paiMingAdapter;
    /**
     * When true, a user who has not joined gets a toast instead of the payment screen.
     */
    public boolean isActivity;
    @BindView(R.id.tv_daka)
    TextView tv_daka;
    @BindView(R.id.ll_buqian)
    LinearLayout ll_buqian;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_clockin;
    }
    @BindView(R.id.img_back)
    ImageView img_back;
    @Override
    public void initView(Bundle savedInstanceState) {
        // onResume and the click handlers both call mPresenter, so it must be created before
        // either can run.
        mPresenter =  new ClockInPresenter(this,this);
        // If the launcher omitted this extra it stays null and is still passed unchanged to the
        // presenter and to PayActivity.
        activeId = getIntent().getStringExtra("activeId");
        title = getIntent().getStringExtra("title");
        isActivity = getIntent().getBooleanExtra("isActivity",false);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        paiMingAdapter = new PaiMingAdapter();
        recycler_view.setLayoutManager(linearLayoutManager2);
        recycler_view.setHasFixedSize(true);
        // With nested scrolling off, the list moves with its surrounding layout instead of
        // scrolling on its own.
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setAdapter(paiMingAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up state changed elsewhere, for example after returning
        // from PayActivity.
        mPresenter.getSignRewardList(activeId);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvStatus,R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStatus:
                // Joined users only get a response when a reward exists and no address is recorded
                // (isReward 1, isAddress 0); every other joined state ignores the tap.
                if (isJoinActive == 1){
                    if (isReward == 1 && isAddress == 0){
                        showDialogAds();
                    }
                }else {
                    if (isActivity){
                        ToolsUtils.toast(getBaseContext(),"您已经参加了其他活动");
                    }else {
                        // money is concatenated into text, so a fee of 12.5 arrives as the string
                        // "12.5".
                        startActivity(new Intent(getBaseContext(), PayActivity.class).putExtra("activeId",activeId).putExtra("money",money+""));
                    }
                }
                break;
            case R.id.img_back:
                this.finish();
                break;
        }
    }

    @Override
    public void successSignReward(SignRewardListData.ResultBean resultBean) {
        isJoinActive = resultBean.getIsJoinActive();
        isReward = resultBean.getIsReward();
        isAddress = resultBean.getIsAddress();
        rewardId = resultBean.getId();
        money = resultBean.getMoney();
        if (!StringUtil.isEmpty(resultBean.rule)) {
            ll_buqian.setVisibility(View.VISIBLE);
            tv_daka.setText(Html.fromHtml(resultBean.rule));
        } else {
            ll_buqian.setVisibility(View.GONE);
        }

        // Color.parseColor throws IllegalArgumentException on malformed input, so the server color
        // is used only when TextUtil.isColor accepts it; otherwise the background falls back to
        // white.
        if (!StringUtil.isEmpty(resultBean.backGroundColor) && TextUtil.isColor(resultBean.backGroundColor)){
            fl_bg.setBackgroundColor(Color.parseColor(resultBean.backGroundColor));
        }else {
            fl_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Makes the background image a square whose sides both equal the screen width.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ToolsUtils.M_SCREEN_WIDTH, ToolsUtils.M_SCREEN_WIDTH);
        iv_bg.setLayoutParams(layoutParams1);
        TextUtil.getImagePath(getBaseContext(),resultBean.backGround,iv_bg,2);
        tvRules.setText(Html.fromHtml(resultBean.getRules()));
        // Builds the price line from the formatted money and the title taken from the intent.
        text_pay_price.setText("支付"+DFUtils.getNumPrice(resultBean.getMoney())+"元,参加"+title+"签到活动");
        // An empty list hides the ranking block. A non-empty list replaces the old entries, since
        // this method runs on every resume and after an address is submitted.
        if (resultBean.getList().size() == 0){
           fl_paiming.setVisibility(View.GONE);
        }else {
            fl_paiming.setVisibility(View.VISIBLE);
            paiMingAdapter.getData().clear();
            paiMingAdapter.addData(resultBean.getList());
            paiMingAdapter.notifyDataSetChanged();
        }
        setUI();
    }

    @Override
    public void error(String message) {
        showMessage(message);
    }


    @Override
    public void successJion(String result, int type) {
        switch (type){
            case 1:
                WeiXinPayBean weiXinPayBean = GsonUtils.gsonIntance().gsonToBean(result, WeiXinPayBean.class);
                if (weiXinPayBean.getCode() == 200){
                    // Copies the order fields into a JSON string under fixed key names for
                    // doWXPay.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("appid", weiXinPayBean.getResult().getAppId());
                        jsonObject.put("partnerid", weiXinPayBean.getResult().getPartnerid());
                        jsonObject.put("prepayid", weiXinPayBean.getResult().getPrepayid());
                        jsonObject.put("package", weiXinPayBean.getResult().getPackageX());
                        jsonObject.put("noncestr", weiXinPayBean.getResult().getNonceStr());
                        jsonObject.put("timestamp", weiXinPayBean.getResult().getTimeStamp());
                        jsonObject.put("sign", weiXinPayBean.getResult().getSign());
                        doWXPay(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else {
                    showMessage(weiXinPayBean.getMessage());
                }
                break;
            case 2:
                AliPayBean aliPayBean = GsonUtils.gsonIntance().gsonToBean(result, AliPayBean.class);
                if (aliPayBean.getCode() == 200){
                    doAlipay(aliPayBean.getResult().getData());
                }else {
                    showMessage(aliPayBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void successAddress(String result) {
        showMessage(result);
        mPresenter.getSignRewardList(activeId);
    }

    /**
     * Maps the three flags to the button text. Not joined gives the join text, joined without a
     * reward gives the joined text, and a reward with isAddress 0 gives the claim text. Any other
     * isAddress value gives the claimed text, so isJoinActive 1, isReward 1, isAddress 2 shows as
     * claimed.
     */
    private void setUI(){
        if (isJoinActive != 1){
            tvStatus.setText("立即参与");
        }else {
            if (isReward == 0) {
                tvStatus.setText("已参与");
            }else {
                if (isAddress == 0){
                    tvStatus.setText("立即领奖");
                }else {
                    tvStatus.setText("已领奖");
                }
            }
        }
    }

    /**
     * Bottom dialog with two payment choices for money. Each choice records type, asks the
     * presenter for an order and closes the dialog; the order reply then arrives in successJion.
     */
    private void showDialogPay() {
        Dialog bottomDialog = new Dialog(this,
                R.style.dialog_bottom);
        View contentView = View.inflate(this, R.layout.dialog_pay, null);
        bottomDialog.setContentView(contentView);
        TextView tvDialogMoney = contentView.findViewById(R.id.tvDialogMoney);
        TextView tvDialogWechat = contentView.findViewById(R.id.tvDialogWechat);
        TextView tvDialogAlipay = contentView.findViewById(R.id.tvDialogAlipay);
        tvDialogMoney.setText(DFUtils.getNum2(money));
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomDialog.show();
        tvDialogWechat.setOnClickListener(v -> {
            type = 1;
            mPresenter.postJoinActive(activeId,1);
            bottomDialog.dismiss();
        });
        tvDialogAlipay.setOnClickListener(v -> {
            type = 2;
            mPresenter.postJoinActive(activeId,2);
            bottomDialog.dismiss();
        });
    }
    /**
     * Runs Alipay with the order string from the server. On success the joined state is set
     * locally without a reload, and the next onResume refreshes it from the server.
     */
    private void doAlipay(final String strRet) {
        Alipay alipay = new Alipay(this, strRet, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                showMessage("支付成功");
                isJoinActive = 1;
                setUI();
            }

            @Override
            public void onDealing() {
                showMessage("支付处理中");
            }

            @Override
            public void onError(int error_code) {
                // Known error codes get a specific toast, and any other code gets a generic error
                // toast.
                switch (error_code) {
                    case 1:
                        Toast.makeText(ClockInActivity.this.getApplication(), "支付失败:支付结果解析错误",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(ClockInActivity.this.getApplication(), "支付失败:网络连接错误",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(ClockInActivity.this.getApplication(), "支付错误:支付码支付失败",
                                Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(ClockInActivity.this.getApplication(), "支付错误",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                showMessage("支付取消");
                Toast.makeText(ClockInActivity.this.getApplication(), "支付取消",
                        Toast.LENGTH_SHORT).show();
            }
        });
        alipay.doPay();
    }

    /**
     * 发起微信支付
     */
    private void doWXPay(String s) {
        //注册到微信
        WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        // Unlike the Alipay path, success here only toasts and updates the button; it shows no
        // extra message.
        WXPay.getInstance().doPay(s, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(ClockInActivity.this.getApplication(), "支付成功",
                        Toast.LENGTH_SHORT).show();
                isJoinActive = 1;
                setUI();
            }

            @Override
            public void onError(int error_code) {
                // Error codes outside 1 to 3 fall to the default branch and show nothing.
                switch (error_code) {
                    case 1:
                        Toast.makeText(ClockInActivity.this.getApplication(), "未安装微信或微信版本过低",
                                Toast.LENGTH_SHORT).show();
                        break;

                    case 2:
                        Toast.makeText(ClockInActivity.this.getApplication(), "参数错误",
                                Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        Toast.makeText(ClockInActivity.this.getApplication(), "支付失败",
                                Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(ClockInActivity.this.getApplication(), "支付取消", Toast.LENGTH_SHORT)
                        .show();
            }
        });

    }

    /**
     * Asks for the recipient's name, phone and address. Each value is trimmed and must be
     * non-empty, checked in that order, and the dialog stays open with a message at the first
     * missing field.
     */
    private void showDialogAds() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_address, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        EditText etDialogName = (EditText) dialogView.findViewById(R.id.etDialogName);
        EditText etDialogMobile = (EditText) dialogView.findViewById(R.id.etDialogMobile);
        EditText etDialogAddress = (EditText) dialogView.findViewById(R.id.etDialogAddress);
        TextView tvDialogSubmit = (TextView) dialogView.findViewById(R.id.tvDialogSubmit);
        AlertDialog alertDialog1 = builder.create();
        Window window = alertDialog1.getWindow();
        window.setGravity(Gravity.CENTER);
        //调整一下大小
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog1.show();
        tvDialogSubmit.setOnClickListener(view -> {
            name = etDialogName.getText().toString().trim();
            mobile = etDialogMobile.getText().toString().trim();
            address = etDialogAddress.getText().toString().trim();
            if (TextUtils.isEmpty(name)){
                showMessage("请输入收货人");
                return;
            }
            if (TextUtils.isEmpty(mobile)){
                showMessage("请输入收货电话");
                return;
            }
            if (TextUtils.isEmpty(address)){
                showMessage("请输入收货地址");
                return;
            }
            // The dialog closes as soon as the claim is sent; the server's reply arrives later in
            // successAddress.
            mPresenter.postSignReward(address,mobile,name,rewardId);
            alertDialog1.dismiss();
        });
    }
}
