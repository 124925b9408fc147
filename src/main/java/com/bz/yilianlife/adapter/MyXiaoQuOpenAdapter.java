/*
 * Feeds a ListView or GridView with device names from a list passed in by the caller, inflating
 * rows only when no recycled view is given. Exactly one position, checkposition, is drawn with the
 * highlighted colours and background, and every other row gets the plain style. The caller changes
 * the highlight through setCheckposition and must refresh the list itself.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyPhoneMsgBean;

import java.util.List;

public class MyXiaoQuOpenAdapter extends BaseAdapter {
    private List<MyPhoneMsgBean.ResultBean.UserBean.DeviceListBean> list;
    private Context context;
    /**
     * A single shared field that holds whichever holder was bound last. It is only valid inside
     * the current getView call.
     */
    private ViewHolder holder;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
     /**
      * Defaults to 0, so the first row is highlighted until the caller sets another position. A
      * value that matches no row highlights nothing.
      */
     int checkposition ;

     public int getCheckposition() {
          return checkposition;
     }

     public void setCheckposition(int checkposition) {
          this.checkposition = checkposition;
     }

     public MyXiaoQuOpenAdapter(Context context, List<MyPhoneMsgBean.ResultBean.UserBean.DeviceListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must be non-null. Changes the caller makes to it appear
        // after the next refresh.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, and getItemId always returns 0, so callers must read items from
        // their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the root layout parameters from the layout file are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaoqu_open, null);
            holder.text_fenlei = (TextView) convertView.findViewById(R.id.text_fenlei);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text_fenlei.setText(""+list.get(position).getName());
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // previous row's highlight.
        if (checkposition ==position) {
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp_null));
        } else {
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp));
        }
        return convertView;
    }

    private class ViewHolder {
        TextView text_fenlei;
    }

    /**
     * Callback shape for a row tap, carrying the position and a type code.
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position, int type);
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * Callback pair for edit and delete actions on a position.
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }
}
