/*
 * Lets the user pick a residential area and then submit one of two identity forms, chosen by the
 * "config" extra that the area picker returns. onActivityResult stores the area and shows the
 * matching form; four TextWatchers keep isCanClick and the submit button's look in step with the
 * typed fields. On submit, HuZhuMsg checks the active form's fields, and Huzhurenzheng posts them.
 * A success code triggers getFaceList, which goes to UploadFaceActivity when the list is empty and
 * otherwise just finishes. The code button calls getcode, whose success starts a 60 s
 * CountdownThread that blocks repeat requests through isRun.
 */
package com.bz.yilianlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.MessageBean;
import com.bz.yilianlife.bean.MyFaceListBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.TiXingPop;
import com.bz.yilianlife.utils.StringUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Handler.Callback is implemented, but handleMessage declines every message; clicks arrive through
 * the ButterKnife binding and through View.OnClickListener.
 */
public class HuZhuRenZhengActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.text_choose_xq)
    TextView text_choose_xq;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    TextView edit_phone;
    @BindView(R.id.edit_address_detail)
    EditText edit_address_detail;
    @BindView(R.id.text_submit_rz)
    TextView text_submit_rz;
    @BindView(R.id.lin_bu_rz)
    LinearLayout lin_bu_rz;
    @BindView(R.id.lin_need_rz)
    LinearLayout lin_need_rz;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.edt_user_name)
    EditText edt_user_name;
    @BindView(R.id.text_hz_phone)
    TextView text_hz_phone;
    @BindView(R.id.edt_code)
    EditText edt_code;
    /**
     * The area fields x_name, x_id and config are filled only by onActivityResult; they stay null
     * until the picker returns.
     */
    String address;
    String x_name;
    String x_id;
    /**
     * The value "1" selects the name, phone and verification-code form. Any other value selects
     * the name, phone and room-address form.
     */
    String config;
    /**
     * Both name watchers write hz_name, so it holds whichever name box changed last; HuZhuMsg
     * re-reads it from the active form's box before sending.
     */
    String hz_name;
    String hz_address;
    String hz_phone;
    /**
     * Starts as "" rather than null, so before a code is typed the name-plus-code watchers treat
     * the code as empty.
     */
    String code = "";
    /**
     * Set only by the TextWatchers, and read by onClick to decide whether a submit click goes on
     * to HuZhuMsg.
     */
    public boolean isCanClick;
    CountdownThread countdownThread;
    /**
     * True from the moment time() starts a countdown until onFinish; while it is true, code-button
     * clicks and further time() calls do nothing.
     */
    boolean isRun = false;

    @Override
    public boolean handleMessage(Message message) {
        // Returning false marks every message as not handled here.
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_hu_zhu_ren_zheng;
    }

    @Override
    public void initData() {
        // The stored phone prefills the phone views of both forms and seeds hz_phone.
        String phone = getPhone();
        hz_phone = phone;
        edit_phone.setText(phone);
        text_hz_phone.setText(hz_phone);
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hz_name = editable.toString();
                // Address-form rule: isCanClick is true only when both name and address are
                // non-empty. For example, name "A" with an empty address gives false and the
                // dimmed _tm background. The text colour stays white in both branches.
                if (!StringUtil.isEmpty(hz_name) && !StringUtil.isEmpty(hz_address)) {
                    isCanClick = true;
                    text_submit_rz.setTextColor(getResources().getColor(R.color.white));
                    text_submit_rz.setBackgroundResource(R.drawable.circle_jianbian_677_21c);
                } else {
                    isCanClick = false;
                    text_submit_rz.setTextColor(getResources().getColor(R.color.white));
                    text_submit_rz.setBackgroundResource(R.drawable.circle_jianbian_677_21c_tm);
                }
            }
        });
        edit_address_detail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hz_address = editable.toString();
                if (!StringUtil.isEmpty(hz_name) && !StringUtil.isEmpty(hz_address)) {
                    isCanClick = true;
                    text_submit_rz.setTextColor(getResources().getColor(R.color.white));
                    text_submit_rz.setBackgroundResource(R.drawable.circle_jianbian_677_21c);
                } else {
                    isCanClick = false;
                    text_submit_rz.setTextColor(getResources().getColor(R.color.white));
                    text_submit_rz.setBackgroundResource(R.drawable.circle_jianbian_677_21c_tm);
                }
            }
        });
        edt_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hz_name = editable.toString();
                // Code-form rule: the name and the code must both be non-empty. Because hz_name is
                // shared, text typed into edit_name also counts here.
                if (!StringUtil.isEmpty(hz_name) && !StringUtil.isEmpty(code)) {
                    isCanClick = true;
                    text_submit_rz.setTextColor(getResources().getColor(R.color.white));
                    text_submit_rz.setBackgroundResource(R.drawable.circle_jianbian_677_21c);
                } else {
                    isCanClick = false;
                    text_submit_rz.setTextColor(getResources().getColor(R.color.white));
                    text_submit_rz.setBackgroundResource(R.drawable.circle_jianbian_677_21c_tm);
                }
            }
        });
        edt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                code = editable.toString();
                if (!StringUtil.isEmpty(hz_name) && !StringUtil.isEmpty(code)) {
                    isCanClick = true;
                    text_submit_rz.setTextColor(getResources().getColor(R.color.white));
                    text_submit_rz.setBackgroundResource(R.drawable.circle_jianbian_677_21c);
                } else {
                    isCanClick = false;
                    text_submit_rz.setTextColor(getResources().getColor(R.color.white));
                    text_submit_rz.setBackgroundResource(R.drawable.circle_jianbian_677_21c_tm);
                }
            }
        });
    }

    @OnClick({R.id.text_choose_xq, R.id.text_submit_rz, R.id.text_code, R.id.img_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Going back opens ShenFenChooseActivity and closes this screen, rather than only
                // popping the stack.
                goToActivity(ShenFenChooseActivity.class);
                finishActivity();
                break;
            case R.id.text_choose_xq:
                // The picked area comes back through onActivityResult, which reads the extras from
                // any returned Intent.
                startActivityForResult(new Intent(getApplicationContext(), AddHouseChooseActivity.class), 10011);
                break;
            case R.id.text_code:
                // The code is requested for the phone shown in the code form, together with the
                // current area id.
                String phone = text_hz_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showMessage("手机号不能为空");
                    return;
                }
                // Clicks during the countdown are ignored while isRun is set.
                if (isRun) {
                    return;
                }
                getcode(phone, x_id);
                break;
            case R.id.text_submit_rz:
                // An area must be chosen first. After that, isCanClick gates the submit, and
                // HuZhuMsg repeats the field checks against the views themselves.
                if (TextUtils.isEmpty(x_id)) {
                    ToastUtils.showToast("请选择小区");
                    return;
                }
                if (isCanClick) {
                    HuZhuMsg();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && !data.equals("")) {
            // Each return from the picker replaces the area name, id and config together.
            x_name = data.getStringExtra("x_name");
            x_id = data.getStringExtra("x_id");
            config = data.getStringExtra("config");
            text_choose_xq.setText("" + x_name);
            // Example: config "1" hides lin_need_rz and shows lin_bu_rz; "2" or any other value
            // does the reverse.
            if (config.equals("1")) {
                lin_need_rz.setVisibility(View.GONE);
                lin_bu_rz.setVisibility(View.VISIBLE);
            } else {
                lin_bu_rz.setVisibility(View.GONE);
                lin_need_rz.setVisibility(View.VISIBLE);
            }
            // The submit button appears only once an area has been returned.
            text_submit_rz.setVisibility(View.VISIBLE);
        }
    }

    private void HuZhuMsg() {
        // The fields are checked in order: name, then phone, then code or address depending on the
        // branch. The first empty one shows a toast and stops the submit.
        if (config.equals("1")) {
            hz_name = edt_user_name.getText().toString();
            if (TextUtils.isEmpty(hz_name)) {
                ToastUtils.showToast("户主姓名不能为空");
                return;
            }
            hz_phone = text_hz_phone.getText().toString();
            if (TextUtils.isEmpty(hz_phone)) {
                ToastUtils.showToast("手机号不能为空");
                return;
            }
            code = edt_code.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showToast("验证码不能为空");
                return;
            }
        } else {
            hz_name = edit_name.getText().toString();
            if (TextUtils.isEmpty(hz_name)) {
                ToastUtils.showToast("户主姓名不能为空");
                return;
            }
            hz_phone = edit_phone.getText().toString();
            if (TextUtils.isEmpty(hz_phone)) {
                ToastUtils.showToast("手机号不能为空");
                return;
            }
            hz_address = edit_address_detail.getText().toString();
            if (TextUtils.isEmpty(hz_address)) {
                ToastUtils.showToast("房间号不能为空");
                return;
            }
        }
        Huzhurenzheng();
    }

    public void Huzhurenzheng() {
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null field into the text "null". For example, hz_address
        // is still null in the config "1" branch when the address box was never edited.
        params.put("address", "" + hz_address);
        params.put("auth", "" + config);
        params.put("mobile", hz_phone);
        params.put("name", "" + hz_name);
        params.put("regionId", "" + x_id);
        params.put("verification", "" + code);
        postData("api/user/ylCommunityUser/userNeedAuth", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                showMessage(bean.getMessage());
                // The server message is shown whatever the result; only the success code goes on
                // to the face check.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    getFaceList();
                }
            }
        });
    }

    public void getFaceList() {
        HashMap<String, String> params = new HashMap<>();
        // The face list is looked up by the stored phone, not by the phone sent in the form.
        params.put("mobile", getPhone());
        getData("api/user/ylCommunityUser/getUserFaces", params, new StringCallbackDialog(HuZhuRenZhengActivity.this) {
            @Override
            public void onSuccess(Response<String> response) {
                MyFaceListBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MyFaceListBean.class);
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    // An empty face list sends the user to UploadFaceActivity; a non-empty list
                    // just closes this screen. With a non-success code the screen stays open.
                    if (bean.getResult().size() == 0) {
                        goToActivity(UploadFaceActivity.class);
                        finishActivity();
                    } else {
                        finishActivity();
                    }
                }
            }
        });
    }

    public void getcode(String phone, String x_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("regionId", x_id);
        postData("api/user/ylCommunityUser/getMobileCodes", params, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                MessageBean bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), MessageBean.class);
                // Three outcomes: the success code starts the countdown; code 201 offers to switch
                // to the other identity form in a popup; any other code shows the server message.
                if (bean.getCode() == Constants.SUCCESS_CODE) {
                    time();
                } else if (bean.getCode() == 201) {
                    new XPopup.Builder(HuZhuRenZhengActivity.this)
                            .asCustom(new TiXingPop(HuZhuRenZhengActivity.this, "您在本小区是家属身份\n是否选择家属身份认证", new TiXingPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm() {
                                    // Confirming opens JiaShuRenZhengActivity and closes this
                                    // screen.
                                    startActivity(new Intent(HuZhuRenZhengActivity.this, JiaShuRenZhengActivity.class));
                                    finishActivity();
                                }
                            }))
                            .show();
                } else {
                    showMessage(bean.getMessage());
                }
            }
        });
    }

    public void time() {
        // This guard stops a second timer while one is running, for example when a second success
        // response arrives.
        if (isRun) {
            return;
        }
        // 60 * 1000 gives 60000 ms in total, with a tick every 1000 ms.
        countdownThread = new CountdownThread(60 * 1000, 1000);
        countdownThread.start();
        isRun = true;
    }

    @Override
    public void onDestroy() {
        if (countdownThread != null) {
            // Cancelling stops further ticks from writing to text_code after the activity is gone.
            countdownThread.cancel();
        }
        super.onDestroy();
    }

    class CountdownThread extends CountDownTimer {
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Integer division truncates the remaining time, so 59400 ms shows as "59s".
            text_code.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            text_code.setText("重新获取验证码");
            // Clearing isRun re-enables the code button for a new request.
            isRun = false;
        }
    }
}
