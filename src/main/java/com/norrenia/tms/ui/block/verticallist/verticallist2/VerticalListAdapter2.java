/*
 * Lists mixed content items in a vertical RecyclerView and plays one video inline inside a row.
 * The video player comes from the host activity and is shared, so startPlay detaches it from its
 * old row and re-attaches it to the row's frame_video_container. A scroll listener calls
 * checkStopPlay, which stops playback once the playing row is less than half visible, unless the
 * player is in full screen. The player's callbacks hide the container or clear the playing
 * position; videoPlayPosition is -1 while nothing is playing.
 */
package com.norrenia.tms.ui.block.verticallist.verticallist2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.norrenia.core.base.activity.AbsVideoScreenSwitchActivity;
import com.norrenia.core.widget.adwareVIew.CustomMediaNewContoller;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.ui.block.verticallist.holder.BigAuthorProvider;
import com.norrenia.tms.ui.block.verticallist.holder.CmsRectangSingleProvider;
import com.norrenia.tms.ui.block.verticallist.holder.CmsUnknownProvider;
import com.norrenia.tms.ui.block.verticallist.holder.CommunityProvider;
import com.norrenia.tms.ui.block.verticallist.holder.LiveProvider;
import com.norrenia.videoijkplayer.media.MediaVideoView;
import com.norrenia.videoijkplayer.media.OnStatusChangeListener;
import com.norrenia.videoijkplayer.media.VideoVoiceManager;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VerticalListAdapter2 extends MultipleItemRvAdapter<Content<?>, BaseViewHolder> implements VideoAdwarePlayView.OnErrorListener, VideoAdwarePlayView.CompletionListener, VideoAdwarePlayView.OnPreparedListener, OnStatusChangeListener, CustomMediaNewContoller.OnFullSwitchClickListenter {

    Config.VerticalConfig config;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the row that holds the player; -1 means no row is playing.
     */
    private int videoPlayPosition = -1;
    /**
     * Set by the full-screen switch; while true, scrolling never stops playback.
     */
    private boolean isFull = false;


    public VerticalListAdapter2(Config.VerticalConfig config) {
        // config must be assigned before finishInitialize, because that call triggers
        // registerItemProvider, which passes config to each provider.
        super(null);
        this.config = config;
        finishInitialize();
    }

    @Override
    protected int getViewType(Content<?> data) {
        // Maps the source to a view type, and each value must equal a registered provider's
        // viewType(): community gives 6 and live gives 5, matching CommunityProvider and
        // LiveProvider. A null or unknown source gives -1.
        if (data.getSource() != null) {
            switch (data.getSource()) {
                case "community":
                    return 6;
                case "live":
                    return 5;
                case "cms":
                    return 9;
                case "paike":
                    return 10;
                default:
                    return -1;
            }
        }
        return -1;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CmsRectangSingleProvider(config));
        mProviderDelegate.registerProvider(new LiveProvider(config));
        mProviderDelegate.registerProvider(new CommunityProvider(config));
        mProviderDelegate.registerProvider(new BigAuthorProvider(config));
        mProviderDelegate.registerProvider(new CmsUnknownProvider());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The list must use a LinearLayoutManager, or this cast throws; startPlay and stopVideo
        // read this field without a null check, so the adapter must be attached before they run.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG, "onScrolled: " + dy);
                // Runs on every scroll step, so a playing row that scrolls half out of view stops
                // at once.
                checkStopPlay();
            }
        });

    }


    public void startPlay(int position, String videoUrl, int media_type) {
        // Returns silently when the row is not laid out. Because removeAllViews runs before the
        // player and URL checks, a null player or empty URL still leaves the container emptied but
        // unchanged in visibility.
        View itemView = layoutManager.findViewByPosition(position);
        if (itemView == null) {
            return;
        }
        FrameLayout videoContainer = itemView.findViewById(R.id.frame_video_container);
        if (videoContainer == null) {
            return;
        }
        videoContainer.removeAllViews();


        if (getVideoPlayer() == null) {
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        videoContainer.setVisibility(View.VISIBLE);
        // Mutes other audio while the inline video plays; stopVideo unmutes it again.
        VideoVoiceManager.getInstance(mContext).muteAudio();
        // The player is one instance shared by every row, so its previous playback is cleared and
        // released before reuse.
        getVideoPlayer().clear();
        getVideoPlayer().release();

        // A View can have only one parent, so the player must leave its previous container before
        // addView, or addView throws IllegalStateException.
        removeViewParent(getVideoPlayer());
        videoContainer.addView(getVideoPlayer());


        getVideoPlayer().setFullGone(false);
        getVideoPlayer().setErrorListener(this);
        getVideoPlayer().setCompletionListener(this);
        getVideoPlayer().getCustomContoller().setVoiceUI(false);
        getVideoPlayer().getmVideoView().addOnStatusChangeListener(this);
        getVideoPlayer().getCustomContoller().setOnFullSwitchClickListenter(this);
        // The second argument is true only when media_type is 2.
        getVideoPlayer().start(videoUrl, media_type == 2, null);
        // Each new playback starts out of full screen, so a stale full-screen flag cannot keep
        // this row from stopping.
        isFull = false;
        Timber.e("startPlay: 开始播放%s", position);
        this.videoPlayPosition = position;
    }

    private void removeViewParent(View video) {
        if (video == null) {
            return;
        }
        if (video.getParent() != null) {
            ViewGroup parent = (ViewGroup) video.getParent();
            // Hides the old row's container as well, so no empty video frame is left in the row
            // that played before.
            parent.setVisibility(View.INVISIBLE);
            parent.removeView(video);
        }
    }

    /**
     * RecyclerView滑动时判断是否停止播放
     */
    public void checkStopPlay() {
        // Skips when nothing is playing, when the stored position is beyond the current data (for
        // example after the list shrank), or before the adapter is attached.
        if (videoPlayPosition == -1 || videoPlayPosition >= mData.size() || layoutManager == null) {
            return;
        }
        // findViewByPosition returns null for rows not laid out, and checkViewIsVisible counts
        // null as not visible.
        boolean isVisible = checkViewIsVisible(layoutManager.findViewByPosition(videoPlayPosition));
        if (!isVisible && !isFull) {
            stopVideo();
        }
    }


    public void stopVideo() {
        // A row that a fast fling took out of layout has no view here, but the player still sits
        // in that row's container, so it is stopped there.
        View itemView = layoutManager.findViewByPosition(videoPlayPosition);
        FrameLayout videoContainer = itemView != null ? itemView.findViewById(R.id.frame_video_container)
                : getVideoPlayer() != null && getVideoPlayer().getParent() instanceof FrameLayout ? (FrameLayout) getVideoPlayer().getParent() : null;
        if (videoContainer == null) {
            return;
        }
        videoContainer.setVisibility(View.GONE);
        if (getVideoPlayer() != null) {
            getVideoPlayer().getmVideoView().removeOnStatusChangeListener(this);
            getVideoPlayer().release();
            getVideoPlayer().setFullGone(false);
            getVideoPlayer().hidePauseImge();
            VideoVoiceManager.getInstance(mContext).unmuteAudio();
        }
        videoContainer.removeAllViews();
        // Cleared last, so checkStopPlay ignores scrolling until startPlay records a new position.
        videoPlayPosition = -1;
    }

    private boolean checkViewIsVisible(View view) {
        Rect rect = new Rect();
        // A row counts as visible when at least half its measured height is on screen: for a
        // height of 400, 200 visible pixels pass and 199 fail.
        if (view != null && view.getGlobalVisibleRect(rect) && rect.bottom - rect.top >= view.getMeasuredHeight() * 0.5) {
            return true;
        }
        return false;
    }

    /**
     * Only hides the container; the player, the audio and videoPlayPosition are left as they are.
     */
    private void setVideoContainerGone() {
        if (videoPlayPosition == -1 || videoPlayPosition >= mData.size()) {
            return;
        }
        View itemView = layoutManager.findViewByPosition(videoPlayPosition);
        if (itemView == null) {
            return;
        }
        FrameLayout videoContainer = itemView.findViewById(R.id.frame_video_container);
        if (videoContainer == null) {
            return;
        }
        videoContainer.setVisibility(View.GONE);
    }


    private VideoAdwarePlayView getVideoPlayer() {
        // Only the host activity owns a player; for any other context this returns null, and
        // startPlay and stopVideo then skip their player steps.
        if (mContext instanceof AbsVideoScreenSwitchActivity) {
            return ((AbsVideoScreenSwitchActivity) mContext).getVideoPlayer();
        }
        return null;
    }


    @Override
    public void preparedlistener(IMediaPlayer iMediaPlayer) {
    }

    @Override
    public void completion(IMediaPlayer iMediaPlayer) {
        // Completion and error both only hide the playing row's container.
        setVideoContainerGone();
    }

    @Override
    public void errorListener(IMediaPlayer iMediaPlayer) {
        setVideoContainerGone();
    }

    @Override
    public void onSwitchClick(int switchType, boolean isVerticalFull) {
        // Only switchType 1 counts as full screen; any other value clears the flag.
        if (switchType == 1) {
            isFull = true;
        } else {
            isFull = false;
        }
        // The activity's vertical full container is updated only for vertical full-screen switches.
        if (isVerticalFull && mContext instanceof AbsVideoScreenSwitchActivity) {
            ((AbsVideoScreenSwitchActivity) mContext).setVerticalFullContainer(isFull);
        }
    }

    @Override
    public void onStatusChange(int status) {
        // status 0: the player was closed, so no item is playing any more
        if (status == MediaVideoView.STATE_IDLE) {
            videoPlayPosition = -1;
        }
    }
}
