/*
 * Binds navigation entries into cells that each take a fifth of the screen width, showing an icon
 * loaded by Glide and a name. A count set through setNum appears as a badge only on the entry
 * whose mark is 14. Taps go to the click listener if one was set before binding.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.IndexDaoHangBean;
import com.bz.yilianlife.jingang.Interface.OnItemClickListener;
import com.bz.yilianlife.utils.ToolsUtils;

public class IndexDaoHangAdapter extends BaseAdapter<IndexDaoHangBean.ResultBean> {
    /**
     * Read at bind time only, so it must be set before rows are bound to have any effect.
     */
    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public IndexDaoHangAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Badge count for the entry with mark 14; 0 hides the badge, and a new value shows only after
     * the rows are bound again.
     */
    private int num = 0;

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int i) {
        //点击事件
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, i));
        }
        FrameLayout ll = (FrameLayout) holder.getView(R.id.ll_item);
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        // Fixes the width to a fifth of ToolsUtils.M_SCREEN_WIDTH; for example, 1080 px gives
        // cells 216 px wide, so five cells fill a row.
        layoutParams.width = ToolsUtils.M_SCREEN_WIDTH / 5;
        ll.setLayoutParams(layoutParams);
        ImageView ivicon = (ImageView) holder.getView(R.id.iv_member);
        TextView tvicon = (TextView) holder.getView(R.id.text_dh_name);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        // getMark() is unboxed here, so a null mark throws. Every other entry hides the badge,
        // which also clears one left on a recycled holder.
        if (mDataList.get(i).getMark().intValue() == 14) {
            if (num == 0) {
                tv_num.setVisibility(View.GONE);
            } else {
                tv_num.setVisibility(View.VISIBLE);
                // Counts up to 98 show as they are, while 99 and above show as 99+; for example,
                // 150 gives 99+.
                if (num < 99) {
                    tv_num.setText(num + "");
                } else {
                    tv_num.setText("99+");
                }

            }
        } else {
            tv_num.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(mDataList.get(i).getIconAddress()).into(ivicon);
        tvicon.setText(mDataList.get(i).getNavigationName());
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_daohang;
    }
}
