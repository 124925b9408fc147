// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls.
package com.umeng.socialize;

/**
 * Keeps the platform keys the app registers. No share service is linked into this build, so the
 * keys are only remembered.
 */
public class PlatformConfig {
    private static String weixinAppId;
    private static String weixinAppSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
