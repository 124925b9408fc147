/*
 * Serves as an abstract base for full-screen activities without an action bar. onCreate measures
 * the display, inflates the subclass layout into a shared frame, binds ButterKnife views and
 * registers the activity with ScreenManagerUtils. It then calls the subclass hooks initView and
 * initData before styling the system bars. Subclasses supply the layout id and the two hooks, and
 * use the helpers for a blocking loading popup, navigation, toasts and OkGo HTTP calls. Every
 * request helper tags its request with the activity, so onDestroy can cancel pending ones;
 * onDestroy also unregisters the activity from EventBus if it was registered.
 */
package com.bz.yilianlife.jingang.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bz.yilianlife.R;
import com.bz.yilianlife.base.App;
import com.bz.yilianlife.dialog.LoadPop;
import com.bz.yilianlife.jingang.utils.statusbar.StatusBarUtil;
import com.google.gson.Gson;
import com.lmlibrary.Constants;
import com.lmlibrary.base.BaseParamMap;
import com.lmlibrary.utils.ScreenManagerUtils;
import com.lmlibrary.utils.SpUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseNoBarActivity extends AppCompatActivity {
    private FrameLayout baseFlContent;
    /**
     * Starts at 1 and is public for subclasses; nothing in this class reads or changes it.
     */
    public int page =1;

    /**
     * Filled in onCreate before initView runs, so subclasses can size views from these values in
     * their hooks.
     */
    protected int mWidth;
    protected int mHeight;
    protected int mAvatarSize;
    protected float mDensity;
    protected int mDensityDpi;
    protected float mRatio;
    /**
     * Null whenever no loading popup is showing; showLoad and dismissLoad keep that rule.
     */
    public BasePopupView basePopupView;
    /**
     * Builds and shows the popup only when none is held, so repeated calls still show a single
     * popup; it cannot be closed by tapping outside or by pressing back, so every call must be
     * paired with dismissLoad.
     */
    public void showLoad() {
        if (basePopupView == null) {
            basePopupView =  new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .hasShadowBg(false)
                    .asCustom(new LoadPop(this));

            basePopupView.show();
        }
    }

    public void dismissLoad() {
        if (basePopupView != null) {
            basePopupView.dismiss();
            // Clearing the reference lets the next showLoad build a fresh popup instead of
            // skipping because one is still held.
            basePopupView = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_nobar);

        // 获得dm
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // 将当前窗口的一些信息放在DisplayMetrics类中
        mDensity = dm.density; // 屏幕密度比例因子(0.75/1/1.5) 单位不是px/inch
        mDensityDpi = dm.densityDpi; // 屏幕像素密度 单位是px/inch 120 160 240 320 480
        mWidth = dm.widthPixels; // 屏幕宽(像素，如：480px)
        mHeight = dm.heightPixels; // 屏幕高(像素，如：800px)

        // 以720x1280为基准的缩放比例 (720x1280 为 1)
        mRatio = Math.min((float) mWidth / 720, (float) mHeight / 1280);

        // A 50 dp size converted to pixels; at density 3.0 this is 150 px.
        mAvatarSize = (int) (50 * mDensity);

        // Must run before setBaseContentView, which adds the inflated view into baseFlContent and
        // would hit a null frame otherwise.
        initBaseView();
        setBaseContentView(setCotentLayout());
        // Bound only after the subclass layout is in the frame, so its annotated views can be
        // found.
        ButterKnife.bind(this);
        ScreenManagerUtils.getInstance().addActivity(this);
        ScreenManagerUtils.setmCurrentActivity(this);

        // initView runs before initData, so data loading can rely on views already set up.
        initView(savedInstanceState);
        initData();

        // Runs last, after both subclass hooks have finished.
        setStatusBar();
    }
    public abstract int setCotentLayout();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending OkGo requests tagged with this activity; each request helper below
        // sets that tag.
        OkGo.getInstance().cancelTag(this);
        // Subclasses decide whether to register; the check limits this cleanup to those that did.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setStatusBar() {
        // The navigation bar color call needs API 21, and the status bar changes below are only
        // made from API 23 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //修改底部导航栏颜色
            this.getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
        }

        //修改状态栏颜色以及图标/文字的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.transparencyBar(this);
            StatusBarUtil.setLightStatusBar(this, true, true);
        }
    }

    /**
     * 设置内容布局
     */
    public void setBaseContentView(int layoutResID) {
        // With a null root the XML root's layout params are dropped, so width and height are set
        // here, making the content fill the frame.
        View viewContent = LayoutInflater.from(this).inflate(layoutResID, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        viewContent.setLayoutParams(lp);
        baseFlContent.addView(viewContent);
    }

    /**
     * 初始化view
     */
    public void initBaseView() {
        baseFlContent = (FrameLayout) findViewById(R.id.base_fl_content);
    }
    /**
     * These getters read values held by the App singleton, whereas the request helpers below read
     * the token from SpUtils, with an empty string when none is stored.
     */
    public String getToken() {
        return App.getInstance().getToken();
    }
    public String getMember() {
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


    /**
     * 按下返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key-down is consumed; returning true keeps super.onKeyDown from seeing it,
        // so whether the screen closes depends on ScreenManagerUtils.removeActivity. Other keys
        // and the back key-up go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            //移除Activity
            ScreenManagerUtils.getInstance().removeActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Starts an explicit intent with no extras or flags; goToActivityForResult does the same but
     * passes a request code so the result reaches onActivityResult.
     */
    public void goToActivity(Class activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    public void goToActivityForResult(Class activity, int requestCode) {
        Intent intent = new Intent(this, activity);
        startActivityForResult(intent, requestCode);
    }
    /**
     * POST请求
     * @param path
     * @param params
     * @param requestListener
     */
    public <T> void postData(String path,
                             final Map params,
                             final Callback<T> requestListener) {

        // Copies the caller's map into a BaseParamMap, which is what gets logged and sent;
        // postData targets Constants.Host0 and adds no token header, unlike postDataNew.
        BaseParamMap baseParamMap = new BaseParamMap();
        baseParamMap.putAll(params);
        OkLogger.e("postData 参数:" + new Gson().toJson(baseParamMap));
        PostRequest postRequest = OkGo.post(Constants.Host0+path)
                .tag(this)
                ;
        // Forces a multipart/form-data body even when every parameter is plain text.
        postRequest.isMultipart(true);
        postRequest.getParams().put(baseParamMap);
        postRequest.execute(requestListener);
    }
    /**
     * Post请求
     */
    public <T> void postDataNew(String path,
                             final Map params,
                             final Callback<T> requestListener) {

        BaseParamMap baseParamMap = new BaseParamMap();
        baseParamMap.putAll(params);
        OkLogger.e("postData 参数:" + new Gson().toJson(baseParamMap));
        // Differs from postData only in the Host1 base URL and this token header, read from
        // SpUtils and empty when none is stored.
        String token = SpUtils.getInstance().get(Constants.token, "");
        PostRequest postRequest = OkGo.post(Constants.Host1+path)
                .headers("token",token)
                .tag(this)
                ;
        postRequest.isMultipart(true);
        postRequest.getParams().put(baseParamMap);
        postRequest.execute(requestListener);
    }
    /**
     * Sends only the token header to Host1 plus path, with no query parameters; the tag is set at
     * execute time, so onDestroy can still cancel it.
     */
    public <T> void getUserMsg( String path,  final Callback<T> requestListener){

        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token",token);

        OkLogger.e("----：" + request.getUrl());
        request.tag(this).execute(requestListener);
    }
    public <T> void getGoodsDetail(String id,  String path,  final Callback<T> requestListener){

        // The token goes both as a header and as a query parameter, alongside the id and the App's
        // current lat and lng.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token",token)
                .params("id", id)
                .params("token", token)
                .params("lat", getLat())
                .params("lng", getLng());

        OkLogger.e("----：" + request.getUrl());
        request.tag(this).execute(requestListener);
    }
    public <T> void getData(final String path, final Map<String,String> params, final Callback<T> requestListener) {
        Log.e("ordering","参数 = "+new Gson().toJson(params));

        // The only GET helper aimed at Constants.Host0; the caller's map is copied into the query
        // parameters as given.
        String token_ = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host0 + path)
                .headers("token", token_);

        request.tag(this);
        request.getParams().put(params);
        request.execute(requestListener);
    }
    /**
     * Get请求
     * @param path
     * @param params
     * @param requestListener
     */
    public <T> void getDataNew(final String path, final Map<String,String> params, final Callback<T> requestListener) {
        // Identical to getData except that it targets Constants.Host1.
        Log.e("ordering","参数 = "+new Gson().toJson(params));
        String token_ = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token", token_)
                .tag(this);
        request.getParams().put(params);
        request.execute(requestListener);
    }
    public <T> void getShopDetail(String shopId, String currentPage, String path, Callback<T> requestListener) {
        // Pages with a fixed size of 10, sending currentPage as pageNum; shopId is sent under both
        // shopId and id.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNum", currentPage)
                .params("shopId", shopId)
                .params("id", shopId)
                .params("token", token);

        request.tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(requestListener);
    }
    public <T> void getZhouBianDetail(String uuid, String path, Callback<T> requestListener) {
        // Sends the uuid plus the App's stored lat and lng.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token", token)
                .params("uuid", uuid)
                .params("lat", getLat())
                .params("lng", getLng());

        request.tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(requestListener);
    }
    public <T> void getMiaoShaGoods( String path, Callback<T> requestListener) {
        // Takes no item id: the query is built entirely from the App's stored substation id, lat
        // and lng.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token", token)
                .params("substationId", getSubId())
                .params("lat", getLat())
                .params("lng", getLng());

        request.tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(requestListener);
    }
    public <T> void getbwc( String type, String path, Callback<T> requestListener) {
        // getbwc and getBannerMsg build the same request, a token header plus a single type
        // parameter; they differ only in name.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token", token)
                .params("type", type);

        request.tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(requestListener);
    }
    public <T> void getTuiJianGoodsMsgtwo(String page, String lat, String lng,String SubstationId, String path, Callback<T> requestListener) {
        // Each "" + concatenation turns a null argument into the text "null" rather than dropping
        // the parameter; pageSize is fixed at 10, and the token is sent both as a header and as a
        // parameter.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token", token)
                .params("pageNum", "" + page)
                .params("pageSize", "10")
                .params("token", token)
                .params("lat", "" + lat)
                .params("lng", "" + lng)
                .params("substationId", "" + SubstationId);

        request.tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(requestListener);
    }
    public <T> void getBannerMsg(String type, String path, Callback<T> requestListener) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token", token)
                .params("type", type);

        request.tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(requestListener);
    }
    public <T> void getPiaoDetail(String type, String UUid,String date, String path, Callback<T> requestListener) {
        // type and date go through "" + concatenation while UUid is passed as given; UUid is also
        // written to the log before the request is built.
        String token = SpUtils.getInstance().get(Constants.token, "");
        Log.e("TAG", "uuid=========" + UUid);
        GetRequest request = OkGo.get(Constants.Host1 + path)
                .headers("token", token)
                .params("type", "" + type)
                .params("uuid", UUid)
                .params("date", "" + date);

        request.tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(requestListener);
    }
}
