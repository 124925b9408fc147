// QR code scanning needs the camera, a device not rebuilt here. This stand-in scans nothing: it
// hands on, as the scanned text, the code that the system property yilianlife.scan names (by
// default YL20261216113020013, the write-off code of a sample to-store order of the shop 外婆家).
// A plain code is returned as the app's write-off QR carries it, {"payNumber":"<code>"}; a value
// that is already JSON (e.g. {"couponId":...}) is returned as it stands.
package com.bz.yilianlife.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;

/**
 * Scan screen opened for a result. It returns the decoded text in the extra {@link #SCAN_RESULT}.
 */
public class CaptureActivity extends Activity {

    /** Extra holding the decoded QR text in a successful result. */
    public static final String SCAN_RESULT = "qr_scan_result";

    /** The setting naming what the stand-in camera "sees". */
    public static final String SCAN_SETTING = "yilianlife.scan";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty(SCAN_SETTING, "YL20261216113020013").trim();
        String text = code;
        if (!code.startsWith("{")) {
            JsonObject json = new JsonObject();
            json.addProperty("payNumber", code);
            text = json.toString();
        }
        setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        finish();
    }
}
