/*
 * Feeds a grid with one cell per ResultBean: shopName as the label and image loaded by Glide with
 * GlideRoundTransform applied. The list is not copied, so the caller edits it and then calls
 * notifyDataSetChanged to refresh.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShopListBean;
import com.bz.yilianlife.view.GlideRoundTransform;

import java.util.List;

/**
 * Brand cells for the horizontal grid of a business district: the brand's picture with its name
 * under it. Reads the caller's list directly, so changes to it show after notifyDataSetChanged.
 */
public class PinPaiAdapter extends android.widget.BaseAdapter {

    private final Context mContext;
    private final List<ShopListBean.ResultBean> list;

    public PinPaiAdapter(Context context, List<ShopListBean.ResultBean> list) {
        this.mContext = context;
        // Held by reference, and may be null.
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid never calls getItem or getView for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder caches both child views in the cell's tag, so reused cells skip findViewById.
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pin_pai, parent, false);
            holder = new Holder();
            holder.ivPinPai = convertView.findViewById(R.id.iv_pin_pai);
            holder.tvPinPai = convertView.findViewById(R.id.tv_pin_pai);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ShopListBean.ResultBean bean = list.get(position);
        // A null shop name shows as empty text instead of "null".
        holder.tvPinPai.setText(bean.getShopName() == null ? "" : bean.getShopName());
        Glide.with(mContext)
                .load(bean.getImage())
                .apply(new RequestOptions().transform(new GlideRoundTransform(6)))
                .into(holder.ivPinPai);
        return convertView;
    }

    private static class Holder {
        ImageView ivPinPai;
        TextView tvPinPai;
    }
}
