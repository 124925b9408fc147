/*
 * Supplies ListView-style rows for a list of spec entries, inflating item_taocan_msg once per row
 * and keeping its views in a ViewHolder stored as the view's tag. Each row shows the entry's name.
 * The row whose index equals checkposition gets the select drawable and every other row gets
 * circle_gray5. Callers move the highlight by calling setCheckposition and then having the list
 * redraw.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.GoodsDetailBean;

import java.util.List;

public class ChooseTaoCanAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<GoodsDetailBean.ResultBean.SpecListBean> list;

    public ChooseTaoCanAdapter(Context context, List<GoodsDetailBean.ResultBean.SpecListBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Index of the highlighted row. It is 0 by default, so the first row is highlighted until a
     * caller sets another value. A value of -1, or one at or past getCount, highlights no row.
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
        // The count comes straight from the constructor's list, so that list must not be null, and
        // changes made to it appear only after the list redraws.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Shared across getView calls, this field only ever holds the holder of the row currently
     * being bound.
     */
    private ViewHolder holder;

    @Override
    public View getView(final int posit, View view, ViewGroup viewGroup) {

        // A null view means there is no recycled row to reuse, so the layout is inflated and its
        // views are looked up once. Recycled rows get their holder back from the tag instead.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_taocan_msg, null);
            holder.lin_bg = (LinearLayout) view.findViewById(R.id.lin_bg);
            holder.text_tc_title = (TextView) view.findViewById(R.id.text_tc_title);
            holder.text_kucun= (TextView) view.findViewById(R.id.text_kucun);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String s=list.get(posit).getName();
        holder.text_tc_title.setText(""+s);

        // Both branches set a background because a recycled view may still carry the highlight of
        // the row it showed before.
        if (checkposition == posit) {

            holder.lin_bg.setBackground(context.getResources()
                    .getDrawable(R.drawable.select));
        } else {
            holder.lin_bg.setBackground(context.getResources()
                    .getDrawable(R.drawable.circle_gray5));
        }

        return view;

    }

    private class ViewHolder {

        LinearLayout lin_bg;
        TextView text_tc_title,text_kucun;

    }

    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    private ItemOnClickListener mItemOnClickListener;

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int pos);

        void OnClickListenerDelete(int pos);
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View view, int pos,int posns);
    }
}
