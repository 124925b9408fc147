/*
 * Supplies an AdapterView with one text cell per category string. It highlights the one cell whose
 * index equals checkposition. getView reads checkposition only while binding, so callers change
 * the highlight by calling setCheckposition and then having the adapter redraw, for example with
 * notifyDataSetChanged. A ViewHolder stored in each inflated view's tag avoids repeated
 * findViewById calls on recycled cells.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.yilianlife.R;

import java.util.List;

public class ShopTypeAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    private ViewHolder holder;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public ShopTypeAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Index of the highlighted cell. It defaults to 0, so the first category shows as selected
     * until setCheckposition changes it.
     */
    int checkposition;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0. Callers that need the string must read it
        // from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            //实例化一个填充器  将xml转化成View
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_type, null);
            holder.text_fenlei = (TextView) convertView.findViewById(R.id.text_fenlei);
            //保存缓存
            convertView.setTag(holder);
        } else {
            //取出缓存
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text_fenlei.setText("" + list.get(position));

        // Both branches set the text color and the background, so a recycled cell never keeps the
        // previous cell's highlight.
        if (checkposition == position) {
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.circle_brown_bg677_4dp));
        } else {
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.circle_gray_e8_4dp));
        }

        return convertView;
    }

    private class ViewHolder {
        TextView text_fenlei;
    }


    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * 设置编辑删除点击方法
     */
    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View view, int position, int Id);
    }
}
