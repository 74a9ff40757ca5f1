/*
 * Turns the sound of inline video off and on: mutes and unmutes the music stream that the
 * player's MediaPlayer plays on. One instance for the app, created with the application context.
 */
package com.norrenia.videoijkplayer.media;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class VideoVoiceManager {

    private static VideoVoiceManager instance;
    private final AudioManager audioManager;

    private VideoVoiceManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized VideoVoiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoVoiceManager(context.getApplicationContext());
        }
        return instance;
    }

    public void muteAudio() {
        setMute(true);
    }

    public void unmuteAudio() {
        setMute(false);
    }

    private void setMute(boolean mute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
        }
    }
}
