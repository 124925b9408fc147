/*
 * Shows the detail of one shop service item, which arrives as the intent extra "data". It fills
 * the header, publish time, reward line, body text, read and like counts and an image list from
 * that object, then reports the read to the server. When the item's type is 1, 2 or 3, a countdown
 * of the item's time runs. When the countdown finishes, the reward grant request is sent. On
 * success it posts a BaseNoticeBean on EventBus and opens a popup, and the popup's choice is
 * posted as a setting. The like area toggles between like and cancel requests, and resultBean's
 * islike flag and count are kept in step with the screen, so the next tap picks the right request.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.bean.ZiXunYhqMsgBean;
import com.bz.yilianlife.callbck.JsonCallback;
import com.bz.yilianlife.callbck.ResponseBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.GongXiPop;
import com.bz.yilianlife.jingang.ui.adapter.ImgListAdapter;
import com.bz.yilianlife.jingang.utils.HttpUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZhouBianActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.shop_img)
    QMUIRadiusImageView shop_img;
    @BindView(R.id.text_shop_name)
    TextView text_shop_name;
    @BindView(R.id.text_yh_msg)
    TextView text_yh_msg;
    @BindView(R.id.text_djs_time)
    TextView text_djs_time;
    @BindView(R.id.text_kl_jifen)
    TextView text_kl_jifen;
    @BindView(R.id.text_kl_yhq)
    TextView text_kl_yhq;
    @BindView(R.id.text_kl_hb)
    TextView text_kl_hb;
    @BindView(R.id.text_jl_content)
    TextView text_jl_content;
    @BindView(R.id.text_jl_jian)
    TextView text_jl_jian;
    @BindView(R.id.rvImg)
    RecyclerView rvImg;
    @BindView(R.id.text_dz_num)
    TextView text_dz_num;
    @BindView(R.id.text_yd_num)
    TextView text_yd_num;
    @BindView(R.id.linDjs)
    LinearLayout linDjs;
    @BindView(R.id.img_dz)
    ImageView img_dz;
    @BindView(R.id.ll_jiangli)
    LinearLayout ll_jiangli;

    /**
     * Only created for reward types 1 to 3. It is cancelled in onDestroy so that onFinish, which
     * touches views and sends the grant request, cannot run after the screen is gone.
     */
    private CountDownTimer timer;
    private ImgListAdapter imgListAdapter;
    /**
     * Set once in initData and read by every click and response handler afterwards.
     */
    ShopDetailListBean.ResultBean.ServiceListBean resultBean;
    /**
     * Filled once in initData from the comma-separated image field, then handed to the adapter.
     */
    private List<String> imgList = new ArrayList<>();

    @Override
    public int setCotentLayout() {
        return R.layout.activity_zhou_bian;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setIvBack();
        setTvTitle("优惠详情");
        // imgListAdapter must exist before initData adds images to it.
        setAdapter();

    }

    @Override
    public void initData() {

        // getSerializableExtra returns null when the "data" key is absent, so the next line would
        // then throw.
        resultBean = (ShopDetailListBean.ResultBean.ServiceListBean) getIntent().getSerializableExtra("data");
        text_top_title.setText(resultBean.getTitle());
        Glide.with(getApplicationContext()).load(resultBean.getPic()).into(shop_img);
        text_shop_name.setText(resultBean.getShopName());
        text_yh_msg.setText("发布时间:" + resultBean.getCtreateTime());
        // type selects the reward line: 1 shows the coupon label, 2 the cash red-packet label, 3
        // the points label with getNumber. Any other value hides the reward and countdown blocks
        // and starts no timer, so no grant request is ever sent for it.
        int type = resultBean.getType();
        // Seconds; Daojishi converts to milliseconds.
        int time = resultBean.getTime();
        if (type == 1) {
            text_kl_yhq.setText("优惠券: 可领1张");
            text_kl_yhq.setVisibility(View.VISIBLE);
            Daojishi(time);
        } else if (type == 2) {
            text_kl_hb.setText("现金红包:可领1次");
            text_kl_hb.setVisibility(View.VISIBLE);
            Daojishi(time);
        } else if (type == 3) {
            text_kl_jifen.setText("可领积分" + resultBean.getNumber());
            text_kl_jifen.setVisibility(View.VISIBLE);
            Daojishi(time);
        } else {
            //无奖励
            ll_jiangli.setVisibility(View.GONE);
            linDjs.setVisibility(View.GONE);
        }

        text_jl_jian.setText(resultBean.getContent());

        text_yd_num.setText("阅读量" + resultBean.getRead());

        // An islike value of 1 shows the filled icon and the "already liked" label. Any other
        // value shows the unliked state.
        if (resultBean.getIslike().intValue() == 1) {
            img_dz.setImageResource(R.mipmap.ic_zan001);
            text_dz_num.setText("已点赞" + resultBean.getLike());
        } else {
            img_dz.setImageResource(R.mipmap.ic_zan002);
            text_dz_num.setText("点赞" + resultBean.getLike());
        }

        text_jl_content.setText(resultBean.reward);
        // Copied into the id field so every request below sends it as the "id" parameter.
        id = resultBean.getId();
        // A comma-separated value such as "a.jpg,b.jpg" yields two entries, a value without a
        // comma is added whole, and an empty value adds nothing, so the list stays hidden.
        if (!(StringUtil.isEmpty(resultBean.getImage()))) {
            if (resultBean.getImage().contains(",")) {
                String[] split = resultBean.getImage().split(",");
                List<String> strings = Arrays.asList(split);
                imgList.addAll(strings);
            } else {
                imgList.add(resultBean.getImage());
            }
        }

        if (imgList.size() > 0) {
            rvImg.setVisibility(View.VISIBLE);
            imgListAdapter.addData(imgList);
        } else {
            rvImg.setVisibility(View.GONE);
        }
        // The read report is sent each time initData runs, and its response is not read.
        LiuLanZiXun();

    }

    private void setAdapter() {

        rvImg.setLayoutManager(new LinearLayoutManager(this));
        imgListAdapter = new ImgListAdapter();
        rvImg.setAdapter(imgListAdapter);
    }

    String id;

    @Override
    @OnClick({R.id.ll_zan, R.id.rl_shop})
    public void onClick(View view) {
        // ll_zan picks the request from the current islike flag. rl_shop opens ShopDetailActivity
        // with the item's shopId as "sq_id" and type "1".
        switch (view.getId()) {
            case R.id.ll_zan:
                if (resultBean.getIslike().intValue() == 1) {
                    DianZanCancle();
                } else {
                    DianZanZiXun();
                }
                break;
            case R.id.rl_shop:
                startActivity(new Intent(getApplicationContext(), ShopDetailActivity.class)
                        .putExtra("sq_id", resultBean.shopId).putExtra("type", "1"));
                break;
        }
    }

    private void Daojishi(int time) {
        // Ticks every 1000 ms for time seconds in total.
        timer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long l) {
                // Only whole seconds are shown, formatted as "mm:ss", e.g. 75 seconds left shows
                // "01:15".
                long l0 = l / (1000);
                DecimalFormat mFormat = new DecimalFormat("00");
                String second = mFormat.format(l0 % 60);
                String str = mFormat.format(l0 / 60) + ":" + second;
                text_djs_time.setText(str);
            }

            @Override
            public void onFinish() {
                // The only caller of SendBagJifen, so the grant is requested only after the full
                // countdown.
                linDjs.setVisibility(View.GONE);
                SendBagJifen();
            }
        };
        timer.start();
    }

    public void LiuLanZiXun() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        // Reports the read, using the id copied in initData.
        postDataNew("api/appShopService/readService", params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    public void DianZanZiXun() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        postDataNew("api/appShopService/likeService", params, new JsonCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                // The label and bean move together: a like count of 4 shows 5 and stores 5, and
                // islike becomes 1, so the next tap on ll_zan sends the cancel request.
                showMessage(response.body().message);
                img_dz.setImageResource(R.mipmap.ic_zan001);
                text_dz_num.setText("点赞" + (resultBean.getLike() + 1));
                resultBean.setIslike(1);
                resultBean.setLike(resultBean.getLike() + 1);
            }
        });
    }

    public void DianZanCancle() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        postDataNew("api/appShopService/cancelLikeService", params, new JsonCallback<ResponseBean>(this) {
            @Override
            public void onSuccess(Response<ResponseBean> response) {
                showMessage(response.body().message);
                // Mirrors the like handler: a count of 5 shows 4 and stores 4, and islike becomes
                // 0, so the next tap likes again.
                text_dz_num.setText("点赞" + (resultBean.getLike() - 1));
                img_dz.setImageResource(R.mipmap.ic_zan002);
                resultBean.setIslike(0);
                resultBean.setLike(resultBean.getLike() - 1);
            }
        });
    }

    public void SendBagJifen() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        postDataNew("api/appShopService/grantPoints", params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed into ZiXunYhqMsgBean, and only Constants.SUCCESS_CODE leads
                // to the notice and popup. Any other code just shows the server message.
                ZiXunYhqMsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZiXunYhqMsgBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    int type = bean.getResult().getType();
                    BaseNoticeBean noticeBean = new BaseNoticeBean();
                    noticeBean.type = 1;
                    // A notice with type 1 goes to the default EventBus for any subscribers
                    // elsewhere in the app.
                    EventBus.getDefault().post(noticeBean);
                    // The result's val and type are passed to GongXiPop for display.
                    showPop(bean.getResult().getVal(), type);
                } else {
                    showMessage(bean.getMessage());
                }
            }
        });
    }

    public void showPop(String money, int type) {
        // dismissOnTouchOutside(false) keeps the popup open when the user taps outside it.
        new XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(new GongXiPop(this, money, type, new GongXiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(boolean isSaoma) {
                        // The popup's boolean maps to status 1 when true and 0 otherwise.
                        if (isSaoma) {
                            toTiXing(1);
                        } else {

                            toTiXing(0);
                        }
                    }
                }))
                .show();
    }

    public void toTiXing(int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", "" + type);
        // Goes through the HttpUtils singleton rather than the activity's postDataNew. It sends
        // only status, without the item id, and nothing is done with the response.
        HttpUtils.getInstance().postDataNew("api/appShopService/serviceSetting", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                bean.getCode().intValue();
            }
        });
    }


    /**
     * 活动销毁暂停倒计时
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer stays null when the item has no reward, hence the check. cancel drops any pending
        // ticks and the onFinish call.
        if (timer != null) {
            timer.cancel();
        }

    }

}
