/*
 * Shows the result of a refund for one order. initView reads the order id from the launching
 * intent and sends it to the refund-result endpoint, and the callback fills the bound views from
 * the parsed reply. The reply's payWay picks which refund-destination label is shown. A non-empty
 * coupon list reveals a coupon row with each entry on its own line. initData only installs the
 * copy handler, which reads whatever tv_bianhao shows at click time.
 */
package com.bz.yilianlife.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.TuiKuanInfoBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.TextUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class TuiKuanInfoActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tv_status;


    @BindView(R.id.tv_price)
    TextView tv_price;


    @BindView(R.id.tv_tui_time)
    TextView tv_tui_time;


    @BindView(R.id.tv_tuihui)
    TextView tv_tuihui;


    @BindView(R.id.iv_image)
    ImageView iv_image;


    @BindView(R.id.tv_name)
    TextView tv_name;


    @BindView(R.id.tv_danjia)
    TextView tv_danjia;


    @BindView(R.id.tv_type)
    TextView tv_type;


    @BindView(R.id.tv_num)
    TextView tv_num;


    @BindView(R.id.tv_time)
    TextView tv_time;


    @BindView(R.id.tv_bianhao)
    TextView tv_bianhao;


    @BindView(R.id.tv_copy)
    TextView tv_copy;


    @BindView(R.id.tv_manjian)
    TextView tv_manjian;


    @BindView(R.id.ll_youhuiquan)
    LinearLayout ll_youhuiquan;

    /**
     * Read from the "orderId" extra in initView. It is null if the extra is absent, and
     * getRefundResult puts it into the request map as is.
     */
    public String orderId;

    @Override
    public void initData() {
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order number shown in tv_bianhao as plain text under the label
                // "Label". Before the reply arrives, this is whatever text the layout gave that
                // view.
                ClipboardManager cmb = (ClipboardManager) TuiKuanInfoActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);

                cmb.setPrimaryClip(ClipData.newPlainText("Label",tv_bianhao.getText().toString()));

                showMessage("已复制到剪切板");
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTvTitle("退款详情");
        setIvBack();

        orderId = getIntent().getStringExtra("orderId");

        // The request starts as soon as the view is set up, so every field keeps its layout value
        // until the callback runs.
        getRefundResult();
    }


    public void getRefundResult(){
        HashMap<String,String> params = new HashMap<>();
        params.put("orderId",orderId);
        getDataNew("api/allOrder/getRefundResult",
                params,
                new StringCallbackDialog(TuiKuanInfoActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The body is parsed into TuiKuanInfoBean. Views are filled only when code
                        // equals Constants.SUCCESS_CODE; any other code leaves the screen
                        // unchanged and shows no message.
                        TuiKuanInfoBean bean = new GsonUtils().gsonToBean(response.body().toString(),TuiKuanInfoBean.class);

                        if (bean.code==Constants.SUCCESS_CODE){

                            // payWay 1 and 2 each select a fixed label. Every other value, 0
                            // included, falls through to the balance label.
                            if (bean.result.payWay==1){
                                tv_tuihui.setText("退回微信");
                            }else if (bean.result.payWay==2){
                                tv_tuihui.setText("退回支付宝");
                            }else {
                                tv_tuihui.setText("退回余额");
                            }

                            tv_tui_time.setText(bean.result.auditTime);
                            tv_time.setText(bean.result.createTime);
                            tv_price.setText(bean.result.totalPrice);
                            tv_bianhao.setText(bean.result.retCode);

                            tv_type.setText(bean.result.specName);
                            // The quantity gets an x prefix, so a shoppingNumber of 2 shows as x2.
                            tv_num.setText("x"+bean.result.shoppingNumber);
                            tv_danjia.setText(bean.result.specPrice);
                            tv_name.setText(bean.result.name);

                            TextUtil.getImagePath(getBaseContext(),bean.result.image,iv_image,6);

                            // The coupon row appears only for a non-null, non-empty list. Null and
                            // empty both set it to GONE, so it takes no space in the layout.
                            if (!(bean.result.coupon==null)&&!(bean.result.coupon.size()==0)){
                                ll_youhuiquan.setVisibility(View.VISIBLE);

                                StringBuilder str=new StringBuilder();//定义变长字符串

                                // Each coupon is followed by a newline, so entries A and B give
                                // the text A, newline, B, newline, with a trailing line break.
                                for(int i=0;i<bean.result.coupon.size();i++){
                                    str.append(bean.result.coupon.get(i)+"\n");
                                }

                                tv_manjian.setText(str.toString());

                            }else {
                                ll_youhuiquan.setVisibility(View.GONE);
                            }


                        }



                    }
                });
    }

    @Override
    public int setCotentLayout() {
        // This layout must hold every id looked up in TuiKuanInfoActivity_ViewBinding, because
        // each of those lookups is required.
        return R.layout.ui_activity_tuikuaninfo;
    }
}
