/*
 * Shows a list of items, each with an image, a name and a coupon name, and reports taps on a row
 * by position. Data comes in only through notifyDataSetChanged(list), which stores the list and
 * then calls the no-argument notifyDataSetChanged(). onBindViewHolder reads from that stored list.
 * Each holder fills its views and wires the row click to the listener held by the adapter.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.EveryDayBagBean;
import com.bz.yilianlife.view.GlideRoundTransform;

import java.util.List;

public class YouhuiBuyAdapter extends BaseAdapter<RecyclerView.ViewHolder, EveryDayBagBean.ResultBean.ListBean> {

  private static final String TAG = "PlayListAdapter";
  /**
   * Holds the reference passed in, not a copy, so later changes to that list show up on the next
   * bind.
   */
  private List<EveryDayBagBean.ResultBean.ListBean> list;
  private Context mContext;
  private int type;

  /**
   * May stay null; the row click handler checks for null before calling it.
   */
  private OnPlayListClickListener listener;

  public YouhuiBuyAdapter(Context context) {
    super(context);
    this.mContext = context;

  }

  @Override
  public void notifyDataSetChanged(List<EveryDayBagBean.ResultBean.ListBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(getInflater().inflate(R.layout.item_youhui_msg, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof ViewHolder) {
      ViewHolder viewHolder = (ViewHolder) holder;

      // The position indexes straight into the stored list, so the list must be set and hold at
      // least position+1 items before this row is bound.
      EveryDayBagBean.ResultBean.ListBean list1 = list.get(position);
      viewHolder.setPlayListInfo(mContext, list1);
      // The click reports the position captured at bind time, not the holder's current adapter
      // position.
      viewHolder.onSetListClickListener(listener, position);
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

  /**
   * Row-tap callback. It receives only the bound position, so callers look the item up in their
   * own data.
   */
  public interface OnPlayListClickListener {

    void onClickListener(int position);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout rlPlayList;
    private ImageView imgPlayList;

    private TextView text_title;
    private TextView text_duihuan;

    ViewHolder(View itemView) {
      super(itemView);
      rlPlayList = itemView.findViewById(R.id.rl_playlist);
      imgPlayList = itemView.findViewById(R.id.iv_playlist);
      text_title = itemView.findViewById(R.id.text_title);
      text_duihuan = itemView.findViewById(R.id.text_duihuan);

    }

    /**
     * The remote load and its placeholder thumbnail use the same options object, so the
     * placeholder gets the same crop and corner rounding as the final image.
     */
    void setPlayListInfo(Context context, EveryDayBagBean.ResultBean.ListBean playListInfo) {
      RequestOptions options = new RequestOptions().centerCrop();
      options.transform(new GlideRoundTransform(6));
      // The local placeholder is loaded as a thumbnail of the remote load into the same view,
      // so the remote image replaces it once it arrives.
      Glide.with(context)
            .load(playListInfo.getImage())
            .apply(options)
            .thumbnail(Glide.with(context)
                  .load(R.drawable.addimage)
                  .apply(options))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imgPlayList);
      // Concatenating with an empty string turns a null name into the literal text null.
      text_title.setText(playListInfo.getName()+"");

      text_duihuan.setText(playListInfo.getCouponName()+"");

    }

    /**
     * Setting the listener replaces any earlier one on the row view, so a rebound recycled holder
     * reports only its newest position.
     */
    void onSetListClickListener(final OnPlayListClickListener listener, final int position) {
      rlPlayList.setOnClickListener(view -> {
        if (null != listener) {
          listener.onClickListener(position);
        }
      });
    }
  }
}
