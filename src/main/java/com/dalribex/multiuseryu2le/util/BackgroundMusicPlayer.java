/*
 * Keeps one process-wide MediaPlayer that plays a raw resource, optionally looping, and ties it to
 * transient audio focus on the music stream. play records the resource id and builds the player
 * through preparePlayer when none exists, then requests focus. The focus listener pauses,
 * restarts, rebuilds or releases that same mediaPlayer field, and stop releases it and abandons
 * focus. Every path reads and replaces this one shared field, and preparePlayer sets it back to
 * null when the resource cannot be loaded.
 */
package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class BackgroundMusicPlayer {

    /**
     * Created by getInstance and kept for the life of the process, together with the Context given
     * on that first call.
     */
    private static BackgroundMusicPlayer instance;
    private Context context;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    /**
     * Set by play so that the gain branch of the focus listener can rebuild the player after a
     * permanent loss released it; the rebuilt player is prepared but not started there.
     */
    private int lastResId;

    /**
     * Transient loss pauses. Permanent loss stops and releases the player and gives up focus. Gain
     * rebuilds a released player or resumes a paused one.
     */
    AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {

            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }

            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {

                if (mediaPlayer == null) {
                    preparePlayer(lastResId);
                } else if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }

            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                // Released whether or not it was playing, then set to null so that play and the
                // gain branch know a new player must be built.
                mediaPlayer.release();
                mediaPlayer = null;
                // After this the listener receives no more changes until play requests focus
                // again.
                audioManager.abandonAudioFocus(focusChangeListener);

            }  else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

            } else if (focusChange == AudioManager.AUDIOFOCUS_NONE) {

                // AUDIOFOCUS_NONE stops playback but keeps the player object, unlike a permanent
                // loss.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.seekTo(0); // 重置播放位置到开头
        }
    };

    public BackgroundMusicPlayer(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * synchronized, so simultaneous first calls still create one instance; the context argument of
     * every later call is ignored.
     */
    public synchronized static BackgroundMusicPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundMusicPlayer(context);
        }
        return instance;
    }



    /**
     * Builds and prepares a player only when none exists. An IOException from setDataSource or
     * prepare resets the field to null.
     */
    private void preparePlayer(int resId) {

        if (mediaPlayer == null) {

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            // This listener replaces the one set on the line before, so when a non-looping track
            // finishes, stop runs, releasing the player and abandoning focus.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // 播放完成后停止播放器
                    stop();
                }
            });

            // A raw resource lives inside the package file, so its descriptor comes with a start
            // offset and a length, and all three go to setDataSource.
            AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // Synchronous prepare: the calling thread blocks until the resource is ready to
                // play.
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * 播放音乐
     *
     * @param resId   raw 资源 id
     * @param looping 是否循环播放
     */
    public void play(int resId, boolean looping) {

        lastResId = resId;

        if (mediaPlayer != null) {
            // Looping is only ever switched on here; passing false keeps whatever looping state an
            // existing player already has.
            if (looping) mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } else {
            preparePlayer(resId);
            if (looping) mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }

        // Focus is requested after playback has already started; on a grant, start is called again
        // on the playing player.
        int result = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mediaPlayer.start();
        }
    }

    MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 停止播放
     */
    public void stop() {

        // The player is stopped only while it is playing; in either case it is released.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // Runs even when no player existed.
        audioManager.abandonAudioFocus(focusChangeListener);
    }
}
