/*
 * Base activity for the app's screens. It wraps each subclass layout in a shared frame with a
 * title bar, records screen metrics, keeps text at the default font scale, and offers request
 * helpers built on the OkGo HTTP client. onCreate runs in a fixed order: base layout, title-bar
 * lookups, subclass layout inflated into the content frame, ButterKnife binding, registration with
 * ScreenManagerUtils, status-bar styling, the subclass's initView and initData, then EventBus
 * registration. Every request helper tags its call with the activity so that onDestroy can cancel
 * any call still running, and most send the token saved in SpUtils as a header. A switchPage flag
 * is set when a new screen is started and cleared in onResume; while it is set, touch-down events
 * are swallowed.
 */
package com.bz.yilianlife.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bz.yilianlife.R;
import com.bz.yilianlife.dialog.LoadPop;
import com.bz.yilianlife.jingang.utils.statusbar.StatusBarUtil;
import com.bz.yilianlife.utils.StringUtil;
import com.google.gson.Gson;
import com.lmlibrary.Constants;
import com.lmlibrary.base.BaseParamMap;
import com.lmlibrary.event.LoginOutEvent;
import com.lmlibrary.utils.IAlertBaseDialog;
import com.lmlibrary.utils.ScreenManagerUtils;
import com.lmlibrary.utils.SpUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses supply their layout id through setCotentLayout and fill it through initView and
 * initData. Everything else, including the title bar, loading popup, back handling and network
 * calls, is inherited from here.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Root of the title bar, found in initBaseView. It stays null until onCreate has run that
     * lookup, so subclasses can only use it from initView onward.
     */
    public RelativeLayout relBase;
    public String tag = "Yilianlife";
    /**
     * Screen values captured at the start of onCreate, before any subclass hook runs, so initView
     * and initData can read them.
     */
    protected int mDensityDpi;
    protected int mWidth, mHeight;
    protected int mAvatarSize;             // 头像尺寸
    /**
     * Scale factor against a 720 x 1280 reference screen, using the smaller of the two axis ratios
     * so that content scaled by it fits both ways.
     */
    protected float mRatio;
    protected float mDensity;
    public static Activity myActivity;
    public CompositeDisposable mCompositeDisposable;
    public int page = 1;
    /**
     * True from the moment another activity is started until this one resumes again.
     * dispatchTouchEvent reads it to drop taps during that gap.
     */
    private boolean switchPage;
    /**
     * Container inside activity_base that receives the subclass layout; every call to
     * setBaseContentView adds one more child to it.
     */
    private FrameLayout baseFlContent;
    /**
     * Title-bar part that setIvBack and setTvTitle make visible; the other title helpers leave it
     * as it is.
     */
    private View vBase;
    //加载界面
    public BasePopupView basePopupView;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;
    private ImageView ivLeft;
    private TextView tvLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be in place before initBaseView, because all the title-bar and
        // content-frame lookups search this view tree.
        setContentView(R.layout.activity_base);
        //获取基础参数
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's size and density. These are raw pixel values, so on
        // a 1080-wide screen mWidth becomes 1080.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // Worked example: on a 1080 x 2340 screen the ratios are 1080/720 = 1.5 and 2340/1280 ≈
        // 1.83, so mRatio is 1.5. The cast to float keeps the fraction that integer division would
        // drop.
        mRatio = Math.min((float) mWidth / 720, (float) mHeight / 1280);
        // Converts 50 dp to pixels; at density 3.0 this gives 150. The cast truncates, so 2.625
        // gives 131 rather than 131.25.
        mAvatarSize = (int) (50 * mDensity);
        // Has to run before setBaseContentView, which adds the subclass view to baseFlContent;
        // without this lookup the field would still be null.
        initBaseView();
        // The subclass layout id comes from the abstract setCotentLayout and is inflated straight
        // into the shared content frame.
        setBaseContentView(setCotentLayout());
        // Binding happens only after the subclass layout is attached, so ButterKnife can find its
        // views. Moving it above the previous step would leave the bound views unresolved.
        ButterKnife.bind(this);
        // Registers this screen with the shared activity stack and marks it current.
        // finishActivity, finishAllActivity, the back key and the back icon all act through that
        // stack.
        ScreenManagerUtils.getInstance().addActivity(this);
        ScreenManagerUtils.setmCurrentActivity(this);
        setStatusBar();

        // Subclass setup runs once the views are bound and the status bar is styled; initData
        // follows, so it can rely on whatever initView prepared.
        initView(savedInstanceState);
        initData();
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Called once from onCreate after the views are bound; the saved state bundle is passed
     * through unchanged and is null on a first launch.
     */
    abstract public void initView(Bundle savedInstanceState);

    /**
     * Called once from onCreate directly after initView. It is the place where subclasses usually
     * start their first requests.
     */
    abstract public void initData();

    /**
     * Must return a layout resource id; setBaseContentView inflates it into the content frame
     * under the title bar.
     */
    abstract public int setCotentLayout();

    /**
     * Runs for each LoginOutEvent posted while this activity is registered, so a logout closes
     * every open screen built on this base class. No thread mode is given, so EventBus calls it on
     * the thread that posts the event.
     */
    @Subscribe
    public void onEventMainThread(LoginOutEvent loginOutEvent) {   //退出当前页面
        finish();
    }


    //字体大小改变
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The call to getResources is made only for its side effect, which resets a non-default
        // font scale before the framework applies the new configuration.
        if (newConfig.fontScale != 1) getResources();
        super.onConfigurationChanged(newConfig);
    }

    //设置字体大小为标准模式
    @Override
    public Resources getResources() {
        // Called whenever resources are read. When the system font scale is anything but 1, the
        // configuration is rewritten so text keeps its default size.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            // setToDefaults resets every field of the new configuration, not only fontScale, and
            // updateConfiguration then applies it to the live Resources object.
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }


    @Override
    public void startActivity(Intent intent, Bundle options) {
        // Activity.startActivity(Intent) forwards to this two-argument form, so plain
        // startActivity calls from subclasses also set the flag.
        switchPage = true;
        super.startActivity(intent, options);

    }

    @Override
    protected void onResume() {
        // Cleared here, so touches work again as soon as this screen comes back to the foreground.
        switchPage = false;
        super.onResume();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // && binds tighter than ||, so an ACTION_DOWN that arrives while switchPage is set returns
        // true and is never dispatched. Every other event, or any event once the flag is cleared,
        // goes through the normal dispatch.
        return switchPage && ev.getAction() == MotionEvent.ACTION_DOWN || super.dispatchTouchEvent(ev);

    }

    //加载动画
    public void showLoad() {
        // The popup is built only once, with outside taps and the back key unable to close it and
        // with no dimmed background; later calls show the same instance again.
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .hasShadowBg(false)
                    .asCustom(new LoadPop(this))
                    .show();//最后一个show必须加
        } else {
            // Reached when the popup already exists, which happens after showLoad without a
            // matching dismissLoad; calling it again does not create a second popup.
            basePopupView.show();
        }
    }


    //隐藏动画
    public void dismissLoad() {
        if (basePopupView != null) {
            // Dismissing and then dropping the reference means the next showLoad builds a fresh
            // popup. Calling this when nothing is shown does nothing.
            basePopupView.dismiss();
            basePopupView = null;
        }
    }

    //状态栏
    public void setStatusBar() {
        //设置状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs only on API 23 and above, where the status bar is made transparent and given
            // light styling through StatusBarUtil.
            StatusBarUtil.transparencyBar(this);

            StatusBarUtil.setLightStatusBar(this, true, true);
        }
        //导航栏设为白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Navigation bar colour can only be set from API 21; on older devices it is left
            // unchanged.
            getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
        }
    }

    public void setBaseContentView(int layoutResID) {
        // Inflating with a null root drops the layout parameters declared on the XML root, which
        // is why MATCH_PARENT parameters are set by hand just below.
        View v = LayoutInflater.from(this).inflate(layoutResID, null);
        LinearLayout.LayoutParams fl = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(fl);
        // The frame is never cleared first, so a second call stacks another layout on top of the
        // first.
        baseFlContent.addView(v);
    }

    public void initBaseView() {
        baseFlContent = findViewById(R.id.base_fl_content);
        vBase = findViewById(R.id.vBase);
        ivBack = findViewById(R.id.baseIvBack);
        ivRight = findViewById(R.id.baseIvRight);
        tvTitle = findViewById(R.id.baseTvTitle);
        tvRight = findViewById(R.id.baseTvRight);
        ivLeft = findViewById(R.id.baseIvLeft);
        tvLeft = findViewById(R.id.baseTvLeft);
        relBase = findViewById(R.id.relBase);

    }

    /**
     * The getters for title-bar views make the view visible before returning it, so merely asking
     * for a view is enough to show it.
     */
    public ImageView getIvBack() {
        ivBack.setVisibility(View.VISIBLE);
        return ivBack;
    }

    /**
     * Shows the back icon and the bar behind it. A tap removes this activity through
     * ScreenManagerUtils instead of calling finish directly, so the shared stack stays in step.
     */
    public void setIvBack() {
        ivBack.setVisibility(View.VISIBLE);
        vBase.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenManagerUtils.getInstance().removeActivity(BaseActivity.this);
            }
        });
    }

    public ImageView getIvLeft() {
        ivLeft.setVisibility(View.VISIBLE);
        return ivLeft;
    }

    /**
     * Only makes the left text visible; despite its name it returns nothing.
     */
    public void getTvLeft() {
        tvLeft.setVisibility(View.VISIBLE);
    }

    /**
     * String concatenation turns the long into text, so a count of 3 shows as "3". The back icon
     * is shown at the same time.
     */
    public void setTvLeft(long count) {
        tvLeft.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvLeft.setText("" + count);
    }

    public void setIvLeft() {
        ivLeft.setVisibility(View.VISIBLE);
    }

    public void setTvTitle(String string) {
        tvTitle.setVisibility(View.VISIBLE);
        vBase.setVisibility(View.VISIBLE);
        // A null title is shown as an empty string, so the view never displays the word "null".
        tvTitle.setText(string == null ? "" : string);
    }

    public ImageView getIvRight() {
        ivRight.setVisibility(View.VISIBLE);
        return ivRight;
    }

    /**
     * Sets the text of the right-hand text view; the right-hand image view is not touched.
     */
    public void setIvRight(String string) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(string == null ? "" : string);
    }

    public TextView getTvRight() {
        tvRight.setVisibility(View.VISIBLE);
        return tvRight;
    }

    public void setTvRight(TextView tvRight) {
        // The parameter shadows the field, so this visibility call applies to the passed view,
        // which then replaces the stored tvRight.
        tvRight.setVisibility(View.VISIBLE);
        this.tvRight = tvRight;
    }

    /**
     * The session getters below all delegate to the App singleton, so they return whatever it
     * currently holds; nothing is cached in the activity.
     */
    public String getToken() {
        return App.getInstance().getToken();
    }

    public String getMember() {
        // Logs the member value at error level on every call before returning it.
        Log.e("TAG", "userId===============" + App.getInstance().getMember());
        return App.getInstance().getMember();
    }

    public String getPhone() {
        return App.getInstance().getPhone();
    }

    public String getUserId_2() {
        return App.getInstance().getUserId_2();
    }

    public String getCode() {
        return App.getInstance().getCode();
    }

    public String getLat() {
        return App.getInstance().getLat();
    }

    public String getLng() {
        return App.getInstance().getLng();
    }
    public String getSubId() {
        return App.getInstance().getSubId();
    }
    public String getAddress() {
        return App.getInstance().getAddress();
    }

    //下面为返回键类实现============================================================
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is handled. Returning true stops the default finish, so
        // closing is left entirely to ScreenManagerUtils.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {//按返回键
            ScreenManagerUtils.getInstance().removeActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showMessage(String object) {
        // Toasts only non-empty messages that do not contain "操作成功"; a success reply with that
        // text is shown silently.
        if (!StringUtil.isEmpty(object) && !object.contains("操作成功")) {
            ToastUtils.showToast(object);
        }
    }

    /**
     * 页面跳转
     */
    public void goToActivity(Class<?> cls) {
        // Sets the flag itself as well, although the startActivity override already does so on
        // this path.
        switchPage = true;
        startActivity(new Intent(this, cls));
    }

    /**
     * Paged recommended-goods request with a fixed page size of 10. The token is sent both as a
     * header and as a query parameter. Concatenating with "" means a null lat, lng or substationId
     * is sent as the text "null".
     */
    public <T> void getTuiJianGoodsMsgtwo(String pageNum,String lat,String lng,String substationId, String path, Callback<T> callback) {
        // An empty string is the fallback when no token is saved, so the header is still sent,
        // with an empty value.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageNum", "" + pageNum)
                .params("pageSize", "10")
                .params("token", token)
                .params("lat", "" + lat)
                .params("lng", "" + lng)
                .params("substationId", "" + substationId)
                .tag(this);
        // Logs the base URL built from Constants.Host1 and the path before the request is sent.
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 页面跳转（带请求码）
     */
    public void goToActivityForResult(Class<?> cls, int requestCode) {
        // Does not set switchPage, so taps stay live while the next screen opens; the result comes
        // back through onActivityResult with the given requestCode.
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Same pattern as getTuiJianGoodsMsgtwo but with pages of 5, a businessId in place of
     * substationId, and no token query parameter.
     */
    public <T> void getTuiJianGoodsMsg(String pageNum,String lat,String lng, String businessId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageNum", "" + pageNum)
                .params("pageSize", "5")
                .params("lat", "" + lat)
                .params("lng", "" + lng)
                .params("businessId", "" + businessId)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 关闭当前页面
     */
    public void finishActivity() {
        // Closing goes through the shared stack so ScreenManagerUtils stays in step;
        // finishAllActivity below clears that whole stack.
        ScreenManagerUtils.getInstance().removeActivity(this);
    }

    public void finishAllActivity() {
        ScreenManagerUtils.getInstance().clearActivityStack();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击无内容点击隐藏键盘
        if (this.getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every helper below tags its request with this activity, so this single call cancels all
        // of them that are still running and keeps their callbacks from firing after the screen is
        // gone.
        OkGo.getInstance().cancelTag(this);
        //解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    //下面为网络请求类实现=========================================================

    public <T> void postData(String path, Map map, Callback<T> callback) {
        // Copies the caller's map into a BaseParamMap, sends it as a multipart POST to
        // Constants.Host0 and adds no token header, unlike postDataNew.
        BaseParamMap params = new BaseParamMap();
        params.putAll(map);

        OkLogger.e("postData 参数:" + new Gson().toJson(params));

        PostRequest<T> postRequest = OkGo.<T>post(Constants.Host0 + path)
                .tag(this)
                .isMultipart(true);
        HttpParams httpParams = postRequest.getParams();
        // Parameters are attached after the request is built, through the HttpParams object the
        // request returns.
        httpParams.put(params);
        postRequest.execute(callback);
    }

    public <T> void postDataNew(String path, Map map, Callback<T> callback) {
        BaseParamMap params = new BaseParamMap();
        params.putAll(map);

        OkLogger.e("postData 参数:" + new Gson().toJson(params));

        // Same as postData except that the target is Constants.Host1 and the saved token is sent
        // as a header.
        String token = SpUtils.getInstance().get(Constants.token, "");

        PostRequest<T> postRequest = OkGo.<T>post(Constants.Host1 + path)
                .headers("token", token)
                .tag(this)
                .isMultipart(true);
        HttpParams httpParams = postRequest.getParams();
        httpParams.put(params);
        postRequest.execute(callback);
    }

    /**
     * GET against Constants.Host0 carrying the saved token header. Every entry in the map becomes
     * a query parameter; getDataNew differs only in using Constants.Host1.
     */
    public <T> void getData(String path, Map<String, String> map, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        Log.e("ordering", "参数 = " + new Gson().toJson(map));
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host0 + path)
                .headers("token", token)
                .tag(this);
        HttpParams httpParams = getRequest.getParams();
        httpParams.put(map);
        getRequest.execute(callback);
    }

    public <T> void getDataNew(String path, Map<String, String> map, Callback<T> callback) {
        Log.e("ordering", "参数 = " + new Gson().toJson(map));
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .tag(this);
        HttpParams httpParams = getRequest.getParams();
        httpParams.put(map);
        getRequest.execute(callback);
    }

    public <T> void postDataWithFileFace(String path, Map map, String key, File file, Callback<T> callback) {
        BaseParamMap params = new BaseParamMap();
        params.putAll(map);

        // In debug builds an "aid" entry from Constants.TEMP_AID is added, or replaced if the
        // caller's map already contained one.
        if (Constants.Debug) {
            params.put("aid", Constants.TEMP_AID);
        }

        OkLogger.e("postData 参数:" + new Gson().toJson(params));
        String token = SpUtils.getInstance().get(Constants.token, "");
        PostRequest<T> postRequest = OkGo.<T>post(Constants.Host0 + path)
                .headers("token", token)
                .tag(this)
                .isMultipart(true);
        HttpParams httpParams = postRequest.getParams();
        httpParams.put(params);
        // The file is sent under the caller's key with its own name as the upload filename. A null
        // file throws a NullPointerException here, before anything is sent.
        httpParams.put(key, file, file.getName());
        postRequest.execute(callback);
    }

    /**
     * Same as postDataWithFileFace but aimed at Constants.Host1 instead of Constants.Host0.
     */
    public <T> void postDataWithFile(String path, Map map, String key, File file, Callback<T> callback) {
        BaseParamMap params = new BaseParamMap();
        params.putAll(map);

        if (Constants.Debug) {
            params.put("aid", Constants.TEMP_AID);
        }

        OkLogger.e("postData 参数:" + new Gson().toJson(params));
        String token = SpUtils.getInstance().get(Constants.token, "");
        PostRequest<T> postRequest = OkGo.<T>post(Constants.Host1 + path)
                .headers("token", token)
                .tag(this)
                .isMultipart(true);
        HttpParams httpParams = postRequest.getParams();
        httpParams.put(params);
        httpParams.put(key, file, file.getName());
        postRequest.execute(callback);
    }

    /**
     * Loads url into imageView through Glide and shows the placeholder resource until the load
     * finishes.
     */
    public void displayImage(String url, int placeholder, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholder);
        // The application context ties the load to the app and not to this activity's lifecycle.
        // placeholder is the resource shown until the image loads.
        Glide.with(getApplicationContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Multipart POST to Constants.Host0 with no token header. Files are paired with keys by index,
     * so key needs at least as many entries as file.
     */
    public <T> void postDataWithFile2(String path, Map map, ArrayList<String> key, ArrayList<File> file, Callback<T> callback) {
        BaseParamMap params = new BaseParamMap();
        params.putAll(map);

        OkLogger.e("参数:" + new Gson().toJson(params));

        PostRequest<T> postRequest = OkGo.<T>post(Constants.Host0 + path)
                .tag(this)
                .isMultipart(true);

        HttpParams httpParams = postRequest.getParams();
        httpParams.put(params);
        // With a null or empty file list only the text parameters are sent. Otherwise file i goes
        // under key.get(i); for example, two files need keys at index 0 and 1, and a shorter key
        // list throws IndexOutOfBoundsException.
        if (file != null && file.size() > 0) {
            for (int i = 0; i < file.size(); i++) {
                OkLogger.e("-----------文件大小：" + file.get(i).length());
                postRequest.getParams().put(key.get(i), file.get(i), file.get(i).getName());
            }
        }
        postRequest.execute(callback);
    }

    /**
     * Overload of postDataWithFile that uploads a list of files to Constants.Host1 with the token
     * header, using the same index pairing of keys to files as postDataWithFile2.
     */
    public <T> void postDataWithFile(String path, Map map, ArrayList<String> key, ArrayList<File> file, Callback<T> callback) {
        BaseParamMap params = new BaseParamMap();
        params.putAll(map);
        OkLogger.e("参数:" + new Gson().toJson(params));
        String token = SpUtils.getInstance().get(Constants.token, "");

        PostRequest<T> postRequest = OkGo.<T>post(Constants.Host1 + path)
                .headers("token", token)
                .tag(this)
                .isMultipart(true);

        HttpParams httpParams = postRequest.getParams();
        httpParams.put(params);
        if (file != null && file.size() > 0) {
            for (int i = 0; i < file.size(); i++) {
                OkLogger.e("-----------文件大小：" + file.get(i).length());
                postRequest.getParams().put(key.get(i), file.get(i), file.get(i).getName());
            }
        }
        postRequest.execute(callback);
    }

    /**
     * Holds only the most recent dialog; each call to requestPerFailed replaces it with a new one.
     */
    private IAlertBaseDialog iAlertBaseDialog = null;

    public void requestPerFailed(String msg) {
        // A centred single-button dialog showing msg, with "确定" as its button text.
        iAlertBaseDialog = new IAlertBaseDialog(this, IAlertBaseDialog.LayoutStyle.THEME_WHITE_TITLE_SINGLEBUTTON, Gravity.CENTER);
        iAlertBaseDialog.setMessage(msg);
        iAlertBaseDialog.setPositiveMsg("确定");
        iAlertBaseDialog.show();
    }


    /**
     * 获取用户信息
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getUserMsg(String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // The saved token is the only input; no query parameters are added.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path).headers("token", token).tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取二级分类
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getSecondrMsg(String pid, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token).tag(this)
                .params("pid", pid);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取用户积分记录
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getUserJiFenDetail(String pageNum, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Paged request with a fixed page size of 15.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageNum", "" + pageNum)
                .params("pageSize", "15")
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取资讯列表
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getUserZiXun(String pageNum, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // The page size comes from Constants.PAGE_SIZE, not from a literal, so changing that
        // constant changes this request as well.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageNum", "" + pageNum)
                .params("pageSize", "" + Constants.PAGE_SIZE)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取城市站点
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getCityZhan(String lat, String lng, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Sends the caller's coordinates, whereas many helpers below read them from the App
        // singleton through getLat and getLng.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("lat", "" + lat)
                .params("lng", "" + lng)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取日历信息
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getDayRiLiMsg(String year, String month, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // year and month are passed as given, without "" concatenation, so their format is up to
        // the caller.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("year", year)
                .params("month", month)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取二级分类
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getGoodsSecond(String categoryId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("categoryId", categoryId)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取分类下的商品
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getSecondtoGoods(String businessId, String catagoryId,String pageNum,String substationId,String token, String path, Callback<T> callback) {
        String savedToken = SpUtils.getInstance().get(Constants.token, "");
        // Header and token parameter both use the token read from SpUtils. Coordinates come from
        // the session and the page size from Constants.PAGE_SIZE.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", savedToken)
                .params("catagoryId", catagoryId)
                .params("businessId", businessId)
                .params("lat", getLat())
                .params("lng", getLng())
                .params("pageNum", "" + pageNum)
                .params("pageSize", "" + Constants.PAGE_SIZE)
                .params("substationId", substationId)
                .params("token", savedToken)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取轮播图
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getBannerMsg(String type, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // type is the only query parameter besides the token header.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("type", type)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 按分站获取列表
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getSqList(String substationId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // substationId is the only query parameter besides the token header.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("substationId", substationId)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取商品详情
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getGoodsDetail(String id, String type, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Adds the current session coordinates next to id and type.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("id", id)
                .params("type", type)
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取商品
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getGoodsList(String businessId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // businessId plus the session coordinates.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("businessId", businessId)
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }


    /**
     * 获取用户信息
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getUserMsgTwo(String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Sends the token both as a header and as a query parameter, unlike getUserMsg, which
        // sends only the header.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path).headers("token", token)
                .params("token", token)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取主营业务
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getShopMsg(String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // No query parameters; only the token header goes with the request.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path).headers("token", token).tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取店铺简介
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getPeopleMsg(String id, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // id is the only query parameter besides the token header.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("id", id)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取景点详情
     *
     * @param id       景点详情id
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getJingQuDetail(String id, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // id plus the session coordinates from getLat and getLng.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("id", id)
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取景点推荐
     *
     * @param pageNum  页码
     * @param type     排序类型
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getTuiJianJingQu(String type, String pageNum, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Fixed page size of 10; the session coordinates are concatenated with "", so null values
        // go out as "null".
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageNum", "" + pageNum)
                .params("type", "" + type)
                .params("pageSize", "10")
                .params("lat", "" + getLat())
                .params("lng", "" + getLng())
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取优惠券列表
     *
     * @param pageNo   页码
     * @param type     种类
     * @param val      参数值
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getYhqList(String pageNo, String type, String val, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Uses pageNo rather than pageNum for the page index and also sends the token as a query
        // parameter.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageNo", "" + pageNo)
                .params("token", token)
                .params("type", "" + type)
                .params("pageSize", "10")
                .params("val", "" + val)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取优惠券分类
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getYhqFenLei(String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // pid is fixed at "0" on every call.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pid", "0")
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取我的优惠券
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getMyYhq(String type, String pageNo, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Fixed page size of 10 with pageNo as the page index.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNo", pageNo)
                .params("type", "" + type)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取周边列表
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getZhouBian(String pageNum, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Fixed page size of 10 with pageNum as the page index.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNum", pageNum)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取周边详情
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getZhouBianDetail(String uuid, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // uuid plus the session coordinates.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("uuid", uuid)
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取店铺详情
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getShopDetail(String shopId, String pageNum, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // The same shopId is sent twice, under both "shopId" and "id", along with pages of 10.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNum", pageNum)
                .params("shopId", shopId)
                .params("id", shopId)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取景点门票预约列表
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getPiaoDetail(String type, String uuid, String date, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Logs the uuid at error level before the request is built.
        Log.e("TAG", "uuid=========" + uuid);
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("type", "" + type)
                .params("uuid", uuid)
                .params("date", "" + date)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 价格日历
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getPricePiao(String days, String ticketId, String date, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // days is concatenated with "", while ticketId and date are passed as given.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("days", "" + days)
                .params("ticketId", ticketId)
                .params("date", date)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 核销码核销
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getCheckCard(String cardId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // cardId is the only query parameter besides the token header.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("cardId", "" + cardId)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 景点门票积分支付
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getJifenPiao(String price, String ticketId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // ticketId is sent under both "ticketId" and "specId", and type is fixed at "1".
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("ticketId", ticketId)
                .params("specId", ticketId)
                .params("type", "1")
                .params("price", price)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * Takes a complete URL rather than a path, so no Constants host is put in front of it; only
     * the token header is added.
     */
    public <T> void getWeiXin(String url, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> getRequest = OkGo.<T>get(url)
                .headers("token", token)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    public <T> void getOrderDetail(String orderId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // orderId is the only query parameter besides the token header.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("orderId", orderId)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    public <T> void getOrderDetails(String payNumber, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // payNumber is the only query parameter besides the token header.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("payNumber", payNumber)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    public <T> void getOrderAddress(String id, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // id is the only query parameter besides the token header.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("id", id)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取积分商品详情
     *
     * @param id       商品id
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getJiFenGoodsDetail(String id, String type, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Same parameters as getGoodsDetail: id, type and the session coordinates.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("id", id)
                .params("type", type)
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 秒杀专区
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getMiaoShaGoods(String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // substationId and the coordinates all come from the App singleton, so this request needs
        // no caller values beyond the path.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("substationId", getSubId())
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 秒杀专区 分类
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getFenLeiMiaoSha(String catagoryId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // catagoryId from the caller, plus substation and coordinates from the session.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("catagoryId", catagoryId)
                .params("substationId", getSubId())
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 按类型获取数据
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getbwc(String type, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // type is the only query parameter besides the token header.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("type", type)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 核销记录
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void gethxOrder(String type, String pageNum, String title,
                               String exit, String verifierId, String path,
                               Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // All filter values are passed as given with a fixed page size of 10; a null value is not
        // turned into text here.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("type", type)
                .params("pageNum", pageNum)
                .params("pageSize", "10")
                .params("title", title)
                .params("exit", exit)
                .params("verifierId", verifierId)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 店铺流水记录
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getShopLiuShui(String startTime, String endTime, String pageNum,
                                   String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // The token header is concatenated with "", and the start and end times are passed as
        // given with pages of 10.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", "" + token)
                .params("endTime", endTime)
                .params("pageNum", pageNum)
                .params("pageSize", "10")
                .params("startTime", startTime)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 奖励明细
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getJiangMingXi(String activityId, String pageNum,
                                   String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Larger page size of 20.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", "" + token)
                .params("activityId", activityId)
                .params("pageNum", pageNum)
                .params("pageSize", "20")
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 积分兑换
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getJifenDuiHuan(String type, String pageNum, String title,
                                    String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // Paged with size 10, filtered by title and type.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNum", pageNum)
                .params("title", title)
                .params("type", type)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 优惠券详情
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getYhqDetail(String flag, String id, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // flag and id are concatenated with "", so null values go out as "null".
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("flag", "" + flag)
                .params("id", "" + id)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 按订单id获取订单信息
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getMyOrderTuiMsg(String orderId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // orderId is concatenated with "", unlike getOrderDetail, which passes it as given.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("orderId", "" + orderId)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }

    /**
     * 获取服务区分类下商品
     *
     * @param path     连接方式
     * @param callback 请求后返回的结果处理
     */
    public <T> void getFuWuGoodsMsg(String catagoryId, String pageNum, String substationId, String path, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        // catagoryId and a page of 10, with the coordinates taken from the session and
        // substationId taken from the caller.
        GetRequest<T> getRequest = OkGo.<T>get(Constants.Host1 + path)
                .headers("token", token)
                .params("catagoryId", catagoryId)
                .params("pageNum", "" + pageNum)
                .params("pageSize", "10")
                .params("lat", "" + getLat())
                .params("lng", "" + getLng())
                .params("substationId", "" + substationId)
                .tag(this);
        OkLogger.e("----：" + getRequest.getUrl());

        getRequest.execute(callback);
    }


}
