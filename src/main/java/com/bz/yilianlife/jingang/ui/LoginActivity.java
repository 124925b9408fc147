/*
 * Drives the login screen. Text watchers keep username and verification in step with the fields
 * and restyle the login button; onClick validates the input and calls the presenter, which answers
 * through the LoginView callbacks. A code request starts a 60 second countdown only when the
 * server answers with the success code. A login result with a token leads to a user-info request,
 * and only that request's success stores the token and phone and opens IndexActivity. isRun is
 * shared by onClick, time and the timer, so no second request or timer starts during a countdown.
 */
package com.bz.yilianlife.jingang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.XieYiActivity;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.LoginBean;
import com.bz.yilianlife.jingang.base.BaseData;
import com.bz.yilianlife.jingang.bean.AppWxBindData;
import com.bz.yilianlife.jingang.p.LoginPresenter;
import com.bz.yilianlife.jingang.v.LoginView;
import com.bz.yilianlife.utils.SystemUtil;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Login with mobile number and SMS code (optional invitation code). After a successful login the
 * token is used to load the user info; the token and the mobile number are saved and the main
 * screen opens. A WeChat button only sends the WeChat auth request through the SDK.
 */
public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener {

    /** Result code LoginBindActivity sets after binding a phone to a WeChat account. */
    public static final int RESULT_BIND_OK = 60001;

    private EditText etMobile;
    private EditText etYzm;
    private EditText etCode;
    private TextView tvYzm;
    private TextView tvLogin;
    private ImageView ivAgreement;

    private LoginPresenter presenter;
    /**
     * Starts false, so both phone login and WeChat login are refused until the agreement icon has
     * been tapped.
     */
    private boolean isAgreement = false;
    private String username, verification;
    /**
     * Created on the first WeChat tap and reused afterwards.
     */
    private IWXAPI iwxapi;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter = new LoginPresenter(this, this);
        etMobile = (EditText) findViewById(R.id.etMobile);
        etYzm = (EditText) findViewById(R.id.etYzm);
        etCode = (EditText) findViewById(R.id.etCode);
        tvYzm = (TextView) findViewById(R.id.tvYzm);
        tvLogin = (TextView) findViewById(R.id.tvLogin);
        ivAgreement = (ImageView) findViewById(R.id.ivAgreement);
        // Ids the layout lacks are skipped by the null check below instead of crashing.
        int[] clickIds = {R.id.ivBack, R.id.tvYzm, R.id.ivAgreement, R.id.tvAgreement, R.id.tvYins,
                R.id.tvLogin, R.id.ivWxLogin};
        for (int id : clickIds) {
            View v = findViewById(id);
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        etMobile.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                username = s.toString().trim();
                setTextBg();
            }
        });
        etYzm.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                verification = s.toString().trim();
                setTextBg();
            }
        });
        // Both texts are still null here, so the button starts in its plain style.
        setTextBg();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvYzm) {
            // Reads the field directly instead of relying on the watcher's copy, as the login
            // branch also does.
            username = etMobile.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                showMessage("手机号不能为空");
                return;
            }
            // Blocks a new request while the countdown runs; onFinish clears isRun.
            if (isRun) {
                return;
            }
            // The countdown starts in successCode, not here, so a refused request leaves the
            // button usable.
            presenter.getCode(username);
        } else if (id == R.id.ivAgreement) {
            isAgreement = !isAgreement;
            ivAgreement.setImageResource(isAgreement ? R.drawable.jm_ico_chosen : R.drawable.jm_ico_chosen_no);
        } else if (id == R.id.tvAgreement) {
            startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "用户协议"));
        } else if (id == R.id.tvYins) {
            startActivity(new Intent(getApplicationContext(), XieYiActivity.class).putExtra("name", "隐私协议"));
        } else if (id == R.id.tvLogin) {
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
            // etCode is optional, and a missing view gives an empty string.
            String code = etCode == null ? "" : etCode.getText().toString().trim();
            // The device model from SystemUtil is sent along with the phone, the code and the
            // etCode text.
            presenter.postLogin(SystemUtil.getSystemModel(), username, verification, code);
        } else if (id == R.id.ivWxLogin) {
            loginWeixin();
        }
    }

    /** The login button is highlighted once both the mobile number and the code are filled in. */
    private void setTextBg() {
        // Changes only colours; the button stays clickable, and onClick repeats the checks itself.
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(verification)) {
            tvLogin.setTextColor(getResources().getColor(R.color.color_6));
            tvLogin.setBackgroundResource(R.drawable.bg_login);
        } else {
            tvLogin.setTextColor(getResources().getColor(R.color.white));
            tvLogin.setBackgroundResource(R.drawable.circle_brown_bg_jianbian);
        }
    }

    /** Sends the WeChat auth request (the WeChat SDK handles the rest). */
    private void loginWeixin() {
        if (!isAgreement) {
            showMessage("请阅读禾木优选协议和隐私协议");
            return;
        }
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(this, Constants.Wx_AppId, true);
        }
        // Stops with a message when WeChat is not installed, before any request is built.
        if (!iwxapi.isWXAppInstalled()) {
            showMessage("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // scope and state are fixed strings sent with every request.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_duzun";
        iwxapi.sendReq(req);
    }

    // ---- LoginView ----

    /** Raw body of api/appLogin/getMobileCode. */
    @Override
    public void successCode(String msg) {
        BaseData baseData = GsonUtils.gsonIntance().gsonToBean(msg, BaseData.class);
        // A body that cannot be parsed yields null and is ignored without a message.
        if (baseData == null) {
            return;
        }
        // Only the success code starts the countdown; the server message is shown in either case.
        if (baseData.getCode() == Constants.SUCCESS_CODE) {
            time();
        }
        showMessage(baseData.getMessage());
    }

    /**
     * Login accepted: the presenter passes (server message, result, mobile). The token is only
     * saved once the user info has loaded.
     */
    @Override
    public void successLogin(String message, LoginBean.ResultBean resultBean, String mobile) {
        // A missing or empty token counts as failure and only shows the server message.
        if (resultBean == null || TextUtils.isEmpty(resultBean.getToken())) {
            showMessage(message);
            return;
        }
        // The login message is passed along so that successUserinfo can show it once the user info
        // has loaded.
        presenter.getUserinfo(resultBean.getToken(), message);
    }

    /** User info loaded: the presenter passes (token, mobile, login message). */
    @Override
    public void successUserinfo(String token, String mobile, String message) {
        showMessage(message);
        // Token and phone are stored before IndexActivity opens, and finish removes this screen so
        // back does not return to it.
        UserUtils.token(token);
        UserUtils.phone(mobile);
        goToActivity(IndexActivity.class);
        finish();
    }

    @Override
    public void successWxTelBind(String body) {
        BaseData data = GsonUtils.gsonIntance().gsonToBean(body, BaseData.class);
        if (data != null) {
            showMessage(data.getMessage());
        }
    }

    @Override
    public void successAppWxBind(String message, AppWxBindData resultBean) {
        showMessage(message);
    }

    /** Login refused (e.g. a wrong code): shows the server's message. */
    @Override
    public void error(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; only the result code decides.
        super.onActivityResult(requestCode, resultCode, data);
        // LoginBindActivity has logged the user in and opened the main screen already.
        if (resultCode == RESULT_BIND_OK) {
            finish();
        }
    }

    // ---- code countdown ----

    private boolean isRun = false;
    private CountdownThread countdownThread;

    /**
     * Starts one 60 second timer that ticks each second; the isRun guard ignores calls while a
     * countdown runs.
     */
    public void time() {
        if (isRun) {
            return;
        }
        countdownThread = new CountdownThread(60 * 1000, 1000);
        countdownThread.start();
        isRun = true;
    }

    class CountdownThread extends CountDownTimer {
        CountdownThread(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left, truncated: 42500 ms shows 42s.
            tvYzm.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            tvYzm.setText("重新获取验证码");
            // Clearing isRun here is what lets tvYzm request a new code.
            isRun = false;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks from writing to tvYzm after the screen is gone.
        if (countdownThread != null) {
            countdownThread.cancel();
        }
        super.onDestroy();
    }

    /**
     * Empty before and during callbacks, so the watchers above override only afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
