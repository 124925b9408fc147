/*
 * Backs a list view with one door tile per device, showing its name and an online or offline look
 * chosen by the device's status string. Each new row is inflated once, and its holder also records
 * the background and text colours the layout starts with. Offline rows return to those recorded
 * defaults after a recycled view was styled as online. Taps on the tile go, with the row position,
 * to the listener from setOnItemClickListener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyHouseListBean;

import java.util.List;

public class XiaoQuOpenMenAdapter extends BaseAdapter {

    private ViewHolder holder;
    private java.util.List<MyHouseListBean.ResultBean.DeviceListBean> list;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    private Context      context;
    /**
     * Starts at -1, a value that no row index can match.
     */
    int checkposition=-1;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public XiaoQuOpenMenAdapter(Context context, List<MyHouseListBean.ResultBean.DeviceListBean> list) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_house_men, null);
            holder.img_wx =  convertView.findViewById(R.id.img_wx);
            holder.rel_men_bg =  convertView.findViewById(R.id.rel_men_bg);
            holder.text_men_name =  convertView.findViewById(R.id.text_men_name);
            // The default background and text colours are read right after inflation, before any
            // status styling, so they hold the layout's own values. The offline branch restores
            // these.
            holder.defaultBg = holder.rel_men_bg.getBackground();
            holder.defaultTextColors = holder.text_men_name.getTextColors();
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
      

        // Only the exact string "1" takes the online branch; "0" or any other value is shown as
        // offline. Because equals is called on the status itself, the value must not be null.
        String status = list.get(position).getStatus();//状态 1在线  0离线

        // The online branch sets the online background and text colour; the offline branch
        // restores the layout defaults so a recycled row does not keep the online styling.
        if (status.equals("1")){
            holder.img_wx.setImageDrawable(context.getResources().getDrawable(R.drawable.img_wuxian_yes));
            holder.rel_men_bg.setBackgroundResource(R.drawable.circle_brown_bg677_6dp_null);
            holder.text_men_name.setTextColor(context.getResources().getColor(R.color.color_69));

        }else{
            // Offline also swaps in its own wireless icon, so the icon, unlike the background and
            // text colour, needs no saved default.
            holder.img_wx.setImageDrawable(context.getResources().getDrawable(R.drawable.img_wuxian_no));
            holder.rel_men_bg.setBackground(holder.defaultBg);
            holder.text_men_name.setTextColor(holder.defaultTextColors);
        }
        // A null name shows as "null" because of the string concatenation.
        holder.text_men_name.setText(list.get(position).getName() + "");

        // The click is attached to the frame behind the tile, so the whole tile is the tap target.
        // The listener is rebound each time so that it reports the current position.
        holder.rel_men_bg.setOnClickListener(v ->
        {onItemClickListener.onItemClick(v, position);}
        );


        return convertView;
    }

    /**
     * Holds the row's three views together with the original background and text colours captured
     * when that row was inflated.
     */
    private class ViewHolder {
        ImageView img_wx;
        FrameLayout rel_men_bg;
        TextView text_men_name;
        Drawable defaultBg;
        ColorStateList defaultTextColors;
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
