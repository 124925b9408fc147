/*
 * Binds stackable coupons (OkBean) into item_choose_yhq_diejia rows for a base adapter that owns
 * mDataList, showing check state, threshold text, issuer, discount, name and validity range.
 * Ticking the checkbox only reports the row to mItemOnClickListener. The adapter never changes
 * isIschecked itself, so the caller must update the bean and refresh for a tick to survive
 * rebinding.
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

public class UseYhqDieJiaAdapter extends com.bz.yilianlife.base.BaseAdapter<JiFenYhqMsgBean.ResultBean.CouponBean.OkBean> {

    private LayoutInflater mInflater;
    int checkposition;
    private OnItemClickListener mItemOnClickListener;
    private OnClickListenerEditOrDelete onClickListenerEditOrDelete;

    public UseYhqDieJiaAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_yhq_diejia;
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

        // The checkbox is set from the bean on every bind because a recycled view may still show
        // another coupon's state.
        if (mDataList.get(position).isIschecked()) {
            check_yhq.setChecked(true);
        } else {
            check_yhq.setChecked(false);
        }
        // The expired marker is always hidden in this list.
        img_guoqi.setVisibility(View.GONE);

        // Type 0 shows no threshold, 1 a minimum spend and 2 a discount rate, while other types
        // keep whatever text the recycled view had. getMin is truncated by intValue, so 99.5 shows
        // as 99.
        if (mDataList.get(position).getType()==0){
            text_xianzhi.setText("无门槛");
        }else if (mDataList.get(position).getType()==1){
            text_xianzhi.setText("满"+DFUtils.getNumPrice(mDataList.get(position).getMin().intValue())+"可用");
        }else if (mDataList.get(position).getType()==2){
            text_xianzhi.setText("打"+DFUtils.getNumPrice(mDataList.get(position).getMin().intValue())+"折");
        }
        // Issuer 0 gets the platform-wide label, and any other value gets the specified-merchant
        // label, with one character per line.
        if (mDataList.get(position).getIssuer()==0){
            text_lingqu.setText("全\n平\n台");
        }else {
            text_lingqu.setText("指\n定\n商\n家");
        }

        text_yhq_money.setText(DFUtils.getNumPrice(mDataList.get(position).getDiscount()));
        text_yhq_title.setText(mDataList.get(position).getName() + "");
        // Begin and end times are appended as received, joined by a hyphen after the 使用期限 prefix.
        text_yhq_time.setText("使用期限" + mDataList.get(position).getBeginTime() + "-" + mDataList.get(position).getEndTime());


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

    public static String getDateToString(long time, String pattern) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }

}
