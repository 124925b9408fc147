/*
 * Shows recommended goods in a RecyclerView. The adapter keeps its own list, and a static
 * ViewHolder fills each row with image, title, price, old price, distance and a label. Replacing
 * the list with notifyDataSetChanged(list) or appending with AddData both cause a full refresh.
 * Row clicks go to an OnPlayListClickListener, which is handed to each holder at bind time
 * together with the row position.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.TuiJianGoodsBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.jingang.view.RecImageView;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */
public class JingXuanListAdapter extends BaseAdapter<RecyclerView.ViewHolder, TuiJianGoodsBean.ResultBean> {

    private int type;

    /**
     * Starts empty, so getItemCount is 0 before any data arrives.
     */
    private List<TuiJianGoodsBean.ResultBean> list = new ArrayList<>();
    private Context mContext;

    public JingXuanListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public void notifyDataSetChanged(List<TuiJianGoodsBean.ResultBean> list) {
        // Keeps the caller's list object rather than a copy, so a later AddData appends into that
        // same list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and refreshes every row instead of notifying only the inserted
     * range.
     */
    public void AddData(List<TuiJianGoodsBean.ResultBean> list1) {
        this.list.addAll(list1);
        notifyDataSetChanged();
    }

    public List<TuiJianGoodsBean.ResultBean> getData() {
        return this.list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout, so onBindViewHolder's instanceof check always
        // passes for holders created here.
        return new ViewHolder(getInflater().
                inflate(R.layout.item_jingxuan_list_jingqu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            TuiJianGoodsBean.ResultBean bean = list.get(position);
            viewHolder.setPlayListInfo(mContext, bean);
            // The listener field is passed at bind time, so rows bound before setListener keep a
            // null listener until rebound.
            viewHolder.onSetListClickListener(listener, position);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout frameLayout;
        private RecImageView rivImg;
        private TextView text_title, text_price, text_old_price;
        private TextView text_address_far, text_biaoqian;
        public TextView text_tf;

        ViewHolder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.flItem);
            rivImg = itemView.findViewById(R.id.rivItemImg);
            text_title = itemView.findViewById(R.id.text_title);
            text_price = itemView.findViewById(R.id.text_price);
            text_old_price = itemView.findViewById(R.id.text_old_price);
            text_address_far = itemView.findViewById(R.id.text_address_far);
            text_biaoqian = itemView.findViewById(R.id.text_biaoqian);
            text_tf = itemView.findViewById(R.id.text_tf);
        }

        /**
         * Chooses the price in this order: handPrice if non-empty, then for members memberPrice
         * unless it is -1, then the list price. A non-numeric handPrice throws while binding.
         */
        void setPlayListInfo(Context context, TuiJianGoodsBean.ResultBean bean) {
            Glide.with(context).load(bean.getImage()).into(rivImg);
            text_title.setText(bean.getName());
            if (!StringUtil.isEmpty(bean.handPrice)) {
                text_tf.setText("券后¥ ");
                text_price.setText(DFUtils.getNumPrice(Double.parseDouble(bean.handPrice)));
            } else {
                text_tf.setText("¥ ");
                if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                    if (bean.getMemberPrice() == -1) {
                        text_price.setText(DFUtils.getNumPrice(bean.getPrice()));
                    } else {
                        text_price.setText(DFUtils.getNumPrice(bean.getMemberPrice()));
                    }
                } else {
                    text_price.setText(DFUtils.getNumPrice(bean.getPrice()));
                }
            }

            // A null old price hides the line, while a zero old price is still shown.
            if (bean.getOldPrice() != null) {
                text_old_price.setVisibility(View.VISIBLE);
                text_old_price.setText("原价" + DFUtils.getNumPrice(bean.getOldPrice()) + "元");
            } else {
                text_old_price.setVisibility(View.GONE);
            }
            //中划线
            text_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            text_address_far.setText(bean.getDistance() + "km");
            // labelName wins over label; if both are null the text is set to null and the view is
            // hidden below.
            if (bean.getLabelName() == null) {
                text_biaoqian.setText(bean.getLabel());
            } else {
                text_biaoqian.setText(bean.getLabelName());
            }

            // Label is hidden only when both are null and shown otherwise, so a recycled
            // row reflects the current item.
            if (bean.getLabelName() == null && bean.getLabel() == null) {
                text_biaoqian.setVisibility(View.GONE);
            } else {
                text_biaoqian.setVisibility(View.VISIBLE);
            }
            //标签背景色
            switch (getAdapterPosition() % 3) {
                case 0:
                    text_biaoqian.setBackgroundResource(R.drawable.shape_jb_6_0);
                    break;
                case 1:
                    text_biaoqian.setBackgroundResource(R.drawable.shape_jb_6_1);
                    break;
                case 2:
                    text_biaoqian.setBackgroundResource(R.drawable.shape_jb_6_2);
                    break;
            }
        }

        /**
         * The lambda keeps both the listener and the position from this bind, and checks for null
         * only when clicked.
         */
        void onSetListClickListener(OnPlayListClickListener listener, int position) {
            frameLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });
        }
    }

    /**
     * 监听
     */
    private OnPlayListClickListener listener;

    public void setListener(OnPlayListClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position at which the row was last bound.
     */
    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }
}
