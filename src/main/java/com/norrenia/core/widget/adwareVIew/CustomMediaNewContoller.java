/*
 * The controls laid over VideoAdwarePlayView's picture: a tap pauses or resumes, the play mark
 * shows while paused, the voice button mutes and unmutes through VideoVoiceManager, and the
 * full-screen button switches the player between its inline container and full screen, telling
 * the OnFullSwitchClickListenter first (1 entering, 0 leaving, and whether full screen is
 * portrait for a tall video).
 */
package com.norrenia.core.widget.adwareVIew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norrenia.core.R;
import com.norrenia.videoijkplayer.media.VideoVoiceManager;

public class CustomMediaNewContoller extends FrameLayout {

    public interface OnFullSwitchClickListenter {
        void onSwitchClick(int switchType, boolean isVerticalFull);
    }

    private final TextView playImage;
    private final TextView voiceButton;
    private final TextView fullButton;
    private OnFullSwitchClickListenter fullSwitchListener;
    private boolean voiceOn = true;
    private boolean verticalFullScreen;

    CustomMediaNewContoller(VideoAdwarePlayView player) {
        super(player.getContext());
        inflate(getContext(), R.layout.video_player_controller, this);
        playImage = findViewById(R.id.video_player_play);
        voiceButton = findViewById(R.id.video_player_voice);
        fullButton = findViewById(R.id.video_player_full);
        setOnClickListener(v -> player.togglePause());
        playImage.setOnClickListener(v -> player.togglePause());
        voiceButton.setOnClickListener(v -> {
            if (voiceOn) {
                VideoVoiceManager.getInstance(getContext()).muteAudio();
            } else {
                VideoVoiceManager.getInstance(getContext()).unmuteAudio();
            }
            setVoiceUI(!voiceOn);
        });
        fullButton.setOnClickListener(v -> player.switchScreen());
        setVoiceUI(true);
    }

    /** Shows the voice button as sound on (true) or muted (false); it does not change the sound. */
    public void setVoiceUI(boolean voiceOn) {
        this.voiceOn = voiceOn;
        voiceButton.setSelected(voiceOn);
        voiceButton.setText(voiceOn ? R.string.video_player_voice_on : R.string.video_player_voice_off);
    }

    public void setOnFullSwitchClickListenter(OnFullSwitchClickListenter listener) {
        this.fullSwitchListener = listener;
    }

    /** True for a video taller than wide, whose full screen stays portrait. */
    public void setVerticalFullScreen(boolean verticalFullScreen) {
        this.verticalFullScreen = verticalFullScreen;
    }

    void setFullGone(boolean gone) {
        fullButton.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    void showPauseImage(boolean show) {
        playImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void onScreenSwitch(boolean toFull) {
        fullButton.setText(toFull ? R.string.video_player_full_exit : R.string.video_player_full);
        if (fullSwitchListener != null) {
            fullSwitchListener.onSwitchClick(toFull ? 1 : 0, verticalFullScreen);
        }
    }

    /** Back to the inline look for the next video. */
    void reset() {
        verticalFullScreen = false;
        showPauseImage(false);
        fullButton.setText(R.string.video_player_full);
    }
}
