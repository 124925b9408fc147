/*
 * Lists scenic-spot entries from PlaylistBean items: each row loads a cover image with a
 * cross-fade and reports taps on the whole row to the OnPlayListClickListener. Data is set only
 * through notifyDataSetChanged(list). getItemCount returns 0 until then, so onBindViewHolder never
 * reads a null list.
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

public class JingQuAdapter extends BaseAdapter<RecyclerView.ViewHolder, PlaylistBean> {

    private static final String TAG = "PlayListAdapter";
    private List<PlaylistBean> list;
    private OnPlayListClickListener listener;
    private int type;
    private Context mContext;
    public void setType(int type) {
        this.type = type;
    }

    public JingQuAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<PlaylistBean> list) {
        // Keeps the caller's list and refreshes every row. Later changes to that list show only
        // after another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_jingqu_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only the nested ViewHolder, so the type check always passes
        // for this adapter's holders.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            PlaylistBean infoList = list.get(position);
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

    /**
     * Holds the row container, cover image and title view, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlPlayList;
        private RikkaRoundRectView iv_play_img;
        private TextView text_title;

        ViewHolder(View itemView) {
            super(itemView);
            rlPlayList = (RelativeLayout)itemView.findViewById(R.id.rl_playlist);
            iv_play_img = (RikkaRoundRectView) itemView.findViewById(R.id.iv_play_img);
            text_title = (TextView) itemView.findViewById(R.id.text_play_name);
        }

        void setPlayListInfo(Context mContext, PlaylistBean infoList) {
            // Only the cover image is bound. Glide ties the request to mContext and cross-fades
            // the image into the rounded view.
            Glide.with(mContext).load(infoList.getPlaylistCoverUrl())
                    .transition(new DrawableTransitionOptions().crossFade()).into(iv_play_img);
        }

        void onSetListClickListener(OnPlayListClickListener listener, final int position) {
            // The listener and position are captured when the row is bound. If no listener is set,
            // the tap is ignored.
            rlPlayList.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }

            });
        }
    }
}
