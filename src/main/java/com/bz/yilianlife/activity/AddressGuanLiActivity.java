/*
 * Shows the user's saved addresses in a list with pull-to-refresh and load-more, and lets them
 * pick, edit, delete or set the default address. onResume and both list listeners call
 * postAddress, which fills dataList and passes it to the adapter. The item click handler reads
 * rows from dataList, while the default and delete handlers read ids from the adapter's own list
 * before they call the server. When opened with type 1, tapping a row returns that address to the
 * caller. Delete and set-default change the local rows only after the server replies with the
 * success code.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.MyAddressAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.AddressListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.base.BaseData;
import com.bz.yilianlife.utils.IAlertDialog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressGuanLiActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.text_add_address)
    TextView text_add_address;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.emptyView)
    View mEmptyView;

    @BindView(R.id.recyclerView)
    LRecyclerView lRecyclerView;

    private MyAddressAdapter mAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Holds this activity so that the dialog calls inside the anonymous adapter listener can pass
     * it as their context.
     */
    private AddressGuanLiActivity TAG=this;
    /**
     * Read from the "type" extra and 0 when the extra is absent; only 1 turns row taps into
     * picking an address.
     */
    private int type;
    private List<AddressListBean.ResultBean> dataList = new ArrayList<>();

    @Override
    public int setCotentLayout() {
        return R.layout.activity_address_guan_li;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be read before setAdapter, because the item click lambda checks it on every tap.
        type = getIntent().getIntExtra("type", 0);
        setAdapter();
    }

    public void setAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAddressAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        //下拉刷新
        lRecyclerView.setOnRefreshListener(() -> {
            // Resetting to the first page makes postAddress clear dataList before it adds the
            // reply, so refreshed rows are not appended to the old ones.
            page = 1;
            postAddress();
        });
        //加载更多
        lRecyclerView.setOnLoadMoreListener(() -> {
            // Uses the inherited page counter; for any page above 1 the reply is appended to
            // dataList.
            page++;
            postAddress();
        });
        //设置条目的点击事件
        lRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // The parts are joined with no separator: province "A", city "B", area "C", street "D"
            // and detail "E" give "ABCDE".
            if (type == 1) {
                String addressString = dataList.get(position).getProvinceName() + dataList.get(position).getCityName()
                        + dataList.get(position).getAreaName() + dataList.get(position).getStreetName() + dataList.get(position).getAddress();

                // The caller gets result code 60002 with the address, name, phone and address_id
                // extras and has to check for that code.
                setResult(60002, new Intent().putExtra("address", addressString)
                        .putExtra("name", dataList.get(position).getName())
                        .putExtra("phone", dataList.get(position).getMobile())
                        .putExtra("address_id",dataList.get(position).getId()));
                finish();
            }

        });
        mAdapter.setMyListener(new MyAddressAdapter.MyListener() {
            @Override
            public void onDefaultClick(View v, int position) {
                //设置默认地址，只需给id;
                if (mAdapter.getDataList().get(position).getDefaultX()==0){
                    // The confirm dialog appears only when defaultX is 0; any other value shows
                    // the already-default message instead.
                    IAlertDialog.showDialog(TAG, "确认设置默认地址？", "确认", (dialogInterface, i) -> {
                        postDefault(mAdapter.getDataList().get(position).getId(),position);
                    });

                }else {
                    showMessage("已是默认地址");
                }
            }

            @Override
            public void onEditClick(View v, int position) {
                //编辑地址
                startActivity(new Intent(getApplicationContext(), BianJiAddressActivity.class)
                        .putExtra("address_id", position));
            }

            @Override
            public void onDelClick(View v, int position) {
                //删除地址,需要id;
                IAlertDialog.showDialog(TAG, "确认删除该地址？", "确认", (dialogInterface, i) -> {
                    DeleteAddress(mAdapter.getDataList().get(position).getId(),position);
                });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded after coming back from the edit screen.
        postAddress();
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.img_back, R.id.text_add_address})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_add_address:
                goToActivity(BianJiAddressActivity.class);
                break;

        }
    }

    public void postAddress() {

        getUserMsg("api/appUser/getUserAddress", new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response response) {
                AddressListBean bean = new GsonUtils().gsonToBean(response.body().toString(), AddressListBean.class);
                // Called before the code check, so the refresh and load-more indicators stop even
                // when the server reports failure.
                lRecyclerView.refreshComplete(Constants.PAGE_SIZE);
                if (bean.getCode()==Constants.SUCCESS_CODE){
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(bean.getResult());
                    mAdapter.setDataList(dataList);
                    // A short page ends paging: with a page size of 10, a reply of 4 rows disables
                    // further load-more.
                    if (bean.getResult().size() < Constants.PAGE_SIZE) {
                        lRecyclerView.setNoMore(true);
                    }
                }
            }
        });
    }
    /**
     * Sends the address id together with the user id; on success the same position is removed from
     * both dataList and the adapter so taps keep mapping to the right row.
     */
    public void DeleteAddress(String addressId, int position){
        HashMap getParams = new HashMap<>();
        getParams.put("id",addressId);
        getParams.put("userId",getUserId_2());

        postDataNew("api/appUser/deleteAddress", getParams, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                showMessage(baseData.getMessage());
                if (baseData.getCode()==Constants.SUCCESS_CODE){
                    dataList.remove(position);
                    mAdapter.remove(position);
                }
            }
        });

    }

    private void postDefault(String addressId, int position) {
        HashMap getParams = new HashMap<>();
        getParams.put("id",addressId);
        postDataNew("api/appUser/setDefaultAddress", getParams, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                showMessage(baseData.getMessage());
                if (baseData.getCode()==Constants.SUCCESS_CODE){
                    // Every row's flag is cleared first and then the chosen row is set to 1, so
                    // only one row shows as default. Each change is pushed to the adapter with the
                    // row as payload.
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setDefaultX(0);
                        mAdapter.notifyItemChanged(i,dataList.get(i));
                    }
                    dataList.get(position).setDefaultX(1);
                    mAdapter.notifyItemChanged(position,dataList.get(position));

                }
            }
        });
    }


}
