/*
 * Shows a centered popup that lists CouponBean items in a vertical RecyclerView and has a close
 * icon that dismisses it. The list given to the constructor is held until onCreate runs. onCreate
 * binds the views, wires the adapter and hands it the whole list in one addData call.
 */
package com.bz.yilianlife.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.FuLiAdapter;
import com.bz.yilianlife.bean.CouponBean;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

public class FuliPop extends CenterPopupView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * This list is read only in onCreate, and this class never pushes items added to it later to
     * the adapter.
     */
    public ArrayList<CouponBean> list;
    public FuLiAdapter fuLiAdapter;

    public FuliPop(Context context, ArrayList<CouponBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because recyclerView and iv_close stay null until it runs.
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        fuLiAdapter = new FuLiAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(fuLiAdapter);
        fuLiAdapter.addData(list);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_fuli;
    }
}
