package com.dalribex.multiuseryu2le.util;

import android.content.Context;

import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;

/**
 * Plays the alarm sound for a kind of alarm through MediaPlayerHelper, and so through the one
 * BackgroundMusicPlayer. The kinds "normal", "low_oxy", "offline" and "wdb_offline" play the raw
 * resources alarm_normal, alarm_low_oxy, alarm_offline and alarm_wdb_offline.
 */
public class AlarmSoundManager {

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
        // The resource is found by name at run time. getIdentifier gives 0 for an unknown kind.
        int resId = context.getResources().getIdentifier("alarm_" + kind, "raw", context.getPackageName());
        // Any non-zero loop repeats, not only -1.
        MediaPlayerHelper.getInstance().play(context, resId, loop != 0, false);
    }

    public void stop() {
        MediaPlayerHelper.getInstance().stop();
    }
}
