package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;

/**
 * The alarm service's player, under the name the service calls: it plays through the one
 * BackgroundMusicPlayer, so the stops of AlarmLogActivity and AlarmNoticationClearReceiver
 * reach what the service plays.
 */
public class MediaPlayerHelper {

    private static MediaPlayerHelper instance;

    /**
     * Synchronized so two first calls cannot create two helpers.
     */
    public static synchronized MediaPlayerHelper getInstance() {
        if (instance == null) {
            instance = new MediaPlayerHelper();
        }
        return instance;
    }

    private BackgroundMusicPlayer player() {
        return BackgroundMusicPlayer.getInstance(LiuYuLeApplication.getInstance());
    }

    /**
     * Plays the raw resource resId, looping when looping is set. With keepPlaying, a sound that
     * is already playing goes on; otherwise it is stopped first.
     */
    public void play(Context context, int resId, boolean looping, boolean keepPlaying) {
        BackgroundMusicPlayer player = BackgroundMusicPlayer.getInstance(context);
        if (!keepPlaying) {
            player.stop();
        }
        player.play(resId, looping);
    }

    /**
     * The player that is sounding, or a new idle one when nothing is.
     */
    public MediaPlayer getMediaPlayer() {
        MediaPlayer mediaPlayer = player().getMediaPlayer();
        // A new idle player is made on every call when nothing is sounding. It is not connected to
        // the shared player, and the caller owns it.
        return mediaPlayer != null ? mediaPlayer : new MediaPlayer();
    }

    public void stop() {
        player().stop();
    }

    /**
     * Only stops the sound. The shared player is not torn down and can play again later.
     */
    public void release() {
        player().stop();
    }
}
