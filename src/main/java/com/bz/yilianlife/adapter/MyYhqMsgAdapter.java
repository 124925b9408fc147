/*
 * Shows the user's coupons, and the list-wide type string passed to the constructor picks the
 * style for every row. "0" is usable, "1" is used, and anything else is expired. Each row shows
 * the coupon's value, condition, scope and a validity range cut from the begin and end timestamps.
 * Taps on the use area and on the whole card go to the adapter's child-click listener.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyYhqListBean;
import com.bz.yilianlife.jingang.utils.DFUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyYhqMsgAdapter extends BaseQuickAdapter<MyYhqListBean.ResultBean.ListBean, BaseViewHolder> {
    private int checkposition=-1;
       /**
        * Fixed for the adapter's lifetime, so one adapter shows one tab. It must not be null,
        * because convert calls equals on it.
        */
       String type;
      public MyYhqMsgAdapter(List<MyYhqListBean.ResultBean.ListBean> data,String type) {
        super(R.layout.item_my_yhq, data);
        this.type=type;
    }

    public int getCheckposition() {
        return checkposition;
    }

    public void setCheckposition(int checkposition) {
        this.checkposition = checkposition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyYhqListBean.ResultBean.ListBean item) {
         ImageView img_guoqi= helper.getView(R.id.img_guoqi);
         TextView text_yhq_money = helper.getView(R.id.text_yhq_money);
         TextView text_xianzhi = helper.getView(R.id.text_xianzhi);
         TextView text_yhq_title = helper.getView(R.id.text_yhq_title);
         TextView text_yhq_time = helper.getView(R.id.text_yhq_time);
         TextView text_lingqu = helper.getView(R.id.text_lingqu);
         LinearLayout rel_my_yhq = helper.getView(R.id.rel_my_yhq);
         LinearLayout ll_shiyong = helper.getView(R.id.ll_shiyong);

         ImageView img_state= helper.getView(R.id.img_state);
         // Shows the expiry-soon badge only when hours equals 1. The used and expired styles below
         // hide it again, so it can appear only in the usable style.
         if (item.getHours()==1){
             img_guoqi.setVisibility(View.VISIBLE);
         }else {
             img_guoqi.setVisibility(View.GONE);
         }
        if (type.equals("0")){//可使用
            img_state.setVisibility(View.GONE);
            rel_my_yhq.setBackgroundResource(R.drawable.yhq_detail_bg);
            ll_shiyong.setVisibility(View.VISIBLE);
        }else if (type.equals("1")){//不可用
            img_state.setVisibility(View.VISIBLE);
            img_guoqi.setVisibility(View.GONE);
            img_state.setImageResource(R.drawable.img_yhq_use);
            rel_my_yhq.setBackgroundResource(R.drawable.circle_white_bg12);
            ll_shiyong.setVisibility(View.GONE);
        }else {//过期失效
            img_state.setVisibility(View.VISIBLE);
            img_guoqi.setVisibility(View.GONE);
            img_state.setImageResource(R.drawable.img_yhq_gq);
            rel_my_yhq.setBackgroundResource(R.drawable.circle_white_bg12);
            ll_shiyong.setVisibility(View.GONE);
        }
         text_yhq_money.setText(DFUtils.getNumPrice(item.getMoney()));//优惠券金额
         text_yhq_title.setText(item.getName());//名字
        // Here type 1 shows only "满" plus the threshold. Other types leave the recycled text in
        // place.
        int condition = item.getType();
        if (condition == 0) {
            text_xianzhi.setText("无门槛");
        } else if (condition == 1) {
            text_xianzhi.setText("满" + DFUtils.getNumPrice(item.getMin()));
        } else if (condition == 2) {
            //type 0:无门槛，1:满减，2:打折
            text_xianzhi.setText("打" + DFUtils.getNumPrice(item.getMin()) + "折");
        }
        int couponType = item.getGoodsType();
        // A shop-scoped coupon with source 2 is labelled "到店核销". Any goodsType outside 0 to 4
        // falls back to "指定类目".
        if (couponType == 0) {//"0:全平台，1：指定类目，2：指定商家，3：指定商品，4：到店使用"
            text_lingqu.setText("全平台");
        } else if (couponType == 1) {
            text_lingqu.setText("指定类目");
        } else if(couponType == 2){
            text_lingqu.setText(item.source==2?"到店核销":"指定商家");
        } else if (couponType == 3) {
            text_lingqu.setText("指定商品");
        }else if (couponType ==4){
            text_lingqu.setText("到店使用");
        } else     {
            text_lingqu.setText("指定类目");
        }
        String beginTime = item.getBeginTime();
        // Drops the last 9 characters. For a "yyyy-MM-dd HH:mm:ss" value, which has 19 characters,
        // 10 remain: "yyyy-MM-dd". A null time throws a NullPointerException, and one shorter than
        // 9 characters throws a StringIndexOutOfBoundsException.
        String substring = beginTime.substring(0, beginTime.length() - 9);
        String endTime = item.getEndTime();
        String substring1 = endTime.substring(0, endTime.length() - 9);

        // Dashes become dots, giving "使用期限yyyy.MM.dd-yyyy.MM.dd".
        helper.setText(R.id.text_yhq_time,"使用期限"+substring.replace("-",".")+"-"+substring1.replace("-","."));

        // Registers both views for BaseQuickAdapter's child-click callback. The caller tells the
        // two apart by view id.
        helper.addOnClickListener(R.id.ll_shiyong);
        helper.addOnClickListener(R.id.rel_my_yhq);

    }
}
