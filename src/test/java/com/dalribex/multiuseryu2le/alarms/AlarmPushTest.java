package com.dalribex.multiuseryu2le.alarms;

import static com.dalribex.multiuseryu2le.Screens.find;
import static com.dalribex.multiuseryu2le.Screens.waitFor;
import static com.dalribex.multiuseryu2le.alarms.AlarmsTest.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.Screens;
import com.dalribex.multiuseryu2le.mvp.ui.activity.AlarmLogActivity;
import com.dalribex.multiuseryu2le.service.AlarmVoiceService;
import com.dalribex.multiuseryu2le.util.MediaPlayerHelper;
import com.google.gson.JsonObject;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.StandInServer;

/**
 * An alarm push plays the voice of its kind and notifies; the notification opens its own
 * device's alarm log (a later push for another device does not change it), and clearing it
 * silences the voice.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmPushTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandInServer.start(8089);
        app = RuntimeEnvironment.getApplication();
        Screens.startLoggedIn();
        // Every media source reports a 1000 ms duration and no preparation delay, so the player
        // can prepare and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        Screens.destroyAll();
        server.stop();
    }

    @Test
    public void alarmPushPlaysItsVoiceOpensItsOwnDevicesLogAndClearingItSilences() throws Exception {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("device_info_id", "3001_1");
        alarm.addProperty("alarm_code", "01");
        // The alarm time is one minute in the past, in seconds since the epoch.
        alarm.addProperty("alarm_time", System.currentTimeMillis() / 1000 - 60);
        alarm.addProperty("is_send_number", 1);
        server.state().table("alarms").add(alarm);

        PushAgent.getInstance(app).deliver("{\"body\":{\"title\":\"低溶氧报警\",\"text\":\"1号塘溶氧仪\"},"
                + "\"extra\":{\"deviceId\":\"3001_1\",\"deviceName\":\"1号塘溶氧仪\",\"alarmVoice\":\"low_oxy\"}}");
        PushAgent.getInstance(app).deliver("{\"body\":{\"title\":\"离线报警\",\"text\":\"2号塘水质仪\"},"
                + "\"extra\":{\"deviceId\":\"3002_1\",\"deviceName\":\"2号塘水质仪\",\"alarmVoice\":\"offline\"}}");
        // getNextStartedService returns the earliest start not yet taken, which is the first
        // push's voice request.
        Intent voice = shadowOf(app).getNextStartedService();
        assertEquals(AlarmVoiceService.Control.LOW_OXY, voice.getSerializableExtra("Key"));
        // Robolectric only records service starts, so the service is created and given the intent
        // here.
        Robolectric.buildService(AlarmVoiceService.class, voice).create().startCommand(0, 1);
        MediaPlayer player = MediaPlayerHelper.getInstance().getMediaPlayer();
        assertTrue(player.isPlaying());

        Notification notification = null;
        // The notification is picked by its title. If no title matches, it stays null and the send
        // below throws.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("低溶氧报警".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TITLE))) notification = n;
        }
        // The delete intent is sent as a dismissal would send it. After idling, the player must be
        // in the END state.
        notification.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // The content intent must still carry the first device's id, even though a push for 3002_1
        // arrived later.
        notification.contentIntent.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("3001_1", started.getStringExtra("deviceId"));
        AlarmLogActivity log = Screens.build(AlarmLogActivity.class, started);
        waitFor(() -> find(root(log), "低溶氧报警") != null);
        // The log's title is the device name joined with the alarm_title string.
        assertTrue(find(root(log), "1号塘溶氧仪" + log.getString(R.string.alarm_title)) != null);
    }
}
