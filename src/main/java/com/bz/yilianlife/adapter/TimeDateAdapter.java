/*
 * A ListView adapter that draws each string as a time chip from item_time_pft. It highlights the
 * chip whose index equals checkposition and shows the arrow image only on the last entry.
 * setCheckposition does not refresh anything, so a caller must notify the adapter afterwards to
 * move the highlight. Views are recycled through a ViewHolder kept in the view's tag.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;

import java.util.List;

public class TimeDateAdapter extends android.widget.BaseAdapter {

    private List<String> list;
    private Context context;
    /**
     * Holds the holder of the most recently bound row and is reassigned on every getView call.
     */
    private ViewHolder holder;
    private ItemOnClickListener mItemOnClickListener;
    /**
     * Defaults to 0, so the first chip is highlighted until another index is set.
     */
    int checkposition  ;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    public TimeDateAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }



    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating only when convertView is null reuses scrolled-off rows, and storing the holder
        // as the tag lets the else branch skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_time_pft, null);
            holder.text_fenlei = convertView.findViewById(R.id.text_fenlei);
            holder.text_right_img = convertView.findViewById(R.id.text_right_img);
            holder.lin_time_pj = convertView.findViewById(R.id.lin_time_pj);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text_fenlei.setText(list.get(position) + "");
        // Both branches set colour and background because a recycled view may still carry the
        // highlight of its previous row.
        if (checkposition==position){
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.white));
            holder.lin_time_pj.setBackground(context.getResources().getDrawable(R.drawable.circle_brown_bg677_12dp));
        }else {
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.color_66));
            holder.lin_time_pj.setBackground(context.getResources().getDrawable(R.drawable.circle_gray_bgf7));
        }
        // With 5 items only position 4 shows the arrow, and every other row uses GONE so the image
        // takes no space.
        if (list.size() - 1 == position) {
            holder.text_right_img.setVisibility(View.VISIBLE);

        } else {
            holder.text_right_img.setVisibility(View.GONE);
        }



        return convertView;
    }

    private class ViewHolder {
         ImageView text_right_img;
         TextView text_fenlei;
         LinearLayout lin_time_pj;


    }


    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position, int textSize);
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }
}
