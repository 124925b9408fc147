/*
 * Binds device entries into the door-tile layout for a quick adapter, styling each tile as online
 * or offline from its status string. Unlike the list-view version, this adapter sets the offline
 * look explicitly, with its own icon, background, text colour and a visible offline label. As a
 * result, every bind sets each of these properties whichever branch runs, and nothing has to be
 * remembered from the inflated layout.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public  class XiaoQuOpenMenAdapter2 extends BaseQuickAdapter<MyHouseListBean.ResultBean.DeviceListBean, BaseViewHolder> {

    public XiaoQuOpenMenAdapter2() {
        super( R.layout.item_house_men);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyHouseListBean.ResultBean.DeviceListBean item) {
        ImageView img_wx = helper.getView(R.id.img_wx);
        FrameLayout rel_men_bg = helper.getView(R.id.rel_men_bg);
        TextView text_men_name = helper.getView(R.id.text_men_name);
        String status = item.getStatus();//状态 1在线  0离线
        text_men_name.setText(item.getName());
        // Only the exact string "1" counts as online. "0" or any other value shows the offline
        // label, and a null status cannot reach this comparison. The label's visibility is set in
        // both branches because the tile view is recycled.
        if (status.equals("1")){
            helper.getView(R.id.tv_disOnline).setVisibility(View.GONE);
            img_wx.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_wuxian_yes));
            rel_men_bg.setBackgroundResource(R.drawable.circle_brown_bg677_6dp_null);
            text_men_name.setTextColor(mContext.getResources().getColor(R.color.color_677));
        }else{
            helper.getView(R.id.tv_disOnline).setVisibility(View.VISIBLE);
            img_wx.setImageResource(R.mipmap.lixianwifi);
            rel_men_bg.setBackgroundResource(R.drawable.radius_solid_lixianbg6);
            text_men_name.setTextColor(mContext.getResources().getColor(R.color.text_third));
        }
    }
}
