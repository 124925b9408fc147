/*
 * Binds an image-only list of hot items, loading each item's image through TextUtil.getImagePath,
 * and reports row taps with their position when a listener is set.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.DayHotBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.utils.TextUtil;

public class HotActiveAdapter extends com.bz.yilianlife.base.BaseAdapter<DayHotBean.ResultBean.ListBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HotActiveAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot_list;
    }

    @Override
    public void onBindItemHolder(ViewHolder helper, final int position) {

        // The click handler is attached only if a listener is already set at bind time, so rows
        // bound before setOnItemClickListener stay without one until they are bound again;
        // position is the index captured at bind.
        if (onItemClickListener != null) {
            helper.itemView.setOnClickListener(view -> {
                onItemClickListener.onItemClick(helper.itemView, position);
            });
        }
        ImageView imageView = (ImageView) helper.getView(R.id.ivItemImg);

        // The image view, the item's image value and 6 all go to TextUtil.getImagePath, which does
        // the loading.
        TextUtil.getImagePath(mContext, mDataList.get(position).getImage(), imageView, 6);
    }
}
