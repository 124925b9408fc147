/*
 * Renders cards with an image, a name and a price whose prefix and source depend on the item and
 * on the stored membership flag, and reports card taps by position. The stored list feeds both
 * getItemCount and onBindViewHolder. Each holder loads the image with a cross-fade, picks the
 * price and wires the card click to the adapter's listener.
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
import com.bz.yilianlife.bean.ZhouBianYouBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.RikkaRoundRectView;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

import java.util.List;

/**
 * Nearby-tour grid adapter; the list is set through notifyDataSetChanged(list) and is empty until
 * then.
 */
public class ZhouBianAdapter extends BaseAdapter<RecyclerView.ViewHolder, ZhouBianYouBean.ResultBean> {

  private static final String TAG = "PlayListAdapter";
  private List<ZhouBianYouBean.ResultBean> list;
  private Context mContext;
  private int type;

  private OnPlayListClickListener listener;

  public ZhouBianAdapter(Context context) {
    super(context);
    this.mContext = context;

  }

  @Override
  public void notifyDataSetChanged(List<ZhouBianYouBean.ResultBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(getInflater().inflate(R.layout.item_zhoubian_msg, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof ViewHolder) {
      ViewHolder viewHolder = (ViewHolder) holder;

      // The position indexes straight into the stored list, which notifyDataSetChanged(list) must
      // have set.
      ZhouBianYouBean.ResultBean list1 = list.get(position);
      viewHolder.setPlayListInfo(mContext, list1);
      // The click reports the position captured at bind time.
      viewHolder.onSetListClickListener(listener, position);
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
    private RikkaRoundRectView iv_play_img;

    private TextView text_title;
    private TextView text_price;
    private TextView text_tf;
    private TextView tv_qi;

    ViewHolder(View itemView) {
      super(itemView);
      rlPlayList = itemView.findViewById(R.id.rl_playlist);
      iv_play_img = itemView.findViewById(R.id.iv_play_img);
      text_title = itemView.findViewById(R.id.text_title);
      text_price = itemView.findViewById(R.id.text_price);
      text_tf = itemView.findViewById(R.id.text_tf);
      tv_qi = itemView.findViewById(R.id.tv_qi);


    }

    void setPlayListInfo(Context context, ZhouBianYouBean.ResultBean playListInfo) {

      Glide.with(context)
            .load(playListInfo.getImage())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(iv_play_img);
      text_title.setText(playListInfo.getName());

      // A non-empty handPrice takes priority over every other price: it gets its own prefix and
      // hides tv_qi. The string is parsed with Double.parseDouble, so a non-numeric value throws
      // NumberFormatException.
      if (!StringUtil.isEmpty(playListInfo.handPrice)) {
        text_tf.setText("券后¥ ");
        tv_qi.setVisibility(View.GONE);
        text_price.setText(DFUtils.getNumPrice(Double.parseDouble(playListInfo.handPrice)));
      } else {
        text_tf.setText("¥ ");
        // tv_qi is shown only on this path. Both branches set its visibility because holders are
        // recycled.
        tv_qi.setVisibility(View.VISIBLE);
        // The membership flag is read from SpUtils on every bind with default "0", so only a
        // stored "1" selects member pricing.
        if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
          // A memberPrice of exactly -1 falls back to the normal price. For example, price 99 with
          // memberPrice -1 shows 99 even to a member, while memberPrice 88 shows 88.
          if (playListInfo.getMemberPrice() == -1) {
            text_price.setText(DFUtils.getNumPrice(playListInfo.getPrice()));
          } else {
            text_price.setText(DFUtils.getNumPrice(playListInfo.getMemberPrice()));
          }
        } else {
          text_price.setText(DFUtils.getNumPrice(playListInfo.getPrice()));
        }
      }

    }

    /**
     * Replaces any earlier click listener on the card, so a recycled holder reports only its
     * latest bound position.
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
