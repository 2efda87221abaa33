/*
 * Drives AlarmVoiceService directly through a ServiceController, sending a Control value in the
 * "Key" extra of each start command. The MediaPlayer held by MediaPlayerHelper is then inspected
 * through Robolectric's ShadowMediaPlayer. Playback must loop or not according to the alarm kind
 * and setting, and the player must reach State.END on STOP, through the notification-clear
 * receiver, at the end of a clip and when audio focus is lost.
 */
package com.dalribex.multiuseryu2le.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.dalribex.multiuseryu2le.R;
import com.dalribex.multiuseryu2le.receiver.AlarmNoticationClearReceiver;
import com.dalribex.multiuseryu2le.service.AlarmVoiceService;
import com.dalribex.multiuseryu2le.util.MediaPlayerHelper;
import com.dalribex.multiuseryu2le.util.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Alarm sound service, stopping the sound when its notification is cleared. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSoundTest {

    private Application app;
    private ServiceController<AlarmVoiceService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the emulated player accepts every sound as a 1 s clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The service is created once per test but not started; each send delivers a separate
        // onStartCommand.
        service = Robolectric.buildService(AlarmVoiceService.class).create();
    }

    private void send(AlarmVoiceService.Control control, int startId) {
        // The caller gives startIds in rising order, 1 then 2, as the system would for successive
        // starts.
        service.withIntent(new Intent(app, AlarmVoiceService.class).putExtra("Key", control)).startCommand(0, startId);
    }

    @Test
    public void serviceLoopsTheAlarmKindsSoundAndStopsOnStop() throws Exception {
        // This test sets the preference and sends LOW_OXY, then expects a looping player. The
        // NORMAL tests leave the preference unset and expect no loop.
        PreferenceStore.getDefault(app).put("sys_alarm_voice_modle", true);
        send(AlarmVoiceService.Control.LOW_OXY, 1);
        MediaPlayer player = MediaPlayerHelper.getInstance().getMediaPlayer();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        send(AlarmVoiceService.Control.STOP, 2);
        // STOP must release the player, leaving it in END, and the service must stop itself.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // getServiceInfo throws NameNotFoundException if the service is not declared in the
        // manifest, so this call checks the declaration.
        app.getPackageManager().getServiceInfo(new ComponentName(app, AlarmVoiceService.class), 0);
    }

    @Test
    public void clearingTheNotificationStopsThePlayingSound() throws Exception {
        send(AlarmVoiceService.Control.NORMAL, 1);
        MediaPlayer player = MediaPlayerHelper.getInstance().getMediaPlayer();
        assertTrue(player.isPlaying());
        assertFalse(player.isLooping());

        // The receiver's declaration is checked the same way. onReceive is then called directly
        // with an empty Intent.
        app.getPackageManager().getReceiverInfo(new ComponentName(app, AlarmNoticationClearReceiver.class), 0);
        new AlarmNoticationClearReceiver().onReceive(app, new Intent());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aSoundThatEndsOrLosesFocusReleasesItsPlayer() {
        send(AlarmVoiceService.Control.NORMAL, 1);
        MediaPlayer ended = MediaPlayerHelper.getInstance().getMediaPlayer();
        // Two seconds outlast the 1 s clip the media provider reports, so the completion callback
        // runs and must release the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ended).getState());

        // another app takes the audio focus for good
        send(AlarmVoiceService.Control.NORMAL, 2);
        MediaPlayer interrupted = MediaPlayerHelper.getInstance().getMediaPlayer();
        assertTrue(interrupted.isPlaying());
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Focus loss is delivered through the listener of the last focus request the service made,
        // so playing must have requested focus.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(interrupted).getState());
    }
}
