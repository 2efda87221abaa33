package com.dalribex.multiuseryu2le.videogo.remoteplayback.list;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dalribex.multiuseryu2le.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.videogo.openapi.bean.EZCameraInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Recorded video of one camera on one day (extras "com.videogo.EXTRA_CAMERA_INFO" and the Calendar
 * "queryDate"). The recordings are kept by the camera cloud and played by the EZVIZ player, which
 * this build does not have, so the day shows that there are none to list.
 */
public class PlayBackListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback_list);
        EZCameraInfo camera = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        Calendar day = (Calendar) getIntent().getSerializableExtra("queryDate");
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.a().setOnClickListener(v -> finish());
        topBar.r(camera.getCameraName());
        ((TextView) findViewById(R.id.tv_playback_date)).setText(getString(R.string.camera_playback_date,
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime())));
    }
}
