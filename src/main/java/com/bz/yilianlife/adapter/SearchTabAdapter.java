/*
 * Builds tabs for an `AdapterView`, one per string in `list`. The tab at `checkposition` is drawn
 * large and highlighted, and all others small and plain. `getView` inflates or reuses a cell, sets
 * its text, applies one of the two complete styles, and shows the right-hand divider on every tab
 * except the last. The selected index is changed through `setCheckposition`, which only stores it.
 * The caller must then call the inherited `notifyDataSetChanged` for the tabs to redraw.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;

import java.util.List;

public class SearchTabAdapter extends android.widget.BaseAdapter {

    private List<String> list;
    private Context context;
    /**
     * Shared field reassigned on every `getView` call. It only refers to the row being bound
     * during that call.
     */
    private ViewHolder holder;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    /**
     * Defaults to 0, so the first tab starts highlighted. A value outside 0..count-1 highlights no
     * tab.
     */
    int checkposition = 0;

    public SearchTabAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    public Object getItem(int position) {
        // `getItem` gives null and `getItemId` gives 0 for every position, so callers must read
        // the tab text from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycling: a new cell gets its views looked up once and stored as the tag. A reused cell
        // gets them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_tab, null);
            holder.rel_parent = (RelativeLayout) convertView.findViewById(R.id.rel_parent);
            holder.img_left = (ImageView) convertView.findViewById(R.id.img_left);
            holder.text_remai = (TextView) convertView.findViewById(R.id.text_remai);
            holder.img_bottom_bg = (ImageView) convertView.findViewById(R.id.img_bottom_bg);
            holder.view_right = convertView.findViewById(R.id.view_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // String concatenation here turns a null element into the text "null" instead of throwing.
        holder.text_remai.setText("" + list.get(position));

        if (checkposition == position) {
            // The cast needs `rel_parent`'s parent to be a `RelativeLayout`, or it throws
            // `ClassCastException`. Width and height are in pixels: 1000×100 for the selected tab,
            // 200×100 for the rest.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rel_parent.getLayoutParams();
            layoutParams.width = 1000;
            layoutParams.height = 100;
            holder.rel_parent.setLayoutParams(layoutParams);

            holder.img_left.setVisibility(View.VISIBLE);
            holder.img_bottom_bg.setVisibility(View.VISIBLE);
            // `setTextSize(float)` uses sp, giving 18sp selected against 15sp unselected. Each
            // branch sets size, layout, visibility and color, so a recycled cell drops its old
            // style.
            holder.text_remai.setTextSize(18);
            holder.text_remai.setTextColor(context.getResources().getColor(R.color.color_ff943));
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rel_parent.getLayoutParams();
            layoutParams.width = 200;
            layoutParams.height = 100;
            holder.rel_parent.setLayoutParams(layoutParams);

            holder.img_left.setVisibility(View.GONE);
            holder.img_bottom_bg.setVisibility(View.GONE);
            holder.text_remai.setTextSize(15);
            holder.text_remai.setTextColor(context.getResources().getColor(R.color.color_222));
        }

        // Only the last tab hides its divider: with 4 tabs, positions 0–2 show `view_right` and
        // position 3 hides it.
        if(position != list.size()-1){
            holder.view_right.setVisibility(View.VISIBLE);
        }else {
            holder.view_right.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Holds a cell's child views so reused cells skip `findViewById`.
     */
    private class ViewHolder {
        RelativeLayout rel_parent;
        ImageView img_left;
        TextView text_remai;
        ImageView img_bottom_bg;
        View view_right;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position, int action);
    }


    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerDelete(int position);

        void OnClickListenerEdit(int position);
    }

}
