package com.dalribex.multiuseryu2le.videogo.scan.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Adds a camera by scanning its QR code. Scanning and adding need the camera and the EZVIZ
 * SDK, which this build does not have, so the screen only opens.
 */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        setContentView(text);
    }
}
