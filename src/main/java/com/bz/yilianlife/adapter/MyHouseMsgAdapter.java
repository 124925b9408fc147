/*
 * Binds each house from MyHouseListBean into an item_myhouse_list row. A row shows the region and
 * address, a role label from flag, an unread-notice badge, and a panel chosen by authStatus.
 * Status 2 shows the rejection reason and a delete button, status 0 shows a waiting message, and
 * status 1 hides both. For status 1, a house with devices gets a nested three-column grid backed
 * by XiaoQuOpenMenAdapter2. A device click goes to onItemClickListener3 with the house's position
 * and the device's position. The list and adapter fields are shared by all rows and rewritten
 * whenever an approved house is bound.
 */
package com.bz.yilianlife.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.yilianlife.Interface.OnItemClickListener3;
import com.bz.yilianlife.R;
import com.bz.yilianlife.bean.MyHouseListBean;
import com.bz.yilianlife.utils.GridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyHouseMsgAdapter extends BaseQuickAdapter<MyHouseListBean.ResultBean, BaseViewHolder> {


    XiaoQuOpenMenAdapter2 adapter;
    List<MyHouseListBean.ResultBean.DeviceListBean> list = new ArrayList<>();
    public MyHouseMsgAdapter(List<MyHouseListBean.ResultBean> datas) {
        super(R.layout.item_myhouse_list, datas);
    }

    private OnItemClickListener3 onItemClickListener3;

    public void setOnItemClickListener(OnItemClickListener3 onItemClickListener) {
        this.onItemClickListener3 = onItemClickListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, MyHouseListBean.ResultBean item) {

          String regionName = item.getRegionName();
          RecyclerView recyclerView = helper.getView(R.id.gridview_house);

          // Region and address are joined with no separator, and a null region shows as the text
          // "null".
          helper.setText(R.id.text_xq_name,""+regionName+item.getAddress());

          int flag = item.getFlag();
          // Flag 1 labels the row as owner, 2 as family member, 3 as tenant, and any other value
          // as other.
          if (flag ==1){
              helper.setText(R.id.text_biaoshi,"房主");
          }else if (flag == 2){
              helper.setText(R.id.text_biaoshi,"家属");
          }else if (flag == 3){
              helper.setText(R.id.text_biaoshi,"租户");
          }else {
              helper.setText(R.id.text_biaoshi,"其他");
          }

          // Zero unread notices hides the badge. Otherwise the badge shows the count, for example
          // 3 shows "3".
          if (item.getNoticeNotReadNumber()==0){
              helper.setVisible(R.id.text_view2,false);
          }else {
              helper.setVisible(R.id.text_view2,true);
              helper.setText(R.id.text_view2,""+item.getNoticeNotReadNumber());
          }

        String authStatus = item.getAuthStatus();
        LinearLayout shenhe = helper.getView(R.id.rel_shenhe_no);
        ImageView delete_house = helper.getView(R.id.delete_house);
        LinearLayout lin_have_house = helper.getView(R.id.lin_have_house);
        // equals is called on authStatus, so a null status throws. A status other than 0, 1 or 2
        // changes no panel and keeps whatever the recycled view showed.
        if (authStatus.equals("2")){
            lin_have_house.setVisibility(View.GONE);
            delete_house.setVisibility(View.VISIBLE);
            shenhe.setVisibility(View.VISIBLE);
            helper.setText(R.id.text_sh_msg,item.reason);
            helper.setImageDrawable(R.id.img_shenhe,mContext.getResources().getDrawable(R.drawable.img_shen_no));
        }else if(authStatus.equals("0")){
            lin_have_house.setVisibility(View.GONE);
            delete_house.setVisibility(View.GONE);
            shenhe.setVisibility(View.VISIBLE);
            helper.setText(R.id.text_sh_msg,"请耐心等待2-3个工作日");
            helper.setImageDrawable(R.id.img_shenhe,mContext.getResources().getDrawable(R.drawable.img_shening));
        }else if (authStatus.equals("1")){
            // The shared list is emptied first so devices from a previously bound house are not
            // carried into this one.
            list.clear();
            shenhe.setVisibility(View.GONE);
            delete_house.setVisibility(View.GONE);
            List<MyHouseListBean.ResultBean.DeviceListBean> deviceList = null;
            if (item.getDeviceList()!=null){

                deviceList = item.getDeviceList();
                // An approved house with no devices leaves the device panel's visibility as it
                // was in the recycled view.
                if (deviceList.size()!=0){
                    list.addAll(deviceList);
                    shenhe.setVisibility(View.GONE);
                    delete_house.setVisibility(View.GONE);
                    lin_have_house.setVisibility(View.VISIBLE);
                    // A new grid adapter and layout manager are created on every bind, replacing
                    // whatever the recycled RecyclerView held.
                    adapter = new XiaoQuOpenMenAdapter2();
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.addData(list);
                    adapter.notifyDataSetChanged();
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // only devices in state "1" react to a click
                            if (((MyHouseListBean.ResultBean.DeviceListBean) adapter.getData().get(position)).state.equals("1")){
                                // helper.getAdapterPosition is read at click time, so it gives the
                                // house's current position. onItemClickListener3 must be set
                                // before a device is clicked, or this call throws.
                                onItemClickListener3.onItemClick(view,helper.getAdapterPosition(),position);
                            }

                        }
                    });
                }
            }
        }

          // Registers these children with the quick adapter's item-child click listener, and the
          // caller tells them apart by view id.
          helper.addOnClickListener(R.id.tvItemPersonnel);

          helper.addOnClickListener(R.id.tvItemFace);

          helper.addOnClickListener(R.id.rel_dfh);

          helper.addOnClickListener(R.id.delete_house);
          helper.addOnClickListener(R.id.tv_call);

  }
}
