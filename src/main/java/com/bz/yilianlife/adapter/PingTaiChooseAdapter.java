/*
 * Shows product cards in a `RecyclerView`: image, name, and a price whose label and source depend
 * on a coupon price and on the stored member flag. A caller replaces the whole list through
 * `notifyDataSetChanged(List)`. Binding hands each item to the nested `ViewHolder`, which fills
 * the views and wires a click on the row container that reports the position to the current
 * listener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.PingTaiYxBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.RikkaRoundRectView;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

import java.util.List;

public class PingTaiChooseAdapter extends BaseAdapter<RecyclerView.ViewHolder, PingTaiYxBean.ResultBean> {

    /**
     * Null until `notifyDataSetChanged(List)` is called, and `getItemCount` reads its size, so
     * that call must come before the `RecyclerView` asks for a count.
     */
    private List<PingTaiYxBean.ResultBean> list;
    private OnPlayListClickListener listener;
    private Context mContext;

    public PingTaiChooseAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<PingTaiYxBean.ResultBean> goodsArrayBeans) {
        // Keeps the caller's list reference, not a copy, then refreshes every row.
        this.list = goodsArrayBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View playItemView = getInflater().inflate(R.layout.item_zhoubian_msg, parent, false);

        return new ViewHolder(playItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only this adapter's own `ViewHolder` type is filled; any other holder is left untouched.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            PingTaiYxBean.ResultBean moviePlayList = list.get(position);
            holder.setPlayListInfo(mContext, moviePlayList);
            // Re-wired on every bind with the current position, so a recycled row reports its new
            // index. The listener is captured at bind time, so rows bound before `setListener`
            // keep the old value until they are bound again.
            holder.onSetListClickListener(listener, position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnPlayListClickListener listener) {
        this.listener = listener;
    }

    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlPlayList;
        private TextView text_title;
        private RikkaRoundRectView iv_play_img;
        private TextView text_price;
        private TextView text_tf,tv_qi;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlPlayList = itemView.findViewById(R.id.rl_playlist);
            iv_play_img = itemView.findViewById(R.id.iv_play_img);
            text_title = itemView.findViewById(R.id.text_title);
            text_price = itemView.findViewById(R.id.text_price);
            text_tf = itemView.findViewById(R.id.text_tf);
            tv_qi = itemView.findViewById(R.id.tv_qi);

        }

        void setPlayListInfo(Context context, PingTaiYxBean.ResultBean moviePlayListBean) {
            Glide.with(context).load(moviePlayListBean.getImage()).transition(DrawableTransitionOptions.withCrossFade()).into(iv_play_img);
            text_title.setText(moviePlayListBean.getName());

            // A non-empty `handPrice` wins: the label becomes "券后¥ ", `tv_qi` is hidden, and the
            // string is parsed as a double, which throws `NumberFormatException` on non-numeric
            // text.
            if(!StringUtil.isEmpty(moviePlayListBean.handPrice)){
                text_tf.setText("券后¥ ");
                tv_qi.setVisibility(View.GONE);
                text_price.setText(DFUtils.getNumPrice(Double.parseDouble(moviePlayListBean.handPrice)));

            }else {
                text_tf.setText("¥ ");
                tv_qi.setVisibility(View.VISIBLE);
                // Member status is read from `SpUtils` with default "0", and only "1" counts. For
                // a member, a member price of -1.0 falls back to the normal price: memberPrice
                // -1.0 with price 99 shows 99.
                if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                    if (moviePlayListBean.getMemberPrice().doubleValue() == -1.0) {
                        text_price.setText(DFUtils.getNumPrice(moviePlayListBean.getPrice().doubleValue()));
                    } else {
                        text_price.setText(DFUtils.getNumPrice(moviePlayListBean.getMemberPrice().doubleValue()));
                    }
                }
                else {
                    text_price.setText(DFUtils.getNumPrice(moviePlayListBean.getPrice().doubleValue()));
                }

            }
        }

        /**
         * A null listener makes the click do nothing.
         */
        void onSetListClickListener(OnPlayListClickListener listener, int position) {
            rlPlayList.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });
        }
    }
}
