/*
 * Shows a store-management screen with the store's picture, name, creation time, amounts and a
 * complaint badge, plus rows that open other screens. onCreate binds the views, registers the
 * activity with ScreenManagerUtils, shows the message dot only when the intent's num extra is
 * non-zero, and styles the system bars. Each onResume refetches the store page through getDataNew,
 * and its callback fills detailBean and the views. onClick reads detailBean, so the category
 * dialog and the withdrawal action do nothing until a response with a result has been parsed.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.App;
import com.bz.yilianlife.bean.ShopGuanLiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.utils.statusbar.StatusBarUtil;
import com.bz.yilianlife.utils.IAlertDialog;
import com.google.gson.Gson;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ScreenManagerUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.HashMap;
import java.util.List;

public class MenShopGuanLiActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_header)
    QMUIRadiusImageView img_header;
    @BindView(R.id.text_user_name)
    TextView           text_user_name;
    @BindView(R.id.text_rz_time)
    TextView           text_rz_time;
    @BindView(R.id.text_tixian)
    TextView           text_tixian;
    @BindView(R.id.text_balance)
    TextView           text_balance;
    @BindView(R.id.text_ktx_money)
    TextView           text_ktx_money;
    @BindView(R.id.text_tixian_money)
    TextView           text_tixian_money;
    @BindView(R.id.ivMsgNum)
    ImageView          ivMsgNum;
    @BindView(R.id.tv_num)
    TextView           tv_num;
    @BindViews({R.id.rel_md_lm, R.id.rel_md_dz, R.id.rel_md_order, R.id.rel_tg_zx, R.id.rel_shop_msg, R.id.rel_yhq, R.id.rel_kefu, R.id.rel_hx_people})
    List<RelativeLayout> list_rel;
    /**
     * Comes in through the intent's num extra. Zero hides ivMsgNum, and opening store orders
     * resets it to zero.
     */
    public  int       num;
    /**
     * Holds the last parsed response from getGuanLiDetail. It is null until the first response
     * arrives and is replaced on every later one.
     */
    ShopGuanLiBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_shop_guan_li);
        ButterKnife.bind(this);
        ScreenManagerUtils.getInstance().addActivity(this);
        ScreenManagerUtils.setmCurrentActivity(this);
        // Defaults to 0 when the extra is missing, which hides the dot.
        num = getIntent().getIntExtra("num", 0);
        if (num == 0) {
            ivMsgNum.setVisibility(View.GONE);
        } else {
            ivMsgNum.setVisibility(View.VISIBLE);
        }
        //设置底部导航栏颜色
        //判读版本是否在5.0以上并设置底部导航栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = MenShopGuanLiActivity.this.getWindow();
            window.setNavigationBarColor(Color.parseColor("#ffffff"));
        }
        // Status bar changes are applied only from API 23 (M) up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.transparencyBar(this);
            StatusBarUtil.setLightStatusBar(this, false, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the amounts each time the user returns
        // to this screen.
        getGuanLiDetail();
    }

    /**
     * Only the IDs listed here reach onClick. An ID without a case below falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.img_back, R.id.rel_md_lm, R.id.rel_md_dz, R.id.rel_md_order, R.id.rel_tg_zx, R.id.rel_shop_msg, R.id.rel_yhq, R.id.rel_kefu, R.id.rel_hx_people, R.id.rel_md_jianyi, R.id.text_tixian})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rel_md_lm://门店栏目
                // Ignores a click that comes before the first response, or after a response that
                // had no result.
                if (detailBean == null || detailBean.getResult() == null) break;
                String oneCategoryName = detailBean.getResult().getOneCategoryName();
                IAlertDialog iAlertDialog = new IAlertDialog(MenShopGuanLiActivity.this, IAlertDialog.LayoutStyle.THEME_WHITE_TITLE_SINGLEBUTTON, Gravity.CENTER);
                // Appending "" turns a null category name into the text "null" instead of failing.
                iAlertDialog.setMessage(oneCategoryName + "");
                iAlertDialog.setPositiveMsg("确定");
                iAlertDialog.setPositiveOnClickListener((dialog, which) -> {
                    dialog.dismiss();
                });
                iAlertDialog.show();
                break;
            case R.id.rel_md_dz:
                goToActivity(JiaoYiActivity.class);
                break;
            case R.id.rel_md_order://门店订单
                // Clears the dot locally on entering orders. Only the intent extra sets it, and
                // onResume never touches ivMsgNum.
                num = 0;
                ivMsgNum.setVisibility(View.GONE);
                goToActivity(ShopOrderActivity.class);
                break;
            case R.id.rel_tg_zx://推广中心
                goToActivity(ZiXunTuiGuangActivity.class);
                break;
            case R.id.rel_shop_msg://门店消息
                goToActivity(ShopMsgActivity.class);
                break;
            case R.id.rel_yhq://门店优惠券
                goToActivity(ShopYhqListActivity.class);
                break;
            case R.id.rel_kefu://在线客服
                goToActivity(KeFuActivity.class);
                break;
            case R.id.rel_hx_people://核销人员
                goToActivity(HeXiaoPeopleActivity.class);
                break;
            case R.id.rel_md_jianyi://建议反馈
                goToActivity(JianYiActivity.class);
                break;
            case R.id.text_tixian://提现
                if (detailBean == null || detailBean.getResult() == null) break;
                // Passes the withdrawable balance, the same value shown in text_ktx_money, as the
                // string extra "all_money".
                startActivity(new Intent(getApplicationContext(), ShouRuTiXianActivity.class)
                        .putExtra("all_money", "" + detailBean.getResult().getBalance()));
                break;
        }
    }

    /**
     * 门店管理-上半部分
     */
    public void getGuanLiDetail() {
        // Sends no query parameters; the token travels as a header.
        getDataNew("api/appShop/getShopPage", App.getInstance().getToken(), null, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                // detailBean is replaced even when code is not SUCCESS_CODE. A failure response
                // therefore stays in place for onClick's null guards, and the views keep their old
                // values.
                detailBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShopGuanLiBean.class);
                if (detailBean.getCode() == Constants.SUCCESS_CODE) {
                    String storePicture = detailBean.getResult().getStorePicture();
                    Glide.with(getApplicationContext()).load(storePicture).into(img_header);
                    text_user_name.setText(detailBean.getResult().getStoreName() + "");
                    text_rz_time.setText(detailBean.getResult().getCreateTime() + "");
                    text_balance.setText(detailBean.getResult().getMoney() + "");
                    text_ktx_money.setText(detailBean.getResult().getBalance() + "");
                    text_tixian_money.setText(detailBean.getResult().getReduceMoney() + "");
                    // Badge rules: 0 hides it, values below 100 show the number, and 100 or more
                    // shows "99+". For example, 42 shows "42" and 150 shows "99+".
                    if (detailBean.getResult().complaintNumber == 0) {
                        tv_num.setVisibility(View.GONE);
                        tv_num.setText("" + detailBean.getResult().complaintNumber);
                    } else if (detailBean.getResult().complaintNumber < 100) {
                        tv_num.setVisibility(View.VISIBLE);
                        tv_num.setText("" + detailBean.getResult().complaintNumber);
                    } else {
                        tv_num.setVisibility(View.VISIBLE);
                        tv_num.setText("99+");
                    }
                }
            }
        });
    }

    private void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 无参
     *
     * @param cls
     */
    public void goToActivity(Class<?> cls) {
        // Starts cls from this activity with no extras.
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * Sends a GET to Constants.Host1 + url with a token header. The request is tagged with this
     * activity, which lets OkGo cancel requests by that tag. The entries of maps are added as
     * request parameters, and the log line shows them as JSON, or "null" when maps is null.
     */
    public <T> void getDataNew(String url, String token, HashMap<String, String> maps, Callback<T> callback) {
        Log.e("ordering", "参数 = " + new Gson().toJson(maps));
        GetRequest request = OkGo.get(Constants.Host1 + url)
                .headers("token", token).tag(this);
        request.getParams().put(maps);
        request.execute(callback);
    }
}
