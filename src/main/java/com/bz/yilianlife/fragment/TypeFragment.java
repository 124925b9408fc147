package com.bz.yilianlife.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.JingSearchActivity;
import com.bz.yilianlife.activity.XiuYangsActivity;
import com.bz.yilianlife.adapter.JingTypeAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.JingTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the second-level category grid (at most ten tiles, five per row) shown in the
 * category pager of the scenic (type 0), leisure (type 1) and car-care (type 2) screens. A tap
 * opens the list of that category: scenic spots in JingSearchActivity, shops in XiuYangsActivity.
 */
public class TypeFragment extends BaseFragment {

    public static final int TYPE_JINGQU = 0;
    public static final int TYPE_XIUXIAN = 1;
    public static final int TYPE_YANGCHE = 2;

    private RecyclerView recyclerView;
    private JingTypeAdapter mAdapter;

    private String categoryId;
    private ArrayList<JingTypeBean.ResultBean> list = new ArrayList<>();
    private int type;

    public TypeFragment() {
    }

    /**
     * @param categoryId first-level category id of the host screen
     * @param list       the categories of this page
     * @param type       0 scenic spots, 1 leisure, 2 car care
     */
    public TypeFragment(String categoryId, List<JingTypeBean.ResultBean> list, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putSerializable("list", list == null ? new ArrayList<JingTypeBean.ResultBean>() : new ArrayList<>(list));
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getString("categoryId");
            type = args.getInt("type", TYPE_JINGQU);
            Object l = args.getSerializable("list");
            if (l instanceof ArrayList) {
                list = (ArrayList<JingTypeBean.ResultBean>) l;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new JingTypeAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openType(mAdapter.getData().get(position)));
    }

    @Override
    public void initData() {
        mAdapter.setNewData(new ArrayList<>(list));
    }

    private void openType(JingTypeBean.ResultBean item) {
        // The target screens add their own "全部" entry to the list they get, so a copy is sent.
        ArrayList<JingTypeBean.ResultBean> types = new ArrayList<>(list);
        Intent intent;
        if (type == TYPE_JINGQU) {
            intent = new Intent(getActivity(), JingSearchActivity.class)
                    .putExtra("catagoryId", categoryId)
                    .putExtra("isFree", item.isFree);
        } else {
            intent = new Intent(getActivity(), XiuYangsActivity.class)
                    .putExtra("categoryId", categoryId);
        }
        intent.putExtra("list", types)
                .putExtra("name", item.name)
                .putExtra("classification", item.id);
        startActivity(intent);
    }
}
