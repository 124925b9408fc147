/*
 * Shows the details of one order and the actions its status allows. The order id comes from the
 * launching Intent. Each onResume asks OrderInfoPresenter for the detail, and the presenter
 * answers through the OrderInfoView callbacks. successInfo passes the result to setUI, which
 * caches it in fields and chooses which action buttons are visible. Click handlers read those
 * cached fields and either start other screens, go through the presenter, or post address change,
 * refund cancel and delete requests straight to the server. An unpaid order runs a 30-minute
 * CountDownTimer that closes the screen when it ends, and the refund button loads amounts into a
 * dialog that routes to the right refund screen.
 */
package com.bz.yilianlife.jingang.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.AddressGuanLiActivity;
import com.bz.yilianlife.activity.HeXiaoDetailActivity;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.PayTypeActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.TuiKuanActivity;
import com.bz.yilianlife.activity.TuiKuanChooseActivity;
import com.bz.yilianlife.activity.TuiKuanInfoActivity;
import com.bz.yilianlife.activity.TuiKuanQuestionActivity;
import com.bz.yilianlife.activity.WuLiuActivity;
import com.bz.yilianlife.adapter.InfoYouKeAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BaseNoticeBean;
import com.bz.yilianlife.bean.DetailOrderBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.TuiKuanMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.dialog.TiXingPop;
import com.bz.yilianlife.jingang.p.OrderInfoPresenter;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.v.OrderInfoView;
import com.bz.yilianlife.utils.IAlertDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view side of OrderInfoPresenter. It handles the detail, cancel, confirm, refund and
 * error callbacks and turns each one into UI changes, navigation or a reload of the detail.
 */
public class OrderInfoActivity extends BaseActivity implements OrderInfoView {


    @BindView(R.id.text_state_order)
    TextView text_state_order;
    @BindView(R.id.shop_order_img) QMUIRadiusImageView shop_order_img;
    @BindView(R.id.text_order_title) TextView text_order_title;
    @BindView(R.id.text_price) TextView text_price;
    @BindView(R.id.text_order_count) TextView text_order_count;
    @BindView(R.id.text_order_num) TextView text_order_num;
    @BindView(R.id.text_pay_type) TextView text_pay_type;
    @BindView(R.id.text_xiaoji) TextView text_xiaoji;
    @BindView(R.id.text_yhq_money) TextView text_yhq_money;
    @BindView(R.id.text_yue_money)
    TextView text_yue_money;
    @BindView(R.id.text_sj_pay) TextView text_sj_pay;
    @BindView(R.id.text_cancle_order) TextView text_cancle_order;
    @BindView(R.id.text_kefu) TextView text_kefu;
    @BindView(R.id.text_wuliu) TextView text_wuliu;
    @BindView(R.id.text_tuihuo) TextView text_tuihuo;
    @BindView(R.id.text_shanchu) TextView text_shanchu;
    @BindView(R.id.text_pay_order) TextView text_pay_order;
    @BindView(R.id.text_shouhuo) TextView text_shouhuo;
    @BindView(R.id.text_jifen_money)
    TextView text_jifen_money;
    @BindView(R.id.text_jifen_msg) TextView text_jifen_msg;
    @BindView(R.id.text_shop_name) TextView text_shop_name;
    @BindView(R.id.text_chakan)
    TextView text_chakan;
    @BindView(R.id.text_look_ma)
    TextView text_look_ma;
    @BindView(R.id.text_butui) TextView text_butui;
    @BindView(R.id.text_update_address)
    TextView text_update_address;

    @BindView(R.id.text_yhq_msg)
    TextView text_yhq_msg;
    @BindView(R.id.tvTime) TextView tvTime;
    @BindView(R.id.tvTimeCreate) TextView tvTimeCreate;
    @BindView(R.id.tvTimePay) TextView tvTimePay;
    @BindView(R.id.tvTimeSend) TextView tvTimeSend;

