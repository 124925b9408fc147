/*
 * An abstract fragment base. It wraps each subclass layout in a shared frame, binds ButterKnife
 * fields, and then calls initView and initData once the view exists. It also records screen
 * metrics at creation for subclasses to use. Most of the class is a family of OkGo request
 * helpers. Each one builds a GET or POST against Constants.Host0 or Constants.Host1 plus a path,
 * most add the stored token as a header, and all tag the request with this fragment before
 * executing it with the caller's callback. Because every request carries that tag, onDestroy can
 * cancel all of this fragment's pending requests in one call.
 */
package com.bz.yilianlife.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bz.yilianlife.R;
import com.google.gson.Gson;
import com.lmlibrary.Constants;
import com.lmlibrary.base.BaseParamMap;
import com.lmlibrary.utils.IAlertBaseDialog;
import com.lmlibrary.utils.SpUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.OkLogger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

    /**
     * None of the requests below use this string; they are tagged with the fragment object itself.
     */
    public String tag = "SampleApp";
    /**
     * Assigned in onAttach, which runs before onCreate, so onCreate can already read the
     * Application from it.
     */
    public Activity mActivity;
    protected float mDensity;
    protected int mDensityDpi;
    protected int mWidth;
    protected int mHeight;
    /**
     * The smaller of the width and height scale factors, both measured against 720 by 1280 pixels,
     * so a layout scaled by it fits on both axes.
     */
    protected float mRatio;
    /**
     * Fifty density-independent pixels converted to pixels; at density 3.0 this is 150.
     */
    protected int mAvatarSize;
    private Context mContext;
    /**
     * Kept after the view is destroyed, so a later onCreateView reuses the same hierarchy instead
     * of inflating again.
     */
    private View contentView; //容器
    private Dialog dialog;
    /**
     * The FrameLayout with id content inside fragment_base; the subclass layout is added into it
     * as a child.
     */
    private FrameLayout userContent;   //真实布局容器
    public App mApplication;
    /**
     * Assigned only on the first inflation with a nonzero layout id, so it stays null when
     * getLayoutId returns 0.
     */
    Unbinder unbinder;

    /**
     * Returning 0 shows only the base frame, with no subclass layout added and no ButterKnife
     * binding.
     */
    protected abstract int getLayoutId();

    /**
     * Called from onViewCreated before initData, each time the view is handed out, including when
     * the cached view is reused.
     */
    protected abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    /**
     * Not created in this class; a subclass must assign it before adding disposables to it.
     */
    public CompositeDisposable mCompositeDisposable;
    /**
     * Starts at 1 and is not read by any method here; subclasses use it to keep their paging
     * position.
     */
    public int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the size and density of the host activity's default display.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        // Example: a 1080 by 2340 screen gives min(1.5, 1.828), which is 1.5.
        mRatio = Math.min((float) mWidth / 720, (float) mHeight / 1280);
        mAvatarSize = (int) (50 * mDensity);
        // The cast holds only when the application class is App; mActivity has been set by
        // onAttach before this runs.
        mApplication = (App) mActivity.getApplication();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse path: a View can have only one parent, so it is detached from the old container
        // first; adding it again while attached would throw IllegalStateException.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            // Returns without inflating or binding again, so the existing view fields and unbinder
            // are kept.
            return contentView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(R.layout.fragment_base, container, false);
        userContent = contentView.findViewById(R.id.content);

        // Stops after the base frame, which leaves unbinder null and userContent empty.
        if (getLayoutId() == 0) {
            return contentView;
        }
        // With a null root, the layout_ attributes on the inflated root are dropped, and the view
        // takes the FrameLayout's default params when it is added.
        View view = inflater.inflate(getLayoutId(), null);
        userContent.addView(view);
        if (contentView == null) {
            return null;
        }
        // Binds against the whole contentView, so annotated fields can refer to views from either
        // the base layout or the subclass layout.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so initView must cope with being called again on views it
        // has already set up.
        initView(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showMessage(String str) {
        ToastUtils.showToast(str);
    }

    /**
     * POSTs a multipart form to Host0 without a token header; the caller's entries are copied into
     * a BaseParamMap and logged as JSON before sending.
     */
    public <T> void postData(String httpUrl, Map<String, String> map, Callback<T> callback) {

        BaseParamMap paramMap = new BaseParamMap();
        paramMap.putAll(map);
        OkLogger.e("参数:" + new Gson().toJson(paramMap));
        // isMultipart(true) sends a multipart/form-data body even when every field is plain text.
        PostRequest<T> request = OkGo.<T>post(Constants.Host0 + httpUrl)
                .tag(this)
                .isMultipart(true);
        request.getParams().put(paramMap);
        request.execute(callback);

    }

    /**
     * Same as postData, except it targets Host1, takes a raw Map and adds the stored token as a
     * header.
     */
    public <T> void postDataNew(String httpUrl, Map map, Callback<T> callback) {

        BaseParamMap paramMap = new BaseParamMap();
        paramMap.putAll(map);
        OkLogger.e("postData 参数:" + new Gson().toJson(paramMap));
        // The default empty string means that without a stored token the header is still sent,
        // with an empty value.
        String token = SpUtils.getInstance().get(Constants.token, "");
        PostRequest<T> request = OkGo.<T>post(Constants.Host1 + httpUrl)
                .headers("token", token)
                .tag(this)
                .isMultipart(true);
        request.getParams().put(paramMap);
        request.execute(callback);
    }

    /**
     * 获取数据
     */

    public <T> void getData(String httpUrl, Map<String, String> map, Callback<T> callback) {
        // Issues a GET to Host0 with the token header; each map entry becomes a query parameter.
        Log.e("ordering", "参数 = " + new Gson().toJson(map));
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host0 + httpUrl)
                .headers("token", token)
                .tag(this);
        request.getParams().put(map);
        request.execute(callback);
    }

    /**
     * Same as getData, but against Host1.
     */
    public <T> void getDataNew(String httpUrl, Map<String, String> map, Callback<T> callback) {
        Log.e("ordering", "参数 = " + new Gson().toJson(map));
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .tag(this);
        request.getParams().put(map);
        request.execute(callback);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this fragment, which includes all requests made
        // through the helpers here.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Starts the activity with no extras and no flags, using the host activity as the context.
     */
    public void goToActivity(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    //权限判断dialog
    private IAlertBaseDialog iAlertBaseDialog = null;

    /**
     * Builds a new centered single-button dialog on each call and replaces the previous reference;
     * an earlier dialog is not dismissed here.
     */
    public void requestPerFailed(String msg) {

        iAlertBaseDialog = new IAlertBaseDialog(getActivity(),
                IAlertBaseDialog.LayoutStyle.THEME_WHITE_TITLE_SINGLEBUTTON, Gravity.CENTER);
        iAlertBaseDialog.setMessage(msg);
        iAlertBaseDialog.setPositiveMsg("确定");
        iAlertBaseDialog.show();
    }


    /**
     * This getter and the ones after it read their values from App's singleton on each call and
     * cache nothing.
     */
    public String getToken() {
        return App.getInstance().getToken();
    }

    public String getMember() {
        // Logs the member value before returning it.
        Log.e("TAG", "userId====" + App.getInstance().getMember());
        return App.getInstance().getMember();
    }

    public String getPhone() {
        return App.getInstance().getPhone();
    }

    public String getUserId() {
        // Reads getUserId_2, not a method named getUserId.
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

    public String getRegionId() {
        return App.getInstance().getRegionId();
    }

    /**
     * Sends no query parameters, only the token header.
     */
    public <T> void getUserMsg(String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * Adds the name value as the only query parameter.
     */
    public <T> void getFenZhanMsg(String httpUrl, String name, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("name", name)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * Appending an empty string turns a null argument into the text "null" rather than leaving out
     * the parameter.
     */
    public <T> void getShangQuanMsg(String lat, String lng, String substationId, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("lat", lat + "")
                .params("lng", lng + "")
                .params("substationId", substationId + "")
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }


    /**
     * Sends only the type as a query parameter.
     */
    public <T> void getBannerMsg(String type, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("type", type)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * The page size is fixed at 5. The token is sent both as a header and as a query parameter.
     */
    public <T> void getTuiJianGoodsMsg(String pageNum, String lat, String lng, String substationId, String httpUrl, Callback<T> callback) {
        // A null pageNum is sent as "null" because of the string concatenation below.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageNum", pageNum + "")
                .params("pageSize", "5")
                .params("token", token)
                .params("lat", lat + "")
                .params("lng", lng + "")
                .params("substationId", substationId + "")
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * Identical to getTuiJianGoodsMsg except that the page size is 10.
     */
    public <T> void getTuiJianGoodsMsgtwo(String pageNum, String lat, String lng, String substationId, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageNum", pageNum + "")
                .params("pageSize", "10")
                .params("token", token)
                .params("lat", lat + "")
                .params("lng", lng + "")
                .params("substationId", substationId + "")
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * Sends businessId where the other variants send substationId, and adds the token only as a
     * header; the page size is 5.
     */
    public <T> void getTuiJianGoodsMsgs(String pageNum, String lat, String lng, String businessId, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageNum", pageNum + "")
                .params("pageSize", "5")
                .params("lat", lat + "")
                .params("lng", lng + "")
                .params("businessId", businessId + "")
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }


    /**
     * Like getTuiJianGoodsMsg with an extra type parameter; the page size is 5 and the token is
     * sent both as a header and as a query parameter.
     */
    public <T> void getTuiJianType(String type, String pageNum, String lat, String lng, String substationId, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageNum", pageNum + "")
                .params("type", type + "")
                .params("token", token)
                .params("pageSize", "5")
                .params("lat", lat + "")
                .params("lng", lng + "")
                .params("substationId", substationId + "")
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * Sends labelId (the chosen label) and type. Page size comes from Constants.PAGE_SIZE3.
     */
    public <T> void getGoodsSecondTuiJian(String categoryId, String labelId, String lat,
                                          String lng, String pageNum, String substationId, String type, String httpUrl, Callback<T> callback) {
        // Unlike most helpers here, the arguments are passed as they are, without string
        // concatenation.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("categoryId", categoryId)
                .params("labelId", labelId)
                .params("type", type)
                .params("token", token)
                .params("lat", lat)
                .params("lng", lng)
                .params("pageNum", pageNum + "")
                .params("pageSize", Constants.PAGE_SIZE3)
                .params("substationId", substationId)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * Same as getGoodsSecondTuiJian without the type parameter; the page size comes from
     * Constants.PAGE_SIZE2, converted to a string.
     */
    public <T> void getGoodsSecondZheKou(String categoryId, String labelId, String lat,
                                         String lng, String pageNum, String substationId, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("categoryId", categoryId)
                .params("labelId", labelId)
                .params("token", token)
                .params("lat", lat)
                .params("lng", lng)
                .params("pageNum", pageNum + "")
                .params("pageSize", Constants.PAGE_SIZE2 + "")
                .params("substationId", substationId)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * The coordinates come from App rather than from the caller.
     */
    public <T> void getBaiHuoType(String categoryId, String type, String pageNum, String substationId, String httpUrl, Callback<T> callback) {
        // The page size is 10, and the token is sent only as a header.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageNum", pageNum + "")
                .params("type", type + "")
                .params("pageSize", "10")
                .params("lat", getLat() + "")
                .params("lng", getLng() + "")
                .params("substationId", substationId + "")
                .params("categoryId", categoryId)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    ///获取推荐景区
    public <T> void getTuiJianJingQu(String type, String pageNum, String httpUrl, Callback<T> callback) {
        // Location comes from App, there is no substation parameter, and the page size is 10.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageNum", pageNum + "")
                .params("type", type + "")
                .params("token", token)
                .params("pageSize", "10")
                .params("lat", getLat() + "")
                .params("lng", getLng() + "")
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * Sends flag and type with a page size of 5; the coordinates come from App and are passed
     * without string conversion.
     */
    public <T> void getZhouBianYh(String type, String flag, String pageNum, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageSize", "5")
                .params("pageNum", pageNum)
                .params("token", token)
                .params("flag", flag + "")
                .params("type", type + "")
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }


    /////我的优惠券
    public <T> void getMyYhq(String type, String pageNo, String httpUrl, Callback<T> callback) {
        // The page index goes out under the key pageNo, not pageNum, and no location is sent.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNo", pageNo)
                .params("type", type + "")
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);

    }

    /**
     * Sends only paging and App's coordinates, with a page size of 10.
     */
    public <T> void getZhouBian(String pageNum, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNum", pageNum)
                .params("token", token)
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    //积分
    public <T> void getJifenBuy(String pageNum, String httpUrl, Callback<T> callback) {
        // The coordinates and the substation id all come from App, and the page size is 10.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNum", pageNum)
                .params("lat", getLat())
                .params("lng", getLng())
                .params("substationId", getSubId())
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }


    /**
     * Filters by title and type with a page size of 10; no location is sent.
     */
    public <T> void getJifenDuiHuan(String type, String pageNum, String title, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNum", pageNum)
                .params("title", title)
                .params("type", type)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    /**
     * Same parameters as getJifenDuiHuan plus App's coordinates.
     */
    public <T> void getMyOrder(String type, String pageNum, String title, String httpUrl, Callback<T> callback) {
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageSize", "10")
                .params("pageNum", pageNum)
                .params("title", title)
                .params("type", type)
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    public <T> void getMyOrderTuiMsg(String orderId, String httpUrl, Callback<T> callback) {
        // Sends a single orderId; a null id becomes the text "null".
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("orderId", orderId + "")
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    //余额明细
    public <T> void getBalanceMingXi(String type, String pageNum, String httpUrl, Callback<T> callback) {
        // Paged by type with a page size of 10 and no location.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("pageNum", pageNum)
                .params("pageSize", "10")
                .params("type", type + "")
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    public <T> void getMiaoShaGoods(String httpUrl, Callback<T> callback) {
        // No paging; the substation and coordinates all come from App.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("substationId", getSubId())
                .params("lat", getLat())
                .params("lng", getLng())
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    public <T> void getbwc(String type, String httpUrl, Callback<T> callback) {
        // Sends only the type as a query parameter.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("type", type)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

    //核销订单列表
    public <T> void gethxOrder(String type, String pageNum, String title, String exit, String verifierId, String httpUrl, Callback<T> callback) {
        // Sends type, paging with a page size of 10, title, exit and verifierId exactly as given.
        String token = SpUtils.getInstance().get(Constants.token, "");
        GetRequest<T> request = OkGo.<T>get(Constants.Host1 + httpUrl)
                .headers("token", token)
                .params("type", type)
                .params("pageNum", pageNum)
                .params("pageSize", "10")
                .params("title", title)
                .params("exit", exit)
                .params("verifierId", verifierId)
                .tag(this);
        OkLogger.e("----：" + request.getUrl());
        request.execute(callback);
    }

}
