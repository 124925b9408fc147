/*
 * Shows a RecyclerView list of coupon entries, each with an amount, a name, a validity range and a
 * claim state, and reports taps on the claim text by row position. The list is swapped in through
 * the notifyDataSetChanged(List) overload, which also refreshes the view; until then the count is
 * 0. Binding inflates item_yhq_list, fills the row through setPlayListInfo and attaches the
 * listener held at bind time.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.jingang.utils.DFUtils;

import java.util.List;

public class GoodsYhqListAdapter extends BaseAdapter<RecyclerView.ViewHolder, GoodsDetailBean.ResultBean.CouponListBean> {

    private static final String TAG = "PlayListAdapter";
    private OnPlayListClickListener listener;
    private Context mContext;
    /**
     * Held by reference and replaced only through notifyDataSetChanged(List).
     */
    private List<GoodsDetailBean.ResultBean.CouponListBean> list;
    private int type;

    public GoodsYhqListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    //用于更新数据
    @Override
    public void notifyDataSetChanged(List<GoodsDetailBean.ResultBean.CouponListBean> list) {
        // The field is assigned before the refresh because getItemCount and onBindViewHolder read
        // it during the redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_yhq_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders created by this adapter's own ViewHolder class are filled; any other holder
        // passes through unchanged.
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            final GoodsDetailBean.ResultBean.CouponListBean playListInfo = list.get(position);
            mHolder.setPlayListInfo(mContext, playListInfo);
            mHolder.onSetListClickListener(listener, position);
        }

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null list, as before any data is set, counts as empty.
        return list == null ? 0 : list.size();
    }

    //外部接口
    public void setListener(OnPlayListClickListener listener) {
        this.listener = listener;
    }

    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlPlayList;
        private TextView text_yhq_money;
        private TextView text_mj;
        private TextView text_user_time;
        private TextView text_lingqu;

        ViewHolder(View itemView) {
            super(itemView);
            rlPlayList = itemView.findViewById(R.id.rl_playlist);
            text_yhq_money = itemView.findViewById(R.id.text_yhq_money);
            text_mj = itemView.findViewById(R.id.text_mj);
            text_user_time = itemView.findViewById(R.id.text_user_time);
            text_lingqu = itemView.findViewById(R.id.text_lingqu);
        }

        /**
         * getPrice, beginTime and endTime must be non-null. Every hyphen in both times becomes a
         * dot, so the hyphen added between them is the only one left and reads as the range
         * separator.
         */
        void setPlayListInfo(Context context, GoodsDetailBean.ResultBean.CouponListBean playListInfo) {
            text_yhq_money.setText(DFUtils.getNumPrice(playListInfo.getPrice().doubleValue()));
            text_mj.setText(playListInfo.getName() + "");
            String beginTime = playListInfo.getBeginTime();
            String endTime = playListInfo.getEndTime();
            String replace1 = beginTime.replace("-", ".");
            String replace2 = endTime.replace("-", ".");
            text_user_time.setText("使用期限" + replace1 + "-" + replace2);
            //是否领取 0-未领取 1-已领取
            if (playListInfo.getStatus() == 0) {
                // Only status 0 gets the highlight colour and the claim prompt; any other status
                // is shown as claimed in grey.
                text_lingqu.setTextColor(context.getResources().getColor(R.color.color_ff533d));
                text_lingqu.setText("立即领取");
            } else {
                text_lingqu.setTextColor(context.getResources().getColor(R.color.grayb2));
                text_lingqu.setText("已领取");
            }
        }

        /**
         * The position is captured when the row is bound, so the callback reports that index; a
         * null listener makes the tap do nothing.
         */
        void onSetListClickListener(OnPlayListClickListener listener, int position) {
            text_lingqu.setOnClickListener(view -> {
                if (listener != null) listener.onClickListener(position);
            });
        }

    }

}
