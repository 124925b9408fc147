// Payment wrapper: the Alipay billing service is not part of this build, so no SDK is called and
// every payment is answered as not paid (cancelled by the user) through onCancel on the main thread.
package com.bz.yilianlife.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Alipay payment for one signed order string. doPay() reports the outcome to the callback on
 * the main thread. Without the Alipay service the outcome is always onCancel: nothing is paid.
 */
public class Alipay {

    private static final String TAG = "Alipay";

    /** Parse error of the payment result. */
    public static final int ERROR_RESULT = 1;
    /** The payment itself failed. */
    public static final int ERROR_PAY = 2;
    /** Network error. */
    public static final int ERROR_NETWORK = 3;

    private final AlipayResultCallBack callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        this.callback = callback;
    }

    public void doPay() {
        Log.i(TAG, "Alipay service not available in this build; order not paid");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        /** The payment is still being processed. */
        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
