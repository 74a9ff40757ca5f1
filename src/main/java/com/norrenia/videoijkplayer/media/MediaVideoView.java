/*
 * The picture of the app's video player: a TextureView that plays a url through the framework's
 * MediaPlayer (setDataSource, prepareAsync, then start once prepared) and tells its
 * OnStatusChangeListeners each state change. The surface is handed to the MediaPlayer whenever
 * the view has one, so playback does not wait for it, and the picture keeps the video's aspect.
 */
package com.norrenia.videoijkplayer.media;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaVideoView extends TextureView implements IMediaPlayer, TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    private final List<OnStatusChangeListener> statusListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private int status = STATE_IDLE;
    private int videoWidth;
    private int videoHeight;

    public MediaVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void addOnStatusChangeListener(OnStatusChangeListener listener) {
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeOnStatusChangeListener(OnStatusChangeListener listener) {
        statusListeners.remove(listener);
    }

    public int getStatus() {
        return status;
    }

    /** Drops any earlier video and starts preparing url; it plays as soon as it is prepared. */
    public void open(String url) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            setStatus(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            // Told after open returns, as MediaPlayer tells its own errors, unless a newer open
            // or a release came first.
            MediaPlayer failed = mediaPlayer;
            handler.post(() -> {
                if (failed == mediaPlayer) {
                    onError(failed, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            });
        }
    }

    public void pause() {
        if (status == STATE_PLAYING) {
            mediaPlayer.pause();
            setStatus(STATE_PAUSED);
        }
    }

    public void resume() {
        if (status == STATE_PAUSED) {
            mediaPlayer.start();
            setStatus(STATE_PLAYING);
        }
    }

    /** Stops and frees the MediaPlayer; listeners then hear STATE_IDLE. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        videoWidth = 0;
        videoHeight = 0;
        setStatus(STATE_IDLE);
    }

    private void setStatus(int newStatus) {
        status = newStatus;
        // A copy, because a listener may remove itself while it is told.
        for (OnStatusChangeListener listener : new ArrayList<>(statusListeners)) {
            listener.onStatusChange(newStatus);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        setStatus(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setStatus(STATE_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setStatus(STATE_ERROR);
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        fitVideo();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitVideo();
    }

    /** Scales the picture down on one axis so the whole video shows undistorted, centred. */
    private void fitVideo() {
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / getWidth(), videoHeight * scale / getHeight(),
                getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The view is leaving the window, e.g. while the player moves to or from full screen;
        // the video keeps playing without a picture until the next surface arrives.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
