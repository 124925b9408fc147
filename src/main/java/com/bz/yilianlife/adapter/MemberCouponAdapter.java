/*
 * Shows member coupons in a RecyclerView through its own holder, which fills in discount,
 * threshold, applicable goods and remaining count. Data arrives through
 * notifyDataSetChanged(list), which replaces the held list and refreshes; getItemCount reports 0
 * until that first call. A tap on an item's rl_playlist container is forwarded to
 * OnPlayListClickListener with the position bound at that time.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MemberQuanYiBean;

import java.util.List;

/**
 * The unqualified BaseAdapter resolves to the class in this same package, which takes a holder
 * type and an item type.
 */
public class MemberCouponAdapter extends BaseAdapter<RecyclerView.ViewHolder, MemberQuanYiBean.ResultBean.ListBean> {

    private static final String TAG = "PlayListAdapter";
    /**
     * Holds the caller's list reference, not a copy, so later changes made by the caller show up
     * on the next refresh.
     */
    private List<MemberQuanYiBean.ResultBean.ListBean> list;
    private Context mContext;
    private OnPlayListClickListener listener;
    private int type;

    public MemberCouponAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public void notifyDataSetChanged(List<MemberQuanYiBean.ResultBean.ListBean> list) {
        // The whole list is replaced and fully redrawn; there are no item-level change
        // notifications.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_member_coupon,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            MemberQuanYiBean.ResultBean.ListBean bean = list.get(position);
            mHolder.setPlayListInfo(mContext, bean);
            // The click handler is reattached on every bind with the current listener, so a
            // listener set after a row was bound reaches that row only after it is rebound.
            mHolder.onSetListClickListener(listener, position);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setListener(OnPlayListClickListener listener) {
        this.listener = listener;
    }

    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlPlayList;
        private TextView text_yhq_price;
        private TextView text_manjian;
        private TextView text_use_type;
        private TextView text_use;
        private TextView text_yhq_num;

        ViewHolder(View itemView) {
            super(itemView);
            rlPlayList = (RelativeLayout) itemView.findViewById(R.id.rl_playlist);
            text_yhq_price = (TextView) itemView.findViewById(R.id.text_yhq_price);
            text_manjian = (TextView) itemView.findViewById(R.id.text_manjian);
            text_use_type = (TextView) itemView.findViewById(R.id.text_use_type);
            text_use = (TextView) itemView.findViewById(R.id.text_use);
            text_yhq_num = (TextView) itemView.findViewById(R.id.text_yhq_num);

        }

        /**
         * 设置数据
         *
         * @param context
         * @param bean
         */
        void setPlayListInfo(Context context, MemberQuanYiBean.ResultBean.ListBean bean) {
            text_yhq_price.setText("" + bean.getDiscount());
            // intValue drops any fraction, so a minimum below 1, such as 0.5, also reads 无门槛; any
            // other value reads "满" plus the amount, e.g. 100 gives "满100".
            if (bean.getMin().intValue() == 0) {
                text_manjian.setText("无门槛");
            } else {
                text_manjian.setText("满" + bean.getMin());
            }
            text_use_type.setText(""+bean.getGoodsValue());
            text_yhq_num.setText(""+bean.getNumber());
        }

        /**
         * 内部点击事件
         *
         * @param listener
         * @param position
         */
        void onSetListClickListener(OnPlayListClickListener listener, int position) {
            // The null check runs at tap time, so a row bound without a listener does nothing when
            // tapped.
            rlPlayList.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });
        }
    }
}