    @BindView(R.id.linAddress) LinearLayout linAddress;
    @BindView(R.id.tvAddress) TextView tvAddress;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.linTimeSend)
    LinearLayout linTimeSend;
    @BindView(R.id.linTimePay)
    LinearLayout linTimePay;
    @BindView(R.id.ll_youwan)
    LinearLayout ll_youwan;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_qupiao)
    LinearLayout ll_qupiao;
    @BindView(R.id.tv_piaoinfo)
    TextView tv_piaoinfo;
    @BindView(R.id.ll_shoutime)
    LinearLayout ll_shoutime;
    @BindView(R.id.tv_shoutime)
    TextView tv_shoutime;
    @BindView(R.id.tv_fa_he)
    TextView tv_fa_he;
    /**
     * Screen width in pixels, read once in initView and used as the width of the refund dialog.
     */
    int width;

    CircularBeadDialog_center dialog;
    TextView text_cancle;
    TextView text_th_money;
    TextView text_submit;
    TextView text_member_yhq;
    TextView text_points_msg;

    /**
     * Tracking number taken from the launching Intent as given. It is forwarded unchanged to the
     * logistics screen and is not refreshed from the loaded detail.
     */
    public String logisticsNumber;
    /**
     * Order status from the last setUI. Both the button switch and the refund dialog's routing
     * read it.
     */
    int state;
    private String order_id;
    /**
     * Amount paid as text, from String.valueOf of the pay price. It is sent to the payment screen
     * as the "money" extra.
     */
    private String price;
    private String specName;
    private OrderInfoPresenter mPresenter;
    /**
     * Format used for the create, pay, ship and confirm timestamps in getDateToString.
     */
    String pattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Order type from the last setUI. A value of 0 shows the address row, shipping times and
     * address editing, and any other value uses the verification-time path instead.
     */
    int orderType;
    /**
     * Last loaded detail. It stays null until the first successInfo, which is why the goods click
     * checks it before use.
     */
    public DetailOrderBean.ResultBean bean;
    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("订单详情");
        mPresenter = new OrderInfoPresenter(this,this);

        order_id = getIntent().getStringExtra("order_id");

        logisticsNumber = getIntent().getStringExtra("logisticsNumber");
        // Records the display width here so inintLayout can size the dialog without asking the
        // WindowManager again.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        width = display.getWidth();

    }

    @Override
    public void initData() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getOrderDetail(order_id);
    }

    /**
     * Opens the customer service chat through the WeChat open SDK, using the app id from
     * Constants.
     */
    private void setChatUI() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, Constants.Wx_AppId);
        // Sends the request only when the installed WeChat reports an API level at least equal to
        // the SDK's customer-service constant. Otherwise a message asks the user to update.
        if (wxapi.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            wxapi.sendReq(req);
        } else {
            showMessage("您的手机版本太低，请更新后重新打开！");
        }
    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_order_info;
    }


    CountdownThread countdownThread;

    boolean isRun = false;

    @OnClick({R.id.rl_goods,R.id.text_update_address,R.id.text_cancle_order,R.id.text_kefu,
            R.id.text_shouhuo,R.id.text_wuliu,R.id.text_tuihuo,R.id.text_shanchu,R.id.text_pay_order,R.id.text_chakan, R.id.text_look_ma,R.id.text_butui})
    public void onViewClicked(View view) {
        // Handles every bound action button. Handlers that need order data read the fields cached
        // by the last setUI rather than loading again.
        switch (view.getId()) {
            case R.id.rl_goods:
                // 跳转商品详情

                if (bean == null) {
                    break;
                }
                // Routes by the goods mark. 0 opens the plain goods screen, 1 and 3 open
                // JingQuDetailActivity2 with type 1 and 0 respectively, and 9 shows a delisted
                // toast. Any other mark starts nothing.
                if (bean.mark == 0) {
                    startActivity(new Intent(getApplicationContext(), PuTongGoodsDetailActivity.class).putExtra("goods_id", bean.goodsId));
                } else if (bean.mark == 1) {
                    startActivity(new Intent(getApplicationContext(), JingQuDetailActivity2.class).putExtra("id", bean.goodsId).putExtra("type",1));
                } else if (bean.mark == 2) {

                } else if (bean.mark == 3) {
                    startActivity(new Intent(getApplicationContext(), JingQuDetailActivity2.class).putExtra("id", bean.goodsId).putExtra("type", 0));
                } else if (bean.mark == 9) {
                    ToolsUtils.toast(getBaseContext(), "该商品已下架");
                }
                break;
            case R.id.text_update_address:
                // Opens address management with request code 60002. The chosen address comes back
                // through onActivityResult.
                Intent intent = new Intent(this, AddressGuanLiActivity.class).putExtra("type", 1);
                startActivityForResult(intent, 60002);
                break;
            case R.id.text_wuliu:
                // Passes the tracking number from the Intent and the spec image of the loaded
                // order to the logistics screen.
                Intent intent0 = new Intent(this, WuLiuActivity.class).putExtra("expressNumber",logisticsNumber).putExtra("picture",bean.getSpecImage());
                startActivity(intent0);
                break;
            case R.id.text_kefu:
                // Asks for confirmation before setChatUI hands the user over to the external chat
                // app.
                IAlertDialog.showDialog(this, "即将离开星河商城app，打开“星河客服”",
                        "确认",
                        (dialogInterface, i) -> setChatUI()
                );
                break;
            case R.id.text_shouhuo:
                new XPopup.Builder(OrderInfoActivity.this)
                        .asCustom(new TiXingPop(this, "要确认收货吗？", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                mPresenter.postOrderConfirm(order_id);
                            }
                        }))
                        .show();
                break;
            case R.id.text_tuihuo:
                // An isRefund of 0 stops the flow with a message. Any other value asks the
                // presenter for refund amounts, which arrive in successRefund and open the refund
                // dialog.
                if (bean.isRefund == 0) {
                    showMessage("订单超过退款时间，不可退款");
                } else {
                    mPresenter.getRefund(order_id);
                }
                break;
            case R.id.text_cancle_order:
                new XPopup.Builder(OrderInfoActivity.this)
                        .asCustom(new TiXingPop(this, "要取消订单吗？", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                mPresenter.postOrderCancel(order_id);
                            }
                        }))
                        .show();
                break;
            case R.id.text_shanchu:
                DeleteOrderDialog(order_id);
                break;
            case R.id.text_pay_order:
                //开始支付请求
                startActivity(new Intent(getApplicationContext(), PayTypeActivity.class).putExtra("orderno", order_id).putExtra("money", price).putExtra("name", specName).putExtra("end_time",""));
                break;
            case R.id.text_chakan:
                startActivity(new Intent(getApplicationContext(), TuiKuanInfoActivity.class).putExtra("orderId",order_id));
                break;
            case R.id.text_look_ma:
                // Passes the pickup info in addr along with the order id to the code screen.
                startActivity(new Intent(getApplicationContext(), HeXiaoDetailActivity.class).putExtra("order_id",order_id).putExtra("addr",bean.addr));
                break;
            // After confirmation, cancels a pending refund through a direct post instead of the
            // presenter.
            case R.id.text_butui:
                //退款中取消
                new XPopup.Builder(OrderInfoActivity.this)
                        .asCustom(new TiXingPop(this, "要取消退款吗？", new TiXingPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                userCancelRefund(order_id);
                            }
                        }))
                        .show();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            updateAddress(data.getStringExtra("address"), data.getStringExtra("phone"), data.getStringExtra("name"), order_id);
        }
    }


    /**
     * 修改订单地址
     *
     * @param address
     * @param mobile
     * @param name
     * @param orderId
     */
    public void updateAddress(String address, String mobile, String name, String orderId) {
        // Posts the new contact fields for this order. The StringCallbackDialog shows progress
        // while the request runs.
        Map<String, Object> params = new HashMap<>();
        params.put("address", address);
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("orderId", orderId);
        postDataNew( "api/allOrder/updateAddress", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                // Reloads the detail whatever code comes back, so the shown address always matches
                // the server. The EventBus notice below goes out only on success.
                mPresenter.getOrderDetail(order_id);
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                    baseNoticeBean.type = 9;
                    EventBus.getDefault().post(baseNoticeBean);
                }


            }
        });
    }

    /**
     * 取消退款
     * @param orderId
     */
    public void userCancelRefund(String orderId) {
        // Posts the order id as "id". On success it posts a type-9 BaseNoticeBean on the default
        // EventBus, the same notice the address update and delete send.
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        postDataNew( "api/allOrder/userCancelRefund", params, new StringCallbackDialog(OrderInfoActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                    baseNoticeBean.type = 9;
                    EventBus.getDefault().post(baseNoticeBean);
                }

            }
        });
    }


    /**
     * 删除订单提示
     *
     * @param order_id
     */
    public void DeleteOrderDialog(String order_id) {
        // Confirmation step for deletion. Only the positive button reaches DeleteOrder.
        IAlertDialog confirmCancelDialog = new IAlertDialog(this,
                IAlertDialog.LayoutStyle.DEFAULT, Gravity.CENTER);
        confirmCancelDialog.setMessage("您确认要删除订单吗？");
        confirmCancelDialog.setPositiveMsg("删除");
        confirmCancelDialog.setPositiveOnClickListener(new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DeleteOrder(order_id);
            }
        });
        confirmCancelDialog.show();
    }

    /**
     * 删除订单接口
     *
     * @param order_id
     */
    public void DeleteOrder(String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", order_id);
        // Posts the delete request with the order id as "id".
        postDataNew( "api/allOrder/delUserOrder", params, new StringCallbackDialog(OrderInfoActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(messageBean.getMessage());

                // Closes the screen as soon as any response parses, even a failure, after showing
                // the server's message. The type-9 notice is still posted only on success.
                finishActivity();

                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                    baseNoticeBean.type = 9;
                    EventBus.getDefault().post(baseNoticeBean);
                }

            }
        });
    }

    @Override
    public void successInfo(DetailOrderBean.ResultBean bean) {
        setUI(bean);
    }

    @Override
    public void error(String msg) {
        showMessage(msg);
    }

    @Override
    public void successCancel(String msg) {
        showMessage(msg);
        finish();
    }

    @Override
    public void successConfirm(String msg) {
        showMessage(msg);
        mPresenter.getOrderDetail(order_id);
    }

    TuiKuanMsgBean tuiKuanMsgBean;
    @Override
    public void successRefund(TuiKuanMsgBean tuiKuanMsgBean) {
        this.tuiKuanMsgBean = tuiKuanMsgBean;
        inintLayout(order_id);
    }


    private void setUI(DetailOrderBean.ResultBean bean) {
        // Caches the order into the fields the click handlers and refund routing depend on, then
        // redraws every section. It runs on every load, so each branch sets visibility both ways
        // instead of relying on the previous state.
        this.bean = bean;

        state = bean.getStatus();
        price = String.valueOf(bean.getPayPrice());
        specName = bean.getSpecName();
        tvName.setText(bean.getName() + "  " + bean.getTel());

        orderType = bean.getOrderType();

        // Shows the pickup info block only when addr is not empty.
        if (StringUtil.isEmpty(bean.addr)) { // 取票信息
            ll_qupiao.setVisibility(View.GONE);
        } else {
            ll_qupiao.setVisibility(View.VISIBLE);
            tv_piaoinfo.setText(bean.addr);
        }

        // For orderStyle 3, builds a fresh adapter on each load and fills it with the tourist
        // list, so reloads do not add the list a second time.
        if (bean.orderStyle == 3) {
            ll_youwan.setVisibility(View.VISIBLE);
            tv_data.setText(bean.pftDate);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
            InfoYouKeAdapter youKeAdapter = new InfoYouKeAdapter();
            recycler_view.setLayoutManager(layoutManager);
            recycler_view.setAdapter(youKeAdapter);
            youKeAdapter.addData(bean.touristList);
        } else {
            ll_youwan.setVisibility(View.GONE);
        }

        // An orderType of 0 shows the shipping address and uses the ship-time label. Any other
        // type hides both the address and send-time rows and uses the verification-time label.
        if (orderType == 0) { //普通
            tv_fa_he.setText("发货时间");
            linAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(bean.getAddress());
        } else {
            tv_fa_he.setText("核销时间");

            linTimeSend.setVisibility(View.GONE);
            linAddress.setVisibility(View.GONE);
        }



        text_shop_name.setText(""+bean.getShopName());
        String img = bean.getSpecImage();
        Glide.with(getApplicationContext()).load(img).into(shop_order_img);
        text_price.setText("¥ " + DFUtils.getNumPrice(bean.getPrice().doubleValue()));
        text_order_num.setText(""+bean.getOrderNumber());
        String state_text = null;
        // Stops the timer from an earlier load before the status switch may start a new one.
        // Without this, repeated onResume calls would leave extra timers running, and any of them
        // could close the screen when it finished.
        if (countdownThread != null) {
            countdownThread.cancel();
        }
        // Sets the action buttons for each status 0 to 8 and the header label. A status outside
        // these cases leaves the buttons as they were and sets a null label.
        switch (state) {
            case 0:
                text_cancle_order.setVisibility(View.VISIBLE);
                if (bean.orderType  == 0){
                    text_update_address.setVisibility(View.VISIBLE);
                } else {
                    text_update_address.setVisibility(View.GONE);
                }
                text_kefu.setVisibility(View.GONE);
                text_wuliu.setVisibility(View.GONE);
                text_tuihuo.setVisibility(View.GONE);
                text_shanchu.setVisibility(View.GONE);
                text_chakan.setVisibility(View.GONE);
                text_pay_order.setVisibility(View.VISIBLE);
                text_shouhuo.setVisibility(View.GONE);
                text_look_ma.setVisibility(View.GONE);
                text_butui.setVisibility(View.GONE);
                // Remaining payment time is 30 minutes minus the time since creation. For an order
                // created 10 minutes ago that is 1,800,000 − 600,000 = 1,200,000 ms, shown as
                // 20:00. Once 30 minutes have passed the value is zero or negative, and
                // CountDownTimer calls onFinish at once, which closes the screen.
                time((int) (30 * 60 * 1000 - (System.currentTimeMillis() - bean.getCreateTime())));
                state_text = "待支付";

                break;
            case 1:
                text_cancle_order.setVisibility(View.GONE);
                text_tuihuo.setText("申请退款");
                // For status 1, orders whose belonging is 1 or 3 get no refund button. All other
                // belongings do.
                if (bean.orderBelonging == 1 || bean.orderBelonging == 3) {
                    text_tuihuo.setVisibility(View.GONE);
                } else {
                    text_tuihuo.setVisibility(View.VISIBLE);
                }
                text_kefu.setVisibility(View.GONE);
                // Status 1 still lets the address be edited, whatever the order type.
                text_update_address.setVisibility(View.VISIBLE);
                text_wuliu.setVisibility(View.GONE);
                text_chakan.setVisibility(View.GONE);
                text_shanchu.setVisibility(View.GONE);
                text_pay_order.setVisibility(View.GONE);
                text_shouhuo.setVisibility(View.GONE);
                text_look_ma.setVisibility(View.GONE);
                text_butui.setVisibility(View.GONE);
                state_text = "待发货";
                break;
            case 2:
                text_kefu.setVisibility(View.VISIBLE);
                text_cancle_order.setVisibility(View.GONE);
                text_update_address.setVisibility(View.GONE);
                text_wuliu.setVisibility(View.VISIBLE);
                text_tuihuo.setVisibility(View.GONE);
                text_chakan.setVisibility(View.GONE);
                text_shanchu.setVisibility(View.GONE);
                text_pay_order.setVisibility(View.GONE);
                text_shouhuo.setVisibility(View.VISIBLE);
                text_look_ma.setVisibility(View.GONE);
                text_butui.setVisibility(View.GONE);
                state_text = "待收货";
                break;
            case 5:
                text_kefu.setVisibility(View.GONE);
                text_cancle_order.setVisibility(View.GONE);
                text_update_address.setVisibility(View.GONE);
                text_chakan.setVisibility(View.GONE);
                text_wuliu.setVisibility(View.GONE);
                text_tuihuo.setVisibility(View.GONE);
                text_shanchu.setVisibility(View.VISIBLE);
                text_pay_order.setVisibility(View.GONE);
                text_shouhuo.setVisibility(View.GONE);
                text_look_ma.setVisibility(View.GONE);
                text_butui.setVisibility(View.GONE);
                state_text = "已取消";
                break;
            case 4:
                text_kefu.setVisibility(View.GONE);
                text_chakan.setVisibility(View.GONE);
                // For a completed shipped order, the buttons are reset for every belonging. With
                // belonging 1 or 3, the refund button stays hidden as well.
                if (bean.orderType == 0) {
                    text_cancle_order.setVisibility(View.GONE);
                    text_update_address.setVisibility(View.GONE);
                    text_wuliu.setVisibility(View.GONE);
                    if (bean.orderBelonging == 1 || bean.orderBelonging == 3) {
                        text_tuihuo.setVisibility(View.GONE);
                    } else {
                        text_tuihuo.setVisibility(View.VISIBLE);
                    }
                    text_shanchu.setVisibility(View.VISIBLE);
                    text_pay_order.setVisibility(View.GONE);
                    text_shouhuo.setVisibility(View.GONE);
                    text_look_ma.setVisibility(View.GONE);
                    text_butui.setVisibility(View.GONE);


                } else {
                    text_cancle_order.setVisibility(View.GONE);
                    text_update_address.setVisibility(View.GONE);
                    text_wuliu.setVisibility(View.GONE);
                    text_tuihuo.setVisibility(View.GONE);
                    text_shanchu.setVisibility(View.VISIBLE);
                    text_pay_order.setVisibility(View.GONE);
                    text_shouhuo.setVisibility(View.GONE);
                    text_look_ma.setVisibility(View.GONE);
                    text_butui.setVisibility(View.GONE);


                }

                state_text = "已完成";
                break;
            case 3:
                text_cancle_order.setVisibility(View.GONE);
                text_update_address.setVisibility(View.GONE);
                text_kefu.setVisibility(View.GONE);
                text_wuliu.setVisibility(View.GONE);
                // Status 3 resets the refund button's background and text before showing the code
                // button and, for belongings other than 1 and 3, the refund button.
                text_tuihuo.setBackgroundResource(R.color.white);
                text_chakan.setVisibility(View.GONE);
                text_tuihuo.setText("申请退款");
                if (bean.orderBelonging == 1 || bean.orderBelonging == 3) {
                    text_tuihuo.setVisibility(View.GONE);
                } else {
                    text_tuihuo.setVisibility(View.VISIBLE);
                }
                text_shanchu.setVisibility(View.GONE);
                text_pay_order.setVisibility(View.GONE);
                text_shouhuo.setVisibility(View.GONE);
                text_look_ma.setVisibility(View.VISIBLE);
                text_butui.setVisibility(View.GONE);

                state_text = "待核销";
                break;
            case 6:
                text_kefu.setVisibility(View.GONE);
                text_cancle_order.setVisibility(View.GONE);
                text_update_address.setVisibility(View.GONE);
                text_wuliu.setVisibility(View.GONE);
                text_chakan.setVisibility(View.GONE);
                text_tuihuo.setVisibility(View.GONE);
                text_shanchu.setVisibility(View.GONE);
                text_pay_order.setVisibility(View.GONE);
                text_shouhuo.setVisibility(View.GONE);
                text_look_ma.setVisibility(View.GONE);
                // Status 6 shows only the cancel-refund button.
                text_butui.setVisibility(View.VISIBLE);

                state_text = "退款中";
                break;
            case 8:
                text_kefu.setVisibility(View.GONE);
                text_cancle_order.setVisibility(View.GONE);
                text_update_address.setVisibility(View.GONE);
                text_wuliu.setVisibility(View.GONE);
                text_tuihuo.setVisibility(View.GONE);
                // Status 8 shows only the button that opens the refund details.
                text_chakan.setVisibility(View.VISIBLE);
                text_shanchu.setVisibility(View.GONE);
                text_pay_order.setVisibility(View.GONE);
                text_shouhuo.setVisibility(View.GONE);
                text_look_ma.setVisibility(View.GONE);
                text_butui.setVisibility(View.GONE);

                state_text = "已退款";
                break;
            case 7:
                text_kefu.setVisibility(View.GONE);
                text_cancle_order.setVisibility(View.GONE);
                text_update_address.setVisibility(View.GONE);
                text_wuliu.setVisibility(View.GONE);
                text_chakan.setVisibility(View.GONE);
                text_tuihuo.setVisibility(View.GONE);
                text_shanchu.setVisibility(View.GONE);
                text_pay_order.setVisibility(View.GONE);
                text_shouhuo.setVisibility(View.GONE);
                text_look_ma.setVisibility(View.GONE);
                text_butui.setVisibility(View.GONE);

                state_text = "退款失败";
                break;
        }
        text_state_order.setText(state_text);
        text_order_title.setText(bean.getGoodsName());
        text_order_count.setText(bean.getSpecName());

        // A null pay type keeps the unpaid label. Type 0 is unpaid, 1 and 2 name the two wallets,
        // and any other value shows balance payment.
        String pay_type = "未支付";
        if (bean.getType() != null) {
            switch (bean.getType()) {
                case 0:
                    pay_type = "未支付";
                    break;
                case 1:
                    pay_type = "微信";
                    break;
                case 2:
                    pay_type = "支付宝支付";
                    break;
                default:
                    pay_type = "余额支付";
                    break;

            }
        }
        text_pay_type.setText(pay_type);
        // Both the subtotal and the balance row are filled from getBalancePrice. The coupon and
        // points rows use their own prices.
        text_xiaoji.setText("¥ " + DFUtils.getNumPrice(bean.getBalancePrice().doubleValue()));
        text_yhq_money.setText("¥ " + DFUtils.getNumPrice(bean.getCouponPrice().doubleValue()));
        text_jifen_money.setText("¥ " + DFUtils.getNumPrice(bean.getPointsPrice().doubleValue()));
        text_yue_money.setText("¥ " + DFUtils.getNumPrice(bean.getBalancePrice().doubleValue()));
        // Builds the summary from the item count and the formatted pay price. For example, 2 items
        // and 59.9 give "共2件商品 实付:" followed by DFUtils's formatting of 59.9.
        String msg = "共" +bean.getShoppingNumber()+"件商品"+ " 实付:" + DFUtils.getNumPrice(bean.getPayPrice());
        text_sj_pay.setText(msg);
        // The points label is made visible and filled only when the order used more than zero
        // points.
        if (bean.getPoints() > 0) {
            text_jifen_msg.setVisibility(View.VISIBLE);
            text_jifen_msg.setText(bean.getPoints() + "积分");
        }

        // The create time is written only when present. The pay-time row is hidden whenever the
        // pay time is null.
        if (bean.getCreateTime() != null) {
            String dateToString = getDateToString(bean.getCreateTime(), pattern);
            tvTimeCreate.setText("" + dateToString);
        }
        if (bean.getPayTime() == null) {
            linTimePay.setVisibility(View.GONE);
        } else  {
            linTimePay.setVisibility(View.VISIBLE);
            tvTimePay.setText(getDateToString(bean.getPayTime(), pattern));
        }

        // For orderType 0, times appear only from status 2 upward. The confirm-time row appears
        // only at status 4, and only fills when confirmTime exists. The send row appears whenever
        // shipTime is set.
        if (orderType == 0) {
            if (state > 1) {
                if (state == 4) {
                    ll_shoutime.setVisibility(View.VISIBLE);
                    if (bean.confirmTime != null) {
                        tv_shoutime.setText(getDateToString(bean.confirmTime, pattern));
                    }

                } else {
                    ll_shoutime.setVisibility(View.GONE);
                }


                if (bean.shipTime != null) {
                    linTimeSend.setVisibility(View.VISIBLE);
                    tvTimeSend.setText(getDateToString(bean.shipTime, pattern));
                } else {
                    linTimeSend.setVisibility(View.GONE);
                }

            } else {
                linTimeSend.setVisibility(View.GONE);
            }
        } else {
            // Other order types show the send row only at status 4 with a non-empty verifierTime.
            // That value is displayed as it arrives, without getDateToString.
            if (state == 4) {
                if (!StringUtil.isEmpty(bean.verifierTime)){
                    linTimeSend.setVisibility(View.VISIBLE);
                    tvTimeSend.setText(bean.verifierTime);
                } else {
                    linTimeSend.setVisibility(View.GONE);
                }
            } else  {
                linTimeSend.setVisibility(View.GONE);
            }
        }

    }


    private void  inintLayout(String order_id) {
        // Builds the refund dialog from the cached refund amounts. If any step throws, such as a
        // missing view or refund result, the exception is logged and no dialog appears.
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_tuikuan_item, null);
            // Passes the screen width captured in initView and a height of 0 to the dialog.
            dialog = new CircularBeadDialog_center(this, width, 0, view,
                    R.style.MyDialogStyle);
            text_cancle = (TextView) dialog.findViewById(R.id.text_cancle);
            text_th_money = (TextView) dialog.findViewById(R.id.text_th_money);
            TextView text_quan_yhq = (TextView) dialog.findViewById(R.id.text_quan_yhq);
            text_submit = (TextView) dialog.findViewById(R.id.text_submit);
            text_member_yhq = (TextView) dialog.findViewById(R.id.text_member_yhq);
            text_points_msg = (TextView) dialog.findViewById(R.id.text_points_msg);

            text_th_money.setText("¥ " + tuiKuanMsgBean.getResult().getPrice());
            text_points_msg.setText("积分部分(" + tuiKuanMsgBean.getResult().getMemberPoints() + "积分" +")");

            // Shows "¥ 0" when a discount amount is null, instead of writing null into the text.
            if (tuiKuanMsgBean.getResult().getOtherDiscount() == null){
                text_quan_yhq.setText("¥ 0");
            } else {
                text_quan_yhq.setText("¥ " + tuiKuanMsgBean.getResult().getOtherDiscount());
            }
            if (tuiKuanMsgBean.getResult().getMemberDiscount() == null){
                text_member_yhq.setText("¥ 0");
            } else {
                text_member_yhq.setText("¥ " + tuiKuanMsgBean.getResult().getMemberDiscount());
            }

            // Chooses the refund screen when the button is clicked, from the state, orderType and
            // bean cached by setUI. For orderType 0, status 1 opens TuiKuanActivity with type 0
            // and other statuses open TuiKuanChooseActivity. For other order types, orderStyle 3
            // opens TuiKuanQuestionActivity and anything else opens TuiKuanActivity with type 3.
            text_submit.setOnClickListener(l -> {
                if (orderType == 0) {
                    if (state == 1) {
                        startActivity(new Intent(this, TuiKuanActivity.class).putExtra("order_id",order_id).putExtra("type", 0));
                    } else {
                        startActivity(new Intent(this, TuiKuanChooseActivity.class).putExtra("order_id",order_id).putExtra("orderStatus",bean.getStatus()));
                    }
                } else {
                    if (bean.orderStyle == 3) {
                        startActivity(new Intent(this, TuiKuanQuestionActivity.class).putExtra("order_id",order_id).putExtra("orderStyle",bean.orderStyle).putExtra("shoppingNumber",bean.shoppingNumber));
                    } else {
                        startActivity(new Intent(this, TuiKuanActivity.class).putExtra("order_id",order_id).putExtra("type", 3));
                    }
                }
                // Dismisses the dialog after starting the refund screen, so returning to this
                // screen shows the reloaded detail without the dialog.
                dialog.dismiss();
            });
            text_cancle.setOnClickListener(l -> {
                dialog.dismiss();
            });
            // Touching outside closes the dialog, the same as the cancel button.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();


        } catch (Exception e) {
            // Logs any failure while building the dialog instead of letting it crash the screen.
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Payment countdown for unpaid orders. setUI cancels any running instance before time()
     * creates the next one.
     */
    class CountdownThread extends CountDownTimer {

        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each one-second tick writes the remaining time in mm:ss form.
            tvTime.setText("剩余支付时间：" + getCurrentTime(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // When time runs out the whole screen closes instead of marking the order expired
            // here.
            finish();

        }
    }


    /**
     * Formats epoch milliseconds with a new SimpleDateFormat on each call, using the device's
     * default time zone and locale.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


    /**
     * 商城订单倒计时
     */
    public void time(int time) {
        // Ticks every 1000 ms. The int argument holds the 30-minute window with plenty of room.
        countdownThread = new CountdownThread(time, 1000);
        countdownThread.start();
    }


    /**
     * 毫秒转换成 分秒
     *
     * @param mss
     * @return
     */
    public static String getCurrentTime(long mss) {
        // Formats milliseconds as a Date and keeps only minutes and seconds. For 1,200,000 ms this
        // gives 20:00, which works because the countdown never goes above 30 minutes.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        return formatter.format(new Date(mss));
    }


}
