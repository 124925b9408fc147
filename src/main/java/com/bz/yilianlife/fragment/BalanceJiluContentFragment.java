/*
 * Fragment that shows a balance-record list in a RecyclerView. It reads its name, id and parent
 * position from the arguments Bundle in onCreate, and attaches the adapter when the view is built.
 */
package com.bz.yilianlife.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.BalanceJiLuMsgAdapter;
import com.bz.yilianlife.base.BaseFragment;
import com.bz.yilianlife.bean.ShenPiListBean;

import java.util.ArrayList;
import java.util.List;

public class BalanceJiluContentFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<ShenPiListBean.DataBean.ListBean> dataList = new ArrayList<>();
    BalanceJiLuMsgAdapter mAdapter;
    private String name;
    int p_position;
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created, since the Bundle is read here
        // without a null check.
        Bundle args = getArguments();
        name = args.getString("name");
        id = args.getString("id");
        p_position = args.getInt("p_position");
        // A missing name falls back to a fixed placeholder label, so name is non-null after
        // onCreate.
        if (name == null) {
            name = "参数非法";
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setAdapter() {
        // The adapter receives the dataList reference, and that list starts empty.
        mAdapter = new BalanceJiLuMsgAdapter(dataList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }
}
