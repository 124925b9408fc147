/*
 * Shows the ticket types of a scenic spot in a RecyclerView: each row gets the ticket name, price,
 * member price and number sold, plus a booking button. onBindViewHolder fills the nested
 * ViewHolder from the stored list. It also attaches a click handler that reports the row position
 * to the OnPlayListClickListener set through setListener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.JingQuDetailBean;
import com.bz.yilianlife.jingang.utils.DFUtils;

import java.util.List;

/**
 * Ticket list for a scenic spot. Data arrives only through notifyDataSetChanged(list), and list
 * stays null until that call, so getItemCount reports no items until then.
 */
public class JingDianPiaoListAdapter extends BaseAdapter<RecyclerView.ViewHolder, JingQuDetailBean.ResultBean.SpecTicketListBean> {

    private static final String TAG = "PlayListAdapter";
    private List<JingQuDetailBean.ResultBean.SpecTicketListBean> list;
    private OnPlayListClickListener listener;
    private int type;
    private Context mContext;
    public void setType(int type) {
        this.type = type;
    }

    public JingDianPiaoListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<JingQuDetailBean.ResultBean.SpecTicketListBean> list) {
        // The given list is kept by reference and a full refresh follows, so every visible row is
        // rebound.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_jingdian_piao, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only the nested ViewHolder, so holders of this adapter always
        // pass this check.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // list is non-null here because getItemCount returns 0 while it is null, so no bind
            // happens before data arrives.
            JingQuDetailBean.ResultBean.SpecTicketListBean infoList = list.get(position);
            viewHolder.setPlayListInfo(mContext,infoList);
            viewHolder.onSetListClickListener(listener, position);
        }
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
        private TextView jd_title;
        private TextView member_price;
        private TextView jd_sale_num;
        private TextView text_yd_piao;
        private TextView text_price;


        ViewHolder(View itemView) {
            super(itemView);
            jd_title=(TextView) itemView.findViewById(R.id.jd_title);
            member_price=(TextView) itemView.findViewById(R.id.member_price);
            text_price=(TextView) itemView.findViewById(R.id.text_price);
            text_yd_piao=(TextView) itemView.findViewById(R.id.text_yd_piao);
            jd_sale_num=(TextView) itemView.findViewById(R.id.jd_sale_num);
        }

        void setPlayListInfo(Context mContext, JingQuDetailBean.ResultBean.SpecTicketListBean collectionListBean) {
            jd_title.setText(collectionListBean.getName());
            // Both prices go through DFUtils.getNumPrice. The member price line adds the "会员价： ¥ "
            // prefix, while the main price has none.
            text_price.setText(DFUtils.getNumPrice(collectionListBean.getPrice()));
            member_price.setText("会员价： ¥ "+DFUtils.getNumPrice(collectionListBean.getMemberPrice()));
            jd_sale_num.setText("已售"+collectionListBean.getSalesNumber());
        }

        void onSetListClickListener(OnPlayListClickListener listener, final int position) {
            // The lambda captures the listener and position passed in at bind time. A listener set
            // later reaches a row only after that row is bound again, and a null listener makes
            // taps do nothing.
            text_yd_piao.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }

            });
        }
    }
}
