/*
 * Shows a bottom sheet listing ReasonBean entries in a vertical RecyclerView. Tapping an entry
 * passes its reason string to the caller's OnConfirmListener and closes the sheet; the iv_close
 * icon only closes it. The list and listener are stored by the constructor and used only after
 * onCreate, where ButterKnife binds recycler_view and the iv_close click.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.ReasonAdapter;
import com.bz.yilianlife.bean.ReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

public class ReasonPop extends BottomPopupView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    public ArrayList<ReasonBean> list;

    public OnConfirmListener onConfirmListener;

    public ReasonPop(Context context, ArrayList<ReasonBean> list, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener=onConfirmListener;
        this.list=list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Also wires iv_close to onViewClicked. recycler_view is null until this call.
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The adapter is local and captured by the item listener, so nothing outside onCreate can
        // reach it.
        ReasonAdapter reasonAdapter=new ReasonAdapter();
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(reasonAdapter);
        reasonAdapter.addData(list);

        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The reason is read from the adapter's data at the tapped position, which matches
                // the row that was drawn.
                onConfirmListener.onClickfirm(reasonAdapter.getData().get(position).reason);
             dismiss();
            }
        });
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_reason;
    }
    /**
     * Reached through the binding's debounced listener on iv_close, so rapid repeated taps are
     * filtered.
     */
    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        }

    }
    public interface OnConfirmListener{
        void onClickfirm(String event);
    }
}
