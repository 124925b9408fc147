/*
 * Shows a list of strings as selectable shop labels. getView inflates item_choose_shop only when
 * no recycled row is given, caches its TextView through the view tag, and writes the string into
 * it. It paints the row at checkposition white on a brown background and every other row dark on
 * gray. getView reads checkposition on every call, so a caller changes the highlight by setting it
 * and then refreshing the adapter. The two listener interfaces are only stored through their
 * setters.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bz.yilianlife.R;

import java.util.List;

public class ChooseShopAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<String> list;
    private ViewHolder holder;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public ChooseShopAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * An int field starts at 0, so the first row is highlighted until setCheckposition is called.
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
        // The row count follows the list directly, so adding to the caller's list and refreshing
        // shows the new entry.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A fresh row gets its holder stored as the tag; a recycled row reuses the holder instead
        // of repeating findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_shop, null);
            holder.text_shop_name = (TextView) convertView.findViewById(R.id.text_shop_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with "" turns a null entry into the text "null" rather than throwing.
        holder.text_shop_name.setText("" + list.get(position));
        // Both branches set color and background, so a recycled row never keeps the highlight of
        // the position it last showed. Example: with checkposition 2, only row 2 is white on
        // brown.
        if (checkposition == position) {
            holder.text_shop_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_shop_name.setBackground(context.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp));
        } else {
            holder.text_shop_name.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_shop_name.setBackground(context.getResources().getDrawable(R.drawable.circle_gray_bgf5_6dp));
        }

        return convertView;
    }

    private ItemOnClickListener mItemOnClickListener;


    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }




    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }



    public interface ItemOnClickListener {
        void itemOnClickListener(View view, int position, int pos);
    }


    private class ViewHolder {

        TextView text_shop_name;
    }

}
