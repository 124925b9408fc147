/*
 * Lists traveller entries by name for an AdapterView. The entry whose index equals checkposition
 * gets a check image, a highlight text color and a selection background. The selection lives only
 * in the checkposition field. Callers set it with setCheckposition and then have the view redraw,
 * and read it back with getCheckposition to learn which entry of their list is chosen. Each cell's
 * views are cached in a ViewHolder stored as the view tag.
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
import com.bz.yilianlife.bean.ChuXingPeopleBean;

import java.util.List;

public class SubmitPeopleAdapter extends BaseAdapter {
    private Context context;
    private List<ChuXingPeopleBean.ResultBean> list;
    /**
     * holder is a field rather than a local, reassigned on every getView call. It only refers to
     * the cell being bound at that moment.
     */
    private ViewHolder holder;
    private ItemOnClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public SubmitPeopleAdapter(Context context, List<ChuXingPeopleBean.ResultBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Starts at 0, so the first person shows as selected before any call to setCheckposition. A
     * value outside 0 to getCount()-1 highlights no row.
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
        // getItem returns null and getItemId returns 0, so the selected entry must be fetched from
        // the caller's list using checkposition.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_submit_people_list, null);
            holder.lin_bg_time = (LinearLayout) convertView.findViewById(R.id.lin_bg_time);
            holder.text_people_name = (TextView) convertView.findViewById(R.id.text_people_name);
            holder.img_checked = (ImageView) convertView.findViewById(R.id.img_checked);
            //保存缓存
            convertView.setTag(holder);
        } else {
            //取出缓存
            holder = (ViewHolder) convertView.getTag();
        }

        // Each branch sets visibility, text color and background together, so a recycled cell
        // drops the previous row's selected look.
        if (checkposition == i) {
            holder.img_checked.setVisibility(View.VISIBLE);
            holder.text_people_name.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.lin_bg_time.setBackground(context.getResources().getDrawable(R.drawable.circle_choose_time));
        } else {
            holder.img_checked.setVisibility(View.GONE);
            holder.text_people_name.setTextColor(context.getResources().getColor(R.color.balack3));
            holder.lin_bg_time.setBackground(context.getResources().getDrawable(R.drawable.circle_gray5));
        }

        String stu_name = list.get(i).getName() + "";
        holder.text_people_name.setText(stu_name);

        return convertView;
    }


    private class ViewHolder {
        LinearLayout lin_bg_time;
        ImageView img_checked;
        TextView text_people_name;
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
