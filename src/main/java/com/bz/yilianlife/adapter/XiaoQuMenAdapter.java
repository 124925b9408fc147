/*
 * ListView-style adapter that shows door devices from a XiaoQuFaceBean result, each with its name
 * and a status label. getView reuses convert views through a tagged ViewHolder and colors both
 * texts by the device's status. The adapter also stores a checked position and two listener types
 * for callers to set and read.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.XiaoQuFaceBean;

import java.util.List;

public class XiaoQuMenAdapter extends android.widget.BaseAdapter {
    private Context context;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;
    private List<XiaoQuFaceBean.ResultBean.DeviceListBean> list;
    /**
     * Points only at the holder from the most recent getView call; it is reassigned on every call.
     */
    private ViewHolder holder;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    int checkposition;
    public XiaoQuMenAdapter(Context context, List<XiaoQuFaceBean.ResultBean.DeviceListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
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
        // A new view is inflated only when no recycled one is offered. The holder is stored as the
        // view's tag, so later calls reuse the child views already found instead of searching
        // again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiaoqu_men, null);
            holder.text_xiaoqu_state = convertView.findViewById(R.id.text_xiaoqu_state);
            holder.text_xiaoqu_name = convertView.findViewById(R.id.text_xiaoqu_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Status "0" gets color_69 and the first label; any other value, including an empty
        // string, gets color_677 and the second. getStatus must be non-null.
        if(list.get(position).getStatus().equals("0")){
            holder.text_xiaoqu_state.setTextColor(context.getResources().getColor(R.color.color_69));
            holder.text_xiaoqu_name.setTextColor(context.getResources().getColor(R.color.color_69));
            holder.text_xiaoqu_state.setText("未下发");
        }else {
            holder.text_xiaoqu_state.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.text_xiaoqu_name.setTextColor(context.getResources().getColor(R.color.color_677));
            holder.text_xiaoqu_state.setText("已下发");
        }


        String name = list.get(position).getName();
        // Prefixing an empty string shows a null name as the text "null".
        holder.text_xiaoqu_name.setText(""+name);
        return convertView;
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener=mItemOnClickListener;
    }

    private class ViewHolder {
        TextView text_xiaoqu_name;
        TextView text_xiaoqu_state;
    }

    private ItemOnClickListener mItemOnClickListener;
    /**
     * Callback taking the tapped view and two position indexes.
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View view, int position,int position_2);
    }


    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    /**
     * Callback pair for edit and delete actions, each given the item position.
     */
    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int Position);

        void OnClickListenerDelete(int Position);
    }
}
