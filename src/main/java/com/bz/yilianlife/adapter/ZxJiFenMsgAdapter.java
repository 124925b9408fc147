/*
 * Binds shop service entries into the same item_zhoubian_list layout through BaseQuickAdapter.
 * Each row shows the picture, shop name, content, read and like counts, and a points line built
 * from the entry's val. A check position is stored for callers but is not used in binding.
 */
package com.bz.yilianlife.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.ShopDetailListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class ZxJiFenMsgAdapter extends BaseQuickAdapter<ShopDetailListBean.ResultBean.ServiceListBean, BaseViewHolder> {
    /**
     * Starts at -1, before any position is set; this class only stores it and returns it through
     * the getter.
     */
    private int checkposition = -1;

    public ZxJiFenMsgAdapter(List<ShopDetailListBean.ResultBean.ServiceListBean> data) {
        super(R.layout.item_zhoubian_list, data);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // The listener is kept in a field of this class and also passed to super.
        this.onItemClickListener = onItemClickListener;
        super.setOnItemClickListener(onItemClickListener);
    }
    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }



    OnItemClickListener onItemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailListBean.ResultBean.ServiceListBean item) {
        QMUIRadiusImageView shop_img = (QMUIRadiusImageView) helper.getView(R.id.shop_img);
        TextView text_shop_name = helper.getView(R.id.text_shop_name);
        TextView text_yh_msg = helper.getView(R.id.text_yh_msg);
        TextView text_look_num = helper.getView(R.id.text_look_num);
        TextView text_dz_num = helper.getView(R.id.text_dz_num);
        TextView text_yh_money = helper.getView(R.id.text_yh_money);

        String pic = item.getPic();

        // No error image is set here, unlike the Glide call in ZhouBianShopAdapter.
        Glide.with(mContext).load(pic).into(shop_img);
        // Unlike ZhouBianShopAdapter, the shop name goes into the name view and the content into
        // text_yh_msg.
        text_shop_name.setText(item.getShopName());
        text_yh_msg.setText(item.getContent());
        // The read count goes into the view named for reads and the like count into the view named
        // for likes, matching ZhouBianShopAdapter using the same layout.
        text_look_num.setText(""+item.getRead());
        text_dz_num.setText(""+item.getLike());

        // A val of 20 reads 可获得积分20 (points to be earned: 20).
        text_yh_money.setText("可获得积分" + item.getVal());
        // Every row gets the points-exchange drawable on img_yhq, since no other reward type is
        // handled here.
        helper.setImageDrawable(R.id.img_yhq, mContext.getResources().getDrawable(R.drawable.jifen_dh_img));
    }
}
