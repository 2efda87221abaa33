/*
 * Started service that reads a Control value from the intent extras under "Key" and acts on it.
 * The four alarm kinds stop whatever AlarmSoundManager is playing and start the matching named
 * sound, passing -1 or 0 according to a stored preference. PAUSE and STOP act on the separate
 * MediaPlayerHelper player, and STOP also stops the service. onDestroy stops and then releases
 * that player.
 */
package com.dalribex.multiuseryu2le.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.jess.arms.integration.AppManager;
import com.dalribex.multiuseryu2le.util.AlarmSoundManager;
import com.dalribex.multiuseryu2le.util.MediaPlayerHelper;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

public class AlarmVoiceService extends Service {

    private final String logTag = AlarmVoiceService.class.getSimpleName();
    /**
     * Start id of the latest onStartCommand call, handed to stopSelf by stopPlayback.
     */
    private int lastStartId;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        //TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        Log.e(logTag, "onStartCommand---startId: " + startId);
        // a sticky restart delivers a null intent
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            // A missing key gives null and the command is ignored; a value of another type fails
            // the cast with ClassCastException.
            Control action = (Control) bundle.getSerializable("Key");
            if (action != null) {
                switch (action) {
                    case NORMAL:
                        playVoiceType("normal");
                        break;
                    case LOW_OXY:
                        playVoiceType("low_oxy");
                        break;
                    case OFFLINE:
                        playVoiceType("offline");
                        break;
                    case WDB_OFFLINE:
                        playVoiceType("wdb_offline");
                        break;
                    case PAUSE:
                        pausePlayback();
                        break;
                    case STOP:
                        stopPlayback();
                        break;
                }
            }
        }
        // Uses the Service default return value, so the restart mode after the process is killed
        // follows the platform default for the app's target SDK.
        return super.onStartCommand(intent, flags, startId);
    }

    private void playVoiceType(String playVoiceType) {
        AlarmSoundManager.getInstance().stop();
        // Read on every call, so a changed preference applies from the next alarm: true becomes -1
        // and false becomes 0 in the play call.
        boolean modle = PreferenceStore.getDefault(AppManager.getAppManager().getApplication()).getBoolean("sys_alarm_voice_modle");
        AlarmSoundManager.getInstance().play(playVoiceType, modle ? -1 : 0);
    }

    private void playAlarmVoice(int alarmVoice) {
        boolean modle = PreferenceStore.getDefault(AppManager.getAppManager().getApplication()).getBoolean("sys_alarm_voice_modle");
        MediaPlayerHelper.getInstance().play(AppManager.getAppManager().getApplication(), alarmVoice, modle, false);
    }

    private void pausePlayback() {
        // Acts only on the MediaPlayerHelper player, not on sounds started through
        // AlarmSoundManager.
        MediaPlayerHelper.getInstance().getMediaPlayer().pause();
    }

    private void stopPlayback() {
        MediaPlayerHelper.getInstance().stop();
        stopSelf(lastStartId);
    }

    @Override
    public void onDestroy() {
        Log.e(logTag, "onDestroy");
        // Stop comes before release so the player is halted before it is freed.
        MediaPlayerHelper.getInstance().stop();
        MediaPlayerHelper.getInstance().release();
        super.onDestroy();
    }

    public enum Control {
        NORMAL, LOW_OXY, OFFLINE, WDB_OFFLINE, PAUSE, STOP
    }
}
