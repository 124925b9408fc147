/*
 * Supplies ListView-style rows for a list of strings, inflating item_chuxing_people once per row
 * and keeping its single text view in a ViewHolder stored as the tag. Every row is given the same
 * literal text whatever the list holds. The row at checkposition gets color_677 text over
 * circle_choose_time, and the others get balack3 over circle_gray5. Calling setCheckposition and
 * then redrawing moves the highlight.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bz.yilianlife.R;

import java.util.List;

public class ChuXingPeopleAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<String> list;

    public ChuXingPeopleAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Highlighted row index, 0 by default. A value outside 0 to getCount minus 1 leaves every row
     * unhighlighted.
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
        // The row count is the size of the constructor's list, so that list must be non-null.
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

    private ViewHolder holder;

    @Override
    public View getView(final int posit, View view, ViewGroup viewGroup) {

        // The layout is inflated and its view looked up only when no recycled row is passed in;
        // otherwise the cached holder comes back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_chuxing_people, null);
            holder.text_fenlei = (TextView) view.findViewById(R.id.text_fenlei);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.text_fenlei.setText("1");

        // Colour and background are both reset in each branch so that a recycled row never keeps
        // the highlight of its earlier position.
        if (checkposition == posit) {
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.circle_choose_time));
        } else {
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.circle_gray5));
        }

        return view;

    }

    private class ViewHolder {

        TextView text_fenlei;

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
        void itemOnClickListener(View view, int pos, int posns);
    }
}
