/*
 * Binds live items into a list and plays one stream inline at a time, borrowing the single video
 * player owned by the hosting AbsVideoScreenSwitchActivity. Tapping an item's play image picks a
 * URL and calls startPlay, which moves that player into the row's video container.
 * videoPlayPosition and isFull hold the shared playback state. On each scroll, checkStopPlay stops
 * the video once its row is under half visible, unless full screen is on, while completion, error
 * and status callbacks hide the container or clear the position. layoutManager is captured in
 * onAttachedToRecyclerView, which must happen before startPlay or stopVideo.
 */
package com.norrenia.tms.ui.block.live.live_1;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.base.activity.AbsVideoScreenSwitchActivity;
import com.norrenia.core.widget.adwareVIew.CustomMediaNewContoller;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemLiveBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.videoijkplayer.media.MediaVideoView;
import com.norrenia.videoijkplayer.media.OnStatusChangeListener;
import com.norrenia.videoijkplayer.media.VideoVoiceManager;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiveAdapter1 extends BaseQuickAdapter<LiveContent, BaseViewHolder> implements VideoAdwarePlayView.OnErrorListener, VideoAdwarePlayView.CompletionListener, VideoAdwarePlayView.OnPreparedListener, OnStatusChangeListener, CustomMediaNewContoller.OnFullSwitchClickListenter {

    /**
     * Adapter position of the row currently hosting the player; -1 means no row is playing.
     */
    private int videoPlayPosition = -1;
    private LinearLayoutManager layoutManager;
    /**
     * Set by onSwitchClick; while true, scrolling never stops playback.
     */
    private boolean isFull = false;
    public LiveAdapter1(Config.LiveConfig config) {
        super(R.layout.tms_item_live);
        this.config = config;
    }

    /**
     * Overwritten on every convert call, so it refers only to the most recently bound row.
     */
    TmsItemLiveBinding binding;
    Config.LiveConfig config;
    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveContent item) {
        binding = TmsItemLiveBinding.bind(baseViewHolder.itemView);
        binding.liveItemView.bindData(item.getRelatedData(),config);
        binding.liveItemView.getPlayImage().setOnClickListener(v -> {
            Log.d("TAG", "onClick: ");

            // State 1 plays the forenotice video, and only when that media has a non-empty
            // versions list and a non-empty URL. Any other state passes the view stream URL
            // straight to startPlay, which checks it for emptiness.
            if (item.getRelatedData().getState() == 1){
                if (item.getRelatedData().getForenoticeMedia()!= null &&item.getRelatedData().getForenoticeMedia().getRelatedData() != null && item.getRelatedData().getForenoticeMedia().getRelatedData() .getVersions() != null && !item.getRelatedData().getForenoticeMedia().getRelatedData() .getVersions().isEmpty()){
                    String streamUrl = item.getRelatedData().getForenoticeMedia().getRelatedData().getForenoticeVideoUrl();
                    if (!TextUtils.isEmpty(streamUrl)) {
                        // getLayoutPosition is read at click time, so it reflects the row's
                        // current position rather than its position at bind time.
                        startPlay(baseViewHolder.getLayoutPosition(), streamUrl,item.getRelatedData().getState());
                    }
                }
            }else {
                startPlay(baseViewHolder.getLayoutPosition(), item.getRelatedData().getViewStreamUrl(),item.getRelatedData().getState());
            }
        });
    }
    //开始播放
    public void startPlay(int pos, String url ,int liveState) {
        // Returns without doing anything when the row is scrolled away and has no laid-out view.
        View itemView = layoutManager.findViewByPosition(pos);
        if (itemView == null)
            return;
        FrameLayout videoContainer = itemView.findViewById(R.id.frame_video_container);
        if (null != videoContainer) {
            videoContainer.removeAllViews();
            if (null != getVideoPlayer()) {
                if (TextUtils.isEmpty(url))
                    return;
                videoContainer.setVisibility(View.VISIBLE);
                // Audio is muted through VideoVoiceManager for inline playback; stopVideo unmutes
                // it.
                VideoVoiceManager.getInstance(mContext).muteAudio();
                // The shared player is cleared, released and detached from its previous parent
                // before it is added here, because a View can have only one parent;
                // removeViewParent also makes that old parent invisible.
                getVideoPlayer().clear();
                getVideoPlayer().release();
                removeViewParent(getVideoPlayer());
                videoContainer.addView(getVideoPlayer());
                getVideoPlayer().setFullGone(false);
                getVideoPlayer().setErrorListener(LiveAdapter1.this);
                getVideoPlayer().setCompletionListener(LiveAdapter1.this);
                getVideoPlayer().getCustomContoller().setVoiceUI(false);
                // Listeners are attached again on every start so that callbacks reach this
                // adapter; stopVideo removes only the status listener.
                getVideoPlayer().getmVideoView().addOnStatusChangeListener(LiveAdapter1.this);
                getVideoPlayer().getCustomContoller().setOnFullSwitchClickListenter(LiveAdapter1.this);
                // The second argument is true only for live state 2.
                getVideoPlayer().start(url, liveState == 2,null);
                // Each new start begins outside full-screen mode.
                isFull = false;
                Timber.e("startPlay: 开始播放%s", pos);
                this.videoPlayPosition = pos;
            }
        }
    }

    private void removeViewParent(View view) {
        if (view != null && view.getParent() != null){
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setVisibility(View.INVISIBLE);
            parent.removeView(view);
        }
    }

    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the list's manager to be a LinearLayoutManager or a subclass; any
        // other type throws ClassCastException here.
        this.layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG, "onScrolled: " + dy);
                // Every scroll step rechecks the visibility of the playing row.
                checkStopPlay();
            }
        });
    }

    public void checkStopPlay() {
        // Skips when nothing is playing, when the stored position lies beyond the current data, or
        // before the adapter is attached.
        if (videoPlayPosition == -1 || videoPlayPosition >= getData().size() || layoutManager == null) {
            return;
        }
        View videoItemView = layoutManager.findViewByPosition(videoPlayPosition);
        // A row with no laid-out view at all does not stop playback here; only a row that is still
        // laid out but less than half visible is stopped.
        if (videoItemView != null) {
            if (isFull){
                return;
            }
            if (!checkViewIsVisible(videoItemView)) {//如果不可见了 停止播放
                stopVideo();
            }
        }
    }

    /**
     * 停止播放 释放资源
     */
    public void stopVideo() {
        // A playing row that is no longer laid out (a fast fling) has no view here, but the player
        // still sits in that row's container, so it is stopped there.
        View itemView = layoutManager.findViewByPosition(videoPlayPosition);
        FrameLayout videoContainer = itemView != null ? itemView.findViewById(R.id.frame_video_container)
                : videoPlayPosition != -1 && getVideoPlayer() != null && getVideoPlayer().getParent() instanceof FrameLayout ? (FrameLayout) getVideoPlayer().getParent() : null;
        if (null != videoContainer) {
            videoContainer.setVisibility(View.GONE);
            if (null != getVideoPlayer()) {
                getVideoPlayer().getmVideoView().removeOnStatusChangeListener(this);
                getVideoPlayer().release();
                getVideoPlayer().setFullGone(false);
                getVideoPlayer().hidePauseImge();
                VideoVoiceManager.getInstance(mContext).unmuteAudio();
            }
            videoContainer.removeAllViews();
        }
        videoPlayPosition = -1;
    }

    private boolean checkViewIsVisible(View view) {
        Rect rect = new Rect();
        // A row counts as visible when at least half its measured height is on screen. For
        // example, a 400px row with a 199px-tall visible rect fails, and one with 200px passes.
        return view != null && view.getGlobalVisibleRect(rect) && rect.bottom - rect.top >= view.getMeasuredHeight() * 0.5;
    }

    private void setVideoContainerGone() {
        // Only hides the container; the player is not released and videoPlayPosition keeps its
        // value.
        if (videoPlayPosition == -1 || videoPlayPosition >= getData().size()) {
            return;
        }
        View videoItemView = layoutManager.findViewByPosition(videoPlayPosition);
        if (videoItemView == null)
            return;
        FrameLayout videoContainer = videoItemView.findViewById(R.id.frame_video_container);
        if (null != videoContainer) {
            videoContainer.setVisibility(View.GONE);
        }

    }

    private VideoAdwarePlayView getVideoPlayer() {
        // Outside an AbsVideoScreenSwitchActivity this returns null, so startPlay only clears the
        // container and stopVideo only hides and empties it.
        if (this.mContext instanceof AbsVideoScreenSwitchActivity) {
            return ((AbsVideoScreenSwitchActivity) this.mContext).getVideoPlayer();
        } else {
            return null;
        }
    }

    @Override
    public void preparedlistener(IMediaPlayer iMediaPlayer) {
    }
    @Override

    public void completion(IMediaPlayer iMediaPlayer) {
        setVideoContainerGone();
    }

    @Override
    public void errorListener(IMediaPlayer iMediaPlayer) {
        setVideoContainerGone();
    }

    @Override
    public void onSwitchClick(int switchType, boolean isCallActivity) {
        // Switch type 1 enters full screen; any other value leaves it.
        if (switchType == 1) {
            isFull = true;
        } else {
            isFull = false;
        }
        // The activity toggles its vertical full container only when the controller asks for it.
        if (isCallActivity && (this.mContext instanceof AbsVideoScreenSwitchActivity)) {
            ((AbsVideoScreenSwitchActivity)
                    this.mContext).setVerticalFullContainer(isFull);
        }
    }

    @Override
    public void onStatusChange(int status) {
        // Status 0 forgets the playing row without touching its views.
        if (status == MediaVideoView.STATE_IDLE) {
            videoPlayPosition = -1;
        }
    }
}
