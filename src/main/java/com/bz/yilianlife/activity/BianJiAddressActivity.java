/*
 * Shows a form that either creates a new shipping address or edits an existing one, depending on
 * the "address_id" intent extra. In edit mode, initView loads the user's address list from the
 * server and copies the entry at that index into the fields and the form. In both modes, initData
 * builds the region picker, whose callback fills the province, city, area and street names and
 * codes. Tapping the add button validates the form into the same fields. It then posts them to the
 * save endpoint, or, with the stored address id, to the update endpoint, and closes the screen
 * when the server reports success.
 */
package com.bz.yilianlife.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.AddressListBean;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.TextUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.xres.address_selector.db.entity.Area;
import com.xres.address_selector.db.entity.City;
import com.xres.address_selector.db.entity.Province;
import com.xres.address_selector.db.entity.Street;
import com.xres.address_selector.widget.address_selector.AddressSelector;
import com.xres.address_selector.widget.address_selector.OnSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加地址 / 编辑地址
 */
public class BianJiAddressActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.edit_person_name)
    EditText edit_person_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.text_detail)
    TextView text_detail;
    @BindView(R.id.text_jiedao)
    TextView text_jiedao;
    @BindView(R.id.edit_address_detail)
    EditText edit_address_detail;
    @BindView(R.id.switch_button)
    CheckBox switch_button;
    @BindView(R.id.btn_add)
    Button btn_add;
    /**
     * Default-address flag sent to the server: 1 when the switch is checked and 0 otherwise; in
     * edit mode it is first loaded from the server's value.
     */
    int defaultval=0;

    String consignee;
    String consigneePhone;

    /**
     * Region names and codes are written only by the picker callback or by the edit-mode load, and
     * both request methods send them as they stand.
     */
    String province_name;
    String province_code;
    String city_name;
    String city_code;
    String area_name;
    String area_code;
    String street_name;
    String street_code;
    String address;

    Context context;
    AddressSelector addressSelector;
    List<AddressListBean.ResultBean> listBeans = new ArrayList<>();
    /**
     * Position in the address list returned by the server, not an id; -1, the fallback when the
     * extra is absent, selects add mode.
     */
    int address_id;//地址的集合选择的是第几个
    /**
     * Server id of the address being edited, taken from the loaded list and sent as "id" on
     * update.
     */
    String addressid;//地址id

    @Override
    public int setCotentLayout() {
        return R.layout.activity_bian_ji_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        // The -1 fallback is also the add-mode marker that onClick checks again when saving.
        address_id = getIntent().getIntExtra("address_id", -1);
        if (address_id == -1) {
            text_title.setText("添加地址");
        } else {
            text_title.setText("编辑地址");
            // Edit mode fetches the stored address so the form starts prefilled.
            postAddress();
        }

    }

    @Override
    public void initData() {
        // addressSelector is created here and is later opened by the two region views in onClick.
        ChooseAddress();
    }

    @OnClick({R.id.img_back, R.id.text_detail, R.id.text_jiedao, R.id.btn_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.text_detail:
                // Both region views open the same picker, because one selection sets province,
                // city, area and street together.
                addressSelector.show();
                break;
            case R.id.text_jiedao:
                addressSelector.show();
                break;
            case R.id.btn_add:
                //收货人（必填）
                //收货人手机号（必填）
                //省市区街道（必填）
                //详细地址（必填）
                //默认地址开关（未选中为0，选中为1）
                consignee = edit_person_name.getText().toString();
                // Checks run in form order and stop at the first failure with a toast, so no
                // request is sent until every field passes.
                if (TextUtils.isEmpty(consignee)) {
                    ToastUtils.showToast("收货人姓名不能为空");
                    return;
                }
                consigneePhone = edit_phone.getText().toString();
                if (TextUtils.isEmpty(consigneePhone)) {
                    ToastUtils.showToast("收货人手机号不能为空");
                    return;
                }
                if (!TextUtil.isMobile(consigneePhone)) {
                    ToastUtils.showToast("手机号格式不正确");
                    return;
                }
                // Only the street name is tested, because the picker callback and the edit-mode
                // load set all four region levels in the same step.
                if (TextUtils.isEmpty(street_name)) {
                    ToastUtils.showToast("省市区街道不能为空");
                    return;
                }
                address = edit_address_detail.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("详细地址不能为空");
                    return;
                }
                // Maps the switch to the 1/0 flag the server expects.
                if (switch_button.isChecked()){
                    defaultval=1;
                }else {
                    defaultval=0;
                }
                // address_id still holds the intent value, so -1 means add and any other value
                // means edit.
                if (address_id == -1) {
                    //添加地址
                    PostAddAddress();
                } else {
                    //编辑地址
                    UpdateAddAddress();
                }

                break;

        }
    }

    /**
     * Registers one listener on a new picker; each completed selection overwrites all eight region
     * fields, updates both region views and closes the picker.
     */
    private void ChooseAddress() {
        addressSelector = new AddressSelector(this);//对地址选择模块的实例化和数据绑定
        addressSelector.setOnSelectCompletedListener(new OnSelectedListener() {
            @Override
            public void onSelect(AddressSelector selector, Province province, City city, Area area, Street street) {
                province_name = province.getName();//获得省文字
                province_code = province.getCode();//获得省码
                city_name = city.getName();//获得市文字
                city_code = city.getCode();//获得市码
                area_name = area.getName();//获得区文字
                area_code = area.getCode();//获得区码
                street_name = street.getName();//获得街道文字
                street_code = street.getCode();//获得街道码

                // For example, province A, city B and area C show as "A/B/C", while the street
                // goes in its own view.
                text_detail.setText(province_name + "/" + city_name + "/" + area_name);
                text_jiedao.setText("" + street_name);
                selector.dismiss();//选择完成后隐藏地址选择窗口。
            }
        });
    }

    /**
     * Fetches the whole address list and fills the form from the entry at address_id; nothing is
     * filled when the response code is not the success code.
     */
    public void  postAddress() {

        getUserMsg( "api/appUser/getUserAddress", new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response<String> response) {

                AddressListBean signUserBean = new GsonUtils().gsonToBean(response.body().toString(), AddressListBean.class);

                if (signUserBean.getCode() == Constants.SUCCESS_CODE) {
                    listBeans.clear();
                    // The list is cleared first so repeated loads replace rather than append,
                    // keeping the index aligned with the server's order.
                    listBeans.addAll(signUserBean.getResult());

                    // addressid keeps the server id that UpdateAddAddress sends.
                    addressid= listBeans.get(address_id).getId();//封装地址的id
                    consignee=listBeans.get(address_id).getName();//封装名字
                    edit_person_name.setText(""+consignee);

                    consigneePhone=listBeans.get(address_id).getMobile();//封装电话
                    edit_phone.setText(consigneePhone);



                    province_name = listBeans.get(address_id).getProvinceName();//获得省文字
                    province_code = listBeans.get(address_id).getProvinceCode();//获得省码
                    city_name = listBeans.get(address_id).getCityName();//获得市文字
                    city_code = listBeans.get(address_id).getCityCode();//获得市码
                    area_name = listBeans.get(address_id).getAreaName();//获得区文字
                    area_code = listBeans.get(address_id).getAreaCode();//获得区码
                    street_name = listBeans.get(address_id).getStreetName();//获得街道文字
                    street_code = listBeans.get(address_id).getStreetCode();//获得街道码

                    text_detail.setText(province_name + "/" + city_name + "/" + area_name);
                    text_jiedao.setText("" + street_name);

                    address= listBeans.get(address_id).getAddress();//封装详细
                    edit_address_detail.setText(address);
                    // The server's flag uses the same 1/0 values that onClick maps the switch back
                    // to on save.
                    defaultval=listBeans.get(address_id).getDefaultX();
                    if (defaultval==1){
                        switch_button.setChecked(true);
                    }else {
                        switch_button.setChecked(false);
                    }

                }

            }


        });

    }


    /**
     * Builds the request body from the fields filled during validation; concatenating with ""
     * turns each value, including the int flag, into the String the map needs.
     */
    public void PostAddAddress() {
        HashMap<String, String> map = new HashMap<>();
        map.put("address", "" + address);
        map.put("areaCode", "" + area_code);
        map.put("areaName", "" + area_name);
        map.put("cityCode", "" + city_code);
        map.put("cityName", "" + city_name);
        map.put("consignee", "" + consignee);
        map.put("consigneePhone", "" + consigneePhone);
        map.put("defaultval", "" + defaultval);
        map.put("provinceCode", "" + province_code);
        map.put("provinceName", "" + province_name);
        map.put("streetCode", "" + street_code);
        map.put("streetName", "" + street_name);

        postDataNew("api/appUser/saveAddress", map, new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response<String> response) {
                // Logs the raw response body before it is parsed.
                Log.d("BianJiAddressActivity", "---------------添加地址信息----------" + response.body().toString());
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);

                // The server's message is shown whatever the code, and the screen closes only on
                // the success code, so the user can correct the form otherwise.
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }

            }

        });
    }





    /**
     * Sends the same fields as PostAddAddress plus the stored "id", which is only set once
     * postAddress has loaded the entry.
     */
    public void UpdateAddAddress() {
        HashMap<String, String> map = new HashMap<>();
        map.put("address", "" + address);
        map.put("areaCode", "" + area_code);
        map.put("areaName", "" + area_name);
        map.put("cityCode", "" + city_code);
        map.put("cityName", "" + city_name);
        map.put("consignee", "" + consignee);
        map.put("consigneePhone", "" + consigneePhone);
        map.put("defaultval", "" + defaultval);
        map.put("provinceCode", "" + province_code);
        map.put("provinceName", "" + province_name);
        map.put("streetCode", "" + street_code);
        map.put("streetName", "" + street_name);
        map.put("id", "" + addressid);


        postDataNew("api/appUser/updateAddress", map, new StringCallbackDialog(this) {

            @Override
            public void onSuccess(Response<String> response) {
                MessageBean messageBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // Like saving, it shows the server message and closes only on the success code.
                showMessage(messageBean.getMessage());
                if (messageBean.getCode() == Constants.SUCCESS_CODE) {
                    finishActivity();
                }

            }

        });
    }


}
