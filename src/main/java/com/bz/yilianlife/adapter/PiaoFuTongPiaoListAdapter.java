/*
 * Binds TicketListBean entries to rows built from the same R.layout.item_jingdian_piao2 row, one
 * row for each entry of the list passed to notifyDataSetChanged(list). Each bind picks its price
 * labels from four inputs: the stored member flag, whether a member price exists (a negative value
 * means none), the adapter's type and an optional handPrice string. When handPrice is non-empty,
 * it replaces one label with a "券后" price. The bind then fills the notes line, a horizontal tag
 * strip and the invite block. text_yd_piao clicks report the bind-time index to an optional
 * per-instance listener. tv_gobuy, lin_yq_friend and jd_piao_yd clicks report the live adapter
 * position to one static OnItemClickListener.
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

public class PiaoFuTongPiaoListAdapter extends BaseAdapter<RecyclerView.ViewHolder, MenPiaoDetailBean.ResultBean.TicketListBean> {
    private static final String TAG = "PlayListAdapter";

    /**
     * Holds the exact list object passed to notifyDataSetChanged(list). It is null until that
     * call, and getItemCount reports that as zero rows.
     */
    private List<MenPiaoDetailBean.ResultBean.TicketListBean> list;
    private Context mContext;
    /**
     * Fixed at construction in normal use. 0 shows text_price and member_price, and any other
     * value shows ll_ping_price instead. A later change only reaches rows bound afterwards.
     */
    public int type;

    /**
     * Exposes the list being rendered, not a copy, so changes made through it need a notify call
     * to show.
     */
    public List<MenPiaoDetailBean.ResultBean.TicketListBean> getList() {
        return list;
    }

    public PiaoFuTongPiaoListAdapter(Context context, int type) {
        super(context);
        this.mContext = context;
        this.type = type;
    }

    /**
     * Static, so all instances of this adapter share it and each setter call replaces it for all
     * of them. The tv_gobuy, lin_yq_friend and jd_piao_yd handlers call it unchecked, so it must
     * be set before any of them is clicked.
     */
    public static OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        PiaoFuTongPiaoListAdapter.onItemClickListener = onItemClickListener;
    }

    @Override
    public void notifyDataSetChanged(List<MenPiaoDetailBean.ResultBean.TicketListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Optional per-instance listener for text_yd_piao. A null value makes that click a no-op.
     */
    private OnPlayListClickListener listener;

    public void setListener(OnPlayListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // One layout for all rows, ignoring the view type i.
        return new ViewHolder(getInflater().inflate(R.layout.item_jingdian_piao2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Rows always come from onCreateViewHolder above, so the cast target always matches.
        if (holder instanceof ViewHolder) {
            final ViewHolder mHolder = (ViewHolder) holder;
            MenPiaoDetailBean.ResultBean.TicketListBean itemModel = list.get(i);
            mHolder.setPlayListInfo(mContext, itemModel);
            // The bind-time index i is what the text_yd_piao listener receives later, not a
            // position looked up at click time.
            mHolder.onSetListClickListener(listener, i);
        }
    }

    /**
     * Receives the row index captured at bind time when text_yd_piao is clicked.
     */
    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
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
         * Rebuilds the row for one entry. The type check near the end overrides the member_price
         * visibility set by the price branches, so those two blocks must stay in this order.
         */
        @SuppressLint("SetTextI18n")
        void setPlayListInfo(Context context, MenPiaoDetailBean.ResultBean.TicketListBean itemModel) {
            jd_title.setText(itemModel.getName());

            // Reads the member flag from stored preferences on every bind, defaulting to "0". Only
            // the string "1" counts as a member.
            if (SpUtils.getInstance().get(Constants.ismember, "0").equals("1")) {
                // No member price (a negative value): a single price in color_ff5, with the
                // strike-through removed in case a recycled row had it.
                if (itemModel.getMemberPrice() < 0) {
                    text_price.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    text_price2.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    text_price.setPaintFlags(text_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    text_price2.setPaintFlags(text_price2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    // A non-empty handPrice is parsed with Double.parseDouble and shown as "券后¥"
                    // in place of the plain price. A value that is not a number throws
                    // NumberFormatException during the bind. For example, handPrice "59" becomes
                    // 59.0 before formatting.
                    if (StringUtil.isEmpty(itemModel.handPrice)) {
                        text_price.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                        text_price2.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    } else {
                        text_price.setText("券后¥ " + DFUtils.getNumPrice(Double.parseDouble(itemModel.handPrice)));
                        text_price2.setText("券后¥ " + DFUtils.getNumPrice(Double.parseDouble(itemModel.handPrice)));

                    }
                    member_price.setVisibility(View.GONE);
                    member_price2.setVisibility(View.GONE);

                } else {
                    // A member with both prices sees the platform price struck through in
                    // text_price and text_price2, with the second price in the member_price views.
                    member_price.setVisibility(View.VISIBLE);
                    text_price.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    // setFlags overwrites every paint flag. The branches without a member price
                    // clear the strike-through again.
                    text_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    member_price2.setVisibility(View.VISIBLE);
                    text_price2.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    text_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

                    // A non-empty handPrice takes the member-price slot, so the struck platform
                    // price sits beside the coupon price instead of the member price. With price
                    // 99, memberPrice 79 and handPrice "59", the row shows a struck 99 and "券后¥"
                    // 59.
                    if (StringUtil.isEmpty(itemModel.handPrice)) {
                        member_price2.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getMemberPrice()));
                        member_price.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getMemberPrice()));
                    } else {
                        member_price2.setText("券后¥ " + DFUtils.getNumPrice(Double.parseDouble(itemModel.handPrice)));
                        member_price.setText("券后¥ " + DFUtils.getNumPrice(Double.parseDouble(itemModel.handPrice)));

                    }

                }
            } else {
                // A non-member with no member price gets the same single colored price with the
                // strike-through cleared, labelled as the platform price unless handPrice is set.
                if (itemModel.getMemberPrice() < 0) {
                    text_price.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    member_price.setVisibility(View.GONE);
                    text_price2.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    member_price2.setVisibility(View.GONE);
                    text_price.setPaintFlags(text_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    text_price2.setPaintFlags(text_price2.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                    if (StringUtil.isEmpty(itemModel.handPrice)) {
                        text_price.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                        text_price2.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    } else {
                        text_price.setText("券后¥ " + DFUtils.getNumPrice(Double.parseDouble(itemModel.handPrice)));
                        text_price2.setText("券后¥ " + DFUtils.getNumPrice(Double.parseDouble(itemModel.handPrice)));

                    }
                } else {
                    // For a non-member the roles swap. text_price holds the member price struck
                    // through, and member_price holds the platform price, or the handPrice when
                    // one is set. With 99 and 79 and no handPrice, text_price shows a struck 79
                    // and member_price shows 99.
                    member_price.setVisibility(View.VISIBLE);

                    text_price.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getMemberPrice()));
                    text_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

                    member_price2.setVisibility(View.VISIBLE);
                    text_price2.setText("会员价：¥ " + DFUtils.getNumPrice(itemModel.getMemberPrice()));
                    text_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

                    if (StringUtil.isEmpty(itemModel.handPrice)) {
                        member_price.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                        member_price2.setText("平台价：¥ " + DFUtils.getNumPrice(itemModel.getPrice()));
                    } else {
                        member_price2.setText("券后¥ " + DFUtils.getNumPrice(Double.parseDouble(itemModel.handPrice)));
                        member_price.setText("券后¥ " + DFUtils.getNumPrice(Double.parseDouble(itemModel.handPrice)));

                    }

                }
            }

            // Decides final visibility after the price branches. Type 0 shows text_price and shows
            // member_price only when a member price exists.
            if (type == 0) {
                ll_ping_price.setVisibility(View.GONE);
                text_price.setVisibility(View.VISIBLE);
                if (itemModel.getMemberPrice() < 0) {
                    member_price.setVisibility(View.GONE);
                } else {
                    member_price.setVisibility(View.VISIBLE);
                }
            } else {
                // Any non-zero type shows ll_ping_price and hides text_price and member_price
                // regardless of the branches above.
                ll_ping_price.setVisibility(View.VISIBLE);
                text_price.setVisibility(View.GONE);
                member_price.setVisibility(View.GONE);
            }

            if (itemModel.getSalesNumber() == null) {
                jd_sale_num.setVisibility(View.GONE);
            } else {
                jd_sale_num.setVisibility(View.GONE);
                jd_sale_num.setText("已售" + itemModel.getSalesNumber());
            }


            // Joins the five note1 fields with " | ". A null field appears as "null" through
            // string concatenation.
            if (itemModel.note1 != null) {
                text_piao_msg.setVisibility(View.VISIBLE);
                text_piao_msg.setText(itemModel.note1.checkTime + " | " + itemModel.note1.refundRule
                        + " | " + itemModel.note1.expireAction + " | " + itemModel.note1.delayTime
                        + " | " + itemModel.note1.endorse);
            } else {
                text_piao_msg.setVisibility(View.GONE);
            }

            // A fresh layout manager and adapter on every bind keep a recycled row from showing
            // the previous entry's tags when note2 is null.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            TiaoJianAdapter tiaoJianAdapter = new TiaoJianAdapter();
            recycler_view.setLayoutManager(linearLayoutManager);
            recycler_view.setAdapter(tiaoJianAdapter);
            // Tags come only from non-empty note2 values, in the order print limit, reserve,
            // member saving.
            List<String> list = new ArrayList<>();
            if (itemModel.note2 != null) {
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

            // With invite above zero the invite block shows. Below the target the invite control
            // shows, and at or above it tv_gobuy shows. For example, 2 of 5 invited reads "2/5 …"
            // with lin_yq_friend visible.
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


            // Each bind replaces these handlers. They read getAdapterPosition() at click time,
            // which is -1 (RecyclerView.NO_POSITION) if the row has been detached from its item.
            tv_gobuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });

            lin_yq_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });

            // jd_piao_yd goes to the same static listener as tv_gobuy and lin_yq_friend. The
            // listener tells them apart by the clicked view passed as the first argument.
            jd_piao_yd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }

        /**
         * Overwrites the text_yd_piao handler on each bind so the captured position always matches
         * the latest bind. A null listener turns the click into a no-op.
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
