package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.util.Log;

import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;

/**
 * Plays the alarm sound for a kind of alarm through MediaPlayerHelper, so the service's pause
 * and stop reach the same player. The kinds "normal", "low_oxy", "offline" and "wdb_offline"
 * play the raw resources alarm_normal, alarm_low_oxy, alarm_offline and alarm_wdb_offline,
 * looked up by name; a kind without its sound plays nothing.
 */
public class AlarmSoundManager {

    private static final String TAG = "AlarmSoundManager";

    private static AlarmSoundManager instance;

    public static synchronized AlarmSoundManager getInstance() {
        if (instance == null) {
            instance = new AlarmSoundManager();
        }
        return instance;
    }

    /**
     * Plays the kind's sound: loop -1 repeats it until stopped, 0 plays it once.
     */
    public void play(String kind, int loop) {
        Context context = LiuYuLeApplication.getInstance();
        if (context == null || kind == null) {
            return;
        }
        int resId = context.getResources().getIdentifier("alarm_" + kind, "raw", context.getPackageName());
        if (resId == 0) {
            Log.e(TAG, "no sound for alarm kind " + kind);
            return;
        }
        MediaPlayerHelper.getInstance().play(context, resId, loop != 0, false);
    }

    /**
     * Stops the alarm sound that is playing, if any.
     */
    public void stop() {
        MediaPlayerHelper.getInstance().stop();
    }
}
