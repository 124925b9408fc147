/*
 * Shows shipment tracking for one express number. initView builds a header holding an image,
 * status, carrier, waybill number and copy button, and attaches it to a WuLiuAdapter list.
 * initData then reads the number and picture extras, shows the picture and requests the tracking
 * data. That data fills the header and appends the tracking entries below it. A failed response
 * shows a TiShiPop popup that closes the screen on confirm.
 */
package com.bz.yilianlife.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.WuLiuAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.WuLiuBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.TiShiPop;
import com.bz.yilianlife.utils.TextUtil;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class WuLiuActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * These header views are found inside the inflated header rather than bound by ButterKnife, so
     * they exist only after initView has run.
     */
    public ImageView iv_image;
    public TextView tv_status;
    public TextView tv_kuaidi;
    public TextView tv_number;
    public TextView tv_copy;
    public View header;


    public WuLiuAdapter wuLiuAdapter;
    /**
     * Set in initData from the intent. The copy button reads it when clicked, and the value is
     * also the one sent in the tracking request.
     */
    public String expressNumber;
    public String picture;


    @Override
    public void initView(Bundle savedInstanceState) {
        setIvBack();
        setTvTitle("物流详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // Inflated without a parent; it only appears in the list once addHeaderView attaches it to
        // the adapter.
        header=View.inflate(this,R.layout.ui_head_wuliu,null);
        iv_image = header.findViewById(R.id.iv_image);
        tv_status = header.findViewById(R.id.tv_status);
        tv_kuaidi = header.findViewById(R.id.tv_kuaidi);
        tv_number = header.findViewById(R.id.tv_number);
        tv_copy = header.findViewById(R.id.tv_copy);
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", expressNumber);
                cm.setPrimaryClip(mClipData);
                ToolsUtils.toast(getBaseContext(), "已复制");
            }
        });

        wuLiuAdapter=new WuLiuAdapter();
        wuLiuAdapter.addHeaderView(header);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(wuLiuAdapter);

    }

    @Override
    public void initData() {
        expressNumber=getIntent().getStringExtra("expressNumber");
        picture=getIntent().getStringExtra("picture");
        TextUtil.getImagePath(this,picture,iv_image,6);

        getExpressionData(expressNumber);

    }


    public void getExpressionData(String expressNumber){
        Map<String,String> params=new HashMap<>();
        params.put("expressNumber",expressNumber);
        getDataNew("api/expression/getExpressionData", params,new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GsonUtils gsonUtils=new GsonUtils();
                WuLiuBean baseBean=gsonUtils.gsonToBean(response.body().toString(),WuLiuBean.class);
                if(baseBean.code==Constants.SUCCESS_CODE){

                    // Only a status of exactly 1 shows as signed for; any other value shows as not
                    // signed.
                    if(baseBean.result.status==1){
                        tv_status.setText("已签收");
                    }else {
                        tv_status.setText("未签收");
                    }
                    tv_kuaidi.setText("乘运公司："+baseBean.result.name);
                    tv_number.setText("运单编号："+baseBean.result.code);
                    // addData appends the entries after the header. It runs once per initData, so
                    // the list is not cleared first.
                    wuLiuAdapter.addData(baseBean.result.data);
                }else{
                    // Any code other than success shows the server message in a popup whose
                    // confirm button finishes the activity, so the user does not stay on an empty
                    // tracking screen.
                    new XPopup.Builder(WuLiuActivity.this)
                            .asCustom(new TiShiPop(WuLiuActivity.this, baseBean.message, new TiShiPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm() {
                                    finishActivity();
                                }
                            })).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Error handling is left entirely to StringCallbackDialog.
                super.onError(response);
            }
        });
    }


    @Override
    public int setCotentLayout() {
        return R.layout.ui_activity_wuliu;
    }
}
