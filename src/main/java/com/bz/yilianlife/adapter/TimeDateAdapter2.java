/*
 * A RecyclerView adapter that shows time chips from item_time_pft, highlighting the checked
 * position and widening the last chip to carry an arrow. The data list, checked index and click
 * listener are static, so all instances share them and the static ViewHolder reads them directly.
 * notifyDataSetChanged(List) replaces the list and rebinds. A tap on a chip goes to the shared
 * OnItemClickListener with the holder's current position.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;

import java.util.List;

public class TimeDateAdapter2 extends BaseAdapter<RecyclerView.ViewHolder, String> {


    private int type;

    private Context mContext;

    /**
     * This list is static and shared by every instance, and it stays null until
     * notifyDataSetChanged(List) first runs, so item counts and binding need that call first.
     */
    public static List<String> list;

    /**
     * Static index of the highlighted chip, 0 by default; the instance setter writes this same
     * shared value.
     */
    public static int checkposition = 0;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    /**
     * Static so the nested static ViewHolder can reach it; setting it on one instance replaces it
     * for all.
     */
    public static OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TimeDateAdapter2(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void notifyDataSetChanged(List<String> newData) {
        // Keeps the caller's list object itself rather than a copy, then redraws every row.
        list = newData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_time_pft, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final String info = list.get(position);
            viewHolder.setPlayListInfo(mContext, info);
            //点击事件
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


    //回调接口
    public interface OnPlayListClickListener {
        void onClickListener(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text_fenlei;
        private ImageView text_right_img;
        private LinearLayout lin_time_pj;

        ViewHolder(View itemView) {
            super(itemView);
            text_fenlei = itemView.findViewById(R.id.text_fenlei);
            text_right_img = itemView.findViewById(R.id.text_right_img);
            lin_time_pj = itemView.findViewById(R.id.lin_time_pj);
        }

        void setPlayListInfo(Context mContext, String title) {
            text_fenlei.setText(title);
            // The comparison uses getAdapterPosition, so the holder's current place in the adapter
            // decides the highlight rather than the bind argument.
            if (checkposition == getAdapterPosition()) {
                text_fenlei.setTextColor(mContext.getResources().getColor(R.color.white));
                // Highlighted chips get the 22dp brown background with right_more_img, and others
                // get the grey background with right_more3.
                lin_time_pj.setBackground(mContext.getResources().getDrawable(R.drawable.circle_brown_bg677_22dp));

                text_right_img.setImageResource(R.drawable.right_more_img);
            } else {
                text_fenlei.setTextColor(mContext.getResources().getColor(R.color.color_66));
                lin_time_pj.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gray_bgf7));
                text_right_img.setImageResource(R.drawable.right_more3);
            }
            // LayoutParams width is in pixels: the last chip gets 320 to fit its visible arrow,
            // and all others get 250 with the arrow gone, so with 3 items only index 2 is widened.
            if (list.size() - 1 == getAdapterPosition()) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)lin_time_pj.getLayoutParams();
                layoutParams.width = 320;
                lin_time_pj.setLayoutParams(layoutParams);

                text_right_img.setVisibility(View.VISIBLE);
            } else {
                text_right_img.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)lin_time_pj.getLayoutParams();
                layoutParams.width = 250;
                lin_time_pj.setLayoutParams(layoutParams);
            }

            // A new listener is attached on every bind and reads the position at tap time;
            // onItemClickListener must be set before any tap.
            lin_time_pj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }

        //点击事件
        void onSetListClickListener(OnPlayListClickListener listener, int position) {
        }

    }


    private TimeDateAdapter2.OnPlayListClickListener listener;

    public void setListener(TimeDateAdapter2.OnPlayListClickListener listener) {
        this.listener = listener;
    }
}
