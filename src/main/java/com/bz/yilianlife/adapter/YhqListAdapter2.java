/*
 * Shows JingQuDetailBean coupons in a RecyclerView, reusing the item_yhq_list row layout.
 * notifyDataSetChanged(list) stores the list and refreshes all rows. Each row shows the coupon
 * price, a condition text chosen by type, a claim button styled by status, and the validity dates.
 * A tap on the claim button reports the row position to the listener passed in when the row was
 * bound.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.JingQuDetailBean;

import java.util.List;

public class YhqListAdapter2 extends BaseAdapter<RecyclerView.ViewHolder, JingQuDetailBean.ResultBean.CouponListBean> {
    private static final String TAG = "PlayListAdapter";
    private List<JingQuDetailBean.ResultBean.CouponListBean> list;
    private Context mContext;
    private OnPlayListClickListener listener;

    public YhqListAdapter2(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<JingQuDetailBean.ResultBean.CouponListBean> list) {
        // The list reference is stored without copying. A null list counts as zero items in
        // getItemCount.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YhqListAdapter2.ViewHolder(getInflater().inflate(R.layout.item_yhq_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder h = (ViewHolder) holder;
            JingQuDetailBean.ResultBean.CouponListBean bean = list.get(position);
            h.setPlayListInfo(mContext, bean);
            // The holder captures the listener value current at this bind. A later setListener
            // call reaches a row only after it is bound again.
            h.onSetListClickListener(listener, position);
        }
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setListener(YhqListAdapter2.OnPlayListClickListener listener) {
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

        void setPlayListInfo(final Context context, JingQuDetailBean.ResultBean.CouponListBean songInfoRsp) {
            // The price is shown through string concatenation, without DFUtils formatting.
            text_yhq_money.setText(songInfoRsp.getPrice()+"");
            // 0 gives "无门槛". 1 gives "满" + min + "可用" with the minimum shown unformatted. 2 gives
            // "打" + min + "折".
            int type = songInfoRsp.getType();
            if (type == 0) {
                text_mj.setText("无门槛");
            } else if (type == 1) {
                    text_mj.setText("满"+songInfoRsp.getMin()+"可用");
            } else if (type == 2) {
                text_mj.setText("打" + songInfoRsp.getMin() + "折");
            }

            // Status 0 offers the claim in color_ff533d. Any other status shows "已领取" in grayb2.
            if (songInfoRsp.getStatus() == 0) {
                text_lingqu.setTextColor(context.getResources().getColor(R.color.color_ff533d));
                text_lingqu.setText("立即领取");
            } else {
                text_lingqu.setTextColor(context.getResources().getColor(R.color.grayb2));
                text_lingqu.setText("已领取");
            }

            String beginTime = songInfoRsp.getBeginTime();
            String endTime = songInfoRsp.getEndTime();
            // Dashes inside each time become dots before the two times are joined with "-" under
            // the "有效期:" label. Both times must be non-null.
            String replace = beginTime.replace("-", ".");
            String replace1 = endTime.replace("-", ".");
            text_user_time.setText("有效期:" + replace + "-" + replace1);
        }

        void onSetListClickListener(final YhqListAdapter2.OnPlayListClickListener listener, int position) {
            text_lingqu.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });
        }
    }

}
