/*
 * Binds browsing-history goods rows (image, title, brief, sales count, distance) and supports an
 * optional selection mode. setVisibility only stores a flag that is read during binding, so the
 * list has to be rebound before the check boxes appear or disappear. Each check box shows the
 * bean's isIschecked value, and a tap is reported through CheckInterface with the row position and
 * the box's new state. The adapter never writes that state back to the bean, so the bean keeps its
 * old value unless the listener updates it and rebinds.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.Interface.OnItemClickListener2;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.CollectListBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class LookHistoryAdapter extends com.bz.yilianlife.base.BaseAdapter<CollectListBean.ResultBean.ListBean> {

    private CheckInterface checkInterface;

    /**
     * Selection mode flag; off by default.
     */
    boolean isvisible = false;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    private OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Set to true once any row is bound in selection mode; nothing shown here resets it.
     */
    boolean isadd = false;

    public LookHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_history_msg;
    }

    public void setVisibility(boolean visible) {
        isvisible = visible;
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        QMUIRadiusImageView shop_order_img = (QMUIRadiusImageView) holder.getView(R.id.shop_order_img);
        TextView text_order_title = (TextView) holder.getView(R.id.text_order_title);
        TextView text_order_count = (TextView) holder.getView(R.id.text_order_count);
        TextView text_sale_num = (TextView) holder.getView(R.id.text_sale_num);
        TextView text_address_far = (TextView) holder.getView(R.id.text_address_far);
        LinearLayout lin_width = (LinearLayout) holder.getView(R.id.lin_width);


        Glide.with(mContext)
                .load(mDataList.get(position).getImage())
                .into(shop_order_img);

        // Concatenating with an empty string turns a null title into the text "null".
        text_order_title.setText(""+mDataList.get(position).getTitle());
        text_order_count.setText(mDataList.get(position).getBrief());
        text_sale_num.setText("销量" + mDataList.get(position).getSales());
        // The distance gets a bare "km" suffix, e.g. 1.5 becomes "1.5km".
        text_address_far.setText(mDataList.get(position).getDistance() + "km");

        CheckBox cb_cart = (CheckBox) holder.getView(R.id.goods_check);

        // In selection mode the check box is shown and lin_width gets a -100 px right margin, so
        // its content extends 100 px past the right edge; otherwise all margins are zero. Both
        // branches build new WRAP_CONTENT params, which replace whatever the layout file set.
        if (isvisible) {
            isadd = true;
            cb_cart.setVisibility(View.VISIBLE);
            int leftMargin = 0; // Left margin
            int topMargin = 0; // Top margin
            int rightMargin = -100; // Right margin
            int bottomMargin = 0; // Bottom margin

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            lin_width.setLayoutParams(layoutParams);
        } else {
            cb_cart.setVisibility(View.GONE);
            int leftMargin = 0; // Left margin
            int topMargin = 0; // Top margin
            int rightMargin = 0; // Right margin
            int bottomMargin = 0; // Bottom margin

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            lin_width.setLayoutParams(layoutParams);
        }

        // The checked state is set on every bind so that a recycled row never keeps the previous
        // item's tick.
        if (mDataList.get(position).isIschecked()) {
            cb_cart.setChecked(true);
        } else {
            cb_cart.setChecked(false);
        }
        //为CheckBox设置监听器
        cb_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });
    }


    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);
    }
}
