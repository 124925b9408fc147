// QR code scanning needs the camera, a device not rebuilt here: this screen scans nothing and
// returns RESULT_CANCELED without data at once.
package com.bz.yilianlife.zxing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Scan screen opened for a result. A scan would return the decoded text in the extra
 * {@link #SCAN_RESULT}; without a camera it finishes cancelled and returns no data.
 */
public class CaptureActivity extends Activity {

    /** Extra holding the decoded QR text in a successful result. */
    public static final String SCAN_RESULT = "qr_scan_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
