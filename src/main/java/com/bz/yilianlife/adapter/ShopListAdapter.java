/*
 * Shows one row per shop of a goods detail result: its name, its address, and its distance
 * followed by km. Each row has three tappable areas, for map, call and feedback. These report the
 * row position to a MyListener stored through setMyListener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.GoodsDetailBean;

public class ShopListAdapter extends BaseAdapter<GoodsDetailBean.ResultBean.ShopListBean> {
    private MyListener myListener;

    public ShopListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_list;
    }

    @Override
    public void onBindItemHolder(ViewHolder viewHolder, final int position) {
        TextView tvItemName = (TextView) viewHolder.getView(R.id.tvItemName);
        TextView tvItemAddress = (TextView) viewHolder.getView(R.id.tvItemAddress);
        TextView tvItemDistance = (TextView) viewHolder.getView(R.id.tvItemDistance);
        TextView tvItemMap = (TextView) viewHolder.getView(R.id.tvItemMap);
        LinearLayout linItemCall = (LinearLayout) viewHolder.getView(R.id.linItemCall);
        LinearLayout linItemFeelback = (LinearLayout) viewHolder.getView(R.id.linItemFeelback);

        tvItemName.setText(mDataList.get(position).getName());
        tvItemAddress.setText(mDataList.get(position).getAddress());
        // The distance value is joined to km with no formatting or rounding in this method.
        tvItemDistance.setText(mDataList.get(position).getDistance() + "km");

        // Because of the null check, rows bound before setMyListener is called get no click
        // handlers from this method until they are bound again.
        if (myListener != null) {
            // Each lambda captures the position from bind time, so a callback reports the index
            // the row had when it was last bound.
            tvItemMap.setOnClickListener(v -> myListener.onMapClick(v, position));
            linItemCall.setOnClickListener(v -> myListener.onCallClick(v, position));
            linItemFeelback.setOnClickListener(v -> myListener.onFeelbackClick(v, position));
        }
    }

    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    /**
     * Callbacks for the three tappable areas of a row. Each one receives the clicked view and the
     * row's index in the adapter's data list.
     */
    public interface MyListener {
        void onMapClick(View view, int position);

        void onCallClick(View view, int position);

        void onFeelbackClick(View view, int position);
    }
}
