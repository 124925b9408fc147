/*
 * Drives the daily sign-in screen. onCreate sets up the window, the header colour that changes on
 * scroll and the grids, then loads hot activities and the points-shop goods. onResume reloads the
 * sign-in state from getSignList every time the screen comes to the front. That reply fills the
 * summary views and the seven-column reward grid, and it stores supsign, today and activeId, which
 * the sign button and the reward-detail link read later. Every sign request posts today with a
 * flag, then shows the reward dialog built from its reply and reloads the sign-in state.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.DayBagListAdapter;
import com.bz.yilianlife.adapter.DayJiFenMsgAdapter;
import com.bz.yilianlife.adapter.HotActiveAdapter;
import com.bz.yilianlife.base.App;
import com.bz.yilianlife.bean.BuQianBean;
import com.bz.yilianlife.bean.BuQianRuleBean;
import com.bz.yilianlife.bean.BuyGoodsJiFenBean;
import com.bz.yilianlife.bean.DayHotBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.QianDaoCenterBean;
import com.bz.yilianlife.bean.QianDaoSuccessBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.CircularBeadDialog_center;
import com.bz.yilianlife.jingang.ui.activity.ClockInActivity;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.utils.HttpUtils;
import com.bz.yilianlife.jingang.utils.statusbar.StatusBarUtil;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ScreenManagerUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DaySignActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Dialogs for the sign reward, the points make-up and the invite make-up; each is built anew
     * every time its method runs.
     */
    CircularBeadDialog_center dialog, jf_dialog, yq_dialog;
    /**
     * Latest getSignList result, replaced on each successful reply.
     */
    QianDaoCenterBean.ResultBean qdresult;
    /**
     * Views found inside the dialogs each time a dialog is built; ButterKnife does not bind these.
     */
    TextView text_shouxia, text_jifen_num, text_bag_num, text_bq_jifen, text_lj_buqian, text_agin_qd, text_yesterday, text_buqian, text_friends, text_jx_qd;
    DayBagListAdapter dayBagListAdapter;
    RelativeLayout rel_bag;
    CheckBox switch_button;
    /**
     * today is sent back as the days parameter when signing; supsign "1" switches the sign button
     * to make-up mode; the two counts are set only when the rule type is not 1 and stay null until
     * then.
     */
    String today, supsign, alreadyInviteNumber, overlordNumber;
    /**
     * Reply of the last sign request; the reward dialog reads points, money and yesterdayMoney
     * from it.
     */
    QianDaoSuccessBean successBean;
    /**
     * Make-up rule from getSignRule: 1 means paying with points, any other value means inviting
     * friends; holds 0 until a rule arrives.
     */
    int type;
    /**
     * Points cost of a make-up, set only when type is 1.
     */
    String integral;
    /**
     * Share content fetched for the invite make-up.
     */
    public BuQianBean buQianBean;
    @BindView(R.id.text_qd)
    TextView text_qd;
    @BindView(R.id.text_lxqd)
    TextView text_lxqd;
    @BindView(R.id.text_lg_num)
    TextView text_lg_num;
    @BindView(R.id.recycler_qd_bag)
    RecyclerView recycler_qd_bag;
    @BindView(R.id.text_paixu)
    TextView text_paixu;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_points)
    TextView text_points;
    @BindView(R.id.text_qd_title)
    TextView text_qd_title;
    @BindView(R.id.text_rili)
    TextView text_rili;
    @BindView(R.id.linTop)
    LinearLayout linTop;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;
    @BindView(R.id.ll_huodong)
    LinearLayout ll_huodong;
    @BindView(R.id.text_hot_title)
    TextView text_hot_title;
    @BindView(R.id.text_jiang_mx)
    TextView text_jiang_mx;
    /**
     * Screen width in pixels, passed to every dialog constructor.
     */
    int width;
    /**
     * page is never changed in this class, so getJiFenDuiHuan loads page 1 on each call;
     * isJoinActive copies the sign list's flag.
     */
    private int page = 1, isJoinActive;
    /**
     * Backing list for the reward grid, cleared and refilled on each sign list reply.
     */
    List<QianDaoCenterBean.ResultBean.ListBean> list = new ArrayList<>();
    DayJiFenMsgAdapter mAdapter;
    @BindView(R.id.rv_tuijian)
    RecyclerView rv_tuijian;
    /**
     * Points goods shown in the recommendation grid; jiFenBean keeps the raw reply whose list
     * gotoGoodsActivity indexes.
     */
    List<BuyGoodsJiFenBean.ResultBean> resultBeans = new ArrayList<>();
    BuyGoodsJiFenBean jiFenBean;
    HotActiveAdapter hotActiveAdapter;
    /**
     * Hot activity items; the item click reads id and title from this list by position.
     */
    List<DayHotBean.ResultBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Id of the joined activity or null; passed to the reward-detail screen and turned into the
     * isActivity flag for hot activities.
     */
    private String activeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_sign);
        // Binding must come before the scroll listener and setAdapter, which use the bound fields.
        ButterKnife.bind(this);
        // Registers this screen with the app-wide activity manager and marks it as current.
        ScreenManagerUtils.getInstance().addActivity(this);
        ScreenManagerUtils.setmCurrentActivity(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //底部导航栏颜色修改
            getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置悬浮状态栏，根据状态栏是否是白色主题，设置状态栏字体为白色或者黑色
            StatusBarUtil.transparencyBar(this);
            StatusBarUtil.setLightStatusBar(this, false, true);
        }
        //获取屏幕宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Read once and reused as the width of each dialog built later.
        width = wm.getDefaultDisplay().getWidth();
        //滚动时切换顶部栏背景色
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The header is transparent only at offset 0; any offset, even 1 px, paints it solid.
            if (scrollY == 0) {
                linTop.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                linTop.setBackgroundColor(getResources().getColor(R.color.color_ff533d));
            }
        });
        // Adapters are created here so that getHuoDongList's reply finds hotActiveAdapter ready.
        setAdapter();
        //获取热门活动
        getHuoDongList();
        getJiFenDuiHuan();
    }

    /**
     * ButterKnife routes these five ids to this method, which also serves as the class's
     * OnClickListener.
     */
    @OnClick({R.id.ivBack, R.id.text_rili, R.id.text_qd, R.id.text_jiang_mx, R.id.ivPoints})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPoints:
                goToActivity(JiFenShopActivity.class);
                break;
            //返回
            case R.id.ivBack:
                finish();
                break;
            case R.id.text_jiang_mx:
                //奖励明细
                startActivity(new Intent(getApplicationContext(), JiangMingXiActivity.class).putExtra("activeId", activeId));
                break;
            // The button has three outcomes: supsign "1" with type 1 opens the points make-up
            // dialog, supsign "1" with any other type opens the invite dialog, and any other
            // non-empty supsign signs at once with flag 2.
            case R.id.text_qd:
                // supsign is empty until the first sign list reply arrives, so taps before then do
                // nothing.
                if (!StringUtil.isEmpty(supsign)) {
                    if (supsign.equals("1")) {
                        // type stays 0 until getSignRule replies, so a tap before that goes to the
                        // invite dialog.
                        if (type == 1) {
                            //积分补签
                            JiFenBuQianLayout(integral);
                        } else {
                            //邀请补签
                            YaoQingBuQianLayout();
                        }
                    } else {
                        //签到
                        toQianDao(2);
                    }
                }

                break;
            case R.id.text_rili:
                //日历
                goToActivity(RiLiActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on first show right after onCreate and again whenever the user returns, for example
        // from the calendar, so the sign state is always refetched.
        super.onResume();
        //获取签到信息
        getQianDaoDayMsg();
    }

    private void setAdapter() {
        // Seven columns, so the reward list wraps into rows of seven entries.
        recycler_qd_bag.setLayoutManager(new GridLayoutManager(this, 7));
        recycler_qd_bag.setHasFixedSize(true);
        recycler_qd_bag.setNestedScrollingEnabled(false);
        // This adapter is attached to its grid later, in the sign list reply, not here.
        dayBagListAdapter = new DayBagListAdapter(getApplicationContext());
        rvHot.setLayoutManager(new GridLayoutManager(this, 2));
        hotActiveAdapter = new HotActiveAdapter(this);
        rvHot.setAdapter(hotActiveAdapter);
        // isActivity is true when activeId holds a non-empty id at the moment of the click.
        hotActiveAdapter.setOnItemClickListener((view, position) -> {
            startActivity(new Intent(getApplicationContext(), ClockInActivity.class).putExtra("activeId", listBeans.get(position).getId())
                    .putExtra("title", listBeans.get(position).getTitle()).
                            putExtra("isActivity", !StringUtil.isEmpty(activeId)));
        });
        inintLayout(1);
    }

    /**
     * 热门活动
     */
    public void getHuoDongList() {
        // No parameters are sent; the reply carries a section title and the activity list.
        HashMap<String, String> hashMap = new HashMap<>();
        HttpUtils.getInstance().getDataNew("api/appSignController/getActiveList", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                DayHotBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), DayHotBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    String title = bean.getResult().getHotActive();
                    text_hot_title.setText(title);
                    listBeans.clear();
                    listBeans.addAll(bean.getResult().getList());
                    // An empty list hides the whole section instead of showing an empty grid.
                    if (listBeans.size() != 0) {
                        ll_huodong.setVisibility(View.VISIBLE);
                        hotActiveAdapter.setDataList(listBeans);
                    } else {
                        ll_huodong.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void getQianDaoDayMsg() {
        HashMap<String, String> hashMap = new HashMap<>();
        HttpUtils.getInstance().getDataNew("api/appSignController/getSignList", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                QianDaoCenterBean bean = GsonUtils.gsonIntance().gsonToBean(response.body(), QianDaoCenterBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    qdresult = bean.getResult();
                    // Kept as text so it can be posted back as days when signing.
                    today = "" + qdresult.getToday();
                    String price = DFUtils.getNumPrice(qdresult.getMoney());
                    text_price.setText(price);
                    String points = "" + qdresult.getPoints();
                    text_points.setText(points);
                    text_qd_title.setText("正在参加：" + qdresult.getActiveName());
                    // todaySign "0" means not signed yet; any other value shows the signed label.
                    if (qdresult.getTodaySign().equals("0")) {
                        text_qd.setText("签到");
                    } else {
                        text_qd.setText("今日已签到");
                    }
                    String num = "" + qdresult.getTotalDays();
                    text_lg_num.setText(num);
                    String paixu = "" + qdresult.getRank();
                    text_paixu.setText("全平台第" + paixu + "名");
                    String lxqd = "" + qdresult.getDays();
                    text_lxqd.setText("七日连续签到" + lxqd + "天");
                    list.clear();
                    list.addAll(qdresult.getList());
                    // The same adapter instance is attached again on each reply before it receives
                    // the fresh list.
                    recycler_qd_bag.setAdapter(dayBagListAdapter);
                    dayBagListAdapter.notifyDataSetChanged(list);
                    supsign = bean.getResult().getSupSign();
                    // The make-up rule is fetched only when a make-up is offered; otherwise type
                    // and the counts keep their earlier values.
                    if (supsign.equals("1")) {
                        //获取补签方式
                        getBuQianType();
                    }
                    isJoinActive = qdresult.getIsJoinActive();
                    if (isJoinActive == 1) {
                        text_qd_title.setVisibility(View.VISIBLE);
                        // activeId is set only while the user is in an activity. If a later reply
                        // has isJoinActive other than 1, the earlier id is cleared.
                        activeId = qdresult.getActiveId();
                    } else {
                        text_qd_title.setVisibility(View.GONE);
                        activeId = null;
                    }
                }
            }
        });
    }

    /**
     * 获取补签方式
     */
    private void getBuQianType() {
        HashMap<String, String> hashMap = new HashMap<>();
        HttpUtils.getInstance().getDataNew("api/appSignController/getSignRule", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BuQianRuleBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BuQianRuleBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // Type 1 fills only integral; any other type fills overlordNumber from the
                    // same integral field as the required count and alreadyInviteNumber from
                    // invitePersonNumber.
                    type = bean.getResult().getType();
                    if (type == 1) {
                        integral = "" + bean.getResult().getIntegral();
                    } else {
                        overlordNumber = "" + bean.getResult().integral;
                        alreadyInviteNumber = "" + bean.getResult().invitePersonNumber;
                    }
                }
            }
        });
    }

    /**
     * signType:1:补签 0：继续签到
     */
    public void toQianDao(int signType) {
        HashMap<String, String> hashMap = new HashMap<>();
        // days echoes today from the last sign list reply.
        hashMap.put("days", "" + today);
        // Flag is 1 for a make-up, 0 for continue signing and 2 for the ordinary sign from the
        // main button.
        hashMap.put("flag", "" + signType);
        HttpUtils.getInstance().postDataNew("api/appSignController/sign", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                successBean = GsonUtils.gsonIntance().gsonToBean(response.body(), QianDaoSuccessBean.class);
                if (successBean.getCode() == Constants.SUCCESS_CODE) {
                    // The label is set at once, then the refresh below rewrites it from todaySign.
                    text_qd.setText("今日已签到");
                    int status = successBean.getResult().getStatus();
                    // status from the reply sets the initial state of the reminder switch in the
                    // reward dialog.
                    inintLayout(status);
                    //刷新签到信息
                    getQianDaoDayMsg();
                }
            }
        });

    }

    /**
     * 补签弹窗
     */
    private void JiFenBuQianLayout(String jifen) {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_jifen_item, null);
            jf_dialog = new CircularBeadDialog_center(this, width, 0, view, R.style.MyDialogStyle);
            // Views are looked up on the dialog, which holds the inflated layout as its content.
            text_bq_jifen = jf_dialog.findViewById(R.id.text_bq_jifen);
            text_lj_buqian = jf_dialog.findViewById(R.id.text_lj_buqian);
            text_agin_qd = jf_dialog.findViewById(R.id.text_agin_qd);
            text_bq_jifen.setText("补签需要" + jifen + "积分");
            // Both buttons send the request and close the dialog at once; the reward dialog
            // appears only when the reply arrives.
            text_lj_buqian.setOnClickListener(v -> {
                //积分补签
                toQianDao(1);
                jf_dialog.dismiss();
            });
            text_agin_qd.setOnClickListener(v -> {
                //继续签到
                toQianDao(0);
                jf_dialog.dismiss();
            });
            jf_dialog.setCanceledOnTouchOutside(true);
            jf_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 邀请好友
     */
    private void YaoQingBuQianLayout() {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_yaoqing_item, null);
            yq_dialog = new CircularBeadDialog_center(this, width, 0, view, R.style.MyDialogStyle);
            text_buqian = yq_dialog.findViewById(R.id.text_buqian);
            text_friends = yq_dialog.findViewById(R.id.text_friends);
            text_jx_qd = yq_dialog.findViewById(R.id.text_jx_qd);
            // Shows invited over required, for example 2/5; before getSignRule replies both sides
            // print as null.
            text_friends.setText("好友数量: " + alreadyInviteNumber + "/" + overlordNumber);
            App.getInstance().getCode();
            text_buqian.setOnClickListener(v -> {
                // Until the invited count reaches the required count, the button asks for a share
                // image to invite more friends. At or above it, the make-up sign-in is sent.
                // The tap does nothing until both counts have been received.
                if (alreadyInviteNumber == null || overlordNumber == null) {
                    return;
                }
                // With 2 invited and 5 required, 2 < 5, so the share image is requested; with 5
                // and 5 the make-up is posted.
                if (Integer.parseInt(alreadyInviteNumber) < Integer.parseInt(overlordNumber)) {
                    getSignAndDownloadImg();
                    yq_dialog.dismiss();
                } else {
                    //补签
                    toQianDao(1);
                    yq_dialog.dismiss();
                }
            });
            text_jx_qd.setOnClickListener(v -> {
                //继续签到
                toQianDao(0);
                yq_dialog.dismiss();
            });
            yq_dialog.setCanceledOnTouchOutside(true);
            yq_dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Builds the reward dialog from successBean, showing points, today's money and the expected
     * amount for tomorrow, plus a reminder switch whose starting state comes from status.
     */
    private void inintLayout(int status) {
        try {
            View view = getLayoutInflater().inflate(R.layout.pop_jiang_item, null);
            dialog = new CircularBeadDialog_center(this, width, 0, view, R.style.MyDialogStyle);
            text_jifen_num = dialog.findViewById(R.id.text_jifen_num);
            text_bag_num = dialog.findViewById(R.id.text_bag_num);
            text_yesterday = dialog.findViewById(R.id.text_yesterday);
            text_shouxia = dialog.findViewById(R.id.text_shouxia);
            rel_bag = dialog.findViewById(R.id.rel_bag);
            switch_button = dialog.findViewById(R.id.switch_button);
            String jifen_num = "" + successBean.getResult().getPoints();
            text_jifen_num.setText(jifen_num);
            // The money row hides when the value is empty or numerically zero, so "0.00" hides it
            // and "0.5" shows it.
            if (StringUtil.isEmpty(successBean.getResult().getMoney()) || Double.parseDouble(successBean.getResult().getMoney()) == 0) {
                rel_bag.setVisibility(View.GONE);
            } else {
                rel_bag.setVisibility(View.VISIBLE);
                text_bag_num.setText("" + successBean.getResult().getMoney());
            }
            if (successBean.getResult().getYesterdayMoney() == 0) {
                text_yesterday.setVisibility(View.GONE);
            } else {
                text_yesterday.setVisibility(View.VISIBLE);
                String text = "预计明天红包" + DFUtils.getNumPrice(successBean.getResult().getYesterdayMoney()) + "元";
                text_yesterday.setText(text);
            }
            // status 1 checks the switch; any other value leaves it unchecked.
            if (status == 1) {
                switch_button.setChecked(true);
            } else {
                switch_button.setChecked(false);
            }
            switch_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled when the click fires, so isChecked is the
                    // new state sent to the server.
                    if (switch_button.isChecked()) {
                        toTiXing(1);
                    } else {
                        toTiXing(0);
                    }
                }
            });
            text_shouxia.setOnClickListener(v -> {
                dialog.dismiss();
            });
            // Touches outside do not close this dialog; the text_shouxia button dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Sends status as the reminder setting: 1 turns the reminder on and 0 turns it off. On a
     * failure reply the switch is set back to its previous state.
     */
    public void toTiXing(int status) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("status", "" + status);
        HttpUtils.getInstance().postDataNew("api/appSignController/signSetting", hashMap, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                int code = bean.getCode();
                // A success reply leaves the switch as the user set it.
                if (code == Constants.SUCCESS_CODE) {

                } else {
                    // Restores the opposite of what was sent: a failed 1 unchecks the switch, a
                    // failed 0 checks it again.
                    switch_button.setChecked(status != 1);
                }
            }
        });
    }

    private void getJiFenDuiHuan() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Asks for the first page of up to 50 goods of type 1, sent with an empty title.
        hashMap.put("type", "1");
        hashMap.put("pageNum", String.valueOf(page));
        hashMap.put("pageSize", "50");
        hashMap.put("title", "");
        HttpUtils.getInstance().getDataNew("api/appPointShopController/getGoodsList", hashMap, new StringCallbackDialog(DaySignActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                jiFenBean = GsonUtils.gsonIntance().gsonToBean(response.body(), BuyGoodsJiFenBean.class);
                if (jiFenBean.getCode() == Constants.SUCCESS_CODE) {
                    // On page 1 the list is reset and a new adapter and grid manager are built; on
                    // any other page the existing adapter is only notified.
                    if (page == 1) {
                        resultBeans.clear();
                    }
                    resultBeans.addAll(jiFenBean.getResult());
                    if (page == 1) {
                        mAdapter = new DayJiFenMsgAdapter(DaySignActivity.this, 1, 0);
                        rv_tuijian.setLayoutManager(new GridLayoutManager(DaySignActivity.this, 2));
                        rv_tuijian.setAdapter(mAdapter);
                        mAdapter.setDataList(resultBeans);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                    // The listener is set again after every reply; position indexes jiFenBean's
                    // latest result, which on page 1 holds the same items as resultBeans.
                    mAdapter.setOnItemClickListener((view, position) -> {
                        //积分详情
                        gotoGoodsActivity(position);
                    });
                }
            }
        });
    }

    private void getSignAndDownloadImg() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.getInstance().getDataNew("api/Assist/getSignAndDownloadImg", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                buQianBean = GsonUtils.gsonIntance().gsonToBean(response.body(), BuQianBean.class);
                if (buQianBean.code == Constants.SUCCESS_CODE) {
                    // Opens the share with mode 3, using the reply's title, content and signImg
                    // and an empty last argument.
                    ToolsUtils.showShare(3, buQianBean.result.title, buQianBean.result.content, buQianBean.result.signImg, "");
                }
            }
        });
    }

    private void gotoGoodsActivity(int position) {
        // Reads from the latest goods reply rather than from resultBeans.
        String name = jiFenBean.getResult().get(position).getName();
        //产品Id
        String id = jiFenBean.getResult().get(position).getId();
        Intent intent = new Intent(getApplicationContext(), JiFenGoodsDetailActivity.class);
        intent.putExtra("goods_id", id);
        intent.putExtra("goods_name", name);
        // The goods type is passed as the string "1".
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    private void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    /**
     * Starts the given screen with no extras, using this activity as context.
     */
    public void goToActivity(Class clazz) {
        Intent intent = new Intent(DaySignActivity.this, clazz);
        startActivity(intent);
    }
}
