/*
 * Binds a vertical chain of approval steps, where each row shows a title, a connector line above
 * and below, and, on every row but the last, a grid of people backed by a nested
 * PeopleHeaderAdapter. The last entry in the data list acts as a trailing action row: it keeps its
 * own title and shows no grid, no delete icon and no bottom line. Every click is forwarded through
 * one OnItemClickListener2 with a numeric code: 1 for the title of an entry titled "添加审批", 2 or 3
 * for a person in a grid, and 4 for delete. setCheckposition has to be called before binding,
 * because its value both hides delete icons and is handed to each nested grid adapter.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.Interface.OnItemClickListener2;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ShenPiPersonBean;
import com.bz.yilianlife.utils.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class LevePeopleAdapter extends com.bz.yilianlife.base.BaseAdapter<ShenPiPersonBean.DataBean> {

    /**
     * Reassigned on every bind of a row that has people, so it only refers to the adapter of the
     * grid bound most recently.
     */
    PeopleHeaderAdapter peopleHeaderAdapter;


    private OnItemClickListener2 onItemClickListener;

    List<ShenPiPersonBean.DataBean.PersonBean> list_people = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    public LevePeopleAdapter(Context context) {
        super(context);
    }

    /**
     * Value 1 is the view-only state described further down; it defaults to 0, so rows stay
     * editable unless it is set.
     */
    int checkposition;


    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leave_msg;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        View view_top_line = holder.getView(R.id.view_top_line);
        View view_bottom_line = holder.getView(R.id.view_bottom_line);
        ImageView iv_expres_spot = (ImageView) holder.getView(R.id.iv_expres_spot);
        MyGridView gridview_people = (MyGridView) holder.getView(R.id.gridview_people);
        TextView text_left_title = (TextView) holder.getView(R.id.text_left_title);
        ImageView img_delete = (ImageView) holder.getView(R.id.img_delete);

        // Only the last row keeps the title from its data; earlier rows get "审批" plus their
        // 1-based index, e.g. position 0 of three entries shows "审批1".
        if ((mDataList.size() - 1) == position) {
            text_left_title.setText(mDataList.get(position).getTitle());
        } else {
            text_left_title.setText("审批" + (position + 1));
        }

        // The first row's top line is made transparent so the chain appears to start here; its
        // bottom line shows only when another row follows.
        if (position == 0) {
            view_top_line.setBackgroundColor(Color.TRANSPARENT);
            if (mDataList.size() > 1) {
                view_bottom_line.setVisibility(View.VISIBLE);
            } else {
                view_bottom_line.setVisibility(View.GONE);
            }
            // The connector height follows the people count so the line spans the grid: 4 to 6
            // people give 200, 7 or more give 300, and 0 to 3 or a null list give 100; for example
            // 5 people give 200 px.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top_line.getLayoutParams();
            holder.itemView.measure(0, 0);
            if (mDataList.get(position).getList() != null) {
                if (mDataList.get(position).getList().size() > 3 && mDataList.get(position).getList().size() < 7) {
                    layoutParams.height = 200;
                } else if (mDataList.get(position).getList().size() > 6) {
                    layoutParams.height = 300;
                } else {
                    layoutParams.height = 100;
                }
            } else {
                layoutParams.height = 100;
            }
            view_bottom_line.setLayoutParams(layoutParams);
        } else {
            // On later rows, only the last row hides its bottom line, which ends the chain.
            if ((mDataList.size() - 1) == position) {
                view_bottom_line.setVisibility(View.GONE);
            } else {
                view_bottom_line.setVisibility(View.VISIBLE);
            }
            view_top_line.setVisibility(View.VISIBLE);
            view_top_line.setBackgroundColor(mContext.getResources().getColor(R.color.brown68));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_top_line.getLayoutParams();
            holder.itemView.measure(0, 0);
            if (mDataList.get(position).getList() != null) {
                if (mDataList.get(position).getList().size() > 3 && mDataList.get(position).getList().size() < 7) {
                    layoutParams.height = 200;
                } else if (mDataList.get(position).getList().size() > 6) {
                    layoutParams.height = 300;
                } else {
                    layoutParams.height = 100;
                }
            } else {
                layoutParams.height = 100;
            }
            // Both lines receive the same LayoutParams instance, carrying the size-based height.
            view_top_line.setLayoutParams(layoutParams);
            view_bottom_line.setLayoutParams(layoutParams);
        }

        // The trailing row's title uses brown68, the same colour as the connector lines; the other
        // titles use balack3.
        if ((mDataList.size() - 1) == position) {
            text_left_title.setTextColor(mContext.getResources().getColor(R.color.brown68));
        } else {
            text_left_title.setTextColor(mContext.getResources().getColor(R.color.balack3));
        }

        if ((mDataList.size() - 1) == position) {
            gridview_people.setVisibility(View.GONE);
            img_delete.setVisibility(View.GONE);
        } else {
            if (mDataList.get(position).getList() != null) {
                img_delete.setVisibility(View.VISIBLE);
                gridview_people.setVisibility(View.VISIBLE);
                // A fresh nested adapter is built on every bind from this row's people list and
                // the current checkposition.
                peopleHeaderAdapter = new PeopleHeaderAdapter(mContext, mDataList.get(position).getList());
                peopleHeaderAdapter.setCheckposition(checkposition);
                gridview_people.setAdapter(peopleHeaderAdapter);
                peopleHeaderAdapter.notifyDataSetChanged();
                // The callback captures this row's position, so the outer listener receives both
                // the row index and the person index pos; code 3 is sent when the grid reports a
                // null view and code 2 otherwise.
                peopleHeaderAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        if (view == null) {
                            onItemClickListener.onItemClick(view, position, 3, pos);
                        } else {
                            onItemClickListener.onItemClick(view, position, 2, pos);
                        }
                    }
                });
            } else {
                gridview_people.setVisibility(View.GONE);
            }
        }
//如果是查看的状态，就隐藏数据，不可以修改审批人等数据
        if (checkposition == 1) {
            img_delete.setVisibility(View.GONE);
        } else {
            if (position != mDataList.size() - 1) {
                img_delete.setVisibility(View.VISIBLE);
            } else {
                img_delete.setVisibility(View.GONE);
            }
        }

        text_left_title.setOnClickListener(v -> {
            if (mDataList.get(position).getTitle().equals("添加审批")) {
                onItemClickListener.onItemClick(v, position, 1, 0);
            }
        });

        // Delete is forwarded only when more than two entries exist; with size 2 (one step plus
        // the trailing row) a tap is ignored, so at least one step always remains.
        img_delete.setOnClickListener(v -> {
            if (mDataList.size() > 2) {
                onItemClickListener.onItemClick(v, position, 4, 0);
            }
        });
    }


    /**
     * Loads any source Glide accepts and sets the resulting drawable as target's background
     * instead of an ImageView's content; a failed load leaves the background unchanged.
     */
    public static void LoadImgToBackground(Context context, Object o, final View target) {
        Glide.with(context)
                .load(o)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        target.setBackgroundDrawable(resource);
                    }
                });
    }
}
