/*
 * Static helpers shared across the app's screens: login gating, routing of server-sent jump codes
 * to activities, a single reused toast, dp/px conversion, image downsampling and Base64 encoding,
 * launching other installed apps, location checks, and a bottom share dialog. Most helpers reach
 * the app through App.getInstance(), App.getContext() or the current activity from
 * MyActivityManager instead of taking a context. Callers share mutable static state: the
 * screen-size fields, share_url written by share clicks, and the one Toast used by both toast
 * overloads. In showShare, each click handler builds a link, fires a backend report through
 * getSharePoints, getPftSharePoints or getActiveShareNumebr, and then hands off to ShareUtils.
 * setJump calls isLogin before several routes and stops whenever that check opens the login screen
 * instead.
 */
package com.bz.yilianlife.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bz.yilianlife.R;
import com.bz.yilianlife.activity.BaiHuoActivity;
import com.bz.yilianlife.activity.BianMinActivity;
import com.bz.yilianlife.activity.BwcDetailActivity;
import com.bz.yilianlife.activity.DaySignActivity;
import com.bz.yilianlife.activity.DelicGoodsActivity;
import com.bz.yilianlife.activity.HomeZhengActivity;
import com.bz.yilianlife.activity.JiFenShopActivity;
import com.bz.yilianlife.activity.JingQu2Activity;
import com.bz.yilianlife.activity.JingQuDetailActivity2;
import com.bz.yilianlife.activity.MemberOpenActivity;
import com.bz.yilianlife.activity.MyHouseActivity;
import com.bz.yilianlife.activity.NewMsgActivity;
import com.bz.yilianlife.activity.PuTongGoodsDetailActivity;
import com.bz.yilianlife.activity.ShopDetailActivity;
import com.bz.yilianlife.activity.TextActivity;
import com.bz.yilianlife.activity.WebViewActivity;
import com.bz.yilianlife.activity.XiuXiansActivity;
import com.bz.yilianlife.activity.YangCheActivity;
import com.bz.yilianlife.activity.YouHuiQuanActivity;
import com.bz.yilianlife.adapter.PicturePageAdapter;
import com.bz.yilianlife.base.App;
import com.bz.yilianlife.callbck.DialogCallback;
import com.bz.yilianlife.callbck.JsonCallback;
import com.bz.yilianlife.dialog.CircularBeadDialog_bottom;
import com.bz.yilianlife.jingang.ui.IndexActivity;
import com.bz.yilianlife.jingang.ui.LoginActivity;
import com.bz.yilianlife.jingang.ui.activity.MyJiFenActivity;
import com.bz.yilianlife.view.MyActivityManager;
import com.bz.yilianlife.wxapi.ShareUtils;
import com.google.gson.Gson;
import com.lmlibrary.Constants;
import com.lmlibrary.bean.ResponseBean;
import com.lmlibrary.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 常用工具类
 */
public class ToolsUtils {
    /**
     * Assigned outside this class. showShare passes it as the share dialog's width, so it holds
     * the int default 0 until some caller sets it.
     */
    public static int M_SCREEN_WIDTH;
    public static int M_SCREEN_HEIGHT;
    /**
     * Written by both share click handlers just before ShareUtils.shareWeb reads it. Because it is
     * static, a type outside 0–6 reuses whatever link the previous share left here.
     */
    public static String share_url;

