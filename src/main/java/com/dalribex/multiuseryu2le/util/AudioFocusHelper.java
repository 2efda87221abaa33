/*
 * Requests transient audio focus on the music stream and turns later focus changes into pause or
 * start calls on a caller-supplied PlaybackControl. The AudioManager and the listener are created
 * on the first requestAudioFocus call and kept in fields. abandonAudioFocus therefore releases
 * nothing until a request has been made. From API 26 on, the request goes through
 * AudioFocusRequest; below that it uses the stream-based call.
 */
package com.dalribex.multiuseryu2le.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.dalribex.multiuseryu2le.app.LiuYuLeApplication;

public class AudioFocusHelper {

    //音频焦点
    private AudioManager audioManager;
    /**
     * Kept so that abandonAudioFocus can pass the same listener instance that was registered,
     * which is how the system matches the request to release.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener;


    public void abandonAudioFocus() {
        //释放焦点
        if (audioManager != null && focusListener != null) audioManager.abandonAudioFocus(focusListener);
    }

    /**
     * 请求音频焦点，API 8 以下不发起请求并返回 0
     *
     * @param control 焦点变化时用于暂停或恢复播放
     * @return 请求结果
     */
    public int requestAudioFocus(PlaybackControl control) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            return 0;
        }

        // Taken from the application instance rather than a passed context, so LiuYuLeApplication
        // must be set up before the first request.
        if (null == audioManager) {
            audioManager = (AudioManager) LiuYuLeApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }

        // Built only once, so the listener stays bound to the control passed on the first call;
        // controls passed on later calls are not used.
        if (focusListener == null) {
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Each kind of loss pauses, including ones where ducking would be allowed, and
                    // each kind of gain starts; any other code changes nothing.
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            control.pause();
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                            control.start();
                            break;
                    }
                }
            };
        }

        int result = 0;

        // From API 26 on the request is made through AudioFocusRequest.
        if (Build.VERSION.SDK_INT < 26) {
            // The raw AUDIOFOCUS_REQUEST_* code is handed back to the caller unchanged.
            result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            result = audioManager.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                    .setOnAudioFocusChangeListener(focusListener)
                    .build());
        }
        return result;
    }

    /**
     * 播放控制，根据情况是否播放
     */
    public interface PlaybackControl {
        void start();

        void pause();
    }
}
