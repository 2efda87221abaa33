package com.dalribex.multiuseryu2le.videogo.remoteplayback.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.videogo.openapi.bean.EZCameraInfo;

/**
 * Recorded video of one camera (extras "com.videogo.EXTRA_CAMERA_INFO" and "queryDate").
 * Playback needs the EZVIZ player, which this build does not have, so the screen names the
 * camera only.
 */
public class PlayBackListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EZCameraInfo camera = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(camera == null ? "" : camera.getCameraName());
        setContentView(text);
    }
}
