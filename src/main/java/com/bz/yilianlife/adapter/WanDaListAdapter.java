/*
 * Binds shop entries from a ShangQuanShopBean result to rows inflated from item_wanda_msg. Each
 * row shows an image loaded by Glide with a cross-fade, the shop name and the spec name. Data
 * arrives through notifyDataSetChanged(list), which replaces the adapter's own list field and
 * refreshes the view. onBindViewHolder then reads that field by position and hands the row and the
 * current listener to the holder. A tap on a row's outer layout is reported to the registered
 * OnPlayListClickListener with the row index captured when the row was bound.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShangQuanShopBean;
import com.bz.yilianlife.utils.RikkaRoundRectView;

import java.util.List;

public class WanDaListAdapter extends BaseAdapter<RecyclerView.ViewHolder, ShangQuanShopBean.ResultBean.ShopListBean> {

    private static final String TAG = "PlayListAdapter";
    private int type;

    /**
     * Swaps in the new list and redraws every row. This is the only place the list field is
     * assigned, so it must run before the RecyclerView first asks for getItemCount.
     */
    @Override
    public void notifyDataSetChanged(List<ShangQuanShopBean.ResultBean.ShopListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }

    private Context mContext;
    private List<ShangQuanShopBean.ResultBean.ShopListBean> list;
    private OnPlayListClickListener listener;

    public WanDaListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_wanda_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only this adapter's own ViewHolder type is bound; any other holder type is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder myHolder = ((ViewHolder) holder);
            ShangQuanShopBean.ResultBean.ShopListBean bean = list.get(position);
            myHolder.setPlayListInfo(mContext, bean);
            // The listener is read when the row is bound, so a listener registered later reaches a
            // row only after that row is bound again.
            myHolder.onSetListClickListener(listener, position);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnPlayListClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlPlayList;
        private RikkaRoundRectView imgPlayList;
        private TextView text_title;
        private TextView text_content;

        ViewHolder(View view) {
            super(view);
            rlPlayList = (RelativeLayout) view.findViewById(R.id.rl_playlist);
            imgPlayList = view.findViewById(R.id.iv_playlist);
            text_title = (TextView) view.findViewById(R.id.text_title);
            text_content = (TextView) view.findViewById(R.id.text_content);
        }

        void setPlayListInfo(Context context, ShangQuanShopBean.ResultBean.ShopListBean bean) {
            Glide.with(context).load(bean.getImage()).transition(new DrawableTransitionOptions().crossFade()).into(imgPlayList);
            // Appending an empty string turns a null name into the text "null" instead of passing
            // null to setText.
            text_title.setText(bean.getShopName() + "");
            text_content.setText(bean.getSpecName() + "");
        }

        void onSetListClickListener(OnPlayListClickListener listener, int position) {
            rlPlayList.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });
        }
    }
}
