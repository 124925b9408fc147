/*
 * Shows a paged list of goods under a header holding HTML protocol text, all loaded from one list
 * endpoint. setAdapter builds the list, then setHeadView adds the header and starts the first
 * request, and each load-more raises page and requests again. The response either fills the header
 * and merges the page into dataList through setUI or rolls page back, and every path ends the
 * list's loading state. Tapping a row opens a detail screen chosen by its mark.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.base.BaseNoBarActivity;
import com.bz.yilianlife.jingang.bean.BwcData;
import com.bz.yilianlife.jingang.ui.adapter.BwcAdapter;
import com.bz.yilianlife.utils.ToolsUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BwcDetailActivity extends BaseNoBarActivity implements View.OnClickListener {

    @BindView(R.id.lRecyclerView)
    LRecyclerView lRecyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private BwcAdapter mAdapter;
    private List<BwcData.ResultBean.ListBean> dataList = new ArrayList<>();
    private View headView;
    private TextView tvProtocol;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_bwc_detail;
    }

    int width;

    @Override
    public void initView(Bundle savedInstanceState) {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
         width = wm.getDefaultDisplay().getWidth();
        setAdapter();

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ivBack})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;

        }
    }

    private void setAdapter() {
        //布局管理器
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setPullRefreshEnabled(false);
        //设置Adapter
        mAdapter = new BwcAdapter(this);
        mAdapter.setIsmember(getMember());
        lRecyclerView.setFooterViewColor(R.color.transparent, R.color.white, R.color.transparent);
        // LRecyclerViewAdapter wraps BwcAdapter so a header can be added; positions from the click
        // listener are read straight from mAdapter's list.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // mark 0 opens the ordinary goods detail with id, name and specId; mark 1 opens
            // JingQuDetailActivity2 with type 1, and any other mark opens it with type 0.
            if (mAdapter.getDataList().get(position).getMark() == 0) {
                startActivity(new Intent(getBaseContext(), PuTongGoodsDetailActivity.class)
                        .putExtra("goods_id", mAdapter.getDataList().get(position).getId())
                        .putExtra("goods_name", mAdapter.getDataList().get(position).getName())
                        .putExtra("specId", mAdapter.getDataList().get(position).specId));
            } else if(mAdapter.getDataList().get(position).getMark()==1){
                startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class).putExtra("id", mAdapter.getDataList().get(position).getId()).putExtra("type", 1));
            }else{
                startActivity(new Intent(getBaseContext(), JingQuDetailActivity2.class).putExtra("id", mAdapter.getDataList().get(position).getId()).putExtra("type", 0));
            }
        });
        mAdapter.setOnItemClickListener((view, position) -> {
            // Passes 3 with the row's name, content, image and id to the share helper.
            ToolsUtils.showShare(3, mAdapter.getDataList().get(position).getName(), mAdapter.getDataList().get(position).getContent(),
                    mAdapter.getDataList().get(position).getImage(),mAdapter.getDataList().get(position).getId());
        });

        // page is raised before the request and is rolled back if the request fails.
        lRecyclerView.setOnLoadMoreListener(() -> {
            page++;
            getOverlordProtocol();
        });
        // Runs after the wrapper adapter exists because the header is added to it, and it also
        // starts the first page load.
        setHeadView();
    }

    private void setHeadView() {
        headView = LayoutInflater.from(this).inflate(R.layout.head_bwc, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        lRecyclerViewAdapter.addHeaderView(headView);
        // The header's text view is kept so each response can refresh the protocol text.
        tvProtocol = headView.findViewById(R.id.tvProtocol);
        getOverlordProtocol();
    }

    private void getOverlordProtocol() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        // The page size of 10 matches the 10 passed to refreshComplete and the short-page check in
        // setUI.
        map.put("pageSize", "10");
        map.put("substationId", getSubId());
        map.put("lat", getLat());
        map.put("token", getToken());
        map.put("lng", getLng());
        getDataNew("api/homeController/selectOverLoadGoodsList", map, new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response<String> response) {
                Log.e("111111", "response = " + response.body());
                BwcData bwcData = GsonUtils.gsonIntance().gsonToBean(response.body(), BwcData.class);
                if (bwcData.getCode() == Constants.SUCCESS_CODE) {
                    setUI(bwcData.getResult());
                } else {
                    showMessage(bwcData.getMessage());
                    // A failed page above 1 is given back, e.g. a failed page 3 sets page to 2 so
                    // the next load-more asks for page 3 again; page 1 stays as it is.
                    if (page > 1) {
                        page--;
                    }
                    // refreshComplete is called on failure too, so the loading footer ends
                    // whatever the outcome.
                    lRecyclerView.refreshComplete(10);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
                lRecyclerView.refreshComplete(10);
            }
        });
    }

    private void setUI(BwcData.ResultBean result) {
        // The protocol text is set from every successful page, not only the first.
        tvProtocol.setText(Html.fromHtml(result.protocolH5));
        lRecyclerView.refreshComplete(10);
        // Page 1 replaces the list and later pages append, e.g. page 2 adds rows 11 to 20 after
        // the first 10.
        if (page == 1) {
            dataList.clear();
        }
        dataList.addAll(result.getList());
        mAdapter.setDataList(dataList);
        // A page shorter than 10 rows, e.g. 7, marks the end so no further load-more is offered.
        if (result.getList().size() < 10) {
            lRecyclerView.setNoMore(true);
        }
    }
}
