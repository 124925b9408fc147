// Sharing goes through the share service (com.umeng.socialize), which is not part of this build:
// ShareUtils shares nothing and tells the user that sharing is not available.
package com.bz.yilianlife.wxapi;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share of a web page (link, title, description, thumbnail url or icon) to a WeChat chat or
 * Moments. Without the share service nothing is sent; the user sees a short notice.
 */
public class ShareUtils {

    private static final String TAG = "ShareUtils";

    private ShareUtils() {
    }

    public static void shareWeb(Activity activity, String webUrl, String title, String description,
                                String imageUrl, int imageRes, SHARE_MEDIA platform) {
        Log.i(TAG, "share service not available; not shared to " + platform + ": " + webUrl);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, "分享功能暂不可用", Toast.LENGTH_SHORT).show();
    }
}
