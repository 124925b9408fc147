/*
 * Binds address rows from AddressListBean results. Each row shows the name, the mobile number, a
 * full address joined from province, city, area, street and detail, and a checked or unchecked
 * icon that marks the default address. Clicks on the default area and on the edit and delete texts
 * go to a MyListener together with the row position. The payload form of onBindViewHolder calls
 * the base implementation and then sets the default icon again, so a partial refresh also updates
 * that icon.
 */
package com.bz.yilianlife.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseAdapter;
import com.bz.yilianlife.base.ViewHolder;
import com.bz.yilianlife.bean.AddressListBean;

import java.util.List;

public class MyAddressAdapter extends  BaseAdapter<AddressListBean.ResultBean>  {


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        TextView text= (TextView) holder.getView(R.id.tvItemDefalut);
        ImageView imageView= (ImageView) holder.getView(R.id.ivItemDefault);
        // getDefaultX of 0 shows the unchecked icon; any other value shows the checked one.
        if (mDataList.get(position).getDefaultX()==0){
           imageView.setImageResource(R.drawable.jm_ico_chosen_no);
        }else {
            imageView.setImageResource(R.drawable.jm_ico_chosen);
        }

    }

    @Override
    public void onBindItemHolder( ViewHolder helper, int position) {
        TextView tvItemName=helper.getView(R.id.tvItemName);
        TextView tvItemPhone=helper.getView(R.id.tvItemPhone);
        TextView tvItemDefalut=helper.getView(R.id.tvItemDefalut);
        TextView tvItemAddress=helper.getView(R.id.tvItemAddress);
        TextView tvItemEdit=helper.getView(R.id.tvItemEdit);
        TextView tvItemDel=helper.getView(R.id.tvItemDel);
        LinearLayout linItemDefault=helper.getView(R.id.linItemDefault);
        ImageView ivItemDefault=helper.getView(R.id.ivItemDefault);

        tvItemName.setText(mDataList.get(position).getName());
        tvItemPhone.setText(mDataList.get(position).getMobile());
        if (mDataList.get(position).getDefaultX()==0){
            ivItemDefault.setImageResource(R.drawable.jm_ico_chosen_no);
        }else {
            ivItemDefault.setImageResource(R.drawable.jm_ico_chosen);
        }
        // The parts are joined with no separator. For example province "A", city "B", area "C",
        // street "D" and address "12" give "ABCD12". A null part appears as the text "null".
        tvItemAddress.setText(mDataList.get(position).getProvinceName()+
                        mDataList.get(position).getCityName()+
                        mDataList.get(position).getAreaName()+
                        mDataList.get(position).getStreetName()+
                        mDataList.get(position).getAddress());
        // Click handlers are attached only if myListener was set before this row was bound; rows
        // bound earlier keep no handlers. Each lambda captures the position at bind time, which
        // can differ from the current position if items move without a rebind.
        if (myListener!=null){
            linItemDefault.setOnClickListener(v -> myListener.onDefaultClick(v,position));
            tvItemEdit.setOnClickListener(v -> myListener.onEditClick(v,position));
            tvItemDel.setOnClickListener(v -> myListener.onDelClick(v,position));
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.item_address_test;
    }

    /**
     * item上的几个按钮的监听
     *
     */
    public interface MyListener {
        void onDefaultClick(View view, int position);

        void onEditClick(View view, int position);

        void onDelClick(View view, int position);
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    private MyListener myListener;

    public void setMyListener(MyListener myListener) {
        this.myListener = myListener;
    }

    public MyAddressAdapter(Context context) {
        super(context);
    }

}
