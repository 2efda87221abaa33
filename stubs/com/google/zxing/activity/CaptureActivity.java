// Stand-in for the zxing QR scan screen (com.google.zxing.activity): the members this app calls.
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The QR scanning screen. There is no camera to scan with here, so it closes at once without a
 * result (RESULT_CANCELED); a real scan answers with result code 161 and the text under "qr_scan_result".
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
