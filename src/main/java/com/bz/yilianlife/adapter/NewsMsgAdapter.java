/*
 * Binds notice entries from the base adapter's mDataList to item_news_list rows. onBindItemHolder
 * fills the title, time, publisher label and read-status icon, and wires the delete icon to the
 * click listener. The payload overload first runs the base class's binding and then sets the
 * status icon again. It also sets the delete icon's visibility from the same read status.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.bean.NoticeListData;
import com.bz.yilianlife.utils.StringUtil;

import java.util.List;

/**
 * @Description : 消息列表适配器
 */
public class NewsMsgAdapter extends BaseAdapter<NoticeListData.ResultBean> {

    /**
     * Receives taps on the delete icon. While it is null, no click handler is attached to that
     * icon.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public NewsMsgAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        ImageView ivItemStatus = holder.getView(R.id.ivItemStatus);
        ImageView ivItemDel = holder.getView(R.id.ivItemDel);
        // Read status 1 shows ic_read_status1 and makes the delete icon visible. Any other value
        // shows ic_read_status0 and removes the delete icon from the layout with GONE.
        if (mDataList.get(position).getReadStatus() == 1) {
            ivItemStatus.setImageResource(R.mipmap.ic_read_status1);
            ivItemDel.setVisibility(View.VISIBLE);
        } else {
            ivItemStatus.setImageResource(R.mipmap.ic_read_status0);
            ivItemDel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        ImageView ivItemStatus = holder.getView(R.id.ivItemStatus);
        ImageView ivItemDel = holder.getView(R.id.ivItemDel);

        ImageView ivItemImg = holder.getView(R.id.ivItemImg);
        TextView tvItemTitle = holder.getView(R.id.tvItemTitle);
        TextView tvItemContent = holder.getView(R.id.tvItemContent);
        TextView tvItemTime = holder.getView(R.id.tvItemTime);
        TextView tvItemCreateBy = holder.getView(R.id.tvItemCreateBy);

        // Uses the same status-to-icon mapping as the payload overload but leaves the delete
        // icon's visibility untouched.
        if (mDataList.get(position).getReadStatus() == 1) {
            ivItemStatus.setImageResource(R.mipmap.ic_read_status1);

        } else {
            ivItemStatus.setImageResource(R.mipmap.ic_read_status0);

        }

        tvItemTitle.setText(mDataList.get(position).getTitle());
        tvItemTime.setText(mDataList.get(position).getCreateTime());
        // An empty publisher hides the label with INVISIBLE, so the label still takes up its
        // space. Otherwise the label reads "发布人：" followed by the name.
        if (!StringUtil.isEmpty(mDataList.get(position).getCreateBy())) {
            tvItemCreateBy.setVisibility(View.VISIBLE);
            tvItemCreateBy.setText("发布人：" + mDataList.get(position).getCreateBy());
        } else {
            tvItemCreateBy.setVisibility(View.INVISIBLE);
        }

        // The lambda captures position at bind time, so the callback receives the index the row
        // had when it was last bound.
        if (onItemClickListener != null) {

            ivItemDel.setOnClickListener(v -> {
                onItemClickListener.onItemClick(v, position);
            });
        }
    }


    @Override
    public int getLayoutId() {
        // Row layout returned to the base adapter for every entry.
        return R.layout.item_news_list;
    }
}
