/*
 * Shows a strip of flash-sale time slots. Each row shows the first five characters of the slot's
 * start time and a status label, which depends on whether the slot's local date is today's date.
 * The row at checkposition is drawn in red italics and every other row in plain black.
 * setCheckposition only stores the index, so rows change only when the list is redrawn. Rows reuse
 * views through a ViewHolder kept in each view's tag, and the two listener setters only store
 * their callbacks.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MiaoShaGoodsBean;
import com.bz.yilianlife.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiaoShaTimeAdapter extends BaseAdapter {
    /**
     * Index of the highlighted slot. As an int field it starts at 0, so the first slot is
     * highlighted until something else is set.
     */
    int checkposition;
    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    private List<MiaoShaGoodsBean.ResultBean> list;
    private Context context;
    /**
     * One holder field is shared by all rows and overwritten on every getView call, so it only
     * holds the holder of the row being bound right now.
     */
    private ViewHolder holder;
    public MiaoShaTimeAdapter(Context context, List<MiaoShaGoodsBean.ResultBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Counts straight from the list passed to the constructor. That is the same list object
        // the caller holds, so its changes appear after the next refresh.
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
    public View getView(final int position, View convertView, final ViewGroup parent) {

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_time_miaosha, null);

            holder.text_miaosha_end = convertView.findViewById(R.id.text_miaosha_end);
            holder.text_miaosha_date = convertView.findViewById(R.id.text_miaosha_date);
            holder.view = convertView.findViewById(R.id.vItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Keeps the first five characters of the start time, for example "10:00:00" shows as
        // "10:00". A start time shorter than five characters throws
        // StringIndexOutOfBoundsException.
        String end=list.get(position).getStartTime().substring(0,5);
        holder.text_miaosha_end.setText(""+end);
        // Today is formatted as yyyy-MM-dd and compared as text with getLocalDate. A slot's date
        // counts as today only when it uses exactly that pattern.
        Date currentDate=new Date(System.currentTimeMillis());
        SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd");
        String strdate=sd.format(currentDate);

        if(strdate.equals(list.get(position).getLocalDate())){
            // Only the first slot of today gets a live label. If TimeUtil.timeAfter2 on its start
            // time returns more than 0 it reads "starting soon", otherwise "ending soon". Later
            // slots of today read "on sale today", and slots of any other date read "on sale
            // tomorrow".
            if(position==0){
                if(TimeUtil.timeAfter2(list.get(0).getStartTime())>0){
                    holder.text_miaosha_date.setText("即将开始");
                }else {
                    holder.text_miaosha_date.setText("即将结束");
                }

            }else {
                holder.text_miaosha_date.setText("今日开抢");
            }
        }else {
            holder.text_miaosha_date.setText("明日开抢");
        }

        // The divider is hidden only on the last row. The VISIBLE branch is needed because a
        // recycled view may still carry GONE from an earlier last row.
        if (position==(list.size()-1)){
            holder.view.setVisibility(View.GONE);
        } else{
            holder.view.setVisibility(View.VISIBLE);
        }
        // Both branches set the colour and typeface of both texts, so a recycled view never keeps
        // the highlight of the row it showed before.
        if (checkposition==position) {

            holder.text_miaosha_date.setTextColor(context.getResources().getColor(R.color.time_red));
            holder.text_miaosha_end.setTextColor(context.getResources().getColor(R.color.time_red));
            holder.text_miaosha_date.setTypeface(null, Typeface.BOLD_ITALIC);
            holder.text_miaosha_end.setTypeface(null,Typeface.ITALIC);
        }else {

            holder.text_miaosha_date.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_miaosha_end.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_miaosha_date.setTypeface(null, Typeface.NORMAL);
            holder.text_miaosha_end.setTypeface(null,Typeface.NORMAL);
        }
        return convertView;
    }
    private class ViewHolder {
        TextView text_miaosha_end,text_miaosha_date;
        View view;
    }

    /**
     * item item上的单击监听事件,使用接口回调
     */
    public interface ItemOnClickListener {
        /**
         * view 当前触发 item inputPosition 当前被点击的 item 的索引
         */
        void itemOnClickListener(View view, int inputPosition, int subPosition);
    }

    private ItemOnClickListener mItemOnClickListener;

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    //创建 item 监听回调
    public interface OnClickListenerEditOrDelete {
        //点击编辑
        void OnClickListenerEdit(int position);

        //点击删除
        void OnClickListenerDelete(int position);
    }

    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onclickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onclickListenerEditOrDelete;
    }
}
