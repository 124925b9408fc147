/*
 * Shows YhqCenterListBean coupons through the shared base adapter using item_lingquan_list rows.
 * Each row shows a mark icon, the formatted amount, a condition text, the name, and a validity
 * text. The validity is either a relative number of days or a trimmed start–end range. The claim
 * text reports the position to the OnItemClickListener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.YhqCenterListBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.jingang.utils.DFUtils;

public class YhqMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<YhqCenterListBean.ResultBean> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public YhqMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder vh, int i) {
        ImageView ivItemMark = (ImageView) vh.getView(R.id.ivItemMark);
        TextView tvItemMoney = (TextView) vh.getView(R.id.tvItemMoney);
        TextView tvItemType = (TextView) vh.getView(R.id.tvItemType);
        TextView tvItemName = (TextView) vh.getView(R.id.tvItemName);
        TextView tvItemTime = (TextView) vh.getView(R.id.tvItemTime);
        TextView tvItemGet = (TextView) vh.getView(R.id.tvItemGet);

        // Only a mark value of 2 shows the mark icon. Every other value hides it, which also
        // clears a recycled row's icon.
        if (mDataList.get(i).getMark() == 2) {
            ivItemMark.setVisibility(View.VISIBLE);
        } else {
            ivItemMark.setVisibility(View.GONE);
        }
        tvItemMoney.setText(DFUtils.getNumPrice(mDataList.get(i).getMoney()));
        // Only type 0 reads "无门槛". Any other type, including 2, shows "满" plus the formatted
        // minimum plus "可用".
        if (mDataList.get(i).getType() == 0) {
            tvItemType.setText("无门槛");
        } else {
            tvItemType.setText("满" + DFUtils.getNumPrice(mDataList.get(i).getMin()) + "可用");
        }
        tvItemName.setText(mDataList.get(i).getName());
        // A null end time means the coupon has no fixed window, so the text gives the number of
        // days it stays valid after claiming. For example, days 7 gives "领取后7天有效".
        if (mDataList.get(i).getEndTime() == null) {
            tvItemTime.setText("领取后" + mDataList.get(i).getDays() + "天有效");
        } else {
            String startTime = mDataList.get(i).getStartTime();
            // Both times lose their last 9 characters, so a value of the form "D hh:mm:ss" keeps
            // only D. Each string must be at least 9 characters long, and startTime must be
            // non-null whenever endTime is.
            String substring = startTime.substring(0, startTime.length() - 9);
            String endTime = mDataList.get(i).getEndTime();
            String substring1 = endTime.substring(0, endTime.length() - 9);
            tvItemTime.setText("使用期限" + substring.replace("-", ".") + "-" + substring1.replace("-", "."));
        }
        // No click listener is attached if setOnItemClickListener has not been called before this
        // row is bound.
        if (onItemClickListener != null) {
            tvItemGet.setOnClickListener(v -> onItemClickListener.onItemClick(v, i));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lingquan_list;
    }

}
