/*
 * Lists selectable travel dates with prices for an AdapterView. Each cell shows a relative day
 * label in the first three rows, the date string, and a price. The price is the member or the
 * standard price, depending on the ismember flag passed to the constructor. The cell whose index
 * equals checkposition gets a check image, a highlight color on all its texts and a selection
 * background. Callers move the selection with setCheckposition and then redraw. Views are cached
 * per cell in a ViewHolder kept in the view tag.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.DatePriceBean;
import com.bz.yilianlife.jingang.utils.DFUtils;

import java.util.List;

public class SubmitTimeAdapter extends BaseAdapter {
    private Context context;
    private List<DatePriceBean.ResultBean> list;
    private ViewHolder holder;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    /**
     * Membership flag, compared with the string 1 while binding. It must be non-null, because
     * getView calls equals on it.
     */
    String ismember;

    public SubmitTimeAdapter(Context context, List<DatePriceBean.ResultBean> list, String ismember) {
        this.list = list;
        this.context = context;
        this.ismember = ismember;
    }

    /**
     * Defaults to 0, so the first date in the list starts selected.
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
        // getItem returns null and getItemId returns 0, so callers look up the chosen
        // DatePriceBean in their own list using checkposition.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            //实例化一个填充器  将xml转化成View
            convertView = LayoutInflater.from(context).inflate(R.layout.item_submit_time_list, null);
            holder.lin_bg_time = (LinearLayout) convertView.findViewById(R.id.lin_bg_time);
            holder.text_day = (TextView) convertView.findViewById(R.id.text_day);
            holder.text_month_day = (TextView) convertView.findViewById(R.id.text_month_day);
            holder.text_tf = (TextView) convertView.findViewById(R.id.text_tf);
            holder.text_price = (TextView) convertView.findViewById(R.id.text_price);
            holder.img_checked = (ImageView) convertView.findViewById(R.id.img_checked);
            //保存缓存
            convertView.setTag(holder);
        } else {
            //取出缓存
            holder = (ViewHolder) convertView.getTag();
        }

        // A selected cell colors the price and text_tf like its other texts. An unselected cell
        // gives those two a price color separate from the day and date texts. Both branches set
        // every property, so recycled cells do not keep a stale look.
        if (checkposition == i) {
            holder.img_checked.setVisibility(View.VISIBLE);
            holder.text_day.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.text_month_day.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.text_tf.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.text_price.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.lin_bg_time.setBackground(context.getResources().getDrawable(R.drawable.circle_choose_time));
        } else {
            holder.img_checked.setVisibility(View.GONE);
            holder.text_day.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_month_day.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.text_tf.setTextColor(context.getResources().getColor(R.color.color_ff5));
            holder.text_price.setTextColor(context.getResources().getColor(R.color.color_ff5));
            holder.lin_bg_time.setBackground(context.getResources().getDrawable(R.drawable.circle_gray5));
        }
        // Only the first three rows get relative day labels; from row 3 on text_day is cleared,
        // so a reused view does not keep the label it held before.
        if (i == 0) {
            holder.text_day.setText("今天");
        } else if (i == 1) {
            holder.text_day.setText("明天");
        } else if (i == 2) {
            holder.text_day.setText("后天");
        } else {
            holder.text_day.setText("");
        }
        // The date string is shown as returned, without parsing or reformatting.
        String date = list.get(i).getDate();
        holder.text_month_day.setText("" + date);

        double real_price;
        // For a member, a memberPrice of -1 is treated as having no member price and falls back to
        // the standard price. For example, with ismember 1, price 120 and memberPrice 100, the
        // cell shows 100; with memberPrice -1 it shows 120. Non-members always get price.
        if (ismember.equals("1")) {
            if (list.get(i).getMemberPrice() == -1) {
                real_price = list.get(i).getPrice();
            } else {
                real_price = list.get(i).getMemberPrice();
            }
        } else {
            real_price = list.get(i).getPrice();
        }
        // DFUtils.getNumPrice formats the chosen price before it is displayed.
        holder.text_price.setText(DFUtils.getNumPrice(real_price));


        return convertView;
    }


    private class ViewHolder {
        LinearLayout lin_bg_time;
        ImageView img_checked;
        TextView text_day;
        TextView text_month_day;
        TextView text_tf;
        TextView text_price;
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
