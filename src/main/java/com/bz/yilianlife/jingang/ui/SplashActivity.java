/*
 * Launch screen that decides where the app goes next. With no saved token it runs init directly.
 * Otherwise it fetches user info: success records an app view and then runs init, code 403 clears
 * stored data and opens LoginActivity, and any other code runs init. init shows a privacy dialog
 * until it has been accepted, or else fades the layout in and starts a 2-second thread that calls
 * jumpHome. onStop cancels that pending jump and onRestart schedules it again.
 */
package com.bz.yilianlife.jingang.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.GuideActivity;
import com.bz.yilianlife.activity.WebViewActivity;
import com.bz.yilianlife.activity.XieYiActivity;
import com.bz.yilianlife.base.App;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.BaseBean;
import com.bz.yilianlife.bean.ConfigBean;
import com.bz.yilianlife.bean.UserMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.utils.StringUtil;
import com.bz.yilianlife.utils.SystemUitls;
import com.bz.yilianlife.utils.ToolsUtils;
import com.lmlibrary.Constants;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.SpUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {
    protected Handler handler;
    private Thread animationThread;
    /**
     * Set by onStop when it cancels a pending jump; onRestart consumes it to start a fresh
     * 2-second wait.
     */
    private boolean jumpInterrupted;
    /**
     * Explicit activity reference used by the user-agreement span's click handler.
     */
    private SplashActivity context = this;
    @BindView(R.id.splash_layout)
    RelativeLayout splash_layout;

    @Override
    public void initView(Bundle savedInstanceState) {
        if (StringUtil.isEmpty(getToken())) {
            init();
        } else {
            getUserMsg();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int setCotentLayout() {
        return R.layout.splash_layout;
    }

    private double lat;
    private double lng;

    public AMapLocationListener mLocationListener;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private void getaddress() {
        Log.e("111111", "开始定位");
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
//设置是否只定位一次
        mLocationOption.setOnceLocation(true);
//设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
//不允许模拟位置
        mLocationOption.setMockEnable(false);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(300000);
//给定位客户端对象设置定位参数
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }


    private void init() {
        //不是任务栈根时直接结束
        if (!isTaskRoot()) {
            // When other activities already sit below this one in the task, the splash just closes
            // to reveal them instead of running the launch flow again.
            finish();
            return;
        }
        splash_layout = (RelativeLayout) findViewById(R.id.splash_layout);
        // Until the dialog's confirm button stores the "yins" entry, this lookup falls back to its
        // default and the privacy dialog is shown instead of the fade.
        String ifyins = String.valueOf(SpUtils.getInstance().get("yins", ""));
        if (TextUtils.isEmpty(ifyins)) {
            showDialogYinsi();
        } else {
            App.getInstance().init();
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            // The fade lasts 2000 ms, the same as startJump's sleep, so navigation happens as the
            // fade completes.
            alphaAnimation.setDuration(2000);
            splash_layout.startAnimation(alphaAnimation);

            startJump();
        }
    }

    public void getUserMsg() {
        getUserMsg("api/appUser/getUserInfo", new StringCallbackDialog(this) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response response) {
                UserMsgBean userMsgBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), UserMsgBean.class);
                if (userMsgBean.getCode() == Constants.SUCCESS_CODE) {
                    UserUtils.phone(userMsgBean.getResult().getMobile());
                    addAppViews();
                } else if (userMsgBean.getCode() == 403) {
                    Log.e("TAG", "token失效");
                    App.getInstance().init();
                    SpUtils.getInstance().clear();
                    goToActivity(LoginActivity.class);
                    finishActivity();
                } else {
                    init();
                }
            }
        });
    }


    /**
     * 获取启动页配置信息
     */
    private void getAppLife() {
        getDataNew("api/Assist/getAppLife", new HashMap<String, String>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                ConfigBean configBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), ConfigBean.class);
                if (configBean.result.androidstatus == 2) {
                    Constants.Host1 = "http://api-primary.example:8090/fun/";
                } else {
                    Constants.Host1 = "http://api-secondary.example:8090/fun/";
                }
                if (StringUtil.isEmpty(getToken())) {
                    init();
                } else {
                    getUserMsg();
                }
            }

        });
    }


    private void addAppViews() {
        HashMap<String, String> maps = new HashMap<String, String>();
        maps.put("mark", SystemUitls.getTagsName());
        maps.put("type", "1");
        // init runs on any successful HTTP response, whatever code the parsed body carries.
        postDataNew("api/appViews/addAppViews", maps, new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean baseBean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), BaseBean.class);
                init();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                ToolsUtils.toast(getBaseContext(), "获取权限失败");
                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(2000);
                splash_layout.startAnimation(alphaAnimation);

                startJump();
            }
        } else {
            showDialogYinsi();
        }
    }

    /**
     * 跳转到主页面
     */
    public void jumpHome() {
        SharedPreferences sp = getSharedPreferences("count", MODE_MULTI_PROCESS);
        int count = sp.getInt("count", 0);
        if (count == 0) {
            goToActivity(GuideActivity.class);
        } else {
            if (TextUtils.isEmpty(getToken())) {
                goToActivity(IndexActivity.class);
            } else {
                goToActivity(IndexActivity.class);
            }
        }
        // finish() only schedules teardown, so the counter update below still runs and commit()
        // writes it synchronously.
        finish();
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("count", ++count);
        editor.commit();
    }

    private void showDialogYinsi() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must press one of the two buttons.
        builder.setCancelable(false);
        builder.setView(dialogView);
        TextView tvDialogYinsi = dialogView.findViewById(R.id.tvDialogYinsi);
        TextView tvDialogYinsiCancel = dialogView.findViewById(R.id.tvDialogYinsiCancel);
        TextView tvDialogYinsiConfirm = dialogView.findViewById(R.id.tvDialogYinsiConfirm);
        setSpannableText(tvDialogYinsi.getText().toString(), tvDialogYinsi);
        AlertDialog dialog = builder.create();
        // A transparent window background lets the custom layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // Declining closes the splash without storing anything, so the dialog appears again on the
        // next launch.
        tvDialogYinsiCancel.setOnClickListener(v -> {
            finish();
            dialog.dismiss();
        });
        // Accepting saves the flag checked in init, sets "address" to "0", initializes the App and
        // jumps straight to jumpHome with no fade or delay.
        tvDialogYinsiConfirm.setOnClickListener(v -> {
            SpUtils.getInstance().put("yins", "yins");
            dialog.dismiss();
            SpUtils.getInstance().put("address", "0");
            App.getInstance().init();
            jumpHome();
        });
    }

    /**
     * Adds two red, non-underlined clickable spans at fixed character ranges [11,21) and [22,30)
     * of the given text. The text must be at least 30 characters long, or setSpan throws
     * IndexOutOfBoundsException. The first span opens XieYiActivity for the user agreement, and
     * the second opens WebViewActivity with type 0.
     */
    public void setSpannableText(String text, TextView textView) {
        SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(context, XieYiActivity.class).putExtra("name", "用户协议"));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFFFF0000);//设置文字颜色
                        ds.setUnderlineText(false);//设置下划线
                    }
                }, 11, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(getApplicationContext(), WebViewActivity.class)
                                .putExtra("title", "隐私协议")
                                .putExtra("type", 0));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFFFF0000);//设置文字颜色
                        ds.setUnderlineText(false);//设置下划线
                    }
                }, 22, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setMovementMethod(LinkMovementMethod.getInstance());// 不加这一行点击没有反应
                textView.setText(spannableString);

    }

    /** Opens the next screen after the 2-second splash; onStop's interrupt cancels it. */
    private void startJump() {
        animationThread = new Thread() {
            @Override
            public void run() {
                // An interrupt during the sleep returns without navigating. An interrupt that
                // arrives after the sleep has finished does not stop jumpHome.
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    return;
                }
                jumpHome();
            }
        };
        animationThread.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (jumpInterrupted) {
            jumpInterrupted = false;
            startJump();
        }
    }

    @Override
    protected void onStop() {
        if (animationThread != null) {
            // The field is nulled before interrupting, so a repeated onStop finds no thread and
            // does nothing.
            Thread threadRef = animationThread;
            animationThread = null;
            threadRef.interrupt();
            jumpInterrupted = true;
        }
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key so it cannot close the splash; all other keys get default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
