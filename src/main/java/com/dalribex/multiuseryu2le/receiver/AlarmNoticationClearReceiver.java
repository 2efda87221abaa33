package com.dalribex.multiuseryu2le.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalribex.multiuseryu2le.util.AlarmSoundManager;

public class AlarmNoticationClearReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Stops the alarm sound whenever this broadcast arrives; the intent's action and
        // extras are ignored.
        AlarmSoundManager.getInstance().stop();
    }
}
