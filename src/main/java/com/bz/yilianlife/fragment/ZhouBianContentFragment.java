/*
 * Shows a paged list of service entries from getUserServiceList, filtered by type and flag. The
 * rows live in dataList, which is handed to ZhouBianShopAdapter after each reply. LRecyclerView's
 * refresh and load-more move the shared page counter before each request. A row tap opens
 * ZhouBianActivity with that row, and the like button posts to likeService and raises the row's
 * count on success. setLabelId lets the host switch type and flag and reload from page 1.
 */
package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.ZhouBianActivity;
import com.bz.yilianlife.adapter.ZhouBianShopAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.bz.yilianlife.bean.ZiXunYhListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**周边*/
public class ZhouBianContentFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    private String name;
    LRecyclerViewAdapter lRecyclerViewAdapter;

    @BindView(R.id.emptyView)
    View mEmptyView;

    ZhouBianShopAdapter mAdapter;

    int p_position = 0;
    String id;

    /**
     * The list the adapter receives after each reply; both click handlers index into it by
     * position, so it must stay in step with what is shown.
     */
    List<ShopDetailListBean.ResultBean.ServiceListBean> dataList = new ArrayList<>();

    public ZhouBianContentFragment() {
    }

    /**
     * type and flag feed every request; onCreate reads them back from the arguments set here.
     */
    public ZhouBianContentFragment(String name, String type, String flag) {
        this.name = name;
        this.type = type;
        this.flag = flag;
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("type", type);
        args.putString("flag", flag);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            name = args.getString("name");
            type = args.getString("type");
            flag = args.getString("flag");
        }
        if (name == null) {
            name = "参数非法";
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_content;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Left empty because setAdapter, called from initView, starts the first load.
     */
    @Override
    public void initData() {

    }

    public void setAdapter() {

        //商品列表
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // LRecyclerView shows this view while the list has no rows.
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        //1.构建adapter
        mAdapter = new ZhouBianShopAdapter(getActivity(),1);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        recyclerView.setOnRefreshListener(() -> {
            page = 1;
            // The spinner is ended when the response arrives.
            getTuiJianGoods();
        });
        // The page moves first, so the request asks for the next page; the reply appends to
        // dataList instead of clearing it.
        recyclerView.setOnLoadMoreListener(() -> {
            page++;
            getTuiJianGoods();
        });

        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), ZhouBianActivity.class);
            Bundle b = new Bundle();
            // The row is passed whole as a Serializable extra under the key "data".
            b.putSerializable("data", dataList.get(position));
            intent.putExtras(b);
            startActivity(intent);
        });

        // The adapter reports the like tap by position, which is used to find the row's id in
        // dataList.
        mAdapter.setmItemOnClickListener((data, position) -> {
            DianZanZiXun(dataList.get(position).getId(),position);
        });

        // First load, using whatever type and flag came from the constructor or the arguments.
        getTuiJianGoods();

    }

    @Override
    @OnClick({ })
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Set in onCreate from the arguments or by setLabelId from a label: 0, 1, 2 or 3.
     */
    String type; // 0 今日推荐, 1优惠券, 2 红包, 3 积分
    String flag;

    private void getTuiJianGoods() {
        // Sends type, flag and the page as a string to this endpoint.
        getZhouBianYh(type, flag, page + "", "api/appShopService/getUserServiceList", new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                ZiXunYhListBean shopBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ZiXunYhListBean.class);
                // A page is treated as full at 5 rows; both the full-page count and the end-of-list
                // check use 5.
                recyclerView.refreshComplete(5);
                if (shopBean.getCode() == Constants.SUCCESS_CODE) {
                    if (page == 1) {
                        // Page 1 replaces the list, so a refresh or a new label does not keep old
                        // rows.
                        dataList.clear();
                    }
                    dataList.addAll(shopBean.getResult());

                    mAdapter.setDataList(dataList);

                    // Example: a page of 3 rows is under 5, so load-more stops; a page of 5 leaves
                    // it on.
                    if (shopBean.getResult().size() < 5) {
                        recyclerView.setNoMore(true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Ends the spinner on a failed request too; without this it would keep spinning.
                recyclerView.refreshComplete(5);
            }
        });
    }



    public void DianZanZiXun(String id, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        postDataNew("api/appShopService/likeService", map, new StringCallbackDialog(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {

                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // The server message is shown whatever the code; only a success code changes the
                // count.
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    int likenum = dataList.get(position).getLike();
                    // The count is raised locally, for example 7 becomes 8, and only that row is
                    // redrawn, with no reload of the list.
                    likenum = likenum + 1;
                    dataList.get(position).setLike(likenum);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * An unmatched label leaves type unchanged. The reload restarts at page 1, so the new label's
     * list replaces the old one.
     */
    public void setLabelId(String labelId, String flag) {
        page = 1;
        // labelId must not be null, because equals is called on it.
        if (labelId.equals("今日推荐")) {
            type = "0";
        } else if (labelId.equals("红包")) {
            type = "2";
        } else if (labelId.equals("积分")) {
            type = "3";
        } else if (labelId.equals("优惠券")) {
            type = "1";
        }
        this.flag = flag;
        getTuiJianGoods();
    }

}
