/*
 * Binds non-stackable coupons (NoBean) into item_choose_yhq rows for a base adapter that owns
 * mDataList, showing check state, threshold text, scope label, discount, name and validity range.
 * A checkbox tap only reports the row to mItemOnClickListener. The adapter never changes
 * isIschecked itself, so the caller must update the bean and refresh for a tick to persist.
 * getDateToString and pattern format epoch milliseconds for callers.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.JiFenYhqMsgBean;
import com.bz.yilianlife.jingang.utils.DFUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UseYhqMsgAdapter extends com.bz.yilianlife.base.BaseAdapter<JiFenYhqMsgBean.ResultBean.CouponBean.NoBean> {

    private LayoutInflater mInflater;
    int checkposition;
    private OnItemClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public UseYhqMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_yhq;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setmItemOnClickListener(OnItemClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    String pattern = "yyyy-MM-dd HH:mm";

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        ImageView img_guoqi = holder.getView(R.id.img_guoqi);
        TextView text_yhq_money = holder.getView(R.id.text_yhq_money);
        TextView text_xianzhi = holder.getView(R.id.text_xianzhi);
        TextView text_yhq_title = holder.getView(R.id.text_yhq_title);
        TextView text_yhq_time = holder.getView(R.id.text_yhq_time);
        TextView text_lingqu = holder.getView(R.id.text_lingqu);
        CheckBox check_yhq = holder.getView(R.id.check_yhq);

        // The check state is restored from the bean on every bind because recycled rows may still
        // show a previous coupon's tick.
        if (mDataList.get(position).isIschecked()) {
            check_yhq.setChecked(true);
        } else {
            check_yhq.setChecked(false);
        }
        // The expired marker is always hidden in this list.
        img_guoqi.setVisibility(View.GONE);

        // Type 0 shows no threshold, 1 a minimum spend and 2 a discount rate. getMin keeps its
        // fraction through doubleValue, so 99.5 reaches DFUtils.getNumPrice as 99.5. Other types
        // keep the recycled row's text.
        if (mDataList.get(position).getType()==0){
            text_xianzhi.setText("无门槛");
        }else if (mDataList.get(position).getType()==1){
            text_xianzhi.setText("满"+DFUtils.getNumPrice(mDataList.get(position).getMin().doubleValue())+"可用");
        }else if (mDataList.get(position).getType()==2){
            text_xianzhi.setText("打"+DFUtils.getNumPrice(mDataList.get(position).getMin().doubleValue())+"折");
        }
        // goodsType selects the scope label, one character per line: 0 whole platform, 1 category,
        // 2 merchant, 3 product, 4 in-store. Any other value leaves the recycled text unchanged.
        if (mDataList.get(position).getGoodsType()==0){
            text_lingqu.setText("全\n平\n台");
        }else if (mDataList.get(position).getGoodsType()==1){
            text_lingqu.setText("指\n定\n类\n目");
        }else if (mDataList.get(position).getGoodsType()==2){
            text_lingqu.setText("指\n定\n商\n家");
        }else if (mDataList.get(position).getGoodsType()==3){
            text_lingqu.setText("指\n定\n商\n品");
        }else if (mDataList.get(position).getGoodsType()==4){
            text_lingqu.setText("到\n店\n使\n用");
        }

        text_yhq_money.setText(DFUtils.getNumPrice(mDataList.get( position).getDiscount()));
        text_yhq_title.setText(mDataList.get(position ).getName() + "");
        // Begin and end times are shown exactly as the bean returns them, joined by a hyphen.
        text_yhq_time.setText("使用期限" + mDataList.get(position ).getBeginTime() + "-" + mDataList.get(position ).getEndTime());


        // The lambda captures the bind position, so a tap reports the index from the last bind;
        // mItemOnClickListener must be set before any tap.
        check_yhq.setOnClickListener(v -> mItemOnClickListener.onItemClick(v, position));

    }


    public void setOnClickListenerEditOrDelete(OnClickListenerEditOrDelete onClickListenerEditOrDelete) {
        this.onClickListenerEditOrDelete = onClickListenerEditOrDelete;
    }

    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position);
    }

    public interface OnClickListenerEditOrDelete {
        void OnClickListenerEdit(int position);

        void OnClickListenerDelete(int position);
    }

    /**
     * Builds a new SimpleDateFormat per call and formats the epoch milliseconds in the default
     * time zone and locale.
     */
    public static String getDateToString(long time, String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }

}
