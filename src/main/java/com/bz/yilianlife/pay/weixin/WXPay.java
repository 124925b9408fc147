// Payment wrapper: the WeChat Pay billing service is not part of this build, so no SDK is called
// and every payment is answered as not paid (cancelled by the user) through onCancel on the main thread.
package com.bz.yilianlife.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * WeChat Pay for one prepay JSON. init() must run before getInstance(); doPay() reports the
 * outcome to the callback on the main thread. Without the WeChat service the outcome is always
 * onCancel: nothing is paid.
 */
public class WXPay {

    private static final String TAG = "WXPay";

    /** WeChat is not installed or too old. */
    public static final int NO_OR_LOW_WX = 1;
    /** The pay parameters are wrong. */
    public static final int ERROR_PAY_PARAM = 2;
    /** The payment failed. */
    public static final int ERROR_PAY = 3;

    private static WXPay instance;

    private final String appId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private WXPay(String appId) {
        this.appId = appId;
    }

    public static synchronized void init(Context context, String appId) {
        if (instance == null || appId == null || !appId.equals(instance.appId)) {
            instance = new WXPay(appId);
        }
    }

    public static synchronized WXPay getInstance() {
        if (instance == null) {
            throw new IllegalStateException("WXPay.init must be called before getInstance");
        }
        return instance;
    }

    public void doPay(String payParam, final WXPayResultCallBack callback) {
        Log.i(TAG, "WeChat Pay service not available in this build; order not paid");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
