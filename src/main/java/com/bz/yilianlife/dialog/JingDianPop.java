/*
 * Shows a partial-shadow dropdown that lists JingTypeBean.ResultBean entries in a vertical
 * RecyclerView. Tapping an entry sends its id, name and isFree to the caller's OnConfirmListener
 * and closes the dropdown. The constructor only stores the list and listener. Views exist only
 * after onCreate binds recycler_view and fills the adapter.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.JingSelectAdapter;
import com.bz.yilianlife.bean.JingTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public class JingDianPop extends PartShadowPopupView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    public OnConfirmListener onConfirmListener;
    JingSelectAdapter jingSelectAdapter;
    public ArrayList<JingTypeBean.ResultBean> list;
    /**
     * Both arguments are stored as given and first used in onCreate. A null listener would fail
     * only when an item is tapped.
     */
    public JingDianPop(Context context,ArrayList<JingTypeBean.ResultBean> list, OnConfirmListener onConfirmListener) {
        super(context);

        this.list=list;
        this.onConfirmListener=onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any use of recycler_view, which stays null until the binding assigns it.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        jingSelectAdapter=new JingSelectAdapter();
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(jingSelectAdapter);
        // Items are appended in order, so each row position indexes the same entry that was in
        // list at creation.
        jingSelectAdapter.addData(list);

        jingSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // All three values come from the adapter's own data at the tapped position, which
                // is the row that was drawn.
                onConfirmListener.onClickfirm(jingSelectAdapter.getData().get(position).id,
                        jingSelectAdapter.getData().get(position).name,
                        jingSelectAdapter.getData().get(position).isFree);
              // The dropdown closes after every selection, so only one entry can be chosen per
              // showing.
              dismiss();

            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_jingdian;
    }

    /**
     * isFree is passed through as the raw int taken from the bean.
     */
    public interface OnConfirmListener {
        void onClickfirm(String id,String name,int isFree);
    }
}
