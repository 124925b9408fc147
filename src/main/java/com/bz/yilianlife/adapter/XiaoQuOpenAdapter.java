/*
 * Backs a list view with one tappable label per device, showing the device name and highlighting
 * the row whose index equals checkposition. Rows are inflated once and then reused through a
 * holder kept in the view tag. The caller picks the highlighted row with setCheckposition, but the
 * list has to be refreshed for the change to show, because colours are applied only when getView
 * runs. Taps go, with the row position, to the listener from setOnItemClickListener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyHouseListBean;

import java.util.List;

public class XiaoQuOpenAdapter extends BaseAdapter {

    private ViewHolder holder;
    private java.util.List<MyHouseListBean.ResultBean.DeviceListBean> list;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    private Context      context;
    /**
     * Index of the highlighted row. An int field defaults to 0, so the first row starts out
     * highlighted until another index is set.
     */
    int checkposition;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public XiaoQuOpenAdapter(Context context, List<MyHouseListBean.ResultBean.DeviceListBean> list) {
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
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        // A holder is created and stored in the tag only when the list supplies no view to reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaoqu_open, null);
            holder.text_fenlei = convertView.findViewById(R.id.text_fenlei);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
      

        // The string concatenation shows a null name as the text "null".
        holder.text_fenlei.setText(list.get(position).getName() + "");
        /**
         * 状态选中效果
         */

        if (checkposition!=position){
            // Both branches set the text colour and the background, so a recycled row never keeps
            // the look of the row it showed before. For example, with checkposition 2, row 2 gets
            // white text on the filled background and every other row gets color_677 text on the
            // outlined "_null" background.
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp_null));
        }else{
            holder.text_fenlei.setTextColor(context.getResources().getColor(R.color.white));
            holder.text_fenlei.setBackground(context.getResources().getDrawable(R.drawable.circle_brown_bg677_6dp));
        }

        // The listener captures the position of the current bind, so a reused view reports its new
        // row.
        holder.text_fenlei.setOnClickListener(v ->
        {onItemClickListener.onItemClick(v, position);}
        );


        return convertView;
    }

    private class ViewHolder {
        TextView text_fenlei;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    // 按钮监听回调
    public interface ItemOnClickListener {

        void itemOnClickListener(View widget, int pos, int flag);
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int pos);
        void OnClickListenerDelete(int pos);
    }

}
