/*
 * Runs the order-submission screen for one ticket or card product. It reads the product bean from
 * the launching intent, keeps a list of tourist slots sized to the quantity, and posts the order
 * with the chosen date, tourists, coupon and prices. The intent extra type picks the bean ("0"
 * selects ticketListBean, any other value cardListBean), and nearly every method branches on it.
 * Saved tourists load into travelerList through getCardId, are picked into the arrayList slots,
 * and mylist remembers the checked ones so each reload can restore the marks. setPrice,
 * getUserMsg, the calendar and the coupon result all write the shared price fields.
 */
package com.bz.yilianlife.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SubmitTimeAdapter;
import com.bz.yilianlife.adapter.YouKeAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ChuXingPeopleBean;
import com.bz.yilianlife.bean.DatePriceBean;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.bean.MenPiaoDetailBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.SubmitOrderBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.BianjiPop;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.dialog.XuZhiPop;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.ui.adapter.TravelerAdapter;
import com.bz.yilianlife.jingang.ui.adapter.TravelerDialogAdapter;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.bz.yilianlife.view.HorizontalGridView4;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门票提交订单
 */

public class SubmitActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnWeekChangeListener,
        CalendarView.OnViewChangeListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnYearViewChangeListener {

    /**
     * Shows the chosen travel date. The date is written from the quick-pick grid or the calendar,
     * and inintTimeView parses this text back into year, month and day to decide where the
     * calendar opens.
     */
    @BindView(R.id.text_choose_time)
    TextView text_choose_time;
    /**
     * Horizontal strip of near-term dates with prices. getSubmitDate fills it through a
     * SubmitTimeAdapter and sets its column count from the number of returned entries.
     */
    @BindView(R.id.hgridview_time)
    HorizontalGridView4 hgridview_time;
    @BindView(R.id.img_jian)
    ImageView img_jian;

    /**
     * Displays goods_num. buy_submit reads the quantity sent as commodityNumber from this view's
     * text, so the view must be updated every time goods_num changes.
     */
    @BindView(R.id.tv_commodity_show_num)
    TextView tv_commodity_show_num;
    @BindView(R.id.tv_add_num)
    TextView tv_add_num;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.text_all_money)
    TextView text_all_money;

    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_yf_money)
    TextView text_yf_money;

    @BindView(R.id.check_bwc)
    CheckBox check_bwc;
    @BindView(R.id.check_balance)
    CheckBox check_balance;
    @BindView(R.id.check_jifen)
    CheckBox check_jifen;

    @BindView(R.id.check_xiyi)
    CheckBox check_xiyi;
    @BindView(R.id.text_dk_money)
    TextView text_dk_money;
    @BindView(R.id.text_goods_title)
    TextView text_goods_title;
    @BindView(R.id.tv_renyuan)
    TextView tv_renyuan;
    @BindView(R.id.ll_renyu)
    LinearLayout ll_renyu;
    @BindView(R.id.ll_nianling)
    LinearLayout ll_nianling;
    /**
     * Order fields copied from the selected bean in setCardPiaoUI (ticketId, both prices, name,
     * uuPid) or from the intent (uuid). SubmitGoods sends them unchanged, and getSubmitDate and
     * getUserMsg use ticketId in their requests.
     */
    String CostPrice, huiPrice, ticketName, ticketId, ticketDate, uuid, uuPid;
    @BindView(R.id.tv_nianling)
    TextView tv_nianling;
    double mk_balance;
    /**
     * width is the display width, used for both sides of the calendar dialog. d_year, d_month and
     * d_day track the calendar position that the month arrows and onMonthChange move.
     */
    int width, d_year, d_month, d_day;
    @BindView(R.id.rl_jfdk)
    RelativeLayout rl_jfdk;

    @BindView(R.id.linBwc)
    LinearLayout linBwc;
    @BindView(R.id.rl_yedk)
    RelativeLayout rl_yedk;
    @BindView(R.id.text_jf_dk)
    TextView text_jf_dk;
    @BindView(R.id.tv_one)
    TextView tv_one;
    ImageView img_close;
    @BindView(R.id.rl_edit)
    LinearLayout rl_edit;

    @BindView(R.id.rl_yhq)
    RelativeLayout rl_yhq;
    @BindView(R.id.text_yhq_msg)
    TextView text_yhq_msg;
    @BindView(R.id.tv_piaotype)
    TextView tv_piaotype;
    @BindView(R.id.tvIdcard)
    TextView tvIdCard;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    //日月相关按钮
    ImageView img_left_month, img_right_month;
    TextView tvDate;
    //CalendarView
    CalendarView calendarView;
    CircularBeadDialog_bottom bottom_dialog;
    SubmitTimeAdapter adapter;
    /**
     * Quick-pick dates from getSubmitDate. The grid adapter and its click listener both index into
     * this same list, so it is cleared and refilled in place rather than replaced.
     */
    List<DatePriceBean.ResultBean> stringList = new ArrayList<>();
    YouKeAdapter youKeAdapter;
    /**
     * Period value passed to getPricePiao by getSubmitDate. The more-dates click sets it to "-1"
     * before the calendar opens.
     */
    String days = "2";
    String tips;
    MenPiaoDetailBean.ResultBean.TicketListBean ticketListBean;
    MenPiaoDetailBean.ResultBean.CardListBean cardListBean;
    public MenPiaoDetailBean.ResultBean.NoteBean bean;
    /**
     * Month prices for the calendar dialog, refilled by getSubmitDateMonth and turned into
     * calendar schemes by DateEventMsg.
     */
    List<DatePriceBean.ResultBean> list_month = new ArrayList<>();
    String type;
    /**
     * Index of the date picked on the previous screen, read from the intent. getSubmitDate falls
     * back to the first entry when this index is out of range.
     */
    int date_position;
    /**
     * Purchase quantity. It starts at the bean's minNumber and moves by one through setAddNum and
     * setJianNum. Each step adds or removes one tourist slot in arrayList.
     */
    int goods_num = 1;
    /**
     * orderPrice is the unit price after setPrice, but setAddNum, setJianNum and onCalendarSelect
     * temporarily store quantity times price in it. all_price is the order total, and payPrice is
     * what SubmitGoods sends as the payable amount after coupon or isBwc.
     */
    double orderPrice, payPrice, all_price;
    JiFenYhqMsgBean yhqMsgBean;
    /**
     * Total discount of the coupons in couponId. It is reset whenever the isBwc option is toggled
     * or getUserMsg reloads, and replaced by the coupon-list result.
     */
    double couponPrice = 0;
    String couponId;

    double no_price;
    /**
     * Re-entry guard for SubmitGoods. It is set before the request and cleared in both the success
     * and the error callbacks, so a second tap while a request is in flight only shows a toast.
     */
    public boolean isone;
    /**
     * When true, setPrice forces payPrice to 0 and the coupon row is hidden. It is toggled by the
     * check_bwc click and forced on by getUserMsg(1) when the invite count is met.
     */
    public boolean isBwc;
    String cx_name, cx_tel, card;

    @BindView(R.id.tvBwc)
    TextView tvBwc;

    @BindView(R.id.rvTraveler)
    RecyclerView rvTraveler;
    private TravelerAdapter travelerAdapter;
    private TravelerDialogAdapter travelerDialogAdapter;
    /**
     * Saved tourists from the server, each carrying a check flag. The horizontal traveler list and
     * the bottom dialog both show this same list, so one position means the same tourist in either
     * adapter.
     */
    private List<ChuXingPeopleBean.ResultBean> travelerList = new ArrayList<>();

    @BindView(R.id.tvTravelerAdd)
    TextView tvTraveler;

    @BindView(R.id.ivTraveler)
    ImageView ivTraveler;

    @BindView(R.id.linTraveler)
    LinearLayout linTraveler;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_submit;
    }

    /**
     * One entry per tourist slot shown by youKeAdapter. An entry with an empty id is an unfilled
     * slot. Slots are blanked in place by swapping in a new ResultBean, so the slot count stays
     * equal to goods_num.
     */
    public ArrayList<ChuXingPeopleBean.ResultBean> arrayList = new ArrayList<>();
    /**
     * Tourists currently checked. getCardId uses it to set check flags again on the freshly
     * downloaded list, because each reload replaces every bean in travelerList.
     */
    public ArrayList<ChuXingPeopleBean.ResultBean> mylist = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // type must be read before setAdapter and initData run, because both branch on it with
        // equals and would fail on a null value.
        setIvBack();
        setTvTitle("提交订单");
        type = getIntent().getStringExtra("type");
        bean = (MenPiaoDetailBean.ResultBean.NoteBean) getIntent().getSerializableExtra("xuzhi");
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        tips = getIntent().getStringExtra("tips");
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        youKeAdapter = new YouKeAdapter();
        recycler_view.setLayoutManager(manager);
        recycler_view.setAdapter(youKeAdapter);
        // Child clicks inside a slot row. The close icon frees that slot. tv_edit turns the
        // popup's result into a new tourist placed in this slot. tv_edit2 edits the tourist
        // already in the slot.
        youKeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        // Clears the check mark of the saved tourist held in this slot before the
                        // slot is blanked, so the tourist can be picked again from the horizontal
                        // list.
                        for (int j = 0; j < travelerList.size(); j++) {
                            if (arrayList.get(position).id.equals(travelerList.get(j).id)) {
                                travelerList.get(j).setCheck(false);
                                travelerAdapter.setDataList(travelerList);
                            }
                        }
                        // Remove and then add at the same index keeps the slot count equal to
                        // goods_num. Only the content becomes an empty bean.
                        arrayList.remove(position);
                        arrayList.add(position, new ChuXingPeopleBean.ResultBean());

                        youKeAdapter.replaceData(arrayList);
                        break;
                    case R.id.tv_edit:
                        XPopup.Builder builder = new XPopup.Builder(SubmitActivity.this);
                        BianjiPop bianjiPop = new BianjiPop(SubmitActivity.this, youKeAdapter.getData().get(position), 2, new BianjiPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(String name, String cardId, String mobile) {
                                // Passing the slot position makes getCardId place the newly
                                // created tourist straight into this slot once the add request
                                // succeeds.
                                AddPeople(name, mobile, cardId, position);
                            }

                            @Override
                            public void onClickdel() {
                                // delTourist reloads with this id, which also blanks every slot
                                // holding the deleted tourist.
                                delTourist(youKeAdapter.getData().get(position).getId());
                            }
                        });
                        builder.asCustom(bianjiPop).show();
                        break;
                    case R.id.tv_edit2:
                        XPopup.Builder builder2 = new XPopup.Builder(SubmitActivity.this);
                        BianjiPop bianjiPop2 = new BianjiPop(SubmitActivity.this, youKeAdapter.getData().get(position), 2, new BianjiPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(String name, String cardId, String mobile) {
                                // Edits keep the same id. The getCardId(-1, "") reload that
                                // follows swaps in the updated bean wherever this id sits in a
                                // slot.
                                editTourist(youKeAdapter.getData().get(position).getId(), name, mobile, cardId);
                            }

                            @Override
                            public void onClickdel() {
                                delTourist(youKeAdapter.getData().get(position).getId());
                            }
                        });
                        builder2.asCustom(bianjiPop2).show();
                        break;
                }
            }
        });
        // Must run inside initView. initData's getCardId callback calls
        // travelerAdapter.setDataList, and the adapter only exists after this call.
        setAdapter();
    }

    @Override
    public void initData() {
        // setCardPiaoUI sets ticketId, so it must run before getSubmitDate, whose request carries
        // ticketId. Passing -1 and an empty id to getCardId only loads the saved tourists and
        // marks nothing new.
        setCardPiaoUI();
        getSubmitDate("");
        getCardId(-1, "");
    }

    @OnClick({R.id.text_pay_xieyi, R.id.img_jian, R.id.img_jia, R.id.lin_yhq_use, R.id.lin_more_time, R.id.buy_submit, R.id.check_bwc, R.id.ivTraveler,
            R.id.text_yd_msg, R.id.tvTravelerAdd, R.id.check_balance, R.id.check_jifen, R.id.check_xiyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_submit:
                // Tourist ids are appended as ",id". substring(1) later drops the leading comma,
                // so ids 7 and 9 become "7,9".
                StringBuilder groupId = new StringBuilder();
                if (type.equals("0")) {
                    // When touristInfo is 2 or 4, every slot must hold a tourist. The first empty
                    // slot stops submission with a toast.
                    if (ticketListBean.touristInfo == 2 || ticketListBean.touristInfo == 4) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (StringUtil.isEmpty(arrayList.get(i).id)) {
                                ToolsUtils.toast(getBaseContext(), "请补全游客信息");
                                return;
                            }
                            groupId.append("," + arrayList.get(i).id);
                        }
                        // Catches the case where arrayList holds no slots at all: the loop never
                        // runs and groupId stays empty.
                        if (StringUtil.isEmpty(groupId.toString())) {
                            ToolsUtils.toast(getBaseContext(), "请补全游客信息");
                            return;
                        }
                        if (check_xiyi.isChecked()) {
                            // The order is sent only after the agreement box is ticked. The
                            // quantity is read from the displayed count text.
                            SubmitGoods(tv_commodity_show_num.getText().toString(), groupId.toString().substring(1));
                        } else {
                            ToastUtils.showToast("请先阅读支付协议");
                        }
                    } else {
                        // For other touristInfo values only the first slot is required. Later
                        // slots are optional, and the loop below skips the empty ones.
                        if (StringUtil.isEmpty(arrayList.get(0).id)) {
                            ToolsUtils.toast(getBaseContext(), "请补全取票人信息");
                            return;
                        }
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (!StringUtil.isEmpty(arrayList.get(i).id)) {
                                groupId.append("," + arrayList.get(i).id);
                            }
                        }
                        if (check_xiyi.isChecked()) {
                            SubmitGoods(tv_commodity_show_num.getText().toString(), groupId.toString().substring(1));
                        } else {
                            ToastUtils.showToast("请先阅读支付协议");
                        }
                    }
                } else {
                    // Same validation as the ticket branch above, driven by the card bean's
                    // touristInfo.
                    if (cardListBean.touristInfo == 2 || cardListBean.touristInfo == 4) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (StringUtil.isEmpty(arrayList.get(i).id)) {
                                ToolsUtils.toast(getBaseContext(), "请补全游客信息");
                                return;
                            }
                            groupId.append("," + arrayList.get(i).id);
                        }
                        if (StringUtil.isEmpty(groupId.toString())) {
                            ToolsUtils.toast(getBaseContext(), "请补全游客信息");
                            return;
                        }
                        if (check_xiyi.isChecked()) {
                            SubmitGoods(tv_commodity_show_num.getText().toString(), groupId.toString().substring(1));
                        } else {
                            ToastUtils.showToast("请先阅读支付协议");
                        }
                    } else {
                        if (StringUtil.isEmpty(arrayList.get(0).id)) {
                            ToolsUtils.toast(getBaseContext(), "请补全取票人信息");
                            return;
                        }
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (!StringUtil.isEmpty(arrayList.get(i).id)) {
                                groupId.append("," + arrayList.get(i).id);
                            }
                        }
                        if (check_xiyi.isChecked()) {
                            SubmitGoods(tv_commodity_show_num.getText().toString(), groupId.toString().substring(1));
                        } else {
                            ToastUtils.showToast("请先阅读支付协议");
                        }
                    }
                }
                break;
            case R.id.check_bwc:
                // Toggles isBwc. Both states discard any selected coupon; turning it on also hides
                // the coupon row. setPrice then recomputes payPrice, which is 0 while isBwc is
                // set.
                if (isBwc) {
                    isBwc = false;
                } else {
                    isBwc = true;
                }

                if (isBwc) {
                    check_bwc.setChecked(true);
                    rl_yhq.setVisibility(View.GONE);
                    couponPrice = 0;
                    couponId = "";
                    text_yhq_msg.setText("有可用优惠券");
                } else {
                    check_bwc.setChecked(false);
                    rl_yhq.setVisibility(View.VISIBLE);
                    couponPrice = 0;
                    couponId = "";
                    text_yhq_msg.setText("有可用优惠券");
                }
                setPrice();
                break;
            case R.id.tvTravelerAdd:
                //动画 底部弹出dialog
                showDialogTraveler();
                break;
            case R.id.img_jia:
                setAddNum();
                break;
            case R.id.img_jian:
                setJianNum();
                break;
            case R.id.lin_more_time:
                // The value "-1" is sent by later getSubmitDate calls. The calendar dialog itself
                // loads its prices through getSubmitDateMonth.
                days = "-1";
                inintLayout();
                break;
            case R.id.lin_yhq_use:
                // Opens the coupon picker with the current orderPrice under the key all_price and
                // the current selection. The result returns through onActivityResult with request
                // code 10070.
                Intent intent3 = new Intent(getApplicationContext(), UseYhqListActivity.class);
                intent3.putExtra("ticketId", ticketId);
                intent3.putExtra("type", "1");
                intent3.putExtra("all_price", orderPrice);
                intent3.putExtra("couponId", couponId);
                intent3.putExtra("yhq_money", couponPrice);
                startActivityForResult(intent3, 10070);
                break;
            case R.id.ivTraveler:
                // Request code 10060 routes the result to AddPeople with position -1, so the new
                // tourist is only added to the saved list and no slot is filled.
                startActivityForResult(new Intent(this, AddPeopleActivity.class), 10060);
                break;
            case R.id.text_yd_msg:
                XPopup.Builder builder3 = new XPopup.Builder(this);
                XuZhiPop pop = new XuZhiPop(this, bean);
                builder3.asCustom(pop).show();
                break;
            case R.id.text_pay_xieyi:
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "支付协议"));
                break;
        }
    }

    /**
     * Sets up the horizontal list of saved tourists. A tap first checks whether the tourist may be
     * selected, then syncs the check flag into the arrayList slots. The ticket and card branches
     * run the same logic on ticketListBean and cardListBean.
     */
    private void setAdapter() {
        rvTraveler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        travelerAdapter = new TravelerAdapter(this);
        rvTraveler.setAdapter(travelerAdapter);
        travelerAdapter.setOnItemClickListener((view, position) -> {
            if (type.equals("0")) {
                // isAdd becomes true when any slot is still empty. It decides whether a newly
                // checked tourist fills an empty slot or replaces the last one.
                boolean isAdd = false;
                for (int i = 0; i < arrayList.size(); i++) {
                    if (StringUtil.isEmpty(arrayList.get(i).getId())) {
                        isAdd = true;
                    }
                }
                if (!isAdd) {
                    if (!travelerList.get(position).isCheck()) {
                        // touristInfo 1 checks ID number and age only while the first slot is
                        // empty; once it is filled, any tourist may be checked. With no slots at
                        // all, nothing changes.
                        if (ticketListBean.touristInfo == 1) {
                            if (arrayList.size() != 0) {
                                if (StringUtil.isEmpty(arrayList.get(0).id)) {
                                    if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                        ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                                    } else if (Integer.parseInt(ticketListBean.maxAge) == 0) {
                                        //不限年龄
                                        travelerList.get(position).setCheck(true);
                                    } else if (travelerList.get(position).age >= Integer.parseInt(ticketListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(ticketListBean.maxAge)) {
                                        travelerList.get(position).setCheck(true);
                                    } else {
                                        ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                                    }
                                } else {
                                    travelerList.get(position).setCheck(true);
                                }
                            }
                        } else if (ticketListBean.touristInfo == 2 || ticketListBean.touristInfo == 4) {
                            if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                            } else if (Integer.parseInt(ticketListBean.maxAge) == 0) {
                                //不限年龄
                                travelerList.get(position).setCheck(true);
                            } else if (travelerList.get(position).age >= Integer.parseInt(ticketListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(ticketListBean.maxAge)) {
                                travelerList.get(position).setCheck(true);
                            } else {
                                ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                            }
                        } else {
                            travelerList.get(position).setCheck(true);
                        }
                    } else {
                        if (ticketListBean.touristInfo == 1) {
                            if (arrayList.size() != 0) {
                                if (StringUtil.isEmpty(arrayList.get(0).id)) {
                                    if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                        ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                                    } else if (Integer.parseInt(ticketListBean.maxAge) == 0) {
                                        //不限年龄
                                        travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                    } else if (travelerList.get(position).age >= Integer.parseInt(ticketListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(ticketListBean.maxAge)) {
                                        travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                    } else {
                                        ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                                    }
                                } else {
                                    travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                }
                            }
                        } else if (ticketListBean.touristInfo == 2 || ticketListBean.touristInfo == 4) {
                            if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                            } else if (Integer.parseInt(ticketListBean.maxAge) == 0) {
                                //不限年龄
                                travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                            } else if (travelerList.get(position).age >= Integer.parseInt(ticketListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(ticketListBean.maxAge)) {
                                travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                            } else {
                                ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                            }
                        } else {
                            travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                        }
                    }
                } else {
                    //有空位时直接切换选中状态
                    if (ticketListBean.touristInfo == 1) {
                        if (arrayList.size() != 0) {
                            if (StringUtil.isEmpty(arrayList.get(0).id)) {
                                if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                    ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                                } else if (Integer.parseInt(ticketListBean.maxAge) == 0) {
                                    //不限年龄
                                    travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                } else if (travelerList.get(position).age >= Integer.parseInt(ticketListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(ticketListBean.maxAge)) {
                                    travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                } else {
                                    ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                                }
                            } else {
                                travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                            }
                        }
                    } else if (ticketListBean.touristInfo == 2 || ticketListBean.touristInfo == 4) {
                        if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                            ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                        } else if (Integer.parseInt(ticketListBean.maxAge) == 0) {
                            //不限年龄
                            travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                        } else if (travelerList.get(position).age >= Integer.parseInt(ticketListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(ticketListBean.maxAge)) {
                            travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                        } else {
                            ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                        }
                    } else {
                        travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                    }
                }

                // All slots were full. A newly checked tourist replaces the last slot, and whoever
                // was there is unchecked first. With slots A and B filled, tapping C leaves slots
                // A and C, and B becomes unchecked.
                if (!isAdd) { //当前勾选的都是全部无缺省
                    if (travelerList.get(position).isCheck()) {
                        for (int i = 0; i < travelerList.size(); i++) {
                            if (arrayList.get(arrayList.size() - 1).id.equals(travelerList.get(i).id)) {
                                travelerList.get(i).setCheck(false);
                                travelerAdapter.setDataList(travelerList);
                            }
                        }
                        // Removing from the end and appending keeps the slot count unchanged. The
                        // other slots keep their tourists.
                        arrayList.remove(arrayList.size() - 1); /// 删掉最后那个
                        arrayList.add(arrayList.size(), travelerList.get(position)); ///替换成当前选中的
                        youKeAdapter.replaceData(arrayList);
                        mylist.clear();
                        for (int i = 0; i < travelerList.size(); i++) {
                            if (travelerList.get(i).isCheck()) {
                                mylist.add(travelerList.get(i));
                            }
                        }
                    } else {
                        // The tourist was unchecked. After rebuilding mylist, the slot holding the
                        // tourist is blanked. The method returns after the first match, so at most
                        // one slot is cleared.
                        mylist.clear();
                        for (int i = 0; i < travelerList.size(); i++) {
                            if (travelerList.get(i).isCheck()) {
                                mylist.add(travelerList.get(i));
                            }
                        }

                        travelerAdapter.setDataList(travelerList);
                        for (int j = 0; j < arrayList.size(); j++) {
                            if (travelerList.get(position).id.equals(arrayList.get(j).id)) {
                                arrayList.remove(j);
                                arrayList.add(j, new ChuXingPeopleBean.ResultBean());
                                youKeAdapter.replaceData(arrayList);
                                return;
                            }
                        }
                    }
                } else { //当前勾选的是旅客有缺省
                    mylist.clear();
                    for (int i = 0; i < travelerList.size(); i++) {
                        if (travelerList.get(i).isCheck()) {
                            mylist.add(travelerList.get(i));
                        }
                    }
                    travelerAdapter.setDataList(travelerList);
                    //选中
                    if (travelerList.get(position).isCheck()) {
                        for (int j = 0; j < arrayList.size(); j++) {
                            if (StringUtil.isEmpty(arrayList.get(j).id)) {

                                arrayList.remove(j);
                                arrayList.add(j, travelerList.get(position));
                                youKeAdapter.replaceData(arrayList);
                                return;
                            }
                        }
                        //取消
                    } else {
                        for (int j = 0; j < arrayList.size(); j++) {
                            if (travelerList.get(position).id.equals(arrayList.get(j).id)) {

                                arrayList.remove(j);
                                arrayList.add(j, new ChuXingPeopleBean.ResultBean());
                                youKeAdapter.replaceData(arrayList);
                                return;
                            }
                        }
                    }
                }

            } else {

                // Card branch, identical in structure to the ticket branch above but reading
                // limits and touristInfo from cardListBean.
                boolean isAdd = false;
                for (int i = 0; i < arrayList.size(); i++) {
                    if (StringUtil.isEmpty(arrayList.get(i).getId())) {
                        isAdd = true;
                    }
                }
                if (!isAdd) {
                    if (!travelerList.get(position).isCheck()) {
                        if (cardListBean.touristInfo == 1) {
                            if (arrayList.size() != 0) {
                                if (StringUtil.isEmpty(arrayList.get(0).id)) {
                                    if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                        ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                                    } else if (Integer.parseInt(cardListBean.maxAge) == 0) {
                                        //不限年龄
                                        travelerList.get(position).setCheck(true);
                                    } else if (travelerList.get(position).age >= Integer.parseInt(cardListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(cardListBean.maxAge)) {
                                        travelerList.get(position).setCheck(true);
                                    } else {
                                        ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                                    }
                                } else {
                                    travelerList.get(position).setCheck(true);
                                }
                            }
                        } else if (cardListBean.touristInfo == 2 || cardListBean.touristInfo == 4) {
                            if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                            } else if (Integer.parseInt(cardListBean.maxAge) == 0) {
                                //不限年龄
                                travelerList.get(position).setCheck(true);
                            } else if (travelerList.get(position).age >= Integer.parseInt(cardListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(cardListBean.maxAge)) {
                                travelerList.get(position).setCheck(true);
                            } else {
                                ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                            }
                        } else {
                            travelerList.get(position).setCheck(true);
                        }
                    } else {
                        if (cardListBean.touristInfo == 1) {
                            if (arrayList.size() != 0) {
                                if (StringUtil.isEmpty(arrayList.get(0).id)) {
                                    if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                        ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                                    } else if (Integer.parseInt(cardListBean.maxAge) == 0) {
                                        //不限年龄
                                        travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                    } else if (travelerList.get(position).age >= Integer.parseInt(cardListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(cardListBean.maxAge)) {
                                        travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                    } else {
                                        ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                                    }
                                } else {
                                    travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                }
                            }
                        } else if (cardListBean.touristInfo == 2 || cardListBean.touristInfo == 4) {
                            if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                            } else if (Integer.parseInt(cardListBean.maxAge) == 0) {
                                //不限年龄
                                travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                            } else if (travelerList.get(position).age >= Integer.parseInt(cardListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(cardListBean.maxAge)) {
                                travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                            } else {
                                ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                            }
                        } else {
                            travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                        }
                    }
                } else {
                    //有空位时直接切换选中状态
                    if (cardListBean.touristInfo == 1) {
                        if (arrayList.size() != 0) {
                            if (StringUtil.isEmpty(arrayList.get(0).id)) {
                                if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                                    ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                                } else if (Integer.parseInt(cardListBean.maxAge) == 0) {
                                    //不限年龄
                                    travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                } else if (travelerList.get(position).age >= Integer.parseInt(cardListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(cardListBean.maxAge)) {
                                    travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                                } else {
                                    ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                                }
                            } else {
                                travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                            }
                        }
                    } else if (cardListBean.touristInfo == 2 || cardListBean.touristInfo == 4) {
                        if (StringUtil.isEmpty(travelerList.get(position).getCardId())) {
                            ToolsUtils.toast(getBaseContext(), "该游客未填写身份证号码，不能选中");
                        } else if (Integer.parseInt(cardListBean.maxAge) == 0) {
                            //不限年龄
                            travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                        } else if (travelerList.get(position).age >= Integer.parseInt(cardListBean.minAge) && travelerList.get(position).age <= Integer.parseInt(cardListBean.maxAge)) {
                            travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                        } else {
                            ToolsUtils.toast(getBaseContext(), "该游客年龄不符合要求，不能选中");
                        }
                    } else {
                        travelerList.get(position).setCheck(!travelerList.get(position).isCheck());
                    }
                }

                // Same slot sync as the ticket branch: full slots replace the last entry,
                // otherwise the first empty slot is filled or the tourist's slot is blanked.
                if (!isAdd) { //当前勾选的都是全部无缺省
                    if (travelerList.get(position).isCheck()) {
                        for (int i = 0; i < travelerList.size(); i++) {
                            if (arrayList.get(arrayList.size() - 1).id.equals(travelerList.get(i).id)) {
                                travelerList.get(i).setCheck(false);
                                travelerAdapter.setDataList(travelerList);
                            }
                        }
                        arrayList.remove(arrayList.size() - 1); /// 删掉最后那个
                        arrayList.add(arrayList.size(), travelerList.get(position)); ///替换成当前选中的
                        youKeAdapter.replaceData(arrayList);
                        mylist.clear();
                        for (int i = 0; i < travelerList.size(); i++) {
                            if (travelerList.get(i).isCheck()) {
                                mylist.add(travelerList.get(i));
                            }
                        }
                    } else {
                        mylist.clear();
                        for (int i = 0; i < travelerList.size(); i++) {
                            if (travelerList.get(i).isCheck()) {
                                mylist.add(travelerList.get(i));
                            }
                        }

                        travelerAdapter.setDataList(travelerList);
                        for (int j = 0; j < arrayList.size(); j++) {
                            if (travelerList.get(position).id.equals(arrayList.get(j).id)) {
                                arrayList.remove(j);
                                arrayList.add(j, new ChuXingPeopleBean.ResultBean());
                                youKeAdapter.replaceData(arrayList);
                                return;
                            }
                        }
                    }
                } else { //当前勾选的是旅客有缺省
                    mylist.clear();
                    for (int i = 0; i < travelerList.size(); i++) {
                        if (travelerList.get(i).isCheck()) {
                            mylist.add(travelerList.get(i));
                        }
                    }
                    travelerAdapter.setDataList(travelerList);
                    //选中
                    if (travelerList.get(position).isCheck()) {
                        for (int j = 0; j < arrayList.size(); j++) {
                            if (StringUtil.isEmpty(arrayList.get(j).id)) {

                                arrayList.remove(j);
                                arrayList.add(j, travelerList.get(position));
                                youKeAdapter.replaceData(arrayList);
                                return;
                            }
                        }
                        //取消
                    } else {
                        for (int j = 0; j < arrayList.size(); j++) {
                            if (travelerList.get(position).id.equals(arrayList.get(j).id)) {

                                arrayList.remove(j);
                                arrayList.add(j, new ChuXingPeopleBean.ResultBean());
                                youKeAdapter.replaceData(arrayList);
                                return;
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Fills the header and limits from the product bean passed as the "data" extra. It sets
     * goods_num to minNumber and creates that many empty slots. setPrice runs before getUserMsg(1)
     * because the request sends all_price, which setPrice computes. showLoad here is closed by
     * dismissLoad in the getUserMsg callback.
     */
    private void setCardPiaoUI() {
        showLoad();
        text_goods_title.setText(getIntent().getStringExtra("title"));
        if (type.equals("0")) {
            ticketListBean = (MenPiaoDetailBean.ResultBean.TicketListBean) getIntent().getSerializableExtra("data");
            goods_num = Integer.parseInt(ticketListBean.minNumber);
            tv_commodity_show_num.setText(ticketListBean.minNumber);
            if (ticketListBean.touristInfo == 2 || ticketListBean.touristInfo == 4) {
                // The slot-count hint follows the quantity only when touristInfo is 2 or 4.
                // Otherwise it always asks for a single tourist, which matches buy_submit needing
                // only the first slot.
                tv_add_num.setText("需填写" + ticketListBean.minNumber + "位，");
            } else {
                tv_add_num.setText("需填写1位，");
            }
            tv_piaotype.setText(ticketListBean.getName());
            // The limit rows are hidden when the text is empty or the literal 不限 (unlimited).
            if (StringUtil.isEmpty(ticketListBean.personLimit) || "不限".equals(ticketListBean.personLimit)) {
                ll_renyu.setVisibility(View.GONE);
            } else {
                ll_renyu.setVisibility(View.VISIBLE);
                tv_renyuan.setText("人员限制：" + ticketListBean.personLimit);
            }
            if (StringUtil.isEmpty(ticketListBean.ageLimit) || "不限".equals(ticketListBean.ageLimit)) {
                ll_nianling.setVisibility(View.GONE);
            } else {
                ll_nianling.setVisibility(View.VISIBLE);
                tv_nianling.setText("适用年龄：" + ticketListBean.ageLimit);
            }
            // One empty bean per required ticket. With minNumber 2, two blank slots are shown and
            // both must be filled before submitting when touristInfo is 2 or 4.
            for (int i = 0; i < Integer.parseInt(ticketListBean.minNumber); i++) {
                ChuXingPeopleBean.ResultBean resultBean = new ChuXingPeopleBean.ResultBean();
                arrayList.add(resultBean);
            }
            youKeAdapter.addData(arrayList);
            ticketId = ticketListBean.getId() + "";
            CostPrice = ticketListBean.getTprice() + "";
            huiPrice = ticketListBean.getMemberPrice() + "";
            ticketName = ticketListBean.getName();
            uuPid = ticketListBean.uupid;
        } else {
            cardListBean = (MenPiaoDetailBean.ResultBean.CardListBean) getIntent().getSerializableExtra("data");
            if (StringUtil.isEmpty(cardListBean.personLimit) || "不限".equals(cardListBean.personLimit)) {
                ll_renyu.setVisibility(View.GONE);
            } else {
                ll_renyu.setVisibility(View.VISIBLE);
                tv_renyuan.setText("人员限制：" + cardListBean.personLimit);
            }
            if (StringUtil.isEmpty(cardListBean.ageLimit) || "不限".equals(cardListBean.ageLimit)) {
                ll_nianling.setVisibility(View.GONE);
            } else {
                ll_nianling.setVisibility(View.VISIBLE);
                tv_nianling.setText("适用年龄：" + cardListBean.ageLimit);
            }
            tv_piaotype.setText(cardListBean.getName());
            goods_num = Integer.parseInt(cardListBean.minNumber);
            tv_commodity_show_num.setText(cardListBean.minNumber);
            if (cardListBean.touristInfo == 2 || cardListBean.touristInfo == 4) {
                tv_add_num.setText("需填写" + cardListBean.minNumber + "位，");
            } else {
                tv_add_num.setText("需填写1位，");
            }
            for (int i = 0; i < Integer.parseInt(cardListBean.minNumber); i++) {
                ChuXingPeopleBean.ResultBean resultBean = new ChuXingPeopleBean.ResultBean();
                arrayList.add(resultBean);
            }
            youKeAdapter.addData(arrayList);
            ticketId = cardListBean.getId() + "";
            CostPrice = cardListBean.getTprice() + "";
            huiPrice = cardListBean.getMemberPrice() + "";
            ticketName = cardListBean.getName();
            // This card-only assignment is replaced by setPrice a few lines later, which sets
            // all_price to orderPrice times goods_num.
            all_price = cardListBean.getPrice();
            uuPid = cardListBean.uupid;
        }
        date_position = getIntent().getIntExtra("date_position", 0);
        uuid = getIntent().getStringExtra("uuid");
        setPrice();
        getUserMsg(1);
    }

    /**
     * Recomputes prices from the bean and the current state. Members ("1" from getMember) get
     * memberPrice unless it is negative. all_price is unit price times goods_num, and payPrice is
     * all_price minus couponPrice, or 0 under isBwc, never below 0. Example: memberPrice 40,
     * goods_num 3, coupon 15 gives orderPrice 40, all_price 120, payPrice 105.
     */
    public void setPrice() {
        if (type.equals("0")) {
            if (getMember().equals("1")) {
                if (ticketListBean.getMemberPrice() < 0) {
                    orderPrice = ticketListBean.getPrice();
                } else {
                    orderPrice = ticketListBean.getMemberPrice();
                }
            } else {
                orderPrice = ticketListBean.getPrice();
            }
            all_price = orderPrice * goods_num;
            // Only the ticket branch also swaps rl_edit and tv_one visibility with isBwc; the card
            // branch changes prices only.
            if (isBwc) {
                payPrice = 0;
                rl_edit.setVisibility(View.GONE);
                tv_one.setVisibility(View.VISIBLE);
            } else {
                payPrice = all_price - couponPrice;
                rl_edit.setVisibility(View.VISIBLE);
                tv_one.setVisibility(View.GONE);
            }
            // A coupon larger than the total would make the payable amount negative, so it is
            // floored at 0.
            if (payPrice < 0) {
                payPrice = 0;
            }
            text_price.setText(DFUtils.getNumPrice(orderPrice));

            text_all_money.setText(DFUtils.getNumPrice(payPrice));
            text_yf_money.setText("¥ " + DFUtils.getNumPrice(all_price));
        } else {
            if (getMember().equals("1")) {
                if (cardListBean.getMemberPrice() < 0) {
                    orderPrice = cardListBean.getPrice();
                } else {
                    orderPrice = cardListBean.getMemberPrice();
                }
            } else {
                orderPrice = cardListBean.getPrice();
            }
            all_price = orderPrice * goods_num;

            if (isBwc) {
                payPrice = 0;
            } else {
                payPrice = all_price - couponPrice;
            }
            if (payPrice < 0) {
                payPrice = 0;
            }
            text_price.setText(DFUtils.getNumPrice(orderPrice));
            text_all_money.setText(DFUtils.getNumPrice(payPrice));
            text_yf_money.setText("¥ " + DFUtils.getNumPrice(all_price));

        }

    }

    /**
     * Raises goods_num by one unless maxNumber is reached; a maxNumber of 0 means no cap. It
     * appends an empty slot and calls getUserMsg(2). That callback drops any default coupon and
     * ends in setPrice, so the values set here last only until the response arrives.
     */
    private void setAddNum() {
        img_jian.setImageResource(R.mipmap.lvsejianhao);
        if (type.equals("0")) {
            if (Integer.parseInt(ticketListBean.maxNumber) == 0) {
                goods_num = goods_num + 1;
                tv_commodity_show_num.setText(goods_num + "");
                if (ticketListBean.touristInfo == 2 || ticketListBean.touristInfo == 4) {
                    tv_add_num.setText("需填写" + goods_num + "位，");
                } else {
                    tv_add_num.setText("需填写1位，");
                }
                if (getMember().equals("1")) {
                    if (ticketListBean.getMemberPrice() < 0) {
                        // Here orderPrice holds the line total, not the unit price. With price 50
                        // and goods_num 3 it is 150, and all_price becomes 150 minus couponPrice
                        // for the request. setPrice later sets orderPrice back to 50.
                        orderPrice = goods_num * ticketListBean.getPrice();
                    } else {
                        orderPrice = goods_num * ticketListBean.getMemberPrice();
                    }
                } else {
                    orderPrice = goods_num * ticketListBean.getPrice();
                }
                ChuXingPeopleBean.ResultBean resultBean = new ChuXingPeopleBean.ResultBean();
                // The new slot starts empty. Under touristInfo 2 or 4 it must be filled before
                // buy_submit accepts the order.
                arrayList.add(resultBean);
                youKeAdapter.replaceData(arrayList);
                youKeAdapter.notifyDataSetChanged();
                all_price = orderPrice - couponPrice;
                if (all_price < 0) {
                    all_price = 0;
                }
                getUserMsg(2);
            } else {
                if (goods_num < Integer.parseInt(ticketListBean.maxNumber)) {
                    goods_num = goods_num + 1;
                    tv_commodity_show_num.setText(goods_num + "");
                    if (ticketListBean.touristInfo == 2 || ticketListBean.touristInfo == 4) {
                        tv_add_num.setText("需填写" + goods_num + "位，");
                    } else {
                        tv_add_num.setText("需填写1位，");
                    }
                    if (getMember().equals("1")) {
                        if (ticketListBean.getMemberPrice() < 0) {
                            orderPrice = goods_num * ticketListBean.getPrice();
                        } else {
                            orderPrice = goods_num * ticketListBean.getMemberPrice();
                        }
                    } else {
                        orderPrice = goods_num * ticketListBean.getPrice();
                    }
                    ChuXingPeopleBean.ResultBean resultBean = new ChuXingPeopleBean.ResultBean();
                    arrayList.add(resultBean);
                    youKeAdapter.replaceData(arrayList);
                    youKeAdapter.notifyDataSetChanged();
                    all_price = orderPrice - couponPrice;
                    if (all_price < 0) {
                        all_price = 0;
                    }
                    getUserMsg(2);
                } else {
                    // At the cap nothing changes; the toast names the maximum from the bean.
                    ToolsUtils.toast(getBaseContext(), "该门票最多可购买" + ticketListBean.maxNumber + "张");
                }
            }
        } else {
            if (Integer.parseInt(cardListBean.maxNumber) == 0) {
                goods_num = goods_num + 1;
                tv_commodity_show_num.setText(goods_num + "");
                if (cardListBean.touristInfo == 2 || cardListBean.touristInfo == 4) {
                    tv_add_num.setText("需填写" + goods_num + "位，");
                } else {
                    tv_add_num.setText("需填写1位，");
                }
                if (getMember().equals("1")) {
                    if (cardListBean.getMemberPrice() < 0) {
                        orderPrice = goods_num * cardListBean.getPrice();
                    } else {
                        orderPrice = goods_num * cardListBean.getMemberPrice();
                    }
                } else {
                    orderPrice = goods_num * cardListBean.getPrice();
                }
                ChuXingPeopleBean.ResultBean resultBean = new ChuXingPeopleBean.ResultBean();
                arrayList.add(resultBean);
                youKeAdapter.replaceData(arrayList);
                youKeAdapter.notifyDataSetChanged();
                all_price = orderPrice - couponPrice;
                if (all_price < 0) {
                    all_price = 0;
                }
                getUserMsg(2);
            } else {
                if (goods_num < Integer.parseInt(cardListBean.maxNumber)) {
                    goods_num = goods_num + 1;
                    tv_commodity_show_num.setText(goods_num + "");
                    if (cardListBean.touristInfo == 2 || cardListBean.touristInfo == 4) {
                        tv_add_num.setText("需填写" + goods_num + "位，");
                    } else {
                        tv_add_num.setText("需填写1位，");
                    }
                    if (getMember().equals("1")) {
                        if (cardListBean.getMemberPrice() < 0) {
                            orderPrice = goods_num * cardListBean.getPrice();
                        } else {
                            orderPrice = goods_num * cardListBean.getMemberPrice();
                        }
                    } else {
                        orderPrice = goods_num * cardListBean.getPrice();
                    }
                    ChuXingPeopleBean.ResultBean resultBean = new ChuXingPeopleBean.ResultBean();
                    arrayList.add(resultBean);
                    youKeAdapter.replaceData(arrayList);
                    youKeAdapter.notifyDataSetChanged();
                    all_price = orderPrice - couponPrice;
                    if (all_price < 0) {
                        all_price = 0;
                    }
                    getUserMsg(2);
                } else {
                    ToolsUtils.toast(getBaseContext(), "该年卡最多可购买" + cardListBean.maxNumber + "张");
                }
            }
        }
    }

    /**
     * Lowers goods_num by one while it is above both 1 and the bean's minNumber. It drops the last
     * slot, unchecks the tourist held there, then refreshes prices through getUserMsg(2).
     */
    private void setJianNum() {
        if (goods_num > 1) {
            // The minus icon switches to its inactive image once the next count reaches minNumber.
            // From goods_num 3 with minNumber 2, this tap leaves 2 and greys the icon.
            if (goods_num - 1 <= Integer.parseInt(type.equals("0") ? ticketListBean.minNumber : cardListBean.minNumber)) {
                img_jian.setImageResource(R.drawable.jian_img);
            }
            if (type.equals("0")) {
                if (goods_num > Integer.parseInt(ticketListBean.minNumber)) {
                    goods_num = goods_num - 1;
                    tv_commodity_show_num.setText(goods_num + "");
                    if (ticketListBean.touristInfo == 2 || ticketListBean.touristInfo == 4) {
                        tv_add_num.setText("需填写" + goods_num + "位，");
                    } else {
                        tv_add_num.setText("需填写1位，");
                    }
                    if (getMember().equals("1")) {
                        if (ticketListBean.getMemberPrice() < 0) {
                            orderPrice = goods_num * ticketListBean.getPrice();
                        } else {
                            orderPrice = goods_num * ticketListBean.getMemberPrice();

                        }
                    } else {
                        orderPrice = goods_num * ticketListBean.getPrice();
                    }

                    // The last slot is removed outright rather than blanked, and the tourist in it
                    // loses the check mark so the two lists stay in step.
                    if (arrayList.size() > 0) {
                        for (int i = 0; i < travelerList.size(); i++) {
                            if (travelerList.get(i).id.equals(arrayList.get(arrayList.size() - 1).id)) {
                                travelerList.get(i).setCheck(false);
                                travelerAdapter.setDataList(travelerList);
                            }
                        }
                        arrayList.remove(arrayList.size() - 1);
                        //清空最后一个数据
                        youKeAdapter.replaceData(arrayList);
                        youKeAdapter.notifyDataSetChanged();
                    }
                    all_price = orderPrice - couponPrice;
                    if (all_price < 0) {
                        all_price = 0;
                    }
                    getUserMsg(2);
                } else {
                    // Already at minNumber: nothing changes and the toast names the minimum.
                    ToolsUtils.toast(getBaseContext(), "该门票最少需购买" + ticketListBean.minNumber + "张");
                }
            } else {
                if (goods_num > Integer.parseInt(cardListBean.minNumber)) {
                    goods_num = goods_num - 1;
                    tv_commodity_show_num.setText(goods_num + "");
                    if (cardListBean.touristInfo == 2 || cardListBean.touristInfo == 4) {
                        tv_add_num.setText("需填写" + goods_num + "位，");
                    } else {
                        tv_add_num.setText("需填写1位，");
                    }
                    if (getMember().equals("1")) {
                        if (cardListBean.getMemberPrice() < 0) {
                            orderPrice = goods_num * cardListBean.getPrice();
                        } else {
                            orderPrice = goods_num * cardListBean.getMemberPrice();

                        }
                    } else {
                        orderPrice = goods_num * cardListBean.getPrice();
                    }

                    if (arrayList.size() > 0) {
                        for (int i = 0; i < travelerList.size(); i++) {
                            if (travelerList.get(i).id.equals(arrayList.get(arrayList.size() - 1).id)) {
                                travelerList.get(i).setCheck(false);
                                travelerAdapter.setDataList(travelerList);
                            }
                        }
                        arrayList.remove(arrayList.size() - 1);
                        //清空最后一个数据
                        youKeAdapter.replaceData(arrayList);
                        youKeAdapter.notifyDataSetChanged();
                    }

                    all_price = orderPrice - couponPrice;
                    if (all_price < 0) {
                        all_price = 0;
                    }
                    getUserMsg(2);
                } else {
                    ToolsUtils.toast(getBaseContext(), "该年卡最少需购买" + cardListBean.minNumber + "张");
                }
            }
        }
    }

    /**
     * Result 10060 carries a new tourist's name, ID number (extra sfz_msg) and phone, which
     * AddPeople saves without filling a slot. Result 10070 carries the chosen coupon's total and
     * ids.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && 10060 == requestCode) {
            String name = data.getStringExtra("name");
            String sfz_msg = data.getStringExtra("sfz_msg");
            String tel = data.getStringExtra("phone");
            AddPeople(name, tel, sfz_msg, -1);
        } else if (data != null && 10070 == requestCode) {
            //使用了优惠券
            couponPrice = data.getDoubleExtra("yhq_money", 0);
            couponId = data.getStringExtra("yhq_id");
            // The coupon result updates only payPrice and the labels. It uses the last all_price
            // and does not call setPrice. A returned discount of 0 puts back the "coupons
            // available" hint.
            payPrice = all_price - couponPrice;
            if (payPrice < 0) {
                payPrice = 0;
            }
            if (couponPrice==0){
                text_yhq_msg.setText("有可用优惠券");
            }else {
                text_yhq_msg.setText("-" + DFUtils.getNumPrice(couponPrice));
            }
            text_all_money.setText(DFUtils.getNumPrice(payPrice));
        }
    }

    /**
     * Builds the month calendar inside a bottom dialog sized width by width from pop_time_item.
     * Any failure while inflating or wiring the views is logged and the dialog is not shown.
     */
    private void inintLayout() {
        try {
            View v = getLayoutInflater().inflate(R.layout.pop_time_item, null);
            bottom_dialog = new CircularBeadDialog_bottom(this, width, width, v, R.style.MyDialogStyle);
            img_left_month = bottom_dialog.findViewById(R.id.img_left_month);
            img_right_month = bottom_dialog.findViewById(R.id.img_right_month);
            img_close = bottom_dialog.findViewById(R.id.img_close);
            tvDate = bottom_dialog.findViewById(R.id.tvFootprintDate);
            calendarView = bottom_dialog.findViewById(R.id.calendarView);
            inintTimeView();
            img_close.setOnClickListener(view -> bottom_dialog.dismiss());
            bottom_dialog.setCanceledOnTouchOutside(true);
            bottom_dialog.show();
        } catch (Exception ex) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * Registers this activity for all calendar callbacks and opens the calendar on the chosen date
     * if the date text splits into three parts, otherwise on today. The arrow buttons move d_month
     * one month at a time: from month 1 the left arrow goes to month 12 of the previous year, and
     * from 12 the right arrow goes to month 1 of the next.
     */
    private void inintTimeView() {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarLongClickListener(this, true);
        calendarView.setOnWeekChangeListener(this);
        calendarView.setOnYearViewChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnViewChangeListener(this);
        String time=text_choose_time.getText().toString();
        String[] array = TextUtil.getYMD(time);
        if (array.length == 3) {
            d_year=Integer.parseInt(array[0]);
            d_month=Integer.parseInt(array[1]);
            d_day=Integer.parseInt(array[2]);
        } else {
            d_year = calendarView.getCurYear();
            d_month = calendarView.getCurMonth();
            d_day = calendarView.getCurDay();
        }
        calendarView.setClickable(false);
        tvDate.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        img_left_month.setOnClickListener(view -> {
            if (d_month > 1) {
                d_month = d_month - 1;
            } else {
                d_month = 12;
                d_year = d_year - 1;
            }
            // Scrolling changes the visible month, which fires onMonthChange and loads that
            // month's prices.
            calendarView.scrollToCalendar(d_year, d_month, d_day);
        });
        img_right_month.setOnClickListener(view -> {
            if (d_month > 11) {
                d_month = 1;
                d_year = d_year + 1;
            } else {
                d_month = d_month + 1;
            }
            calendarView.scrollToCalendar(d_year, d_month, d_day);
        });
        calendarView.scrollToCalendar(d_year, d_month, d_day);
        // Loads prices for the month shown at first. Later months are fetched by onMonthChange
        // with "-2" and their first day.
        getSubmitDateMonth("-1", ""); //第一次点加载日历的有价格的日历
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        showMessage(String.format("%s : OutOfRange", calendar));
    }

    //日历选择时间
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user taps on dates that carry a scheme are handled. The scheme holds the day's
        // price text, set by DateEventMsg, and is parsed back with Double.parseDouble.
        if (calendar.getScheme() != null && isClick) {
            if (bottom_dialog != null) {
                bottom_dialog.dismiss();
            }
            if (!TextUtils.isEmpty(calendar.getScheme())) {
                d_year = calendar.getYear();
                d_month = calendar.getMonth();
                d_day = calendar.getDay();
                DecimalFormat decimalFormat = new DecimalFormat("00");
                String monthStr = decimalFormat.format(d_month);
                tvDate.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                // Day and month are padded to two digits, so month 3 day 7 becomes "-03-07" in
                // ticketDate, the format SubmitGoods sends.
                ticketDate = d_year + "-" + monthStr + "-" + decimalFormat.format(d_day);
                text_choose_time.setText(TextUtil.getDate8(ticketDate));
                // Total is quantity times the day's price. With goods_num 2 and a scheme of "88",
                // orderPrice is 176, all_price is 176 minus couponPrice, and payPrice is set equal
                // to all_price here without the zero floor that setPrice applies.
                orderPrice = goods_num * Double.parseDouble(calendar.getScheme());
                text_price.setText(DFUtils.getNumPrice(Double.parseDouble(calendar.getScheme())));
                text_yf_money.setText("¥ " + DFUtils.getNumPrice(orderPrice));
                all_price = orderPrice - couponPrice;
                payPrice = all_price;
                text_all_money.setText(DFUtils.getNumPrice(all_price));
                // Moves the quick-pick grid's highlight away from its earlier choice, since the
                // date now comes from the calendar.
                adapter.setCheckposition(3);
                adapter.notifyDataSetChanged();
            } else {
                showMessage("选择日期有误，请重新选择");
            }
        }
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    /**
     * Returning false lets every date be clicked. Availability is shown only by which dates have a
     * price scheme.
     */
    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        Log.e("yzj", calendar.toString());
        int day = calendar.getDay();
        return false;
    }

    @Override
    public void onCalendarLongClick(Calendar calendar) {
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {
    }

    /**
     * Called whenever the visible month changes, including through the arrow buttons. It keeps
     * d_year and d_month in step and requests that month's prices from its first day; month 4
     * gives "-04-01".
     */
    @Override
    public void onMonthChange(int year, int month) {
        Log.e("yzj", "  -- " + year + "  --  " + month);
        d_year = year;
        d_month = month;
        tvDate.setText(d_year + "年" + d_month + "月");
        DecimalFormat decimalFormat = new DecimalFormat("00");
        String monthStr = decimalFormat.format(d_month);
        getSubmitDateMonth("-2", d_year + "-" + monthStr + "-01");
    }

    @Override
    public void onViewChange(boolean isMonthView) {
        Log.e("yzj", "  ---  " + (isMonthView ? "月视图" : "周视图"));
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        for (Calendar calendar : weekCalendars) {
            Log.e("yzj", calendar.toString());
        }
    }

    @Override
    public void onYearChange(int year) {
        Log.e("yzj", " 年份变化 " + year);
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        Log.e("yzj", "年视图 -- " + (isClose ? "关闭" : "打开"));
    }

    /**
     * Builds a multi-line description of a date with its lunar date, festivals, solar term and
     * leap-month flag. Missing items show as 无, and a leap month value of 0 shows as 否.
     */
    private static String getCalendarText(Calendar calendar) {
        return String.format("新历%s \n 农历%s \n 公历节日：%s \n 农历节日：%s \n " +
                        "节气：%s \n 是否闰月：%s",
                calendar.getMonth() + "月" + calendar.getDay() + "日",
                calendar.getLunarCalendar().getMonth() + "月" + calendar.getLunarCalendar().getDay() + "日",
                TextUtils.isEmpty(calendar.getGregorianFestival()) ? "无" : calendar.getGregorianFestival(), TextUtils.isEmpty(calendar.getTraditionFestival()) ? "无" : calendar.getTraditionFestival(), TextUtils.isEmpty(calendar.getSolarTerm()) ? "无" : calendar.getSolarTerm(), (calendar.getLeapMonth() == 0 ? "否" : String.format("闰%s月", calendar.getLeapMonth()))
        );
    }

    /**
     * Loads the quick-pick dates for ticketId and rebuilds the grid adapter on each success. The
     * grid's checked position starts at date_position, and a grid tap changes only ticketDate and
     * the highlight, not the prices.
     */
    private void getSubmitDate(String date) {
        getPricePiao(days, ticketId + "", date, "api/ptfUserController/order", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(final Response response) {
                DatePriceBean entity = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), DatePriceBean.class);
                if (entity.getCode() == 200) {
                    stringList.clear();
                    stringList.addAll(entity.getResult());
                    adapter = new SubmitTimeAdapter(getApplicationContext(), stringList, getMember());
                    hgridview_time.setHorizontalGridView(stringList.size(), hgridview_time);
                    adapter.setCheckposition(date_position);
                    hgridview_time.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    if (stringList.size() > 0) {
                        // Falls back to the first date when date_position is past the end. With
                        // date_position 5 and three dates returned, index 0 is used.
                        ticketDate = stringList.get(date_position < stringList.size() ? date_position : 0).getDate();
                        text_choose_time.setText(TextUtil.getDate8(ticketDate));
                    }
                    hgridview_time.setOnItemClickListener((parent, view, position, id) -> {
                        ticketDate = stringList.get(position).getDate();
                        text_choose_time.setText(TextUtil.getDate8(ticketDate));
                        adapter.setCheckposition(position);
                        adapter.notifyDataSetChanged();
                    });
                }
            }
        });
    }

    /**
     * Fetches prices for a calendar month. The first argument is the period value sent to the
     * server and the second is a start date, empty on the first load. On success the month's
     * schemes are rebuilt.
     */
    private void getSubmitDateMonth(String day, String date) {
        getPricePiao(day, ticketId + "", date, "api/ptfUserController/order", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(final Response response) {
                DatePriceBean entity = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), DatePriceBean.class);
                if (entity.getCode() == 200) {
                    list_month.clear();
                    list_month.addAll(entity.getResult());
                    DateEventMsg();
                }
            }
        });
    }

    /**
     * Turns each month price into a calendar scheme keyed by its Calendar string. Members get
     * memberPrice unless it is -1. An entry whose date does not parse as yyyy-MM-dd is skipped
     * while the others are kept.
     */
    private void DateEventMsg() {
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < list_month.size(); i++) {
            String date = list_month.get(i).getDate(); // 自己的日期
            try {
                SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date d = simpleFormat.parse(date);
                SimpleDateFormat years = new SimpleDateFormat("yyyy");
                SimpleDateFormat months = new SimpleDateFormat("MM");
                SimpleDateFormat days = new SimpleDateFormat("dd");
                // Year, month and day are taken by formatting the parsed Date, so "2" style values
                // like month 03 become plain ints such as 3.
                int year = Integer.parseInt(years.format(d));
                int month = Integer.parseInt(months.format(d));
                int day = Integer.parseInt(days.format(d));
                String price;
                if (getMember().equals("1")) {
                    if (list_month.get(i).getMemberPrice() == -1) {
                        price = DFUtils.getNumPrice(list_month.get(i).getPrice());
                    } else {
                        price = DFUtils.getNumPrice(list_month.get(i).getMemberPrice());
                    }
                } else {
                    price = DFUtils.getNumPrice(list_month.get(i).getPrice());
                }
                // onCalendarSelect parses this price string as a double, so the text from
                // DFUtils.getNumPrice must stay numeric.
                map.put(getSchemeCalendar(year, month, day, price).toString(), getSchemeCalendar(year, month, day, price));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        calendarView.setSchemeDate(map);
    }

    /**
     * Builds a Calendar for one day whose scheme text is the price. setSchemeDate matches it to
     * the visible day by year, month and day.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, String scheme) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(scheme);
        calendar.setSchemeColor(getResources().getColor(R.color.color_ff5_tm));
        com.haibin.calendarview.Calendar.Scheme scheme1 = new com.haibin.calendarview.Calendar.Scheme();
        calendar.addScheme(scheme1);
        return calendar;
    }

    /**
     * Saves a tourist on the server. On success getCardId reloads the list: position -1 only
     * refreshes, while a slot index places the new tourist into that slot.
     */
    public void AddPeople(String name, String number, String cardId, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", number + "");
        map.put("name", name + "");

        map.put("cardId", cardId + "");
        postDataNew("api/ptfUserController/addTourist", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(final Response response) {
                MessageBean entity = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                ToolsUtils.toast(getBaseContext(), entity.getMessage());
                if (entity.getCode() == Constants.SUCCESS_CODE) {
                    getCardId(position, "");
                }
            }
        });
    }

    /**
     * Reloads saved tourists and reconciles them with arrayList and mylist. With a slot position,
     * the last returned tourist is taken as the new one and placed in that slot. With no position
     * and no id, slots are refreshed with the latest data for the same ids. With an id, that
     * tourist is dropped from mylist and from every slot. Check marks are then taken from mylist.
     */
    private void getCardId(int position, String id) {
        getUserMsg("api/ptfUserController/getTouristList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                ChuXingPeopleBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ChuXingPeopleBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // travelerList is emptied here and refilled from the response at the end, so
                    // both adapters show only server data after each reload.
                    travelerList.clear();
                    if (position != -1) {
                        // The newest tourist is read as the last element of the response and
                        // marked checked through mylist, so it is both placed in the slot and
                        // ticked in the horizontal list.
                        mylist.add(bean.getResult().get(bean.getResult().size() - 1));
                        arrayList.remove(position);
                        arrayList.add(position, bean.getResult().get(bean.getResult().size() - 1));
                        for (int i = 0; i < bean.getResult().size(); i++) {
                            for (int j = 0; j < mylist.size(); j++) {
                                if (bean.getResult().get(i).id.equals(mylist.get(j).id)) {
                                    bean.getResult().get(i).setCheck(true);
                                }
                            }
                        }
                    } else {
                        if (StringUtil.isEmpty(id)) {
                            for (int i = 0; i < bean.getResult().size(); i++) {
                                for (int j = 0; j < mylist.size(); j++) {
                                    if (bean.getResult().get(i).id.equals(mylist.get(j).id)) {
                                        bean.getResult().get(i).setCheck(true);
                                    }
                                }
                                // Swapping in the server's bean for a matching slot is what makes
                                // an edit from editTourist appear in the slot list.
                                for (int j = 0; j < arrayList.size(); j++) {
                                    if (bean.getResult().get(i).id.equals(arrayList.get(j).id)) {
                                        arrayList.remove(j);
                                        arrayList.add(j, bean.getResult().get(i));
                                    }
                                }
                            }
                        } else {
                            for (int i = 0; i < mylist.size(); i++) {
                                if (mylist.get(i).id.equals(id)) {
                                    mylist.remove(i);
                                }
                            }
                            for (int i = 0; i < bean.getResult().size(); i++) {
                                for (int j = 0; j < mylist.size(); j++) {
                                    if (bean.getResult().get(i).id.equals(mylist.get(j).id)) {
                                        bean.getResult().get(i).setCheck(true);
                                    }
                                }
                            }
                            // Every slot that held the deleted tourist becomes empty, keeping the
                            // slot count unchanged.
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (id.equals(arrayList.get(i).id)) {
                                    arrayList.remove(i);
                                    arrayList.add(i, new ChuXingPeopleBean.ResultBean());
                                }
                            }
                        }
                    }
                    youKeAdapter.replaceData(arrayList);
                    travelerList.addAll(bean.getResult());
                    // With no saved tourists the horizontal list is hidden and the add icon shown
                    // instead.
                    if (travelerList.size() > 0) {
                        linTraveler.setVisibility(View.VISIBLE);
                        ivTraveler.setVisibility(View.GONE);
                        travelerAdapter.setDataList(travelerList);
                    } else {
                        linTraveler.setVisibility(View.GONE);
                        ivTraveler.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    /**
     * The int parameter type shadows the String field of the same name; 1 is the first load and 2
     * a quantity change. It asks the server for coupon and invite data for all_price, then always
     * ends in setPrice. Each call resets couponPrice to 0.
     */
    private void getUserMsg(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("price", all_price + "");
        map.put("ticketId", ticketId);
        map.put("userId", getUserId_2());
        getDataNew("api/homeController/getUserAccountInfos", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                dismissLoad();
                yhqMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), JiFenYhqMsgBean.class);
                if (yhqMsgBean.getCode() == 200) {
                    couponPrice = 0;
                    if (StringUtil.isEmpty(yhqMsgBean.getResult().defaultCoupon)) {
                        couponId = "";
                        if (yhqMsgBean.getResult().coupon.getOk().size()==0&&yhqMsgBean.getResult().coupon.getNo().size()==0){
                            text_yhq_msg.setText("暂无可用优惠券");
                        }else {
                            text_yhq_msg.setText("有可用优惠券");
                        }

                    } else {
                        // On the first load the server's defaultCoupon ids, comma-separated, are
                        // summed from both coupon lists. Two listed ids with discounts 5 and 3
                        // give couponPrice 8. A quantity change discards the default coupon.
                        if (type == 1) {
                            couponId = yhqMsgBean.getResult().defaultCoupon;
                            String[] split = yhqMsgBean.getResult().defaultCoupon.split(",");
                            for (int i = 0; i < yhqMsgBean.getResult().getCoupon().getNo().size(); i++) {
                                for (int j = 0; j < split.length; j++) {
                                    if (yhqMsgBean.getResult().getCoupon().getNo().get(i).getUserCouponId().equals(split[j])) {
                                        couponPrice += yhqMsgBean.getResult().getCoupon().getNo().get(i).getDiscount();
                                    }
                                }
                            }
                            for (int i = 0; i < yhqMsgBean.getResult().getCoupon().getOk().size(); i++) {
                                for (int j = 0; j < split.length; j++) {
                                    if (yhqMsgBean.getResult().getCoupon().getOk().get(i).getUserCouponId().equals(split[j])) {
                                        couponPrice += yhqMsgBean.getResult().getCoupon().getOk().get(i).getDiscount();
                                    }
                                }
                            }
                            text_yhq_msg.setText("-" + DFUtils.getNumPrice(couponPrice));
                        } else {
                            couponId = "";
                            couponPrice = 0;
                            text_yhq_msg.setText("有可用优惠券");
                        }
                    }
                    // The isBwc row appears only when a positive invite target is met. When it is
                    // shown, the coupon chosen just above is dropped in both states. The first
                    // load also turns isBwc on; when the target is not met the row hides but isBwc
                    // keeps its value.
                    if (yhqMsgBean.getResult().getNeedInvitePersonNumber() > 0) {
                        if (yhqMsgBean.getResult().getNeedInvitePersonNumber() > yhqMsgBean.getResult().getAlreadyInvitePersonNumber()) {
                            linBwc.setVisibility(View.GONE);
                        } else {
                            linBwc.setVisibility(View.VISIBLE);
                            if (type == 1) {
                                isBwc = true;
                            }
                            if (isBwc) {
                                check_bwc.setChecked(true);
                                rl_yhq.setVisibility(View.GONE);
                                couponPrice = 0;
                                couponId = "";
                                text_yhq_msg.setText("有可用优惠券");
                            } else {
                                check_bwc.setChecked(false);
                                rl_yhq.setVisibility(View.VISIBLE);
                                couponPrice = 0;
                                couponId = "";
                                text_yhq_msg.setText("有可用优惠券");
                            }
                            tvBwc.setText("霸王餐（邀请" + yhqMsgBean.getResult().getNeedInvitePersonNumber() + "人可免单，已邀请" + yhqMsgBean.getResult().getAlreadyInvitePersonNumber() + "人）");
                        }
                    } else {
                        linBwc.setVisibility(View.GONE);
                    }
                    setPrice();
                }
            }
        });
    }

    /**
     * Posts the order with the current fields and opens the next screen. A payPrice of 0 goes
     * straight to the success screen with order_id "0". Any other amount goes to the payment-type
     * screen with the order id and expiry from the response. A failed code only shows the server
     * message and leaves the screen open.
     */
    private void SubmitGoods(String commodityNumber, String travelerId) {
        if (isone) {
            ToolsUtils.toast(getBaseContext(), "请勿重复提交");
            return;
        }
        isone = true;
        showLoad();
        HashMap<String, String> map = new HashMap<>();
        map.put("CostPrice", CostPrice);
        map.put("commodityNumber", commodityNumber + "");
        // handlePrice carries all_price and orderPrice the current orderPrice, which is the unit
        // price after setPrice but a line total after a calendar pick.
        map.put("handlePrice", all_price + "");
        map.put("huiPrice", huiPrice);
        map.put("travelerId", travelerId);
        map.put("orderPrice", orderPrice + "");  //价格
        map.put("payPrice", payPrice + "");//应付
        map.put("ticketDate", ticketDate);
        map.put("ticketName", ticketName);
        map.put("tid", ticketId);
        map.put("uuid", uuid);
        map.put("uuPid", uuPid);
        map.put("couponId", couponId + "");//优惠券Id
        map.put("couponPrice", couponPrice + "");//优惠券
        postDataNew("api/allOrder/addPftOrders", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                isone = false;
                dismissLoad();
                SubmitOrderBean entity = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), SubmitOrderBean.class);
                showMessage(entity.getMessage());
                if (entity.getCode() == Constants.SUCCESS_CODE) {
                    if (payPrice == 0) {
                        startActivity(new Intent(getApplicationContext(), PaySuccessActivity.class).putExtra("money", payPrice).putExtra("order_id", "0"));
                        finishActivity();
                    } else {
                        startActivity(new Intent(getApplicationContext(), PayTypeActivity.class).putExtra("orderno", entity.getResult().getOrderId()).putExtra("money", payPrice + "").putExtra("name", ticketName).putExtra("end_time", entity.getResult().getExpireTime()));
                        finishActivity();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showMessage("服务器繁忙");
                isone = false;
            }
        });
    }

    /**
     * Copies a tourist's name, phone and ID number into the cx_ fields and shows them in the three
     * text views.
     */
    private void setTravelerUI(ChuXingPeopleBean.ResultBean resultBean) {
        cx_name = resultBean.getName();
        cx_tel = resultBean.getMobile();
        card = resultBean.getCardId();
        tvName.setText(cx_name);
        tvPhone.setText(cx_tel);
        tvIdCard.setText(card);
    }

    /**
     * Shows all saved tourists in a bottom sheet. Tapping one opens its edit popup; the add button
     * starts AddPeopleActivity with request 10060 and closes the sheet.
     */
    private void showDialogTraveler() {
        Dialog dialog = new Dialog(this, R.style.dialog_bottom);
        View view = View.inflate(this, R.layout.dialog_traveler, null);
        dialog.setContentView(view);

        ImageView ivClose = view.findViewById(R.id.ivDialogClose);
        TextView tvAdd = view.findViewById(R.id.tvDialogAdd);
        RecyclerView rvTraveler = view.findViewById(R.id.rvDialogTraveler);
        TextView tvConfirm = view.findViewById(R.id.tvDialogConfirm);

        setTravelerDialogAdapter(dialog, rvTraveler);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_anim);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        ivClose.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        tvAdd.setOnClickListener(view1 -> {
            startActivityForResult(new Intent(this, AddPeopleActivity.class), 10060);
            dialog.dismiss();

        });
        tvConfirm.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * The dialog adapter receives travelerList, the same list behind travelerAdapter, so the
     * tapped position reads the same tourist from either adapter in the edit and delete callbacks.
     */
    private void setTravelerDialogAdapter(Dialog dialog, RecyclerView rvTraveler) {
        rvTraveler.setLayoutManager(new LinearLayoutManager(this));
        travelerDialogAdapter = new TravelerDialogAdapter(this);
        rvTraveler.setAdapter(travelerDialogAdapter);
        travelerDialogAdapter.setDataList(travelerList);
        travelerDialogAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dialog.dismiss();
                XPopup.Builder builder = new XPopup.Builder(SubmitActivity.this);
                // Mode 1 opens the popup from the saved-tourist sheet; the slot rows open it in
                // mode 2.
                BianjiPop bianjiPop = new BianjiPop(SubmitActivity.this, travelerDialogAdapter.getDataList().get(position), 1, new BianjiPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(String name, String cardId, String mobile) {
                        editTourist(travelerAdapter.getDataList().get(position).getId(), name, mobile, cardId);
                    }

                    @Override
                    public void onClickdel() {
                        delTourist(travelerAdapter.getDataList().get(position).getId());
                    }
                });
                builder.asCustom(bianjiPop).show();
            }
        });
    }

    /**
     * Saves changed details under the same id, then reloads with getCardId(-1, "") so both the
     * tourist list and any slot holding this id show the new data.
     */
    public void editTourist(String id, String name, String mobile, String cardId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("mobile", mobile + "");
        map.put("name", name + "");
        map.put("cardId", cardId + "");
        postDataNew("api/ptfUserController/editTourist", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(final Response response) {
                MessageBean entity = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                ToolsUtils.toast(getBaseContext(), entity.getMessage());
                if (entity.getCode() == Constants.SUCCESS_CODE) {
                    getCardId(-1, "");
                }
            }
        });
    }

    /**
     * Deletes a saved tourist. The reload passes the id so getCardId removes it from mylist and
     * blanks its slots.
     */
    public void delTourist(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        postDataNew("api/ptfUserController/delTourist", map, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(final Response response) {
                MessageBean entity = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                ToolsUtils.toast(getBaseContext(), entity.getMessage());
                if (entity.getCode() == Constants.SUCCESS_CODE) {
                    getCardId(-1, id);
                }
            }
        });
    }
}
