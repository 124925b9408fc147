/*
 * Binds a list of CardListBean entries to ticket rows in a RecyclerView, one row for each entry of
 * the list passed to notifyDataSetChanged(list). Each bind chooses which price labels to show from
 * three inputs: the stored member flag, whether the entry has a member price (a negative value
 * means none) and the adapter's type. It then fills the notes line, a horizontal strip of
 * condition tags and an invite block. Clicks leave the row by two routes. text_yd_piao reports the
 * position captured at bind time to an optional OnPlayListClickListener. tv_gobuy, lin_yq_friend
 * and jd_piao_yd report the live adapter position to a static OnItemClickListener that every
 * instance shares.
 */
package com.bz.yilianlife.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MenPiaoDetailBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class PiaoFuTongCardListAdapter extends BaseAdapter<RecyclerView.ViewHolder, MenPiaoDetailBean.ResultBean.CardListBean> {
    private static final String TAG = "PlayListAdapter";

    /**
     * Holds the very list object passed to notifyDataSetChanged(list), not a copy. It is null
     * until that call, which getItemCount turns into zero rows.
     */
    private List<MenPiaoDetailBean.ResultBean.CardListBean> list;
    private Context mContext;
    /**
     * Set at construction. 0 shows text_price and member_price directly, and any other value shows
     * ll_ping_price instead (see the end of setPlayListInfo). The field is public, but a change
     * only affects rows bound after it.
     */
    public int type;

    /**
     * Returns the same list the adapter renders, so edits made through it need a notify call
     * before the rows change.
     */
    public List<MenPiaoDetailBean.ResultBean.CardListBean> getList() {
        return list;
    }

    public PiaoFuTongCardListAdapter(Context context, int type) {
        super(context);
        this.mContext = context;
        this.type = type;
    }

    /**
     * Static, so every instance of this adapter shares one listener and the last setter call wins.
     * It must be set before tv_gobuy, lin_yq_friend or jd_piao_yd is clicked, because those
     * handlers call it without a null check.
     */
    public static OnItemClickListener mItemOnClickListener;

    public void setmItemOnClickListener(OnItemClickListener mItemOnClickListener) {
        PiaoFuTongCardListAdapter.mItemOnClickListener = mItemOnClickListener;
    }

    @Override
    public void notifyDataSetChanged(List<MenPiaoDetailBean.ResultBean.CardListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Per instance and may stay null. The text_yd_piao handler checks for that.
     */
    private OnPlayListClickListener listener;

    public void setListener(OnPlayListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Every row inflates the same layout whatever the view type i is.
        return new ViewHolder(getInflater().inflate(R.layout.item_jingdian_piao2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // onCreateViewHolder only ever creates this ViewHolder, so the check passes for every row
        // this adapter makes.
        if (holder instanceof ViewHolder) {
            final ViewHolder mHolder = (ViewHolder) holder;
            MenPiaoDetailBean.ResultBean.CardListBean itemModel = list.get(i);
            mHolder.setPlayListInfo(mContext, itemModel);
            // Position i is captured here, so this listener gets the index from this bind even if
            // items shift later without a rebind.
            mHolder.onSetListClickListener(listener, i);
        }
    }

    /**
     * Receives the row index captured at bind time when text_yd_piao is clicked.
     */
    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView jd_title;
        private TextView member_price;
        private TextView text_price;
        private TextView text_yd_piao;
        private TextView jd_sale_num;
        private TextView text_piao_msg;
        private TextView jd_piao_yd;
        public RecyclerView recycler_view;
        public RelativeLayout rel_yq_msg;
        private TextView text_yq_people;
        private TextView tv_gobuy;
        private LinearLayout lin_yq_friend;
        public LinearLayout ll_ping_price;
        public TextView text_price2;
        public TextView member_price2;

        ViewHolder(View itemView) {
            super(itemView);
            jd_title = (TextView) itemView.findViewById(R.id.jd_title);
            member_price = (TextView) itemView.findViewById(R.id.member_price);
            text_price = (TextView) itemView.findViewById(R.id.text_price);
            text_yd_piao = (TextView) itemView.findViewById(R.id.text_yd_piao);
            jd_sale_num = (TextView) itemView.findViewById(R.id.jd_sale_num);
            text_piao_msg = (TextView) itemView.findViewById(R.id.text_piao_msg);
            jd_piao_yd = (TextView) itemView.findViewById(R.id.jd_piao_yd);
            recycler_view = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            rel_yq_msg = (RelativeLayout) itemView.findViewById(R.id.rel_yq_msg);
            text_yq_people = (TextView) itemView.findViewById(R.id.text_yq_people);
            tv_gobuy = (TextView) itemView.findViewById(R.id.tv_gobuy);
            lin_yq_friend = itemView.findViewById(R.id.lin_yq_friend);
            ll_ping_price = itemView.findViewById(R.id.ll_ping_price);
            text_price2 = itemView.findViewById(R.id.text_price2);
            member_price2 = itemView.findViewById(R.id.member_price2);
        }

        /**
         * Fills the row for one entry. Order matters twice: the type check after the price
         * branches overrides the member_price visibility they set, and the second sales-number
         * check overrides the first.
         */
        @SuppressLint("SetTextI18n")
        void setPlayListInfo(Context context, MenPiaoDetailBean.ResultBean.CardListBean itemModel) {
            jd_title.setText(itemModel.getName());
            // Joins the five note1 fields with " | ". Through string concatenation, a null field
            // shows as the text "null".
            if (itemModel.note1 != null) {
                text_piao_msg.setVisibility(View.VISIBLE);
                text_piao_msg.setText(itemModel.note1.checkTime + " | " + itemModel.note1.refundRule
                        + " | " + itemModel.note1.expireAction + " | " + itemModel.note1.delayTime
                        + " | " + itemModel.note1.endorse);
            } else {
                text_piao_msg.setVisibility(View.GONE);
            }
            // A fresh layout manager and TiaoJianAdapter are made on every bind. A recycled row
            // whose entry has no note2 therefore starts with an empty tag strip instead of the
            // previous entry's tags.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            TiaoJianAdapter tiaoJianAdapter = new TiaoJianAdapter();
            recycler_view.setLayoutManager(linearLayoutManager);
            recycler_view.setAdapter(tiaoJianAdapter);
            // Only non-empty note2 values become tags, in the order print limit, reserve, member
            // saving. If all three are empty, the adapter gets an empty list.
            if (itemModel.note2 != null) {
                List<String> list = new ArrayList<>();
                if (!StringUtil.isEmpty(itemModel.note2.printTicketLimit)) {
                    list.add(itemModel.note2.printTicketLimit);
                }
                if (!StringUtil.isEmpty(itemModel.note2.reserve)) {
                    list.add(itemModel.note2.reserve);
                }
                if (!StringUtil.isEmpty(itemModel.note2.memberSaveMoney)) {
                    list.add(itemModel.note2.memberSaveMoney);
                }
                tiaoJianAdapter.addData(list);
            }
            // The member flag is read from stored preferences on every bind and defaults to "0".
            // Only the exact string "1" takes the member branch.
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                // A negative member price means the entry has none, so only one price shows, in
                // color_ff5. The strike-through is cleared because a recycled row may still carry
                // it from an earlier bind.
                if (itemModel.getMemberPrice() < 0) {
                    text_price.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    text_price.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    text_price2.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    text_price2.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    text_price.setPaintFlags(text_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    text_price2.setPaintFlags(text_price2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    member_price.setVisibility(View.GONE);
                    member_price2.setVisibility(View.GONE);

                } else {
                    // When both prices exist, a member sees the platform price struck through
                    // beside the member price. With price 99 and memberPrice 79, text_price shows
                    // a struck 99 and member_price shows 79, and the ...2 views repeat the same
                    // pair.
                    member_price.setVisibility(View.VISIBLE);
                    text_price.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    // setFlags replaces all paint flags rather than adding to them. The
                    // negative-price branches clear the strike-through again when a recycled row
                    // is rebound there.
                    text_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    member_price.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getMemberPrice()));

                    member_price2.setVisibility(View.VISIBLE);
                    text_price2.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    text_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    member_price2.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getMemberPrice()));

                }
            } else {
                // A non-member with no member price also sees a single price in color_ff5, but it
                // is labelled as the platform price.
                if (itemModel.getMemberPrice() < 0) {
                    text_price.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    text_price.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    member_price.setVisibility(View.GONE);

                    text_price2.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    text_price2.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    text_price.setPaintFlags(text_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    text_price2.setPaintFlags(text_price2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    member_price2.setVisibility(View.GONE);
                } else {
                    // For a non-member the roles swap. text_price carries the member price struck
                    // through and member_price carries the platform price. With 99 and 79,
                    // text_price shows a struck 79 and member_price shows 99.
                    member_price.setVisibility(View.VISIBLE);
                    text_price.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getMemberPrice()));
                    text_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    member_price.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));


                    member_price2.setVisibility(View.VISIBLE);
                    text_price2.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getMemberPrice()));
                    text_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    member_price2.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));

                }
            }

            // Runs after the price branches and has the final say on text_price and member_price
            // visibility. For type 0 it repeats the negative-member-price rule for member_price.
            if (type == 0) {
                ll_ping_price.setVisibility(View.GONE);
                text_price.setVisibility(View.VISIBLE);
                if (itemModel.getMemberPrice() < 0) {
                    member_price.setVisibility(View.GONE);
                } else {
                    member_price.setVisibility(View.VISIBLE);
                }
            } else {
                // Any non-zero type shows ll_ping_price and hides text_price and member_price,
                // whatever the branches above set.
                ll_ping_price.setVisibility(View.VISIBLE);
                text_price.setVisibility(View.GONE);
                member_price.setVisibility(View.GONE);
            }
            // Both branches leave the label hidden here. The check after the click handlers sets
            // its final state.
            if (itemModel.getSalesNumber() == null) {
                jd_sale_num.setVisibility(View.GONE);
            } else {
                jd_sale_num.setVisibility(View.GONE);
                jd_sale_num.setText("已售" + itemModel.getSalesNumber());
            }

            // An invite count above zero shows the invite block. While alreadyInviteNumber is
            // below invite, the invite control shows; once it reaches invite, tv_gobuy replaces
            // it. Example: invite 3 with 1 already invited gives "1/3 …" with lin_yq_friend
            // visible, and at 3/3 tv_gobuy shows.
            if (itemModel.invite > 0) {
                rel_yq_msg.setVisibility(View.VISIBLE);
                if (itemModel.alreadyInviteNumber < itemModel.invite) {
                    lin_yq_friend.setVisibility(View.VISIBLE);
                    tv_gobuy.setVisibility(View.GONE);
                } else {
                    lin_yq_friend.setVisibility(View.GONE);
                    tv_gobuy.setVisibility(View.VISIBLE);
                }
                text_yq_people.setText(itemModel.alreadyInviteNumber + "/" + itemModel.invite
                        + " 邀请" + itemModel.invite + "位新用户助力，即可免单");
            } else {
                rel_yq_msg.setVisibility(View.GONE);
            }

            // These handlers are recreated on every bind and read getAdapterPosition() at click
            // time. That value is RecyclerView.NO_POSITION (-1) when the row is no longer tied to
            // an item.
            tv_gobuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemOnClickListener.onItemClick(view, getAdapterPosition());
                }
            });

            lin_yq_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemOnClickListener.onItemClick(view, getAdapterPosition());
                }
            });
            // This later check decides the sales label's final visibility: it is shown with "已售"
            // and the count whenever getSalesNumber() is non-null.
            if (itemModel.getSalesNumber() == null) {
                jd_sale_num.setVisibility(View.GONE);
            } else {
                jd_sale_num.setVisibility(View.VISIBLE);
                jd_sale_num.setText("已售" + itemModel.getSalesNumber());
            }

            jd_piao_yd.setOnClickListener(v -> {
                mItemOnClickListener.onItemClick(v, getAdapterPosition());
            });
        }

        /**
         * Replaces the previous handler on text_yd_piao, so a recycled row reports only its newest
         * position. With a null listener the click does nothing.
         */
        void onSetListClickListener(final OnPlayListClickListener listener, final int position) {
            text_yd_piao.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickListener(position);
                }
            });
        }
    }
}
