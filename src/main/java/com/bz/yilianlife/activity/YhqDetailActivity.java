/*
 * Shows one coupon's details, chosen by the id and mode in the launching intent. It fetches the
 * coupon from the server and fills the text views with the result. The flags extra sets the claim
 * button's state: -1 hides it, 0 makes it active and any other value shows it as already claimed.
 * Claiming posts the coupon id and switches the button to its claimed look. Using the coupon
 * fetches a QR code and shows a verification popup, then a points popup whose buttons close this
 * screen. Both actions need the user to be logged in.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ErWeiMaBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.YhqDetailBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.dialog.HeXiaoPop;
import com.bz.yilianlife.dialog.JiFenPop;
import com.bz.yilianlife.jingang.ui.activity.MyJiFenActivity;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.DataUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class YhqDetailActivity extends BaseActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvReward)
    TextView tvReward;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_use)
    TextView tv_use;
    @BindView(R.id.tv_dixian)
    TextView tv_dixian;
    @BindView(R.id.tv_ling)
    TextView tv_ling;

    /**
     * Only inintLayout reads these; width is the screen width captured in initView and used as the
     * dialog width.
     */
    CircularBeadDialog_center dialog;
    ImageView img_close;
    int width;


    String yhq_id;
    String flag;
    /**
     * Comes from the "flags" extra: -1 when absent, 0 while the coupon is unclaimed, otherwise
     * claimed. A successful claim sets it to 1.
     */
    public  int flags;
    /**
     * Read in setUI, where the value "待使用" is one of the conditions for showing the use button.
     */
    public String name;

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("优惠券详情");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Measured once here so the dialog built later can span the full display width.
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void initData() {
        yhq_id = getIntent().getStringExtra("yhq_id");
        flag = getIntent().getStringExtra("flag");
        // The -1 default marks launches without a claim mode, such as rows opened from the coupon
        // center, which pass only "flag" and "yhq_id".
        flags=getIntent().getIntExtra("flags",-1);
        name=getIntent().getStringExtra("name");
        // The detail request is asynchronous, so the button state set below depends only on the
        // intent and not on the server's reply.
        getYhqDetail();

        if(flags==-1){
            tv_ling.setVisibility(View.GONE);
        }else{
            tv_ling.setVisibility(View.VISIBLE);

            if(flags==0){
                tv_ling.setText("立即领取");
                tv_ling.setTextColor(getResources().getColor(R.color.white));
                tv_ling.setBackgroundResource(R.drawable.radius_solid_btn_cz);
            }else{
                tv_ling.setText("已领取");
                tv_ling.setTextColor(getResources().getColor(R.color.text_second));
                tv_ling.setBackgroundResource(R.drawable.radius_solid_grayline25);
            }
        }

        //使用
        tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin reports false, the tap does nothing further here and no QR request
                // is made.
                if(!ToolsUtils.isLogin()){
                    return;
                }
                getCouponQrCode(yhq_id);
            }
        });

        //领取
        tv_ling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if(!ToolsUtils.isLogin()){
                    return;
                }
                // Only the unclaimed state posts a claim. Because a successful claim sets flags to
                // 1, later taps on the button send nothing.
                if(flags==0){
                    receiveNoticeCoupon();
                }

            }
        });
    }

    /**
     * Sends the coupon id with the session token. On a success code it opens HeXiaoPop with the
     * returned URL. When that popup confirms with an id, JiFenPop opens with the same id; its
     * close button finishes this screen, and its confirm button also opens the points screen. Any
     * other code shows nothing.
     */
    public void getCouponQrCode(String couponId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("tks", getToken());
        getDataNew("api/appUserCoupon/getCouponQrCode", params, new StringCallbackDialog(YhqDetailActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                ErWeiMaBean ErweimaBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ErWeiMaBean.class);
                if (ErweimaBean.code == Constants.SUCCESS_CODE) {
                    new XPopup.Builder(YhqDetailActivity.this)
                            .asCustom(new HeXiaoPop(YhqDetailActivity.this, ErweimaBean.result.url, getToken(), new HeXiaoPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(int id) {

                                    new XPopup.Builder(YhqDetailActivity.this)
                                            .asCustom(new JiFenPop(YhqDetailActivity.this, id, new JiFenPop.OnConfirmListener() {
                                                @Override
                                                public void onClickfirm() {
                                                    // The screen is finished first, so going back from
                                                    // the points screen does not return to this coupon.
                                                    finishActivity();
                                                    goToActivity(MyJiFenActivity.class);
                                                }

                                                @Override
                                                public void onClickClose() {
                                                    finishActivity();
                                                }

                                            }))
                                            .show();
                                }
                            }))
                            .show();
                }
            }
        });

    }


    private void receiveNoticeCoupon() {
        HashMap<String, String> params = new HashMap<>();
        params.put("couponId", yhq_id);
        postDataNew("appUserCoupon/receiveNoticeCoupon", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = new GsonUtils().gsonToBean(response.body().toString(), MessageBean.class);
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    // With flags now 1, the check below takes the else branch and restyles the
                    // button as "已领取" without reloading the details.
                    flags = 1;

                    if(flags==0){
                        tv_ling.setText("立即领取");
                        tv_ling.setTextColor(getResources().getColor(R.color.white));
                        tv_ling.setBackgroundResource(R.drawable.radius_solid_btn_cz);
                    }else{
                        tv_ling.setText("已领取");
                        tv_ling.setTextColor(getResources().getColor(R.color.text_second));
                        tv_ling.setBackgroundResource(R.drawable.radius_solid_grayline25);
                    }
                }

            }
        });
    }


    /**
     * Inflates the pop_hexiao_item layout into a centered dialog as wide as the screen, with a
     * close image and tap-outside dismissal. Any failure while building or showing the dialog is
     * only logged, so the screen stays open.
     */
    private void inintLayout() {
        try {
            final View timeSetting = getLayoutInflater().inflate(R.layout.pop_hexiao_item, null);
            dialog = new CircularBeadDialog_center(YhqDetailActivity.this, width, 0, timeSetting, R.style.MyDialogStyle);

            img_close = dialog.findViewById(R.id.img_close);
            img_close.setOnClickListener(view -> {
                dialog.dismiss();
            });

            //点击外部可以关闭
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity." + "CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    private void getYhqDetail() {

        // flag + "" sends the literal text "null" when the "flag" extra is absent, because string
        // concatenation turns a null reference into "null".
        getYhqDetail(flag + "", yhq_id, "api/appUserCoupon/getUserCouponDetail", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                YhqDetailBean yhqDetailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), YhqDetailBean.class);
                // On a non-success code the views keep whatever the layout defines.
                if (yhqDetailBean.getCode() == Constants.SUCCESS_CODE) {
                    setUI(yhqDetailBean.getResult());
                }
            }
        });
    }

    private void setUI(YhqDetailBean.ResultBean result) {
        // Type 0 means the coupon has no minimum spend. Otherwise min arrives as a string, is
        // parsed to a double and formatted, so a min of "50" shows "满" + getNumPrice(50.0) + "可用".
        // Text that is not a number makes parseDouble throw.
        if (result.getType() == 0) {
            tvType.setText("无门槛");
        } else {
            tvType.setText("满" + DFUtils.getNumPrice(Double.parseDouble(result.getMin())) + "可用");
        }

        // The use button and tv_dixian appear only when all three hold: the screen was opened
        // without a flags extra, the coupon's source is "2", and name is "待使用". Otherwise they
        // keep their layout visibility. isEmpty is checked before equals is called on name.
        if (flags==-1&& "2".equals(result.source)&&!StringUtil.isEmpty(name)&&name.equals("待使用")) {
            tv_dixian.setVisibility(View.VISIBLE);
            tv_use.setVisibility(View.VISIBLE);
        }

        tvName.setText(result.getName());
        tvDiscount.setText(DFUtils.getNumPrice(result.getDiscount()));
        tvReward.setText(result.getReward());
        tvValue.setText(result.getGoodsValue());
        // A start time of 0 marks relative validity, counted in days from claiming. Otherwise both
        // times are divided by 1000 before formatting as yyyy.MM.dd, so 1,500,000 becomes 1,500.
        if (result.getStartTime() == 0) {
            tvTime.setText("领取后" + result.days + "天有效");
        } else {
            tvTime.setText(DataUtils.getDateToString(result.getStartTime() / 1000, "yyyy.MM.dd") + "-" + DataUtils.getDateToString(result.getEndTime() / 1000, "yyyy.MM.dd"));
        }
    }


    @Override
    public int setCotentLayout() {
        // BaseActivity inflates this layout, which must contain every @BindView id above.
        return R.layout.activity_yhq_detail;
    }


}
