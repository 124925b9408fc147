/*
 * Shows a shop's income: monthly, cumulative, withdrawn and withdrawable totals, plus a paged list
 * of income records. The records cover start_time to end_time, which default to the first of the
 * current month through today. Each successful response refreshes the totals and either replaces
 * or appends list rows depending on the page counter. Choosing a new start date in the picker
 * resets to page 1 and reloads. The withdraw button passes the last known withdrawable balance to
 * ShouRuTiXianActivity.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JiaoYiListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.ShopJiaoYiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JiaoYiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recyclerView)
    LRecyclerView lRecyclerView;
    @BindView(R.id.emptyView)
    View mEmptyView;
    @BindView(R.id.text_shouru_money)
    TextView text_shouru_money;
    @BindView(R.id.text_sr_tixian)
    TextView text_sr_tixian;
    @BindView(R.id.text_start_date)
    TextView text_start_date;
    @BindView(R.id.text_by_money)
    TextView text_by_money;
    @BindView(R.id.text_leiji_tixian)
    TextView text_leiji_tixian;
    @BindView(R.id.text_ktx_money)
    TextView text_ktx_money;
    @BindView(R.id.text_leiji_money)
    TextView text_leiji_money;

    private LRecyclerViewAdapter lRecyclerViewAdapter = null;
    List<ShopJiaoYiBean.ResultBean.ListBean> listBeans = new ArrayList<>();
    JiaoYiListAdapter adapter;
    /**
     * Dates are sent as year-month-day strings; the initial ones are built by concatenation
     * without zero padding. For example, month 3 and day 5 give year-3-01 and year-3-5, while the
     * picker writes zero-padded yyyy-MM-dd.
     */
    String start_time, end_time;//筛选流水
    /**
     * Withdrawable balance from the most recent successful response; it stays 0.0 until one
     * arrives.
     */
    double all_money;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_jiao_yi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        lRecyclerView.setEmptyView(mEmptyView);
        adapter = new JiaoYiListAdapter(getApplicationContext());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // refreshComplete is called immediately as well as in onSuccess, so the spinner stops even
        // if the request never succeeds.
        lRecyclerView.setOnRefreshListener(() -> {
            page = 1;
            lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
            getShopJiaoYi();
        });
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
            getShopJiaoYi();
        });
        // android.text.format.Time months are 0-based, hence the +1. The end date is today and is
        // not changed by the picker.
        Time time = new Time("GMT+8");
        time.setToNow();
        int year = time.year;
        int month = time.month + 1;
        int day = time.monthDay;
        start_time = year + "-" + month + "-01";
        end_time = year + "-" + month + "-" + day;
        text_start_date.setText(start_time + "-至今");
        getShopJiaoYi();
    }

    @OnClick({R.id.img_back, R.id.text_sr_tixian, R.id.ll_select})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_sr_tixian:
                // The balance is passed as a string extra, for example 0.0 becomes "0.0".
                startActivity(new Intent(getApplicationContext(), ShouRuTiXianActivity.class).putExtra("all_money", all_money + ""));
                break;
            case R.id.ll_select:
                showDate();
                break;

        }
    }

    private void showDate() {
        // If start_time cannot be parsed, the empty catch leaves the picker starting at the
        // current date.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 2 here mean February and
        // March.
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 2, 28);
        try {
            selectedDate.setTime(formatter.parse(start_time));
        } catch (Exception e) {

        }
//时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Selecting a date reloads from page 1, replacing the existing list.
                start_time = formatter.format(date);
                text_start_date.setText(start_time + "-至今");
                long seletectTime = date.getTime();
                page = 1;
                getShopJiaoYi();
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .isCyclic(false)
                .build();
        pvTime.show();
    }

    private void getShopJiaoYi() {
        getShopLiuShui(start_time, end_time, page + "", "api/appShop/getShopIncomeList", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                ShopJiaoYiBean shopJiaoYiBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ShopJiaoYiBean.class);
                // Called before the code check, so the list stops loading even on an error code.
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                if (shopJiaoYiBean.getCode() == Constants.SUCCESS_CODE) {
                    double incomeByMonth = shopJiaoYiBean.getResult().getIncomeByMonth();
                    double incash = shopJiaoYiBean.getResult().getIncash();//累计提现
                    // An empty "in" value is treated as "0" before parsing; any non-numeric text
                    // would make parseDouble throw.
                    double in = Double.parseDouble(StringUtil.isEmpty(shopJiaoYiBean.getResult().getIn()) ? "0" : shopJiaoYiBean.getResult().getIn());//收入
                    double income = shopJiaoYiBean.getResult().getIncome();//累计收益
                    // Updated on every successful page, including load-more pages, so it tracks
                    // the latest reply.
                    all_money = shopJiaoYiBean.getResult().getBalance();//可提现
                    text_by_money.setText(DFUtils.getNumPrice(incomeByMonth));
                    text_leiji_money.setText(DFUtils.getNumPrice(income));
                    text_leiji_tixian.setText(DFUtils.getNumPrice(incash));
                    text_ktx_money.setText(DFUtils.getNumPrice(all_money));
                    text_shouru_money.setText("收入¥ " + in);
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(shopJiaoYiBean.getResult().getList());
                    adapter.setDataList(listBeans);
                    // A page shorter than Constants.PAGE_SIZE is taken as the last one, and
                    // load-more is disabled.
                    if (shopJiaoYiBean.getResult().getList().size() < Constants.PAGE_SIZE) {
                        lRecyclerView.setNoMore(true);
                    }
                }
            }
        });
    }

}
