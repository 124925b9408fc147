package com.lmlibrary;

/**
 * App-wide constants: server hosts, paging sizes, response codes, preference keys and the ids the
 * payment and sign-in SDKs are given.
 * <p>
 * The hosts are plain (non-final) fields so the splash screen can switch Host1 at run time. Their
 * start value is the base URL given by the system property {@code yilianlife.host}
 * ({@code http://127.0.0.1:8090/} when unset); callers append paths such as
 * {@code "api/appUser/getUserInfo"} directly, so the base always ends with a slash.
 */
public class Constants {

    /** Base URL read from the {@code yilianlife.host} setting, always ending with "/". */
    public static final String HOST_BASE = hostSetting();

    /** Old interface host (BaseActivity.postData/getData and friends). */
    public static String Host0 = HOST_BASE;
    /** Main interface host ("api/..." paths). SplashActivity may replace it. */
    public static String Host1 = HOST_BASE;
    /** Host of the H5 pages that are shared or opened in the web view. */
    public static String Host2 = HOST_BASE;

    /** The code the server sends with a successful answer. */
    public static final int SUCCESS_CODE = 200;

    /** SharedPreferences key of the login token. */
    public static final String token = "token";
    /** SharedPreferences key of the membership flag ("1" = member, "0" = not). */
    public static final String ismember = "ismember";

    /** Default page size of list requests. */
    public static final int PAGE_SIZE = 10;
    /** Page size of the discount list. */
    public static final int PAGE_SIZE2 = 15;
    /** Page size of the recommended-goods lists. */
    public static final int PAGE_SIZE3 = 20;

    /** When true, requests carry the test aid parameter. */
    public static boolean Debug = Boolean.getBoolean("yilianlife.debug");
    /** The aid sent with requests in debug mode. */
    public static final String TEMP_AID = "1";

    /** WeChat open-platform app id and secret (placeholders: no WeChat account in this build). */
    public static final String Wx_AppId = System.getProperty("yilianlife.wx.appid", "wx0000000000000000");
    public static final String Wx_AppSecret = System.getProperty("yilianlife.wx.secret", "");
    /** Alipay app id used for the auth URL (placeholder). */
    public static final String ALIPAY_APPID = System.getProperty("yilianlife.alipay.appid", "");

    private static String hostSetting() {
        String host = System.getProperty("yilianlife.host", "http://127.0.0.1:8090/");
        if (host == null || host.trim().isEmpty()) {
            host = "http://127.0.0.1:8090/";
        }
        host = host.trim();
        return host.endsWith("/") ? host : host + "/";
    }
}
