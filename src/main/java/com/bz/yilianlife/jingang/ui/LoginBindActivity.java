/*
 * Lets a user link a phone number to a third-party identity (avatar, nickName, openId, unionId)
 * that arrives as intent extras. The user asks for an SMS code, which starts a 60-second countdown
 * on the code button, then submits phone, code and the extras to the bind endpoint. A successful
 * bind returns a token. That token is used to fetch user info before the token and phone are saved
 * and the index screen opens. Text watchers keep username and verification current and restyle the
 * login button, while isRun blocks repeat code requests until the countdown ends.
 */
package com.bz.yilianlife.jingang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.XieYiActivity;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.LoginBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.callbck.StringCallback;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.jingang.base.BaseData;
import com.bz.yilianlife.utils.SystemUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;

public class LoginBindActivity extends BaseActivity {

    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.tvYzm)
    TextView tvYzm;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.ivAgreement)
    ImageView ivAgreement;

    /**
     * Flipped only by taps on ivAgreement; it starts false, so login is refused until the user
     * ticks the box at least once.
     */
    private boolean isAgreement = false;

    /**
     * Read once in initView and sent unchanged in postAppWxBind; a missing extra stays null and
     * goes into the request map as null.
     */
    private String avatar,nickName,openId,unionId;

    /**
     * Trimmed field contents, written both by the text watchers and by the click handler, so they
     * always reflect the latest edit.
     */
    private String username, verification;

    @Override
    public void initView(Bundle savedInstanceState) {
        avatar = getIntent().getStringExtra("avatar");
        nickName = getIntent().getStringExtra("nickName");
        openId = getIntent().getStringExtra("openId");
        unionId = getIntent().getStringExtra("unionId");
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so the login button stays
                // in its inactive style.
                username = s.toString().trim();
                setTextBg();
            }
        });
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verification = s.toString().trim();
                setTextBg();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.activity_login_bind;
    }


    @OnClick({R.id.ivBack, R.id.tvYzm, R.id.ivAgreement, R.id.tvAgreement, R.id.tvYins, R.id.tvLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvYzm:
                // Re-reads the field on click instead of relying on the copy kept by the watcher.
                username = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    showMessage("手机号不能为空");
                    return;
                }
                // While the countdown runs, taps are ignored silently and no second code request
                // is sent.
                if (isRun) {
                    return;
                }
                getCodes();
                break;
            case R.id.ivAgreement:
                // The flag and the icon change together, so the image always shows whether login
                // is allowed to proceed.
                isAgreement = !isAgreement;
                if (isAgreement) {
                    ivAgreement.setImageResource(R.drawable.jm_ico_chosen);
                } else {
                    ivAgreement.setImageResource(R.drawable.jm_ico_chosen_no);
                }
                break;
            case R.id.tvAgreement:
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "用户协议"));
                break;
            case R.id.tvYins:
                startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "隐私协议"));
                break;
            case R.id.tvLogin:
                // Checks run in order (phone, code, agreement), and the first failure shows its
                // message and returns, so postAppWxBind only runs with a non-empty phone and code
                // and a ticked agreement.
                username = etMobile.getText().toString().trim();
                verification = etYzm.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    showMessage("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(verification)) {
                    showMessage("请输入验证码");
                    return;
                }
                if (!isAgreement) {
                    showMessage("请阅读禾木优选协议和隐私协议");
                    return;
                }
                postAppWxBind();
                break;
        }
    }

    /**
     * Styling only: for example, username "abc" with an empty verification gives the grey style,
     * and both filled gives white text on the gradient background. Clicks on tvLogin are still
     * validated in onViewClicked whatever the style.
     */
    private void setTextBg() {
        if (TextUtils.isEmpty(username)) {
            tvLogin.setTextColor(getResources().getColor(R.color.color_6));
            tvLogin.setBackgroundResource(R.drawable.bg_login);
        } else if (TextUtils.isEmpty(verification)) {
            tvLogin.setTextColor(getResources().getColor(R.color.color_6));
            tvLogin.setBackgroundResource(R.drawable.bg_login);
        } else {
            tvLogin.setTextColor(getResources().getColor(R.color.white));
            tvLogin.setBackgroundResource(R.drawable.circle_brown_bg_jianbian);
        }
    }

    /**
     * The countdown starts only when the response code equals Constants.SUCCESS_CODE, but the
     * server's message is shown in either case.
     */
    private void getCodes() {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("mobile", username);
        postDataNew("api/appLogin/getMobileCode", maps, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = GsonUtils.gsonIntance().gsonToBean(response.body(), BaseData.class);
                if (baseData.getCode() == Constants.SUCCESS_CODE) {
                    time();
                }
                showMessage(baseData.getMessage());
            }
        });
    }

    /**
     * The request type is fixed to "android" and the device model comes from SystemUtil. The bind
     * message is passed on and shown only after the user-info lookup also succeeds.
     */
    private void postAppWxBind() {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("avatar", avatar);
        maps.put("nickName", nickName);
        maps.put("openId", openId);
        maps.put("type", "android");
        maps.put("phoneModel", SystemUtil.getSystemModel());
        maps.put("unionId", unionId);
        maps.put("username", username);
        maps.put("verification", verification);

        postDataNew("api/appLogin/AppWxBindTel", maps, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                LoginBean loginBean = GsonUtils.gsonIntance().gsonToBean(response.body(), LoginBean.class);
                if (loginBean.getCode() == Constants.SUCCESS_CODE) {
                    getUserinfo(loginBean.getResult().getToken(),loginBean.getMessage());
                } else {
                    showMessage(loginBean.getMessage());
                }
            }
        });
    }

    /**
     * The token is saved only after user info loads, so a failed lookup leaves no stored token. On
     * success the order is: save token and phone, open IndexActivity, set RESULT_BIND_OK for the
     * caller, then finish.
     */
    private void getUserinfo(String token, String message) {
        getData("api/appUser/getUserInfo", token, new HashMap<String, String>(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("111111", "success response = " + response.body());
                UserMsgBean userMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body(), UserMsgBean.class);
                if (userMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    showMessage(message);
                    UserUtils.token(token);
                    UserUtils.phone(userMsgBean.getResult().getMobile());
                    goToActivity(IndexActivity.class);
                    // Must run before finish() so the launching activity receives the result code.
                    setResult(LoginActivity.RESULT_BIND_OK,new Intent());
                    finish();
                } else {
                    showMessage("获取用户信息失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e("111111", "success response = " + response.body());
                showMessage("获取用户信息失败");
            }
        });
    }

    /**
     * Sends a GET to Constants.Host1 plus the path, with the token as a header and the map entries
     * as query parameters. The request is tagged with this activity so OkGo can cancel it by tag,
     * and an empty map adds no parameters.
     */
    public <T> void getData(String url, String Token,HashMap<String, String> maps, Callback<T> callback) {
        GetRequest<T> server = OkGo.<T>get(Constants.Host1 + url)
                .headers("token", Token)
                .tag(this);
        HttpParams params = server.getParams();
        params.put(maps);
        server.execute(callback);
    }

    /**
     * Shared guard: set in time(), cleared in onFinish, and checked both by the code button and by
     * time() itself.
     */
    boolean isRun = false;

    /**
     * 60 * 1000 ms in total with 1000 ms ticks. The guard stops a second timer from starting if
     * another success arrives while one is already running.
     */
    public void time() {
        if (isRun) {
            return;
        }
        countdownThread = new CountdownThread(60 * 1000, 1000);
        countdownThread.start();
        isRun = true;
    }

    CountdownThread countdownThread;

    /**
     * Cancelling stops pending ticks from writing to tvYzm after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (countdownThread != null) {
            countdownThread.cancel();
        }
        super.onDestroy();
    }

    /**
     * A CountDownTimer whose callbacks are posted to the looper of the thread that created it,
     * which lets them update tvYzm directly.
     */
    class CountdownThread extends CountDownTimer {
        public CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // Integer division truncates, so 59999 ms remaining is shown as "59s".
            tvYzm.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tvYzm.setText("重新获取验证码");
            // Clearing the flag is what allows the code button to request a new code.
            isRun = false;
        }
    }
}
