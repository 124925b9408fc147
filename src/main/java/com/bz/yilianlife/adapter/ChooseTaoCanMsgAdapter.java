/*
 * Binds spec entries into list items through the project's base adapter, which holds mDataList and
 * inflates the layout named by getLayoutId. On each bind the adapter picks a display name, sizes
 * the title to that name's length, and marks the item at checkposition with a brown border and a
 * visible select icon. It then routes taps on the item frame to the listener given to
 * setmItemOnClickListener. That listener must be set before any item is tapped, because the click
 * handler calls it directly.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.GoodsDetailBean;
import com.bz.yilianlife.utils.ToolsUtils;

public class ChooseTaoCanMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<GoodsDetailBean.ResultBean.SpecListBean> {

    private LayoutInflater mInflater;

    /** Title width from the item layout, recorded on the first bind before any change. */
    private Integer titleWidth;

    /**
     * Highlighted item index, 0 by default. Callers set it and then refresh the list to move the
     * highlight.
     */
    int checkposition;

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    public ChooseTaoCanMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    private OnItemClickListener mItemOnClickListener;

    public void setmItemOnClickListener(OnItemClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {

        FrameLayout flItem = holder.getView(R.id.flItem);
        TextView textTitle = holder.getView(R.id.text_tc_title);
        TextView textStock = holder.getView(R.id.text_kucun);
        ImageView selectIcon = holder.getView(R.id.ps_img_selector);
        String name="";
        // An entry with seckill == 1 shows the name held in its seckillMap; any other flag value
        // falls back to the entry's own name.
        if(mDataList.get(position).seckill == 1){
            name=mDataList.get(position).seckillMap.getName();
        }else{
            name=mDataList.get(position).getName();
        }
        // Names over 20 characters get a title width of screen width minus 70dp, e.g. 1080px less
        // 210px at 3x density gives 870px. Shorter names get the layout's own title width back.
        ViewGroup.LayoutParams layoutParams = textTitle.getLayoutParams();
        // The layout's width is captured once, before any bind changes it, so that items with
        // short names can be put back to it. One stored value serves every item because every item
        // inflates the same layout.
        if (titleWidth == null) {
            titleWidth = layoutParams.width;
        }
        if(name.length()>20){
            layoutParams.width = ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(mContext,70);
            textTitle.setLayoutParams(layoutParams);
        } else if (layoutParams.width != titleWidth) {
            layoutParams.width = titleWidth;
            textTitle.setLayoutParams(layoutParams);
        }
        textTitle.setText(""+name);
        // Both branches set the background and the icon visibility, because recycled holders would
        // otherwise keep the previous item's look. INVISIBLE keeps the icon's space, so the title
        // does not shift between the two states.
        if (checkposition == position) {
            flItem.setBackgroundResource(R.drawable.circle_brown_bg677_6dp_null);
            selectIcon.setVisibility(View.VISIBLE);
        } else {
            flItem.setBackgroundResource(R.drawable.circle_gray5);
            selectIcon.setVisibility(View.INVISIBLE);
        }

        // The lambda captures the position at bind time, so it reports the index the item had when
        // it was last bound.
        flItem.setOnClickListener(view -> mItemOnClickListener.onItemClick(view,position));

    }

    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int pos);

        void OnClickListenerDelete(int pos);
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View view, int pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_taocan_msg;
    }
}