    /**
     * Logs at info level, so the message only appears when the log filter includes info.
     */
    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        // An empty token counts as logged out. The login screen is then opened from the
        // application Context, which is not an Activity, and that is why FLAG_ACTIVITY_NEW_TASK is
        // required. Callers treat false as "stop here", because the redirect has already happened.
        if (StringUtil.isEmpty(App.getInstance().getToken())) {
            App.getContext().startActivity(new Intent(App.getContext(), LoginActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return false;
        }
        return true;
    }

    /**
     * Focus must be granted and requested before the soft input mode is set. Otherwise the
     * ALWAYS_VISIBLE keyboard would have no focused field to type into.
     */
    public static void showSoftInputFromWindow(Activity activityst, EditText editText) {

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activityst.getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public static String setWebVIewImage(String imageUrl) {

        // The argument is inserted as-is into the body. The styles cap images and iframes at 100%
        // width and let their height follow their aspect ratio, so wide content fits the
        // device-width viewport. The meta tag turns off user zoom.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\"> body { line-height:150%} </style> \n" +

                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>iframe {display: block;max-width:100%;\n" +
                "       margin-top:10px; margin-bottom:10px;}</style>" +
                "<style type=\"text/css\"> \n" +
                "</style> \n" +
                "</head><body>" + imageUrl +
                "</body></html>";
    }

    /*获取文件名*/
    public static String getUrlName(String path) {
        // Opens a real HTTP connection and blocks until headers arrive, so it must run off the
        // main thread; Android rejects network I/O there. Any exception, including a bad URL or a
        // network failure, leaves the result as "".
        String retStr = "";
        HttpURLConnection urlcon = null;
        try {
            URL url = new URL(path);
            urlcon = (HttpURLConnection) url.openConnection();
            urlcon.setRequestMethod("GET");
            urlcon.connect();// 获取连接
            String dispositionHeader = urlcon.getHeaderField("Content-Disposition");
            // indexOf("=") > 0 requires some text before the '=' as well as the '=' itself. A
            // header without one falls through to the path-based name below.
            if (dispositionHeader != null && dispositionHeader.indexOf("=") > 0) {
                // Takes the text between the first and second '='. For example, attachment;
                // filename=a.pdf gives a.pdf, while filename="a.pdf" keeps its quotes.
                retStr = dispositionHeader.split("=")[1];
                // Header values arrive as ISO-8859-1 characters. Re-encoding to those raw bytes
                // and decoding them as UTF-8 recovers names that the server sent as unescaped
                // UTF-8.
                retStr = new String(retStr.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            // Read after connect(), so the URL is the final one after any followed redirect.
            // getFile() returns the path plus any query string.
            path = urlcon.getURL().getFile();
            // 响应头中没有文件名时，从链接路径中截取
            if (retStr == null || retStr.length() <= 0) {
                // Example: /files/my%20doc.pdf?v=2 decodes to /files/my doc.pdf?v=2. Cutting at
                // '?' gives /files/my doc.pdf, and the text after the last '/' is my doc.pdf.
                path = URLDecoder.decode(path, "UTF-8");
                int en = path.indexOf('?');
                if (en > 0) {
                    path = path.substring(0, en);
                }
                retStr = path.substring(path.lastIndexOf('/') + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlcon != null) {
                urlcon.disconnect();
            }
        }
        return retStr;
    }

    /**
     * Shared by both toast overloads, so whichever overload runs first decides the Context that
     * the Toast is built with.
     */
    private static Toast mToast;

    // 防止toast叠加显示时间过长
    public static void toast(Context context, String msg) {
        // One Toast is reused, so a new message replaces the one on screen instead of queueing
        // behind it. The instance keeps the application Context of the first call.
        if (mToast == null) {
            if (context != null) {
                mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            } else {
                mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            }
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }


    /**
     * 拨打电话
     *
     * @param activity
     * @param phone
     */
    public static void callPhone(Activity activity, String phone) {
        //激活系统的拨号组件
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //设置拨打电话号码（数据）
        intent.setData(Uri.parse("tel:" + phone));
        //开启打电话
        activity.startActivity(intent);
    }

    /**
     * Same reuse rule as the Context overload, but the Context always comes from App.getContext().
     * A call before the application exists would build from whatever that getter returns.
     */
    public static void toast(String msg) {
        if (mToast == null) {
            if (App.getContext() != null) {
                mToast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                mToast = Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT);
            }
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * @param context    上下文
     * @param jumpType   跳转类型
     * @param subType    副标签
     * @param id         id
     * @param isClick    是否可以点击
     * @param specId     规格id
     * @param content    文本
     * @param cpCateType 分类标签
     */
    public static void setJump(Context context, int jumpType, int subType, String id, boolean isClick, String specId, String content, int cpCateType) {

        // jumpType picks the screen. Each of the other arguments is read by only one branch:
        // isClick by 0, subType by 5, content by 6, specId by 7 and cpCateType by 9. Values that
        // match no branch do nothing. For example, jumpType 9 with cpCateType 2 and id "17" opens
        // JingQu2Activity with catagoryId "17".
        if (jumpType == 0) {
            // Type 0 ignores id and only navigates when the item is marked clickable.
            if (isClick)
                context.startActivity(new Intent(context, BwcDetailActivity.class).
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (jumpType == 1) {//签到
            context.startActivity(new Intent(context, DaySignActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } else if (jumpType == 2) {//大转盘抽奖
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("title", "大转盘抽奖");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 2);
            // The token goes into the page's query string. When the user is logged out it is
            // empty, and the page is loaded with an empty token parameter.
            intent.putExtra("path", Constants.Host2 + "Luckys?token=" + App.getInstance().getToken());
            context.startActivity(intent);
        } else if (jumpType == 3) {//优惠券
            context.startActivity(new Intent(context, YouHuiQuanActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (jumpType == 4) {//商户详情
            context.startActivity(new Intent(context, ShopDetailActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("sq_id", id).putExtra("type", "1"));
        } else if (jumpType == 5) {//跳转商品
            if (subType == 1) {//普通商品
                // Multi-spec products always get an empty specId here. Only jumpType 7 forwards
                // the caller's specId to the same screen.
                context.startActivity(new Intent(context, PuTongGoodsDetailActivity.class).
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("goods_id", id).putExtra("specId", ""));
            } else if (subType == 2) {
                // Unlike its sibling branches, this one sets no FLAG_ACTIVITY_NEW_TASK, so it
                // expects context to be an Activity. The type extra, 1 here and 0 in subType 3, is
                // what tells the two JingQuDetailActivity2 entries apart.
                context.startActivity(new Intent(context, JingQuDetailActivity2.class).putExtra("id", id).putExtra("type", 1));
            } else if (subType == 3) {
                context.startActivity(new Intent(context, JingQuDetailActivity2.class).
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("id", id).putExtra("type", 0));

            }
        } else if (jumpType == 6) {//跳转文本
            context.startActivity(new Intent(context, TextActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("title", "详情").putExtra("content", content));

        } else if (jumpType == 7) {//跳转单规格商品
            context.startActivity(new Intent(context, PuTongGoodsDetailActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("goods_id", id).putExtra("specId", specId));

        } else if (jumpType == 8) {//跳转会员中心
            // When isLogin returns false, the login screen is already starting, so the method just
            // returns without opening the member screen.
            if (!isLogin()) {
                return;
            }
            context.startActivity(new Intent(context, MemberOpenActivity.class).
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (jumpType == 9) {//跳转到分类标签
            // Cases 1, 2, 3 and 5 pass the id under the key "catagoryId", while cases 11 and 12
            // use "categoryId". Each receiving activity must read the spelling used for it here.
            switch (cpCateType) {
                case 1:
                    context.startActivity(new Intent(context, DelicGoodsActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("catagoryId", id));
                    break;
                case 2:
                    context.startActivity(new Intent(context, JingQu2Activity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("catagoryId", id));
                    break;
                case 3:
                    context.startActivity(new Intent(context, HomeZhengActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("catagoryId", id));
                    break;
                case 4:
                    // Ignores id and opens the main screen with index 1.
                    context.startActivity(new Intent(context, IndexActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("index", 1));
                    break;
                case 5:
                    context.startActivity(new Intent(context, BaiHuoActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("catagoryId", id));
                    break;
                case 6:
                    if (!isLogin()) {
                        return;
                    }
                    context.startActivity(new Intent(context, MemberOpenActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 7:
                    if (!isLogin()) {
                        return;
                    }
                    context.startActivity(new Intent(context, MyJiFenActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 8:
                    context.startActivity(new Intent(context, YouHuiQuanActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 9:
                    if (!isLogin()) {
                        return;
                    }
                    context.startActivity(new Intent(context, MyHouseActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 10:
                    // Only runs the login check. A logged-in user sees nothing happen, and anyone
                    // else gets the login screen.
                    isLogin();
                    return;
                case 11:
                    context.startActivity(new Intent(context, XiuXiansActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("categoryId", id));
                    break;
                case 12:
                    context.startActivity(new Intent(context, YangCheActivity.class).
                            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("categoryId", id));
                    break;
                case 13:
                    if (!isLogin()) {
                        return;
                    }
                    context.startActivity(new Intent(context, DaySignActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 14:
                    if (!isLogin()) {
                        return;
                    }
                    context.startActivity(new Intent(context, NewMsgActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                            putExtra("type", 2));
                    break;
                case 15:
                    if (!isLogin()) {
                        return;
                    }
                    context.startActivity(new Intent(context, BianMinActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                case 16:
                    if (!isLogin()) {
                        return;
                    }
                    context.startActivity(new Intent(context, JiFenShopActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;

            }
        }
    }

    /**
     * Interleaves the first half of the list with the second half. For [a,b,c,d,e], til is 3, so
     * the halves are [a,b,c] and [d,e] and the result is [a,d,b,e,c]. An even list such as
     * [a,b,c,d] gives [a,c,b,d]. A null or empty list returns a new empty list.
     */
    public static ArrayList getArrayList(List list) {
        if (list == null) {
            return new ArrayList();
        }
        ArrayList list1 = new ArrayList();
        ArrayList list2 = new ArrayList();
        ArrayList allList = new ArrayList();
        // Rounds size/2 up, so for an odd count the extra element goes to the first half, and
        // list1 is never shorter than list2.
        int til = (list.size() % 2 == 0 ? list.size() : list.size() + 1) / 2;
        list1.addAll(list.subList(0, til));
        list2.addAll(list.subList(til, list.size()));
        // Loops over list1 because it is the longer half. The j < list2.size() check skips the
        // missing partner of the last element when the count is odd.
        for (int j = 0; j < list1.size(); j++) {
            allList.add(list1.get(j));
            if (j < list2.size()) {
                allList.add(list2.get(j));
            }
        }
        return allList;
    }

    //将参数类型转为okhttp3中的RequestBody类型
    public static RequestBody getBody(Object obj) {
        RequestBody body = null;
        if (obj instanceof String) {
            body = RequestBody.create(MediaType.parse("text/plain"), (String) obj);
        } else if (obj instanceof File) {
            body = RequestBody.create(MediaType.parse("image/*"), (File) obj);
        }
        return body;
    }

    public static String getFilePath(String data) {
        if (StringUtil.isEmpty(data)) {
            return null;
        }
        //在参数data中获取文件路径
        if (data.startsWith("content")) {
            String[] proj = new String[]{MediaStore.Images.Media.DATA};
            //proj：要查询哪些列
            Cursor cursor = App.getContext().getContentResolver().query(Uri.parse(data), proj, null, null, null);
            // If the query fails or finds no row, null is returned.
            if (cursor == null) {
                return null;
            }
            try {
                // A cursor with no rows gives null. The finally block closes the cursor on every
                // return, including this one.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                return cursor.getString(cursor.getColumnIndex(proj[0]));
            } finally {
                cursor.close();
            }
        } else {
            return data;
        }
    }

    /**
     * @param format 格式
     * @return
     */
    public static String getNowStr(String format) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. The time comes from the device clock in the default time zone.
        SimpleDateFormat sf = new SimpleDateFormat(format, new Locale("zh_CN"));
        return sf.format(new Date());
    }

    /**
     * 当前app版本号
     *
     * @param cxt
     * @return
     */
    public static int getAppVersion(Context cxt) {
        // Returns 0 when the package lookup fails, so callers cannot tell a failure from a real
        // version code of 0.
        int versionCode = 0;
        try {
            versionCode = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * @return 是否过期
     */
    public static boolean isOverdue(String date_str, String form) {
        // A missing date counts as expired. A date that fails to parse counts as not expired. A
        // parsed time exactly equal to now is also not yet expired, because the comparison is
        // strict.
        if (StringUtil.isEmpty(date_str)) {
            return true;
        }
        SimpleDateFormat format = new SimpleDateFormat(form, new Locale("zh_CN"));
        try {
            if (format.parse(date_str).getTime() < System.currentTimeMillis()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * dp转px
     *
     * @param context  上下文
     * @param dipValue dp值
     * @return
     */
    public static int dp2px(Context context, int dipValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5 + 0.5 = 28. For negative inputs the cast truncates toward zero, so -10dp
        // gives -27.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param context 上下文
     * @param pxValue px值
     * @return
     */
    public static int Px2Dp(Context context, float pxValue) {
        // Same rounding in reverse: 100px at density 3.0 is 33.33 + 0.5, which truncates to 33.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 创建一个跳转到系统裁剪的intent
     *
     * @param uri    原图片uri
     * @param getUri 裁剪后保存的uri
     * @return
     */
    public static Intent getDefaultIntent(Uri uri, Uri getUri) {
        // Requests a square crop scaled to 200×200 px and written as JPEG to getUri. With
        // return-data false, the result lands at getUri rather than inside the result Intent. The
        // caller must start this intent and then read getUri.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //宽高比
        intent.putExtra("aspectX", 2);
        intent.putExtra("aspectY", 2);

        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        //为true直接返回bitmap可能会很大爆
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);

        return intent;
    }


    /**
     * @param context
     * @return 获得这个手机的分辨率
     */
    public static DisplayMetrics displayMetrics(Context context) {
        // Fills the metrics of the default display, including widthPixels, heightPixels and
        // density, from whatever Context is passed in.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取图片的BASE64编码
     *
     * @param filePath 文件路径
     * @return
     */
    public static String encodeBase64File(String filePath) {
        // Reads the whole file into one buffer sized from file.length(), so the entire file sits
        // in memory at once. Base64.DEFAULT wraps output lines, inserting line breaks into long
        // results. Any failure returns "".
        File file = new File(filePath);
        try {
            FileInputStream inputFile = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            return Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 图片转成string
     *
     * @param picPath
     * @return
     */
    public static String bitmapToString(String picPath) {
        // Decodes at reduced size first, then re-encodes as JPEG at quality 40, which is much
        // smaller than the source file. picPath must point to a decodable image, because
        // decodeFile returns null otherwise.
        Bitmap bitmap = getSmallBitmap(picPath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        byte[] b = baos.toByteArray();

        //将图片流以字符串形式存储下来
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * 获取小图片用以传入服务器
     *
     * @param filePath 文件路径
     * @return
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and allocates no pixels. The second
        // decode, after inSampleSize is set and the bounds flag is cleared, produces the real
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The targets are 480 wide by 800 tall, matched to the width and height order of
        // calculateInSampleSize.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 计算缩放比例
     *
     * @param options   BitmapFactory.Options
     * @param reqWidth  width
     * @param reqHeight height
     * @return i
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Images within both limits keep a factor of 1. Otherwise it takes the smaller of the two
        // rounded ratios. For a 3000×4000 image with targets 480×800, heightRatio is round(5.0)=5
        // and widthRatio is round(6.25)=6, so it returns 5. BitmapFactory rounds that down to a
        // power of two, giving 4.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // A 500×810 image passes this test, but both ratios round to 1, so it is still decoded at
        // full size.
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * save a image to Gallery.
     *
     * @param context app context
     * @param bmp     image bitmap
     * @return saved filepath
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        // Writes to a fixed folder on external storage; returns the saved file's path, or null
        // when the write failed.
        final File dirPath = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!dirPath.exists()) {
            dirPath.mkdir();
        }
        // The name comes from the current time in milliseconds, so each save normally gets its own
        // file in the folder.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(dirPath, fileName);

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Written at JPEG quality 100. The bitmap is not recycled, so the caller still owns it
            // afterwards.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file.getAbsolutePath();
    }

    //利用MediaMetadataRetriever获取视频缩略图
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            // Errors from setDataSource, for example a bad path, propagate to the caller. The
            // finally block still releases the retriever first.
            media.setDataSource(path);
            // With no time argument, the retriever returns a representative frame of its own
            // choosing, not necessarily the first one.
            return media.getFrameAtTime();
        } finally {
            try {
                // release() is wrapped because it can throw on some platform versions. Letting
                // that escape from finally would replace the frame result or the original
                // exception.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 对于在部分高于 Android 7.0(N) 版本上，安装程序中调用 showAsDropDown 方法时，需要
     * 动态设置 "弹出框"的高度，从而包裹住Item，防止位置不对等问题
     *
     * @param mPopupWindow
     * @param view
     * @param x
     * @param y
     * @param gravity 为0时居中显示
     */
    public static void showAsDropDown(PopupWindow mPopupWindow, View view, int x, int y, int gravity) {
        // Any non-zero gravity means "drop down under the anchor"; 0 centers the popup on screen.
        // On Android N and later the height is first set to the space below the anchor. For
        // example, a 2000px screen with the anchor's bottom at 600 gives a 1400px popup.
        if (gravity != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                mPopupWindow.setHeight(h);
                mPopupWindow.showAsDropDown(view, x, y);
            } else {
                mPopupWindow.showAsDropDown(view, x, y);
            }
        } else {
            mPopupWindow.showAtLocation(view, Gravity.CENTER, x, y);
        }
    }


    /**
     * Returns "" when the package cannot be found, and logs the error under the tag "msg".
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("msg", e.getMessage());
        }
        return verName;
    }


    /**
     * @param type
     * <item>0代表商品 </item>
     * <item>1代表景区</item>
     * <item>2代表景区产品</item>
     * <item>3代表跟我走</item>
     * <item>4代表推广红包</item>
     * <item>5代表积分商品</item>
     * <item>6代表活动</item>
     * @param url    图片链接
     * @param id     根据type传递不同的id  0 商品id 5 积分商品id 6 活动id
     */
    public static void showShare(int type, String title, String intro, String url, String id) {
        // Everything runs inside one try block. Any failure, such as a missing current activity or
        // a missing view id, is logged and no dialog appears.
        View convertView;
        try {
            convertView = View.inflate(MyActivityManager.getInstance().getCurrentActivity(), R.layout.pop_fenxiang_item, null);
            final CircularBeadDialog_bottom dialog = new CircularBeadDialog_bottom(
                    MyActivityManager.getInstance().getCurrentActivity(), M_SCREEN_WIDTH, 0, convertView, R.style.MyDialogStyle);
            TextView text_cancle = dialog.findViewById(R.id.text_cancle);
            final LinearLayout lin_weiwin = dialog.findViewById(R.id.lin_wechat);
            TextView tv_title = dialog.findViewById(R.id.tv_title);
            // Types 0 and 5 get the goods title, types 1 and 2 the scenic title, and type 6 the
            // activity title. All other types, including 3 and 4, show the invite title.
            if (type == 0 || type == 5) {
                tv_title.setText("分享商品");
            } else if (type == 1 || type == 2) {
                tv_title.setText("分享景区");
            } else if (type == 6) {
                tv_title.setText("分享活动");
            } else {
                tv_title.setText("邀请好友");
            }
            final LinearLayout lin_friends = dialog.findViewById(R.id.lin_circle);
            final LinearLayout lin_copy_link = dialog.findViewById(R.id.lin_copy_link);
            final LinearLayout lin_create_hb = dialog.findViewById(R.id.lin_create_hb);
            // Both share handlers build the same link. They differ only in the SHARE_MEDIA target
            // passed at the end. The WeChat platform keys are registered before each share.
            lin_weiwin.setOnClickListener(v -> {
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                // The backend report starts asynchronously before the share is handed off, so it
                // does not wait for or depend on the share's outcome. For example, type 0 with id
                // "88" yields Host2 + "shangpin/?id=88&type=1".
                if (type == 0) {
                    getSharePoints(id);
                    share_url = Constants.Host2 + "shangpin/?id=" + id + "&type=1";
                } else if (type == 1) {
                    getSharePoints(id);
                    share_url = Constants.Host2 + "menpiao?spId=" + id + "&type=1";
                } else if (type == 2) {
                    getPftSharePoints(id);
                    share_url = Constants.Host2 + "chanpinDetails/?uuId=" + id + "&type=1";
                } else if (type == 3) {
                    // Invite links carry the current user's code instead of id and send no report.
                    // Type 4 differs from type 3 only by the "HB" prefix on that code.
                    share_url = Constants.Host2 + "?SuperiorId=" + App.getInstance().getCode();
                } else if (type == 4) {
                    share_url = Constants.Host2 + "?SuperiorId=HB" + App.getInstance().getCode();
                } else if (type == 5) {
                    getSharePoints(id);
                    share_url = Constants.Host2 + "pointsProductDetails/?id=" + id + "&type=1";
                } else if (type == 6) {
                    getActiveShareNumebr(id);
                    share_url = Constants.Host2 + "luckys";
                }
                // url is the image link for the share card, not the page. The page is share_url,
                // built above.
                ShareUtils.shareWeb(MyActivityManager.getInstance().getCurrentActivity(), share_url, title, intro, url, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);
                dialog.dismiss();
            });
            lin_friends.setOnClickListener(v -> {
                PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                if (type == 0) {
                    getSharePoints(id);
                    share_url = Constants.Host2 + "shangpin/?id=" + id + "&type=1";
                } else if (type == 1) {
                    getSharePoints(id);
                    share_url = Constants.Host2 + "menpiao?spId=" + id + "&type=1";
                } else if (type == 2) {
                    getPftSharePoints(id);
                    share_url = Constants.Host2 + "chanpinDetails/?uuId=" + id + "&type=1";
                } else if (type == 3) {
                    share_url = Constants.Host2 + "?SuperiorId=" + App.getInstance().getCode();
                } else if (type == 4) {
                    share_url = Constants.Host2 + "?SuperiorId=HB" + App.getInstance().getCode();
                } else if (type == 5) {
                    getSharePoints(id);
                    share_url = Constants.Host2 + "pointsProductDetails/?id=" + id + "&type=1";
                } else if (type == 6) {
                    getActiveShareNumebr(id);
                    share_url = Constants.Host2 + "luckys";
                }
                ShareUtils.shareWeb(MyActivityManager.getInstance().getCurrentActivity(), share_url, title, intro, url, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dialog.dismiss();
            });

            // Cancel only dismisses the dialog. No link is built and no report is sent.
            text_cancle.setOnClickListener(view -> {
                dialog.dismiss();
            });
            // Touching outside the dialog also closes it without sharing.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } catch (Exception e) {
            Log.i("Error", "BuyChooseActivity.CodeDialog" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 商品分享 送积分
     *
     * @param goodsId
     */
    public static void getSharePoints(String goodsId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("goodsId", goodsId);
        // The token is added to params after this log line, so the logged JSON shows only goodsId.
        Log.e("ordering", "参数 = " + new Gson().toJson(params));
        // The saved token is sent both as a header and as a query parameter. An empty token is
        // still sent when none is stored.
        final String token = SpUtils.getInstance().get(Constants.token, "");
        params.put("token", token);
        // Tagged with IndexActivity.mActivity, so OkGo can cancel it by that tag. The callback's
        // dialog is also bound to that activity, not to the screen that is sharing.
        GetRequest request = OkGo.<ResponseBean<String>>get(Constants.Host1 +
                "api/appShareController/getSharePoints").headers("token", token).tag(IndexActivity.mActivity);
        request.getParams().put(params);
        request.execute(new DialogCallback<ResponseBean<String>>(IndexActivity.mActivity) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                Log.e("TAG", "分享成功");
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                Log.e("TAG", "分享失败");
            }
        });
    }

    /**
     * 活动分享
     *
     * @param activeId
     */
    public static void getActiveShareNumebr(String activeId) {
        // Same request pattern as getSharePoints, but it sends activeId to the active-share
        // endpoint.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("activeId", activeId);
        Log.e("ordering", "参数 = " + new Gson().toJson(params));
        final String token = SpUtils.getInstance().get(Constants.token, "");
        params.put("token", token);
        GetRequest request = OkGo.<ResponseBean<String>>get(Constants.Host1 +
                "api/appShareController/getActiveShareNumebr").headers("token", token).tag(IndexActivity.mActivity);
        request.getParams().put(params);
        request.execute(new DialogCallback<ResponseBean<String>>(IndexActivity.mActivity) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                Log.e("TAG", "分享成功");
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                Log.e("TAG", "分享失败");
            }
        });
    }

    /**
     * 景区产品分享
     */
    public static void getPftSharePoints(String goodsId) {
        // Same pattern as getSharePoints, against the Pft endpoint. It uses JsonCallback where the
        // other two use DialogCallback.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("goodsId", goodsId);
        Log.e("ordering", "参数 = " + new Gson().toJson(params));
        final String token = SpUtils.getInstance().get(Constants.token, "");
        params.put("token", token);
        GetRequest request = OkGo.<ResponseBean<String>>get(Constants.Host1 +
                "api/appShareController/getPftSharePoints").headers("token", token).tag(IndexActivity.mActivity);
        request.getParams().put(params);
        request.execute(new JsonCallback<ResponseBean<String>>(IndexActivity.mActivity) {
            @Override
            public void onSuccess(Response<ResponseBean<String>> response) {
                Log.e("TAG", "分享成功");
            }

            @Override
            public void onError(Response<ResponseBean<String>> response) {
                super.onError(response);
                Log.e("TAG", "分享失败");
            }
        });
    }

    /***
     * 判断手机是否安装指定的第三方APP
     * @param packageName
     * @return
     */
    public static boolean checkPackInfo(Context context, String packageName) {
        // Returns true only when PackageManager resolves the package. A missing package is logged,
        // and the method returns false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }


    /**
     * 获取app的 launcher Intent
     *
     * @param pkgName 包名
     * @return launcher Intent
     */
    public static Intent getAppOpenIntentByPackageName(Context context, final String pkgName) {
        final PackageManager packageManager = context.getPackageManager();
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Lists every launcher activity on the device and keeps the first one that belongs to
        // pkgName. When none matches, the method returns null.
        List<ResolveInfo> resolveInfos = packageManager
                .queryIntentActivities(launcherIntent, PackageManager.GET_ACTIVITIES);
        String mainActivityClassName = null;
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo.packageName.equals(pkgName)) {
                mainActivityClassName = resolveInfo.activityInfo.name;
                break;
            }
        }
        if (StringUtil.isEmpty(mainActivityClassName)) return null;

        // 设置ComponentName参数1:packagename参数2:MainActivity路径
        launcherIntent.setComponent(new ComponentName(pkgName, mainActivityClassName));
        return launcherIntent;
    }

    /**
     * 获取其他包名的Context
     *
     * @param packageName 包名
     * @return Context
     */
    public static Context getPackageContext(Context context, String packageName) {
        Context pkgContext = null;
        // The caller's own package needs no new context. Any other package gets a context created
        // for it, or null if that package is not installed.
        if (context.getPackageName().equals(packageName)) {
            pkgContext = context;
        } else {
            // 创建第三方应用的上下文环境
            try {
                pkgContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY
                        | Context.CONTEXT_INCLUDE_CODE);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pkgContext;
    }

    /**
     * 通过指定包名打开应用
     *
     * @param context
     * @param packageName
     * @return 是否已打开
     */
    public static boolean openPackage(Context context, String packageName) {
        // Both a context for the package and a launcher intent are needed. Starting from a
        // non-Activity context works because the intent already carries FLAG_ACTIVITY_NEW_TASK.
        // Otherwise the method returns false and nothing starts.
        Context pkgContext = getPackageContext(context, packageName);
        Intent intent = getAppOpenIntentByPackageName(context, packageName);
        if (pkgContext != null && intent != null) {
            pkgContext.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 检测 Location Services 是否打开
     *
     * @return
     */

    public static boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;

        // From KitKat on, the location mode setting decides, and a missing setting counts as off.
        // Older versions count location as on when the allowed-providers string is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(App.getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            locationProviders = Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public static int isLocation() {
        // Returns PermissionChecker's result code, not a boolean. Compare it with
        // PermissionChecker.PERMISSION_GRANTED, because each denied state has its own code.
        return PermissionChecker.checkSelfPermission(App.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * //判断定位服务有没有正常打开
     *
     * @param context
     * @return
     */
    public static final boolean isOPen(final Context context) {
        // Counts location as on when either GPS or network location is enabled. Unlike
        // isLocationEnabled, it uses the context passed in.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * // 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Collects every installed package name and checks for an exact, case-sensitive match.
            // A null package list leaves the name list empty, so the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * @param context 上下文
     * @param view    需要放置该弹窗的view
     * @param list    地址集合
     * @param item    默认显示地址位置
     */
    public static void showPopwindowPic(Context context, View view, ArrayList<String> list, int item) {
        // Builds a full-screen popup with a ViewPager over the given picture URLs, opened at
        // position item.
        LayoutInflater layoutInflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindow_view = layoutInflater.inflate(R.layout.picture_dialog, null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // popWindow赋值
        final PopupWindow window = new PopupWindow(popupWindow_view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, so the back key reaches it rather than the
        // screen behind.
        window.setFocusable(true);
        // 设置半透明背景
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Gravity 0 takes the centered showAtLocation branch. The view is already attached, so
        // filling the pager afterwards still shows.
        ToolsUtils.showAsDropDown(window, view, 0, 0, 0);
        ViewPager gallery = popupWindow_view.findViewById(R.id.gallery01);
        PicturePageAdapter adapter = new PicturePageAdapter(list, context);
        gallery.setAdapter(adapter);
        // item is the index of the first picture shown among list's entries.
        gallery.setCurrentItem(item);
        ImageView view_title = popupWindow_view.findViewById(R.id.iv_fanhui);
        // The back arrow inside the layout closes the popup.
        view_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }


}
