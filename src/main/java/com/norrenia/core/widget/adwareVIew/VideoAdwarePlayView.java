/*
 * The app's video player: a black frame holding the picture (MediaVideoView, which plays through
 * the framework's MediaPlayer) and the controls (CustomMediaNewContoller). Its host activity, an
 * AbsVideoScreenSwitchActivity, owns one of it and lists move it into the row that plays.
 * switchScreen moves it into the activity's full-screen container and back to where it was.
 * Completion and errors reach the listeners set here, with the picture as the IMediaPlayer.
 */
package com.norrenia.core.widget.adwareVIew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.norrenia.core.R;
import com.norrenia.core.base.activity.AbsVideoScreenSwitchActivity;
import com.norrenia.videoijkplayer.media.MediaVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoAdwarePlayView extends FrameLayout {

    public interface OnErrorListener {
        void errorListener(IMediaPlayer iMediaPlayer);
    }

    public interface CompletionListener {
        void completion(IMediaPlayer iMediaPlayer);
    }

    public interface OnPreparedListener {
        void preparedlistener(IMediaPlayer iMediaPlayer);
    }

    private final MediaVideoView mVideoView;
    private final CustomMediaNewContoller controller;
    private OnErrorListener errorListener;
    private CompletionListener completionListener;
    /** A live stream is not paused by a tap: it would fall behind the broadcast. */
    private boolean live;
    /** Where the player stood before full screen, so that it goes back there. */
    private ViewGroup inlineParent;
    private int inlineIndex;
    private ViewGroup.LayoutParams inlineParams;

    public VideoAdwarePlayView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.video_player_bg));
        mVideoView = new MediaVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new CustomMediaNewContoller(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.addOnStatusChangeListener(this::onVideoStatus);
    }

    private void onVideoStatus(int status) {
        controller.showPauseImage(status == MediaVideoView.STATE_PAUSED);
        if (status == MediaVideoView.STATE_COMPLETED && completionListener != null) {
            completionListener.completion(mVideoView);
        } else if (status == MediaVideoView.STATE_ERROR && errorListener != null) {
            errorListener.errorListener(mVideoView);
        }
    }

    public void start(String url) {
        start(url, false, null);
    }

    /** Plays url; extra is not read (no caller passes one). */
    public void start(String url, boolean isLive, Object extra) {
        live = isLive;
        mVideoView.open(url);
    }

    void togglePause() {
        if (mVideoView.getStatus() == MediaVideoView.STATE_PLAYING && !live) {
            mVideoView.pause();
        } else {
            mVideoView.resume();
        }
    }

    public void release() {
        mVideoView.release();
    }

    /** Forgets the last user's completion and error listeners and resets the controls. */
    public void clear() {
        errorListener = null;
        completionListener = null;
        controller.reset();
    }

    public boolean isPlay() {
        int status = mVideoView.getStatus();
        return status == MediaVideoView.STATE_PREPARING || status == MediaVideoView.STATE_PLAYING;
    }

    public boolean isFullScreen() {
        return getParent() instanceof View && ((View) getParent()).getId() == R.id.video_player_full_container;
    }

    /** Into the activity's full-screen container, or out of it back to where the player was. */
    public void switchScreen() {
        if (!(getContext() instanceof AbsVideoScreenSwitchActivity)) {
            return;
        }
        AbsVideoScreenSwitchActivity activity = (AbsVideoScreenSwitchActivity) getContext();
        boolean toFull = !isFullScreen();
        controller.onScreenSwitch(toFull);
        if (toFull) {
            inlineParent = (ViewGroup) getParent();
            if (inlineParent != null) {
                inlineIndex = inlineParent.indexOfChild(this);
                inlineParams = getLayoutParams();
            }
            activity.addVideoPlayerToFullScreenContainer(this);
        } else {
            ((ViewGroup) getParent()).removeView(this);
            if (inlineParent != null) {
                inlineParent.addView(this, Math.min(inlineIndex, inlineParent.getChildCount()), inlineParams);
                inlineParent = null;
            }
            activity.addVideoPlayerToContainer(this);
        }
    }

    public void setFullGone(boolean gone) {
        controller.setFullGone(gone);
    }

    public void hidePauseImge() {
        controller.showPauseImage(false);
    }

    public void setErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public CustomMediaNewContoller getCustomContoller() {
        return controller;
    }

    public MediaVideoView getmVideoView() {
        return mVideoView;
    }
}
