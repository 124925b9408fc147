/*
 * Builds the property-service grid from role entries, picking each cell's icon and label by
 * comparing the entry's id with a fixed set of id strings. Two constructor values control the
 * badges. num is shown as a count on one cell when it is non-zero, and flag equal to 1 shows the
 * red-packet image on another cell. Each cell's container forwards taps, with the cell position,
 * to the OnItemClickListener set through setOnItemClickListener.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.Interface.OnItemClickListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.MyPhoneMsgBean;

public class WuGuanServiceAdapter extends com.bz.yilianlife.Interface.BaseAdapter<MyPhoneMsgBean.ResultBean.PropertyBean.RoleListBean> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Count shown on one cell's badge, where 0 hides the badge and 3 shows "3". Only the
     * constructor sets it, so it stays fixed for the adapter's lifetime.
     */
    private int num;
    public int flag;

    public WuGuanServiceAdapter(Context context,int num,int flag) {
        super(context);
        this.num=num;
        this.flag=flag;
    }
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, int position) {
        ImageView serviceImg = holder.getView(R.id.img_yz_sh);
        ImageView img_hongbao = holder.getView(R.id.iv_hongbao);
        TextView serviceName = holder.getView(R.id.service_name);
        TextView text_num = holder.getView(R.id.text_num);
        LinearLayout lin_wy_service = holder.getView(R.id.lin_wy_service);
        String id = mDataList.get(position).getId();
        // Both badges are hidden first because holders are reused; only the matching branch below
        // turns one back on.
        text_num.setVisibility(View.GONE);
        img_hongbao.setVisibility(View.GONE);
        // The id must be non-null, since equals is called on it. An id matching none of the
        // branches gets no icon or label set here.
        if(id.equals("1451717117885628418")){
            serviceImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_send));
            serviceName.setText("小区通知");

            // The red-packet badge is only shown for the notice row; other rows keep it hidden.
            if(flag==1){
                img_hongbao.setVisibility(View.VISIBLE);
            }else {
                img_hongbao.setVisibility(View.GONE);
            }
        }else if(id.equals("1451717196075843586")){
            serviceImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_yz_gl));
            serviceName.setText("业主管理");

        }else if(id.equals("1451717248684998657")){
            serviceImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_face_gl));
            serviceName.setText("小区人脸");

        }else if(id.equals("1451717303865262082")){
            serviceImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.img_yz_sh));
            serviceName.setText("业主审核");
            // Zero keeps the count hidden; any other value, negative included, is shown as its
            // decimal text.
            if(num==0){
                text_num.setVisibility(View.GONE);
            }else {
                text_num.setVisibility(View.VISIBLE);
                text_num.setText(""+num);
            }

        }else if(id.equals("1451718342530121730")){
            serviceImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.people_guanli));
            serviceName.setText("员工管理");

        }
        // Taps go straight to onItemClickListener, so it has to be set before a cell can be
        // tapped.
        lin_wy_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wuguan_service;
    }
}
