/*
 * Shows an agreement or rules page whose title comes from the "name" intent extra. initView maps
 * that title to a type code, then either renders the caller's own "content" extra as HTML (code
 * "5") or calls postXieYiMsg, which asks the server's protocol endpoint for that code and renders
 * the returned HTML. Images inside the HTML are loaded through MImageGetter into the same
 * TextView.
 */
package com.bz.yilianlife.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.XieYiBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.MImageGetter;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.model.Response;

public class XieYiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.text_msg_code)
    TextView text_msg_code;
    @BindView(R.id.text_title_name)
    TextView text_title_name;
    /**
     * Protocol code "1" to "6" picked from the title; a title outside the six known ones leaves it
     * null.
     */
    String type;
    @BindView(R.id.img_back)
    ImageView img_back;
    @Override
    public int setCotentLayout() {
        return R.layout.activity_xie_yi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String name=getIntent().getStringExtra("name");
        // Exact string match on the title, for example "隐私协议" gives "2" and "会员规则" gives "6".
        if(name.equals("用户协议")){
            type="1";
        }else if(name.equals("隐私协议")){
            type="2";
        }else if(name.equals("支付协议")){
            type="3";
        }else if(name.equals("商家平台入驻协议")){
            type="4";
        }else if(name.equals("详情")){
            type="5";
        }else if(name.equals("会员规则")){
            type="6";
        }
        text_title_name.setText(""+name);
        // Code "5" skips the network and expects the caller to pass HTML in the "content" extra.
        if("5".equals(type)){
            String content = getIntent().getStringExtra("content");
            text_msg_code.setText(Html.fromHtml(content, new MImageGetter(text_msg_code, getApplication()), null));
        }else {
            postXieYiMsg();
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.img_back})
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.img_back){
            finishActivity();
        }
    }

    public void postXieYiMsg(){
        // The type goes out as a string, so a null type is sent as "null".
        getBannerMsg(""+type, "api/Assist/getProtocol", new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response response) {
                GsonUtils gsonUtils = new GsonUtils();
                XieYiBean xieYiBean = gsonUtils.gsonToBean(response.body().toString(), XieYiBean.class);
                // On any other code the text stays empty and nothing is shown to the user.
                if(xieYiBean.getCode()== Constants.SUCCESS_CODE){
                    String content=xieYiBean.getResult().getContent();
                    text_msg_code.setText(Html.fromHtml(content, new MImageGetter(text_msg_code, getApplication()), null));

                }
            }
        });
    }
}
