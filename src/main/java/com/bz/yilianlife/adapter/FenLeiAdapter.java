/*
 * Shows the name of each CityZhanListBean.ResultBean entry in an item_city row and forwards row
 * taps, with the row position, to an optional listener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.CityZhanListBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;

public class FenLeiAdapter extends com.bz.yilianlife.Interface.BaseAdapter<CityZhanListBean.ResultBean> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FenLeiAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(final ViewHolder holder, final int position) {
        // The listener is attached only if it was set before the row is bound, so rows bound
        // earlier have no tap handler until they are rebound; the lambda captures the bind-time
        // position.
        if (null != onItemClickListener) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position));
        }
        holder.<TextView>getView(R.id.text_fenlei).setText(mDataList.get(position).getName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_city;
    }
}
