package com.dalribex.multiuseryu2le.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.receiver.AlarmNoticationClearReceiver;
import com.dalribex.multiuseryu2le.service.AlarmVoiceService;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * An alarm push: plays the alarm voice of its kind (extra "alarmVoice": normal, low_oxy, offline or
 * wdb_offline; others play the normal one) and shows a notification that opens the device's alarm log
 * (the push JSON goes as "body", its deviceId and deviceName as themselves) and, when cleared,
 * silences the voice.
 */
public class AlarmPushHandler extends UmengMessageHandler {
    private static final String CHANNEL = "alarm";
    /** Each notification's own request code, so that one push's log intent does not replace another's. */
    private static int requestCode = (int) System.currentTimeMillis();

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        AlarmVoiceService.Control kind = AlarmVoiceService.Control.NORMAL;
        // Matches ignore case, and a missing extra matches nothing, so the kind stays NORMAL.
        for (AlarmVoiceService.Control c : AlarmVoiceService.Control.values()) {
            if (c.name().equalsIgnoreCase(msg.extra.get("alarmVoice"))) kind = c;
        }
        // The voice starts when the notification is built, before the system shows it.
        context.startService(new Intent(context, AlarmVoiceService.class).putExtra("Key", kind));

        // From Android O a notification needs its channel. Creating an existing channel again does
        // not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL, context.getString(R.string.alarm_push_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, AlarmLogActivity.class).putExtra("body", msg.getRaw().toString())
                .putExtra("deviceId", msg.extra.get("deviceId")).putExtra("deviceName", msg.extra.get("deviceName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_notifications_blue_24dp)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, requestCode++, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setDeleteIntent(PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmNoticationClearReceiver.class), PendingIntent.FLAG_IMMUTABLE))
                .build();
    }
}
