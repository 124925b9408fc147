/*
 * Shows MenPiaoDetailBean coupons in a RecyclerView using the item_yhq_list layout.
 * notifyDataSetChanged(list) stores the list and refreshes the view. Each row shows the discount
 * amount, a condition text chosen by coupon type, a claim button whose text and color follow the
 * status, and the validity period. A tap on the claim button reports the row position to the
 * OnPlayListClickListener that was set when the row was bound.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MenPiaoDetailBean;
import com.bz.yilianlife.jingang.utils.DFUtils;

import java.util.List;

public class YhqListAdapter extends BaseAdapter<RecyclerView.ViewHolder, MenPiaoDetailBean.ResultBean.CouponListBean> {
    private static final String TAG = "PlayListAdapter";
    private List<MenPiaoDetailBean.ResultBean.CouponListBean> list;
    private Context mContext;
    private OnPlayListClickListener listener;

    public YhqListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<MenPiaoDetailBean.ResultBean.CouponListBean> list) {
        // Keeps the caller's list reference without copying it. Until this is first called,
        // getItemCount returns 0.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YhqListAdapter.ViewHolder(getInflater().inflate(R.layout.item_yhq_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder h = (ViewHolder) holder;
            MenPiaoDetailBean.ResultBean.CouponListBean bean = list.get(position);
            h.setPlayListInfo(mContext, bean);
            // The current listener value is handed to the holder here. Replacing it with
            // setListener affects only rows bound after the change.
            h.onSetListClickListener(listener, position);
        }
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * No items while the list is null, that is before the first notifyDataSetChanged(list).
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setListener(YhqListAdapter.OnPlayListClickListener listener) {
        this.listener = listener;
    }

    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlPlayList;
        private TextView text_yhq_money, text_lingqu, text_mj, text_user_time;

        ViewHolder(View itemView) {
            super(itemView);
            rlPlayList = itemView.findViewById(R.id.rl_playlist);
            text_yhq_money = itemView.findViewById(R.id.text_yhq_money);
            text_mj = itemView.findViewById(R.id.text_mj);
            text_user_time = itemView.findViewById(R.id.text_user_time);
            text_lingqu = itemView.findViewById(R.id.text_lingqu);
        }

        void setPlayListInfo(final Context context, MenPiaoDetailBean.ResultBean.CouponListBean songInfoRsp) {
            // intValue() drops any fractional part of the discount before it is formatted with
            // getNumPrice.
            text_yhq_money.setText(DFUtils.getNumPrice(songInfoRsp.getDiscount().intValue()));
            // The type picks the condition text. 0 gives "无门槛". 1 gives "满" plus the formatted
            // minimum plus "可用", so a minimum of 100 reads "满" + getNumPrice(100.0) + "可用". 2
            // treats min as a rate and gives "打" + min + "折".
            int type = songInfoRsp.type;
            if (type == 0) {
                text_mj.setText("无门槛");
            } else if (type == 1) {
                    text_mj.setText("满"+DFUtils.getNumPrice(songInfoRsp.getMin().doubleValue())+"可用");
            } else if (type == 2) {
                text_mj.setText("打" + songInfoRsp.getMin() + "折");
            }

            // Status 0 shows "立即领取" in color_ff533d. Any other status shows "已领取" in grayb2.
            if (songInfoRsp.getStatus() == 0) {
                text_lingqu.setTextColor(context.getResources().getColor(R.color.color_ff533d));
                text_lingqu.setText("立即领取");
            } else {
                text_lingqu.setTextColor(context.getResources().getColor(R.color.grayb2));
                text_lingqu.setText("已领取");
            }

            String beginTime = songInfoRsp.getBeginTime();
            String endTime = songInfoRsp.getEndTime();
            // Each "-" in both times becomes ".", so "x-y" reads "x.y". The only dash left in the
            // output is the separator between start and end. Both times must be non-null.
            String replace = beginTime.replace("-", ".");
            String replace1 = endTime.replace("-", ".");
            text_user_time.setText("使用期限:" + replace + "-" + replace1);
        }

        void onSetListClickListener(final YhqListAdapter.OnPlayListClickListener listener, int position) {
            // Only the claim text is clickable, and a null listener makes the tap do nothing.
            text_lingqu.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });
        }
    }

}
