/*
 * Binds PlaylistBean entries into a RecyclerView through the local BaseAdapter, inflating
 * item_jingxuan_list_duihuan for each row. The list is supplied through
 * notifyDataSetChanged(List), and the adapter reports zero items until then. Each row loads the
 * entry's cover URL into the rounded image view with a Glide cross-fade. Taps on the row layout go
 * to the OnPlayListClickListener when one is set.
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
import com.bz.yilianlife.bean.PlaylistBean;
import com.bz.yilianlife.utils.RikkaRoundRectView;

import java.util.List;

/**
 * 兑换中心的adapter
 */

@SuppressWarnings("WeakerAccess")
public class DuiHuanListAdapter extends BaseAdapter<RecyclerView.ViewHolder, PlaylistBean> {

    private Context mContext;

    private static final String TAG = "PlayListAdapter";
    private List<PlaylistBean> list;

    public DuiHuanListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<PlaylistBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(getInflater().inflate(R.layout.item_jingxuan_list_duihuan, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The instanceof check guards the cast, since onCreateViewHolder only creates this nested
        // holder type.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            PlaylistBean data = list.get(position);
            viewHolder.setPlayListInfo(mContext, data);
            // The position is fixed when the row is bound, and the listener is passed in as it
            // stands at that moment.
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
        private RikkaRoundRectView imgPlayList;
        private TextView text_title, text_price, text_biaoqian, text_duihuan;

        /**
         * Views are looked up once per holder, so each bind only sets content on the cached
         * references.
         */
        ViewHolder(View itemView) {
            super(itemView);
            //找到布局中的布局对象
            rlPlayList = itemView.findViewById(R.id.rl_playlist);
            imgPlayList = itemView.findViewById(R.id.iv_playlist);
            text_title = itemView.findViewById(R.id.text_title);
            text_price = itemView.findViewById(R.id.text_price);
            text_duihuan = itemView.findViewById(R.id.text_duihuan);
        }

        void setPlayListInfo(Context context, PlaylistBean playlistBean) {
            // The cross-fade blends the loaded cover in. Because Glide replaces any earlier
            // request on the same image view, a recycled row does not show the previous entry's
            // cover.
            Glide.with(context)
                    .load(playlistBean.getPlaylistCoverUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imgPlayList);
        }

        void onSetListClickListener(final OnPlayListClickListener listener, final int position) {
            rlPlayList.setOnClickListener(view -> {
                // The listener is checked for null at tap time, so taps before setListener are
                // ignored.
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });
        }
    }
}
