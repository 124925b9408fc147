/*
 * Shows a list of strings in item_dialog_change rows and reports taps through an optional
 * OnItemClickListener.
 */
package com.bz.yilianlife.jingang.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;

public class DialogChangeAdapter extends BaseAdapter<String> {
    public DialogChangeAdapter(Context mContext) {
        super(mContext);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_change;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int i) {
        // The click handler is attached only if a listener was set before binding; rows bound
        // earlier stay without one.
        if (onItemClickListener != null) {
            // Reports the whole row view and the position captured at bind time.
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(holder.itemView, i));
        }
        TextView tvItemName = (TextView) holder.getView(R.id.tvItemName);
        tvItemName.setText(mDataList.get(i));
    }
}
