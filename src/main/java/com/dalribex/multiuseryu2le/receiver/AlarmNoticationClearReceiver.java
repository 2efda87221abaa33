/*
 * Stops the shared BackgroundMusicPlayer, obtained through the application instance, whenever any
 * broadcast arrives; the intent's action and extras are not read.
 */
package com.dalribex.multiuseryu2le.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;
import com.dalribex.multiuseryu2le.util.BackgroundMusicPlayer;

public class AlarmNoticationClearReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BackgroundMusicPlayer.getInstance(LiuYuLeApplication.getInstance()).stop();
    }
}
