/*
 * Shows departments as expandable rows, each holding a grid of its members bound by a nested
 * GroupingAdapter. Whether a row is open comes only from the item's ischecked flag. Taps are not
 * applied here but passed to the OnItemClickListener2 with a code: 1 when the tapped row's flag is
 * true, 2 when it is false, and 3 for a grid cell, along with that cell's position. A row changes
 * only after the caller updates the flag and the row is bound again.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.Interface.OnItemClickListener2;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.UserListBean;
import com.bz.yilianlife.utils.MyGridView;

public class ChooseDepartmentAdapter extends com.bz.yilianlife.base.BaseAdapter<UserListBean.DataBean.ListBeanXX> {

    private OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChooseDepartmentAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_department_msg;
    }

    /**
     * Overwritten on every bind, so after binding it refers only to the grid adapter of the last
     * row bound.
     */
    GroupingAdapter groupingAdapter;

    @Override
    public void onBindItemHolder(final ViewHolder holder, final int position) {

        TextView text_apart_type = (TextView) holder.getView(R.id.text_apart_type);
        TextView text_apart_name = (TextView) holder.getView(R.id.text_apart_name);

        ImageView img_open = (ImageView) holder.getView(R.id.img_open);
        MyGridView gridview_group = (MyGridView) holder.getView(R.id.gridview_group);
        // onItemClickListener must be set before any tap, because the handlers here and in the
        // grid call it directly.
        img_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataList.get(position).isIschecked()) {
                    onItemClickListener.onItemClick(v, position, 1, 0);
                } else {
                    onItemClickListener.onItemClick(v, position, 2, 0);
                }
            }
        });

        text_apart_type.setText(mDataList.get(position).getName() + "");
        text_apart_name.setText(mDataList.get(position).getName());
        if (mDataList.get(position).isIschecked()) {
            // The arrow rotates over 500 ms to 180 degrees when open and back to 0 when closed.
            // Since this runs on every bind, a reused row animates from whatever angle it last
            // had.
            img_open.animate().setDuration(500).rotation(180).start();
            gridview_group.setVisibility(View.VISIBLE);
        } else {
            img_open.animate().setDuration(500).rotation(0).start();
            gridview_group.setVisibility(View.GONE);
        }


        // A new GroupingAdapter is built on every bind from this department's member list, so the
        // grid always shows the current item's members.
        groupingAdapter = new GroupingAdapter(mContext, mDataList.get(position).getList());
        gridview_group.setAdapter(groupingAdapter);
        groupingAdapter.notifyDataSetChanged();

        groupingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view1, int position1) {
                // position is the department row and position1 the cell inside its grid, so the
                // caller can locate the member in the nested lists.
                onItemClickListener.onItemClick(view1, position, 3, position1);
            }
        });


    }


    /**
     * Loads the model with Glide and sets the loaded drawable as the target view's background
     * rather than as an image source.
     */
    public static void LoadImgToBackground(Context context, Object model, final View targetView) {
        Glide.with(context)
                .load(model)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        targetView.setBackgroundDrawable(resource);

                    }

                });
    }

}
