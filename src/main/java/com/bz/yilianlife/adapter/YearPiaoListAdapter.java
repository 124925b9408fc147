/*
 * Shows JingQuDetailBean spec card entries in a RecyclerView, one item_jingdian_piao row each.
 * Data arrives through notifyDataSetChanged(list), which stores the list and triggers a full
 * refresh. Each row displays the name, the price and the member price, both formatted with
 * DFUtils.getNumPrice. Taps on the booking text are reported by position to the
 * OnPlayListClickListener.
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
import com.bz.yilianlife.jingang.utils.DFUtils;

import java.util.List;

public class YearPiaoListAdapter extends BaseAdapter<RecyclerView.ViewHolder, JingQuDetailBean.ResultBean.SpecCardListBean> {
    private static final String TAG = "PlayListAdapter";
    private List<JingQuDetailBean.ResultBean.SpecCardListBean> list;
    private Context mContext;
    private OnPlayListClickListener listener;

    public YearPiaoListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<JingQuDetailBean.ResultBean.SpecCardListBean> list) {
        // Only the reference is kept, so the adapter reads the caller's list directly. The
        // no-argument notifyDataSetChanged() that follows makes RecyclerView rebind every visible
        // row.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YearPiaoListAdapter.ViewHolder(getInflater().inflate(R.layout.item_jingdian_piao, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only this ViewHolder type, so the cast succeeds for holders
        // made here.
        if (holder instanceof YearPiaoListAdapter.ViewHolder) {
            YearPiaoListAdapter.ViewHolder h = (YearPiaoListAdapter.ViewHolder) holder;
            JingQuDetailBean.ResultBean.SpecCardListBean bean = list.get(position);
            h.setPlayListInfo(mContext, bean);
            // The listener is passed by value at bind time. A listener set later with setListener
            // only reaches rows bound after that call.
            h.onSetListClickListener(listener, position);
        }
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The list stays null until notifyDataSetChanged(list) is called, so until then there are no
     * items.
     */
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setListener(YearPiaoListAdapter.OnPlayListClickListener listener) {
        this.listener = listener;
    }

    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlPlayList;
        private TextView jd_title, member_price;
        private TextView text_price;
        private TextView text_yd_piao;

        ViewHolder(View itemView) {
            super(itemView);
            rlPlayList = itemView.findViewById(R.id.rl_playlist);
            jd_title = itemView.findViewById(R.id.jd_title);
            member_price = itemView.findViewById(R.id.member_price);
            text_price = itemView.findViewById(R.id.text_price);
            text_yd_piao = itemView.findViewById(R.id.text_yd_piao);
        }

        /**
         * The member price gets a "会员价：" prefix, and the plain price is shown without a prefix.
         */
        void setPlayListInfo(final Context context, JingQuDetailBean.ResultBean.SpecCardListBean songInfoRsp) {
            jd_title.setText(songInfoRsp.getName());
            text_price.setText(DFUtils.getNumPrice(songInfoRsp.getPrice()));
            member_price.setText("会员价：" + DFUtils.getNumPrice(songInfoRsp.getMemberPrice()));
        }

        void onSetListClickListener(final YearPiaoListAdapter.OnPlayListClickListener listener, int position) {
            // The listener captured at bind may be null, so the tap is ignored until a rebind
            // passes a non-null one.
            text_yd_piao.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });

        }
    }

}
