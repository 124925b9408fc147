/*
 * Binds daily red-packet entries into a RecyclerView through the local BaseAdapter, which supplies
 * getInflater. The list arrives through notifyDataSetChanged(List), which stores it and redraws;
 * until then the adapter reports zero items. Each row shows the top amount only when it is
 * positive, picks an image from the entry's status and shows the day. Taps on the row layout go to
 * the OnPlayListClickListener when one is set.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.QianDaoCenterBean;
import com.bz.yilianlife.jingang.utils.DFUtils;

import java.util.List;

/**
 * 每日红包的adapter
 */

@SuppressWarnings("WeakerAccess")
public class DayBagListAdapter extends BaseAdapter<RecyclerView.ViewHolder, QianDaoCenterBean.ResultBean.ListBean> {

    private Context mContext;

    private static final String TAG = "PlayListAdapter";
    private List<QianDaoCenterBean.ResultBean.ListBean> list;

    public DayBagListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<QianDaoCenterBean.ResultBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(getInflater().inflate(R.layout.item_redbag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The instanceof check guards the cast. onCreateViewHolder only ever creates this nested
        // ViewHolder.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            QianDaoCenterBean.ResultBean.ListBean data = list.get(position);
            viewHolder.setPlayListInfo(mContext, data);
            // The listener and position are read at bind time, so a listener set later applies
            // only to rows bound after that.
            viewHolder.onSetListClickListener(listener, position);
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

    /**
     * item点击监听
     */
    public interface OnPlayListClickListener {
        /**
         * @param position 位置
         */
        void onClickListener(int position);
    }

    private OnPlayListClickListener listener;

    public void setListener(OnPlayListClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlPlayList;
        private ImageView text_bag_state;
        private TextView text_zg_money, text_day;

        ViewHolder(View itemView) {
            super(itemView);
            //找到布局中的布局对象
            rlPlayList = itemView.findViewById(R.id.rl_playlist);
            text_zg_money = itemView.findViewById(R.id.text_zg_money);
            text_bag_state = itemView.findViewById(R.id.text_bag_state);
            text_day = itemView.findViewById(R.id.text_day);

        }

        void setPlayListInfo(Context context, QianDaoCenterBean.ResultBean.ListBean data) {
            double money = data.getMoney();
            // A zero or negative amount hides the label with INVISIBLE, which keeps its space so
            // the row does not shift. A positive amount is formatted by DFUtils.getNumPrice.
            if (money > 0) {
                text_zg_money.setVisibility(View.VISIBLE);
                text_zg_money.setText("最高" + DFUtils.getNumPrice(money) + "元红包");
            } else {
                text_zg_money.setVisibility(View.INVISIBLE);
            }
            // Status 0 shows red_bag_close; any other status shows bag_img.
            if (data.getStatus() == 0) {
                text_bag_state.setImageDrawable(context.getResources().getDrawable(R.drawable.red_bag_close));
            } else {
                text_bag_state.setImageDrawable(context.getResources().getDrawable(R.drawable.bag_img));
            }
            String title = data.getDay();
            text_day.setText(title + "");


        }

        void onSetListClickListener(final OnPlayListClickListener listener, final int position) {
            rlPlayList.setOnClickListener(view -> {
                // The null check runs at tap time, so taps made before a listener is set do
                // nothing.
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });
        }
    }
}
