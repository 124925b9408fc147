/*
 * Lets the user choose a place on a map and returns it to the calling screen as an address text
 * plus latitude and longitude strings. initView sets up the map and, once location permission is
 * granted, initLoc starts continuous positioning. The first good fix fills the address labels and
 * the chosen coordinates. After that the user can tap the map, which reverse-geocodes the tap
 * point, type a keyword that runs a POI search into a distance-annotated list, or open
 * SearchActivity. Every path writes the shared fields check_lat, check_lng and detail_address, and
 * the submit button sends these back with RESULT_OK.
 */
package com.bz.yilianlife.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bz.yilianlife.R;
import com.bz.yilianlife.adapter.SearchAddressAdapter;
import com.bz.yilianlife.adapter.WindowAdapter;
import com.bz.yilianlife.base.BaseActivity;
import com.bz.yilianlife.bean.KaoQinMsgBean;
import com.bz.yilianlife.callbck.StringCallbackDialog;
import com.bz.yilianlife.dialog.DatePickDialog;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.bz.yilianlife.utils.OnItemClickLisenter;
import com.bz.yilianlife.utils.SerachUtils;
import com.lmlibrary.UserUtils;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.ToastUtils;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.utils.L;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * describe: 设置定位范围
 */
public class SetRangeActivity extends BaseActivity implements View.OnClickListener, LocationSource, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerClickListener {
    /**
     * Request code for the location permission request; onRequestPermissionsResult only reacts to
     * this value.
     */
    private static final int WRITE_COARSE_LOCATION_REQUEST_CODE = 0;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.lin_search)
    LinearLayout lin_search;
    @BindView(R.id.text_dw_title)
    TextView text_dw_title;
    @BindView(R.id.text_dw_detail)
    TextView text_dw_detail;
    @BindView(R.id.text_submit)
    TextView text_submit;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_house_num)
    EditText edt_house_num;
    private AMap aMap;
    private LatLng comLatLng = null;
    private LatLng locLatLng = null;
    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch;

    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener;

    /**
     * Origin for the POI distance figures; set from the first successful location fix.
     */
    private DPoint dPoint;
    private DPoint poiLatLng = null;
    private DatePickDialog datePickDialog;
    //radius是圆形的半径
    private float radius = 200;
    /**
     * Latest successful fix, stored in a static field and so shared by every instance of this
     * activity; it supplies the city and centre point for keyword searches.
     */
    public static AMapLocation location;
    AMapLocation aMapLocation;
    private Circle circle;
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    //定位监听器
    private OnLocationChangedListener mListener = null;
    //是否首次定位
    private boolean isFirstLoc = true;
    String start_name;
    String detail_address;
    String city;

    View infoWindow = null;
    Marker marker;
    /**
     * mList and list_far are parallel lists: entry i of list_far is the distance in kilometres to
     * POI i of mList, and both are cleared and refilled together.
     */
    private List<PoiItem> mList;
    private List<Double> list_far = new ArrayList<>();
    private List<PoiItem> history_list;
    private SearchAddressAdapter mSearchAddressAdapter;
    private OnItemClickLisenter mOnItemClickLisenter;
    GeocodeSearch geocodeSearch;//地理编码检索类
    /**
     * Coordinates returned on submit. They are written by the first fix, a map tap, a list pick
     * and a SearchActivity result, and they stay 0.0 until one of these happens.
     */
    double check_lat;
    double check_lng;
    private PoiItem userSelectPoiItem;
    @BindView(R.id.edit_search)
    EditText mEtSearch;
    @BindView(R.id.lin_search_msg)
    LinearLayout lin_search_msg;

    @Override
    public int setCotentLayout() {
        return R.layout.activity_set_range;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs once after the first layout pass and hides the second child inside the map view's
        // first child. The listener removes itself so that later layouts do not repeat this.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 隐藏地图内部的第二个子控件
                ViewGroup mapViewParent = (ViewGroup) mapView.getChildAt(0);
                mapViewParent.getChildAt(1).setVisibility(View.GONE);
                // 移动厚要remove, 这样才不会重复调用
                mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // The map view must receive onCreate before getMap and every other map call; the other
        // lifecycle calls are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        mapView.onCreate(savedInstanceState);// 此方法须覆写，虚拟机需要在很多情况下保存地图绘制的当前状态。
        aMap = mapView.getMap();
        //获取地图控件引用
        UiSettings uiSettings = aMap.getUiSettings();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(getResources().getColor(R.color.transparent));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.strokeWidth(1);//设置定位蓝点精度圆圈的边框宽度的方法。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.home_ico_dingwei));
        myLocationStyle.showMyLocation(true);

        aMap.setInfoWindowAdapter(this);
        //设置定位监听
        aMap.setLocationSource(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        //设置是否显示定位按钮
        uiSettings.setMyLocationButtonEnabled(true);
        //设置指南针
        uiSettings.setCompassEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // From Android 6.0 the location permissions must be granted at runtime, so positioning
        // starts only after showPermissions confirms or obtains them; on older systems it starts
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showPermissions();
        } else {
            //初始化定位
            initLoc();
        }
    }

    @Override
    public void initData() {
        datePickDialog = new DatePickDialog(this);
        mList = new ArrayList<>();
        mSearchAddressAdapter = new SearchAddressAdapter(this, mList, list_far);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mSearchAddressAdapter);
        // Pressing send, done or Enter hides the keyboard and runs the same POI search as typing
        // does, inside the current city when a fix exists. Returning false lets the editor still
        // handle the action itself.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    hideInput();
                    if (location != null) {
                        doSearchQuery(mEtSearch.getText().toString(), location.getCity(), new LatLonPoint(location.getLatitude(), location.getLongitude()));
                    } else {
                        doSearchQuery(mEtSearch.getText().toString(), "", null);
                    }

                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every text change starts a new search. An empty box clears both lists and hides the
            // result panel instead, so no query is sent for empty text.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() == 0) {
                        mList.clear();
                        list_far.clear();
                        lin_search_msg.setVisibility(View.GONE);
                        mSearchAddressAdapter.setList(mList, list_far, "");
                    } else {
                        lin_search_msg.setVisibility(View.VISIBLE);
                        if (location != null) {
                            doSearchQuery(s.toString(), location.getCity(), new LatLonPoint(location.getLatitude(), location.getLongitude()));
                        } else {
                            doSearchQuery(s.toString(), "", null);
                        }
                    }
                }
            }
        });
        // Picking a result saves the item to the search history and copies its title, coordinates
        // and full address into the labels and the fields used on submit. The address is province,
        // city, district and snippet joined with no separators.
        mOnItemClickLisenter = new OnItemClickLisenter() {
            @Override
            public void onItemClick(int position) {
                PoiItem data = mList.get(position);
                lin_search_msg.setVisibility(View.GONE);
                if (data != null) {
                    if (mList.size() > 0) {
                        SerachUtils.getInstance().saveSearch(data);
                    }
                    mList.clear();
                    list_far.clear();
                    text_dw_title.setText(data.getTitle());
                    check_lat = data.getLatLonPoint().getLatitude();
                    check_lng = data.getLatLonPoint().getLongitude();
                    detail_address = data.getProvinceName() + data.getCityName() + data.getAdName() + data.getSnippet();
                    text_dw_detail.setText(data.getProvinceName() + data.getCityName() + data.getAdName() + data.getSnippet());
                }
            }
        };
        mSearchAddressAdapter.setOnItemClickLisenter(mOnItemClickLisenter);

        // Every keystroke replaces mQuery, so the equality check drops answers to older queries
        // that arrive late. Only the result of the latest query reaches the list.
        mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 返回成功
                    if (result != null && result.getQuery() != null) {
                        if (result.getQuery().equals(mQuery)) {
                            if (mList != null) {
                                mList.clear();
                                list_far.clear();
                            }
                            mList.addAll(result.getPois());
                            for (int i = 0; i < mList.size(); i++) {
                                poiLatLng = new DPoint(mList.get(i).getLatLonPoint().getLatitude(),
                                        mList.get(i).getLatLonPoint().getLongitude());
                                // 与当前定位点的距离，单位公里
                                float dis = CoordinateConverter.calculateLineDistance(dPoint, poiLatLng) / 1000;
                                // Rounds to one decimal with US symbols, so the text always uses a
                                // dot and Double.valueOf can parse it in any device locale. For
                                // example, 1.234 becomes "1.2" and then 1.2.
                                Double db = Double.valueOf(new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US))
                                        .format(dis));
                                list_far.add(db);
                            }
                            if (mSearchAddressAdapter != null) {
                                mSearchAddressAdapter.setList(mList, list_far, mEtSearch.getText().toString().trim());
                                mRecyclerView.smoothScrollToPosition(0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }
        };
    }

    @Override
    @OnClick({R.id.img_back, R.id.lin_search, R.id.text_submit})
    public void onClick(View v) {
        // Handles the views bound by the OnClick annotation: back, open search, and submit.
        switch (v.getId()) {
            case R.id.img_back:
                finishActivity();
                break;
            case R.id.lin_search:
                // Opens the search screen with request code 1004; onActivityResult reads the
                // chosen PoiItem from it. The empty-string concatenation turns a null city into
                // the text "null".
                Intent data = new Intent(this, SearchActivity.class);
                data.putExtra("city", ""+city);
                data.putExtra("type", "1");
                startActivityForResult(data, 1004);
                break;
            case R.id.text_submit:
                // The house number typed by the user is appended directly after the chosen address
                // with no separator. The result is rejected only when both parts are empty.
                String s = edt_house_num.getText().toString();
                detail_address = (detail_address == null ? "" : detail_address) + s;
                if (TextUtils.isEmpty(detail_address)) {
                    ToastUtils.showToast("请选择店铺位置");
                } else {
                    // The coordinates are sent as decimal strings made by concatenation. For
                    // example, 39.9 becomes "39.9", and an unset value becomes "0.0".
                    Intent intent = new Intent();
                    intent.putExtra("searchInfo", detail_address);
                    intent.putExtra("lat", "" + check_lat);
                    intent.putExtra("lng", "" + check_lng);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 初始化定位配置
     */
    private void initLoc() {
        // Positioning is continuous: because setOnceLocation is false, a fix is requested every
        // 3000 ms until onDestroy stops the client. Each fix arrives in onLocationChanged.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式 定位模式 高精度定位
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否开启Wi-Fi扫描
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(3000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType();  //获取定位类型
                aMapLocation.getLatitude();  //获取纬度
                aMapLocation.getLongitude();  //获取经度
                aMapLocation.getAccuracy();  //获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);  //定位时间
                aMapLocation.getAddress();  // 获取地址信息
                aMapLocation.getCountry();   // 获取国家信息
                aMapLocation.getProvince();   // 获取省信息
                aMapLocation.getCity();   // 获取城市信息
                aMapLocation.getDistrict();   // 获取城区信息
                aMapLocation.getStreet();  //  获取街道信息
                aMapLocation.getStreetNum();  // 获取街道门牌号信息
                aMapLocation.getCityCode();   // 获取城市编码
                aMapLocation.getAdCode();   // 获取地区编码

                location = aMapLocation;
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation
                            .getLatitude(), aMapLocation.getLongitude())));
                    this.aMapLocation = aMapLocation;
                    // Relies on activate having already set mListener. Because this branch runs
                    // only once, the blue dot is drawn from the first fix only.
                    mListener.onLocationChanged(aMapLocation);
                    aMap.addMarker(getMarkerOptions(aMapLocation));
                    L.i("定位地址：" + new StringBuffer().append(aMapLocation.getAddress()).toString());
                    check_lat = aMapLocation.getLatitude();
                    check_lng = aMapLocation.getLongitude();
                    detail_address = aMapLocation.getAddress();
                    // 显示定位到当前的地址
                    text_dw_title.setText(aMapLocation.getStreetNum());
                    text_dw_detail.setText(aMapLocation.getAddress());
                    city = aMapLocation.getCity();
                    locLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    dPoint = new DPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    isFirstLoc = false;
                }
            } else {
                //错误处理
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Builds the marker added at the first fix, using a fixed title and a snippet made of
     * province, city, district and street.
     */
    private MarkerOptions getMarkerOptions(AMapLocation amapLocation) {
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_company));
        // The marker is shifted from the fix by a random amount: latitude goes up by less than
        // 0.002 degrees and longitude goes down by less than 0.002 degrees. For example, draws of
        // 0.5 give +0.001 and -0.001.
        comLatLng = new LatLng(amapLocation.getLatitude() + new Random().nextDouble() / 500, amapLocation.getLongitude() + new Random().nextDouble() / -500);
        options.position(comLatLng);
        StringBuffer buffer = new StringBuffer();
        buffer.append(amapLocation.getAddress());
        options.title("公司：酷公司，用钉钉");
        options.snippet("地址：" + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet());
        options.period(60);

        return options;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1004 result updates only the coordinates and start_name. It leaves detail_address and
        // both labels unchanged.
        if (data != null && 1004 == requestCode) {
            userSelectPoiItem = data.getParcelableExtra("searchInfo");
            if (userSelectPoiItem != null) {
                check_lat = userSelectPoiItem.getLatLonPoint().getLatitude();
                check_lng = userSelectPoiItem.getLatLonPoint().getLongitude();
                start_name = userSelectPoiItem.getTitle();
                if (TextUtils.isEmpty(start_name)) {

                }
            }
        } else if (data != null && 1006 == requestCode) {
            // A 1006 result replaces start_name only when the returned name is non-empty;
            // start_name is later used as the marker title in drawCircle.
            String name = data.getStringExtra("name");
            if (!name.equals("")) {
                start_name = name;
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map after setLocationSource; the stored listener is how location fixes
        // reach the map's blue dot.
        mListener = onLocationChangedListener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener here leaves the map with no target for location updates.
        mListener = null;
    }

    /**
     * 必须重写以下方法
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client so that the 3000 ms updates end with the
        // activity. Setting the field to null keeps a second call from touching a released client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mapView.onDestroy();
    }

    /**
     * 警告提示  进行权限判断
     */
    public void showPermissions() {
        //-----------设置定位权限-----------------
        if ((ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            initLoc();
        } else {
            //第一个参数上下文对象，第二个要申请的权限列表,最后一个是请求码，以后回调时使用
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission
                            .ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, WRITE_COARSE_LOCATION_REQUEST_CODE);
        }
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //-----------获取权限或失败验证------
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE) {
            // Only the first result, which is coarse location, decides whether positioning starts.
            // A denial shows a toast and leaves the map without a fix.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLoc();
            } else {
                ToastUtils.showToast("获取位置权限失败，请手动开启");
            }
        }
    }

    /**
     * Posts an empty form to the sign_con endpoint. A code of -1 logs the user out and opens the
     * login screen, a code of -2 shows the message and closes the activity, and a code of 0 does
     * nothing further.
     */
    public void getKaoQinContent() {
        postData("/app/system/sign_con", new HashMap<>(), new StringCallbackDialog(this) {
            @Override
            public void onSuccess(Response<String> response) {
                KaoQinMsgBean success_bean = GsonUtils.gsonIntance().gsonToBean(response.body().toString(), KaoQinMsgBean.class);
                if (success_bean.getCode() == 0) {

                } else if (success_bean.getCode() == -1) {
                    ToastUtils.showToast(success_bean.getMsg());
                    UserUtils.loginOut(false);
                    SetRangeActivity.this.goToActivity(LoginActivity.class);
                    SetRangeActivity.this.finishActivity();
                } else if (success_bean.getCode() == -2) {
                    ToastUtils.showToast(success_bean.getMsg());
                    SetRangeActivity.this.finishActivity();
                }

            }
        });
    }

    /**
     * Animates the camera to the point at zoom 17, which is closer than the zoom 16 used for the
     * first fix. Does nothing before the map exists.
     */
    private void moveMapCamera(double latitude, double longitude) {
        if (aMap != null) {
            CameraUpdate update = CameraUpdateFactory
                    .newLatLngZoom(new LatLng(latitude, longitude),
                            17);
            aMap.animateCamera(update);
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_info_item, null);
        render(marker, view);
        return view;
    }

    /**
     * 自定义View并且绑定数据方法
     *
     * @param marker 点击的Marker对象
     * @param view   Marker上自定义View对象
     */
    private void render(Marker marker, View view) {
        // 根据id更新自定义View上的显示内容
        TextView tv = ((TextView) view.findViewById(R.id.info_title));
        String title = marker.getTitle();
        tv.setText(title);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        aMap.clear();
        check_lat = latLng.latitude;
        check_lng = latLng.longitude;
        comLatLng = new LatLng(check_lat, check_lng);
        getAddressByLatlng(comLatLng);
        drawCircle(comLatLng);
    }

    /**
     * Adds a draggable marker at the point and opens its info window. It then centres the camera
     * on the point. It also swaps the info window adapter to WindowAdapter, which replaces this
     * activity's getInfoWindow for all later markers.
     */
    public void drawCircle(LatLng latLng) {
        //画标记
        BitmapDescriptor fromResource = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_dw_address));
        marker = aMap.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude)).icon(fromResource).title("" + start_name).draggable(true));
        aMap.setInfoWindowAdapter(new WindowAdapter(getApplicationContext()));
        marker.showInfoWindow();
        moveMapCamera(latLng.latitude, latLng.longitude);
    }

    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint lp = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse geocodes the point within a 500 m radius using the AMAP coordinate system; the
        // answer comes back in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(lp, 500.0f, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null
                || regeocodeResult.getRegeocodeAddress().getFormatAddress() == null) {
            return;
        }
        String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        detail_address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        // The title is the formatted address without its first nine characters, or the whole
        // address when it is shorter. The detail line keeps the full address.
        String title = address.length() >= 9 ? address.substring(9) : address;
        start_name = title;
        // 显示定位到当前的地址
        text_dw_title.setText(title);
        text_dw_detail.setText(detail_address);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();

        return true;
    }

    protected void doSearchQuery(String keyWord, String cityname, LatLonPoint lp) {
        // Builds a query for the keyword with no type filter, limited to the given city when it is
        // non-empty. It asks for page 0 with up to 20 items. Assigning mQuery before the search
        // starts lets onPoiSearched match the answer to this query.
        mQuery = new PoiSearch.Query(keyWord, "", cityname);
        int currentPage = 0;
        mQuery.setPageSize(20);
        mQuery.setPageNum(currentPage);

        mPoiSearch = new PoiSearch(this, mQuery);
        mPoiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
        mPoiSearch.searchPOIAsyn();
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, in which case there is
        // no window token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
