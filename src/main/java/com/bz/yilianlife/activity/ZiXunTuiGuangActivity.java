/*
 * Shows a paged list of service posts from getServiceList and the shop settings from
 * getShopSettingInfo, and opens SendZiXunActivity when those settings allow publishing. initData
 * wires the LRecyclerView and its refresh and load-more listeners, which move the inherited page
 * counter and call getZiXunMsg. onResume resets to page 1 and reloads both requests. The parsed
 * settings are kept in xunDuiHuanBean, which both the publish button and row clicks read, so those
 * clicks do nothing until a settings response has arrived.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ZiXunListAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.base.ZiXunDuiHuanBean;
import com.bz.yilianlife.bean.ZiXunMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.TimeUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZiXunTuiGuangActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lin_zxtg_msg)
    LinearLayout lin_zxtg_msg;

    @BindView(R.id.text_day_num)
    TextView text_day_num;

    @BindView(R.id.text_week_num)
    TextView text_week_num;

    @BindView(R.id.recyclerView)
    LRecyclerView lRecyclerView;

    @BindView(R.id.emptyView)
    View mEmptyView;

    ZiXunListAdapter adapter;

    @BindView(R.id.text_open_buy)
    TextView text_open_buy;

    /**
     * Accumulates rows across pages; it is cleared only when a successful response arrives while
     * page is 1, so later pages are appended.
     */
    List<ZiXunMsgBean.ResultBean> listBeans = new ArrayList<>();

    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Set from every parsed settings response, whatever its code, and null until the first one
     * arrives; the publish checks read getResult().getMap() from it.
     */
    public ZiXunDuiHuanBean xunDuiHuanBean;


    @Override
    public int setCotentLayout() {
        return R.layout.activity_zi_xun_tui_guang;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("资讯推广");
    }

    @Override
    public void initData() {

        lRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        lRecyclerView.setEmptyView(mEmptyView);
        adapter = new ZiXunListAdapter(getApplicationContext());

        // The list takes the LRecyclerViewAdapter wrapper rather than ZiXunListAdapter directly,
        // while row clicks are still registered on the inner adapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        lRecyclerView.setAdapter(lRecyclerViewAdapter);

        // 2、事件的绑定
        lRecyclerView.setOnRefreshListener(() -> {
            // Restarting at page 1 makes the success handler clear listBeans before adding, so a
            // refresh replaces the list.
            page = 1;
            lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
            getZiXunMsg();
        });

        lRecyclerView.setOnLoadMoreListener(() -> {
            // Advances the shared page counter; the next successful response is appended to
            // listBeans.
            page++;
            lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
            getZiXunMsg();
        });

        adapter.setOnItemClickListener((view1, position) -> {
            // A row opens the publish screen only when TimeUtil.timeZiXun returns "0" for its
            // endTime, settings are loaded, and isOrNotPublish is 1. The row's bean goes along as
            // "bean" next to the settings as "data".
            String time = TimeUtil.timeZiXun(adapter.getDataList().get(position).endTime);
            if (time.equals("0")){
                if (xunDuiHuanBean != null){
                    int isPublish = xunDuiHuanBean.getResult().getMap().getIsOrNotPublish();
                    if (isPublish != 1){
                        ToastUtils.showToast("今天不可发布");
                    }else{
                        startActivity(new Intent(ZiXunTuiGuangActivity.this,SendZiXunActivity.class).putExtra("data",xunDuiHuanBean).putExtra("bean",(Serializable) adapter.getDataList().get(position)));
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so the list and settings reflect a post made on the publish
        // screen; it restarts from page 1 so the list is replaced rather than appended to.
        page = 1;
        // Re-enables load-more after an earlier short page called setNoMore(true).
        lRecyclerView.setNoMore(false);
        getZiXunMsg();
        getOpenZiXunMsg();
    }

    @OnClick({R.id.lin_zxtg_msg, R.id.tvPublish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_zxtg_msg:
                goToActivity(TeQuanOpenActivity.class);
                break;

            case R.id.tvPublish:
                // Same publish check as for rows, but no "bean" extra is sent, so
                // SendZiXunActivity receives only the settings.
                if (xunDuiHuanBean != null){
                    int isPublish = xunDuiHuanBean.getResult().getMap().getIsOrNotPublish();
                    if (isPublish != 1){
                        ToastUtils.showToast("今天不可发布");
                    }else{
                        startActivity(new Intent(ZiXunTuiGuangActivity.this,SendZiXunActivity.class).putExtra("data",xunDuiHuanBean));
                    }
                }
                break;
        }
    }

    public void getZiXunMsg() {

        // The page number is sent as a string, so the request always uses whatever page holds at
        // call time.
        getUserZiXun(page + "", "api/appShopService/getServiceList", new StringCallbackDialog(ZiXunTuiGuangActivity.this) {
            @Override
            public void onSuccess(Response response) {
                ZiXunMsgBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZiXunMsgBean.class);
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                // A non-success code leaves listBeans and the adapter unchanged.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        listBeans.clear();
                    }
                    listBeans.addAll(bean.getResult());
                    adapter.setDataList(listBeans);
                    // A short page ends paging. For example, with a PAGE_SIZE of 10, a response of
                    // 7 rows calls setNoMore(true), and load-more stays off until onResume clears
                    // it.
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        lRecyclerView.setNoMore(true);
                    }
                }
            }
        });
    }

    public void getOpenZiXunMsg() {
        getUserMsg("api/appShopService/getShopSettingInfo", new StringCallbackDialog(ZiXunTuiGuangActivity.this) {
            @Override
            public void onSuccess(Response response) {
                xunDuiHuanBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZiXunDuiHuanBean.class);
                if (xunDuiHuanBean.getCode() == Constants.SUCCESS_CODE) {
                    int isOpen = xunDuiHuanBean.getResult().getMap().getIsService();
                    // When isService is 1 the promotion block is hidden. Otherwise num1 and num2
                    // fill the day and week counts, and num3 goes into the purchase prompt.
                    if (isOpen == 1) {
                        lin_zxtg_msg.setVisibility(View.GONE);
                    } else {
                        int number1 = xunDuiHuanBean.getResult().getMap().getNum1();
                        int number2 = xunDuiHuanBean.getResult().getMap().getNum2();
                        int openDay = xunDuiHuanBean.getResult().getMap().getNum3();

                        text_day_num.setText(number1 + "");
                        text_week_num.setText(number2 + "");
                        text_open_buy.setText("开通推广特权，可发布" + openDay + "条>>");
                    }

                }
            }
        });
    }

}
