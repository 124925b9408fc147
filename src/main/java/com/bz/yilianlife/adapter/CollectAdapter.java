/*
 * Shows collected items in a BaseQuickAdapter list built on ui_item_collect, using each item's
 * isSelect flag as the record of its checkbox state. setEdit shows or hides the checkboxes, and
 * setAll sets every item's flag at once; both then redraw the whole list. The type given to the
 * constructor picks the fields shown. Type 1 shows name and address with no sales line, and any
 * other type shows title, brief and a sales count.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.CollectBeans;
import com.bz.yilianlife.utils.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class CollectAdapter extends BaseQuickAdapter<CollectBeans, BaseViewHolder> {
    private boolean isAll;
    private boolean isEdit;
    public int type;
    public CollectAdapter(int type) {
        super(R.layout.ui_item_collect);
        this.type = type;
    }
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }
    /**
     * The flag is written into every loaded item, so the selection survives row recycling and can
     * be read back from getData. An empty list simply redraws.
     */
    public void setAll(boolean isAll) {
        this.isAll = isAll;
        if (isAll){
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).isSelect = true;
            }
        }else {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectBeans item) {
        CheckBox goodsCheck = helper.getView(R.id.goods_check);
        if (isEdit) {
            goodsCheck.setVisibility(View.VISIBLE);
        } else {
            goodsCheck.setVisibility(View.GONE);
        }
        // The checked state is taken from the item rather than from the view, so a recycled row
        // cannot carry another item's check.
        if (item.isSelect) {
            goodsCheck.setChecked(true);
        } else {
            goodsCheck.setChecked(false);
        }
        // Taps on the checkbox are reported through the adapter's child-click listener with the
        // view id goods_check.
        helper.addOnClickListener(R.id.goods_check);
        QMUIRadiusImageView purchase_img = helper.getView(R.id.shop_order_img);
        Glide.with(mContext)
                .load(TextUtil.getImagePaths(item.image))
                .into(purchase_img);
        if (type == 1){
            helper.getView(R.id.text_sale_num).setVisibility(View.GONE);
            // The distance gets a km suffix, for example 2.5 becomes "2.5km".
            helper.setText(R.id.text_address_far,item.distance + "km");
            helper.setText(R.id.text_order_title,item.name);
            helper.setText(R.id.text_order_count,item.address);
        }else {
            helper.getView(R.id.text_sale_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.text_sale_num,"销量：" + item.sales);
            helper.setText(R.id.text_order_title,item.title);
            helper.setText(R.id.text_order_count,item.brief);
            helper.setText(R.id.text_address_far,item.distance + "km");
        }
    }
}
