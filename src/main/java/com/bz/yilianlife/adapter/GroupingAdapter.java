/*
 * Backs a GridView with one text cell per group, showing the group's name, or empty text when the
 * name is null. Cells are reused through the view tag. Each bind installs a fresh click listener
 * so that a recycled cell reports its current position.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.UserListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView adapter for the groups of one department: one cell with the group name per group.
 * A tap on a cell reports the cell view and its position to the listener.
 */
public class GroupingAdapter extends android.widget.BaseAdapter {

    private final Context context;
    private final List<UserListBean.DataBean.ListBeanXX.ListBeanX> list;
    private OnItemClickListener onItemClickListener;

    public GroupingAdapter(Context context, List<UserListBean.DataBean.ListBeanXX.ListBeanX> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount() returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<UserListBean.DataBean.ListBeanXX.ListBeanX>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public UserListBean.DataBean.ListBeanXX.ListBeanX getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView textName;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grouping, parent, false);
            textName = (TextView) convertView.findViewById(R.id.text_group_name);
            // The tag holds the TextView itself, so reused cells skip findViewById.
            convertView.setTag(textName);
        } else {
            textName = (TextView) convertView.getTag();
        }
        String name = list.get(position).getName();
        textName.setText(name == null ? "" : name);
        // Replaced on every bind, because a recycled convertView would otherwise still report the
        // position it was first bound to; with no listener set, taps are ignored.
        convertView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
