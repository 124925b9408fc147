/*
 * Binds published promotion entries to item_zixun_tuiguang rows: title, content, a remaining/total
 * line and a display-time label, each styled by type. Type 1 is a coupon, 2 a red packet, 3 points
 * and 4 a plain information post. The first three show the remaining amount with a unit and a
 * sold-out mark, while type 4 hides ll_yue. The time label comes from endTime through
 * TimeUtil.timeZiXun, and tapping it hands the row's position to the listener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.ZiXunMsgBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.utils.TimeUtil;

public class ZiXunListAdapter extends com.bz.yilianlife.base.BaseAdapter<ZiXunMsgBean.ResultBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ZiXunListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {

        // Type values outside 1 to 4 match no case in the switch below, so no type text or color
        // is set for them.
        TextView tvItemType = (TextView) holder.getView(R.id.tvItemType);
        TextView tvItemTitle = (TextView) holder.getView(R.id.tvItemTitle);
        TextView tvItemContent = (TextView) holder.getView(R.id.tvItemContent);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        TextView tv_all = (TextView) holder.getView(R.id.tv_all);
        TextView tvItemTime = (TextView) holder.getView(R.id.tvItemTime);
        LinearLayout ll_bottom = (LinearLayout) holder.getView(R.id.ll_bottom);
        LinearLayout ll_yue = (LinearLayout) holder.getView(R.id.ll_yue);

        tvItemTitle.setText(mDataList.get(position).getTitle());
        tvItemContent.setText(mDataList.get(position).getContent());
        tvItemTime.setText(mDataList.get(position).getCtreateTime());
        // tv_num and tv_all read together: for example, a surplus of 3 and a total of 10 on a
        // coupon give 3/ followed by 10张.
        tv_num.setText(mDataList.get(position).surplus + "/");
        // A result of "0" from TimeUtil.timeZiXun shows 重新发布>> (republish). Any other result is
        // shown after 正在展现 (on display) and gets the suffix 后失效 (expires after) unless it already
        // contains 天后失效. The helper runs up to three times per bind on the same endTime.
        if (TimeUtil.timeZiXun(mDataList.get(position).endTime).equals("0")) {
            tvItemTime.setText("重新发布>>");
        } else {
            if (TimeUtil.timeZiXun(mDataList.get(position).endTime).contains("天后失效")) {
                tvItemTime.setText("正在展现 " + TimeUtil.timeZiXun(mDataList.get(position).endTime));
            } else {
                tvItemTime.setText("正在展现 " + TimeUtil.timeZiXun(mDataList.get(position).endTime) + "后失效");
            }
        }
        // The listener is called without a null check, so it has to be set before a user can tap
        // the label.
        tvItemTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        switch (mDataList.get(position).getType()) {
            case 1:
                tvItemType.setText("优惠券");
                // surplus is parsed as a double, so it must be a numeric string; any value equal
                // to zero, such as 0 or 0.00, adds 已领完 (all claimed).
                if (Double.parseDouble(mDataList.get(position).surplus) == 0) {
                    tv_all.setText(mDataList.get(position).total + "张(已领完)");
                } else {
                    tv_all.setText(mDataList.get(position).total + "张");
                }
                // Each of types 1 to 3 uses one accent color for the type badge, the time and the
                // counts, and that color's _10 variant for the bottom background.
                tvItemType.setBackgroundResource(R.drawable.shape_ffcc00_8);
                tvItemTime.setTextColor(mContext.getResources().getColor(R.color.color_ffcc00));
                tv_num.setTextColor(mContext.getResources().getColor(R.color.color_ffcc00));
                tv_all.setTextColor(mContext.getResources().getColor(R.color.color_ffcc00));
                ll_yue.setVisibility(View.VISIBLE);
                ll_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffcc00_10));
                break;
            case 2:
                tvItemType.setText("红包");
                if (Double.parseDouble(mDataList.get(position).surplus) == 0) {
                    tv_all.setText(mDataList.get(position).total + "元(已领完)");
                } else {
                    tv_all.setText(mDataList.get(position).total + "元");
                }
                tvItemType.setBackgroundResource(R.drawable.shape_ff533d_8);
                tvItemTime.setTextColor(mContext.getResources().getColor(R.color.color_ff533d));
                tv_num.setTextColor(mContext.getResources().getColor(R.color.color_ff533d));
                tv_all.setTextColor(mContext.getResources().getColor(R.color.color_ff533d));
                ll_yue.setVisibility(View.VISIBLE);
                ll_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.color_ff533d_10));
                break;
            case 3:
                tvItemType.setText("积分");
                if (Double.parseDouble(mDataList.get(position).surplus) == 0) {
                    // For a points entry with a total of 200 and a surplus of 0, this reads
                    // 200积分(已领完).
                    tv_all.setText(mDataList.get(position).total + "积分(已领完)");
                } else {
                    tv_all.setText(mDataList.get(position).total + "积分");
                }
                tvItemType.setBackgroundResource(R.drawable.shape_ffa63d_8);
                tvItemTime.setTextColor(mContext.getResources().getColor(R.color.color_ffa63d));
                tv_num.setTextColor(mContext.getResources().getColor(R.color.color_ffa63d));
                tv_all.setTextColor(mContext.getResources().getColor(R.color.color_ffa63d));
                ll_yue.setVisibility(View.VISIBLE);
                ll_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffa63d_10));
                break;
            // Type 4 sets no count text and hides ll_yue.
            case 4:
                tvItemType.setText("资讯");
                tvItemType.setBackgroundResource(R.drawable.shape_00c677_8);
                tvItemTime.setTextColor(mContext.getResources().getColor(R.color.color_00c677));
                tv_num.setTextColor(mContext.getResources().getColor(R.color.color_00c677));
                tv_all.setTextColor(mContext.getResources().getColor(R.color.color_00c677));
                ll_yue.setVisibility(View.GONE);
                ll_bottom.setBackgroundColor(mContext.getResources().getColor(R.color.color_00c677_10));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zixun_tuiguang;
    }
}
