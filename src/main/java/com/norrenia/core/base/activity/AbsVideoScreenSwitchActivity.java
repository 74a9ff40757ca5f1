/*
 * An activity that owns one video player for all its lists and blocks (getVideoPlayer, made on
 * first use) and a full-screen container laid over its content. The player enters full screen
 * through addVideoPlayerToFullScreenContainer: landscape, or portrait when setVerticalFullContainer
 * asked for it; once the player leaves the container, the container hides and the orientation
 * and status bar come back. addVideoPlayerToContainer is the hook called after the player is back
 * inline. The player is released with the activity.
 */
package com.norrenia.core.base.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.norrenia.core.R;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;

public abstract class AbsVideoScreenSwitchActivity extends AppCompatActivity {

    private VideoAdwarePlayView videoPlayer;
    private FrameLayout fullScreenContainer;
    private boolean verticalFull;
    private int inlineOrientation;

    public VideoAdwarePlayView getVideoPlayer() {
        if (videoPlayer == null) {
            videoPlayer = new VideoAdwarePlayView(this);
        }
        return videoPlayer;
    }

    /** True: the next full screen stays portrait, for a video taller than wide. */
    public void setVerticalFullContainer(boolean verticalFull) {
        this.verticalFull = verticalFull;
    }

    public void addVideoPlayerToFullScreenContainer(VideoAdwarePlayView videoPlayer) {
        if (fullScreenContainer == null) {
            fullScreenContainer = new FrameLayout(this);
            fullScreenContainer.setId(R.id.video_player_full_container);
            fullScreenContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.video_player_bg));
            fullScreenContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    fullScreenContainer.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(inlineOrientation);
                }
            });
        }
        if (fullScreenContainer.getParent() == null) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(fullScreenContainer,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (videoPlayer.getParent() != null) {
            ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
        }
        fullScreenContainer.addView(videoPlayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fullScreenContainer.setVisibility(View.VISIBLE);
        fullScreenContainer.bringToFront();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        inlineOrientation = getRequestedOrientation();
        setRequestedOrientation(verticalFull ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /** Hook: called once the player has left full screen and stands where it was before. */
    public void addVideoPlayerToContainer(VideoAdwarePlayView videoPlayer) {
    }

    @Override
    protected void onDestroy() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onDestroy();
    }
}
