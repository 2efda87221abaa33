package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * The one player for alarm sounds. play() replaces whatever is playing; stop() ends and frees
 * the current sound, so the next play() builds a fresh player.
 */
public class MediaPlayerHelper {

    private static final String TAG = "MediaPlayerHelper";

    private static MediaPlayerHelper instance;

    private MediaPlayer mediaPlayer;

    public static synchronized MediaPlayerHelper getInstance() {
        if (instance == null) {
            instance = new MediaPlayerHelper();
        }
        return instance;
    }

    /**
     * Plays the raw resource resId, looping when looping is set. With keepPlaying, a sound that
     * is already playing is left alone and nothing new starts; otherwise it is stopped first.
     * A resource that is missing or cannot be played is logged and skipped.
     */
    public synchronized void play(Context context, int resId, boolean looping, boolean keepPlaying) {
        if (keepPlaying && isPlaying()) {
            return;
        }
        stop();
        if (context == null || resId == 0) {
            return;
        }
        MediaPlayer player;
        try {
            player = MediaPlayer.create(context, resId);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open sound " + resId + ": " + e.getMessage());
            return;
        }
        if (player == null) {
            Log.e(TAG, "cannot prepare sound " + resId);
            return;
        }
        player.setLooping(looping);
        mediaPlayer = player;
        player.start();
    }

    /**
     * The current player, or a new idle one when nothing has been played since the last stop.
     */
    public synchronized MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    /**
     * Stops the current sound and frees its player.
     */
    public synchronized void stop() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "stop: " + e.getMessage());
        }
        release();
    }

    /**
     * Frees the player, if any.
     */
    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
