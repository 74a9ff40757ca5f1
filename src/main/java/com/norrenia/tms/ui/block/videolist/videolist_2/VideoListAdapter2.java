/*
 * Binds CMS video items into rows that show a thumbnail, an author, counts and follow, like and
 * share controls, and plays an inline video in the row the user taps. A single player view is
 * borrowed from the hosting AbsVideoScreenSwitchActivity and moved into the chosen row's video
 * container. videoPlayPosition records which adapter position holds that player, with -1 meaning
 * none. Scroll callbacks stop playback once that row is less than half visible, unless fullscreen
 * is active. Player status, error, completion and fullscreen callbacks keep the tracked state in
 * step. The layout manager is captured when the adapter attaches to its RecyclerView, so the play
 * and visibility checks return early before that.
 */
package com.norrenia.tms.ui.block.videolist.videolist_2;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.base.activity.AbsVideoScreenSwitchActivity;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.widget.adwareVIew.CustomMediaNewContoller;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.tms.R;
import com.norrenia.tms.api.CmsApi;
import com.norrenia.tms.api.GeneralApi;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.norrenia.videoijkplayer.media.MediaVideoView;
import com.norrenia.videoijkplayer.media.OnStatusChangeListener;
import com.norrenia.videoijkplayer.media.VideoVoiceManager;
import com.ds.datacolleciton.constant.Constants;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.reactivex.Observable;

import timber.log.Timber;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoListAdapter2 extends BaseQuickAdapter<CmsContent, BaseViewHolder> implements OnStatusChangeListener, VideoAdwarePlayView.OnErrorListener, VideoAdwarePlayView.CompletionListener, CustomMediaNewContoller.OnFullSwitchClickListenter {

    /**
     * Adapter position whose row currently hosts the shared player, or -1 for none. startPlay sets
     * it only after playback actually starts, and stopVideo and a status of 0 reset it.
     */
    private int videoPlayPosition = -1;
    /**
     * Set by onSwitchClick and cleared when new playback starts or a vertical fullscreen video
     * completes; while it is true, checkStopPlay leaves the player running even when its row
     * scrolls away.
     */
    private boolean isFull = false;//是否进入全屏
    private boolean isAutoPlayVideo = false;//是否自动播放

    Config.VideolistConfig config;
    /**
     * True when the current cover video is taller than it is wide. It is passed to the controller
     * to choose vertical fullscreen, and completion checks it to leave the activity's vertical
     * fullscreen container.
     */
    boolean isVerticalFull = false;

    /**
     * config may be null, in which case convert skips all colour and visibility styling and rows
     * keep their layout defaults.
     */
    public VideoListAdapter2(Config.VideolistConfig config) {
        super(R.layout.tms_item_video_list_2);
        this.config = config;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a LinearLayoutManager is kept, because the visibility checks need
        // findFirstVisibleItemPosition and findViewByPosition. With any other manager the field
        // stays null, and startPlay, checkAutoPlay and checkStopPlay return early.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!isAutoPlayVideo) {
                    return;
                }
                // Auto play waits until the list settles, so rows that merely pass by during a
                // fling don't start players.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkAutoPlay();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The stop check runs on every scroll step, regardless of auto play, so a video
                // started by a tap also stops once its row is under half on screen.
                checkStopPlay();
            }
        });
    }

    /**
     * Starts the first visible row when it is not already the playing one and at least half of it
     * is on screen. For example, if the first visible position is 3 and only 40% of it shows,
     * nothing starts.
     */
    public void checkAutoPlay() {
        if (layoutManager != null && isAutoPlayVideo) {
            int firstPos = layoutManager.findFirstVisibleItemPosition();
            layoutManager.findLastVisibleItemPosition();
            // -1 means no rows are laid out; comparing with videoPlayPosition avoids restarting
            // the row that is already playing.
            if (firstPos != -1 && firstPos != videoPlayPosition) {
                if (checkViewIsVisible(layoutManager.findViewByPosition(firstPos))) {
                    startPlay(firstPos);
                }
            }
        }

    }

    LinearLayoutManager layoutManager;

    public void checkStopPlay() {
        // The bounds check guards against the data shrinking after a setNewData call while an old
        // position is still recorded.
        if (videoPlayPosition == -1 || videoPlayPosition >= mData.size()) {
            return;
        }
        if (layoutManager == null) {
            return;
        }
        if (!checkViewIsVisible(layoutManager.findViewByPosition(videoPlayPosition))) {
            //全屏播放时不停止播放
            if (!isFull) {
                stopVideo();
            }

        }
    }

    /**
     * Detaches this adapter as status listener, releases the player, restores its controls, undoes
     * the mute applied by startPlay, then empties the container and forgets the position. A
     * playing row that is no longer laid out (a fast fling) has no view, so the player is stopped
     * in the container it still sits in.
     */
    public void stopVideo() {
        View itemView = layoutManager.findViewByPosition(videoPlayPosition);
        FrameLayout videocontainer = itemView != null ? itemView.findViewById(R.id.video_container)
                : videoPlayPosition != -1 && getVideoPlayer() != null && getVideoPlayer().getParent() instanceof FrameLayout ? (FrameLayout) getVideoPlayer().getParent() : null;
        if (videocontainer != null) {
            if (getVideoPlayer() != null) {
                getVideoPlayer().getmVideoView().removeOnStatusChangeListener(this);
                getVideoPlayer().release();
                getVideoPlayer().setFullGone(false);
                getVideoPlayer().hidePauseImge();
                VideoVoiceManager.getInstance(mContext).unmuteAudio();
            }
            videocontainer.removeAllViews();
        }
        videoPlayPosition = -1;
    }

    /**
     * The player is owned by the host activity; for any other kind of context this returns null,
     * and no playback or cleanup happens.
     */
    private VideoAdwarePlayView getVideoPlayer() {
        if (mContext instanceof AbsVideoScreenSwitchActivity) {
            return ((AbsVideoScreenSwitchActivity) mContext).getVideoPlayer();
        }
        return null;
    }

    @Override
    public void onStatusChange(int status) {
        // When the player reports state 0, the recorded position is forgotten, so checkAutoPlay
        // may start that same row again later.
        if (status == MediaVideoView.STATE_IDLE) {
            videoPlayPosition = -1;
        }
    }

    /**
     * 控件是否可见,可见部分超过二分之一认为可见
     */
    private boolean checkViewIsVisible(View view) {
        // getGlobalVisibleRect fills the on-screen part of the view. For a 400px row with 180px
        // showing, 180 < 200, so the row counts as not visible; a null view or one fully off
        // screen also gives false.
        Rect mainRect = new Rect();
        if (view != null && view.getGlobalVisibleRect(mainRect)) {
            int visibleHeight = mainRect.bottom - mainRect.top;
            if (visibleHeight >= view.getMeasuredHeight() * 0.5) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CmsContent item) {
        // Items without related data return before any binding, so a recycled holder keeps
        // whatever the previous item put in it.
        if (item.getRelatedData() == null) {
            return;
        }
        CmsContent.Data data = item.getRelatedData();
        ImageManager.getImageLoader().loadImage(holder.getView(R.id.image_thumb), data.getThumb());
        holder.setText(R.id.text_title, data.getTitle());
        ImageManager.getImageLoader().loadImage(holder.getView(R.id.image_avatar), data.getAuthor_avatar_url());
        holder.getView(R.id.image_avatar).setOnClickListener(view -> {
            TmsRouter.routeUser(mContext, data.getAuthor_id());
        });
        holder.setText(R.id.text_nickname, data.getAuthor_nickname());
        holder.setText(R.id.button_duration, data.getDuration());
        holder.setText(R.id.text_comment_count, CommonExtensionMethods.formatCount(data.getCommentCount()));
        holder.setText(R.id.text_like_count, CommonExtensionMethods.formatCount(data.getLike_count()));
        holder.setText(R.id.text_view_count, CommonExtensionMethods.formatCount(data.getView_count()));
        // When the follow cache has entries, it overrides the item's own follow flag, so follows
        // changed elsewhere through cacheFollowed show up on the next bind.
        if (UserStateCacheManager.hasCacheFollows()) {
            data.setAttend(UserStateCacheManager.isFollowed(data.getAuthor_id()));
        }
        if (config != null) {
            holder.setTextColor(R.id.text_title, TmsExtensionMethods.getHexColor(config.getTitleColor()));
            QMUIRoundButton focusButton = holder.getView(R.id.button_focus);
            focusButton.setTextColor(TmsExtensionMethods.getHexColor(config.getForegroundColor()));
            focusButton.setStrokeColors(ColorStateList.valueOf(TmsExtensionMethods.getHexColor(config.getForegroundColor())));
            TmsExtensionMethods.setFollowStatus(focusButton, data.isAttend(), TmsExtensionMethods.getHexColor(config.getForegroundColor()), TmsExtensionMethods.getHexColor(config.getForegroundColor()));
            TmsExtensionMethods.setLikeStatus(holder.getView(R.id.text_like_count), data.isLike(), TmsExtensionMethods.getHexColor(config.getForegroundColor()), Color.parseColor("#FF000000"));
            //设置配置
            holder.setGone(R.id.text_title, config.getShowVideoTitle());
            // The avatar, nickname and follow button are shown or hidden together by the single
            // publish-account flag; the follow button is hidden on the user's own posts.
            holder.setGone(R.id.image_avatar, config.getShowPublishAccount());
            holder.setGone(R.id.text_nickname, config.getShowPublishAccount());
            //屏蔽本人
            holder.setGone(R.id.button_focus, config.getShowPublishAccount() && !AppUserManager.getInstance().isSameId(data.getAuthor_id()));
            holder.setGone(R.id.text_like_count, config.getShowLikeCount());
            holder.setGone(R.id.text_comment_count, config.getShowComment());
            holder.setGone(R.id.text_share, config.getShowShare());
            holder.setGone(R.id.text_view_count, config.getShowViewCount());
        }

        holder.getView(R.id.image_play).setOnClickListener(view -> {
            // The position is read when the click happens, not captured at bind time, so later
            // inserts or removals don't make it start the wrong row.
            startPlay(holder.getBindingAdapterPosition());
        });
        holder.getView(R.id.text_like_count).setOnClickListener(view -> {
            if (!AppUserManager.getInstance().checkLogin(mContext)) {
                return;
            }
            // The current like flag chooses the request: if isLike is true, cancelLike is sent;
            // otherwise like is sent.
            Observable.just(data.isLike()).flatMap(aBoolean -> {
                if (aBoolean) {
                    return CmsApi.getInstance().cancelLike(data.getId());

                } else {
                    return CmsApi.getInstance().like(data.getId());
                }
            }).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<Object>() {
                @Override
                protected void onSuccess(Object o) {
                    // Local state changes only after the server succeeds. The count then moves one
                    // step in the new direction: an unliked item with a count of 10 becomes liked
                    // with 11.
                    data.setLike(!data.isLike());
                    data.setLike_count(data.isLike() ? data.getLike_count() + 1 : data.getLike_count() - 1);
                    TextView likeView = (TextView) view;
                    likeView.setSelected(data.isLike());
                    likeView.setText(CommonExtensionMethods.formatCount(data.getLike_count()));
                    if (config != null) {
                        TmsExtensionMethods.setLikeStatus(holder.getView(R.id.text_like_count), data.isLike(), TmsExtensionMethods.getHexColor(config.getForegroundColor()), Color.parseColor("#FF000000"));
                    }
                }

                @Override
                protected boolean isHideToast() {
                    // Like failures keep their toast, while the follow request below hides it.
                    return false;
                }
            });
        });
        //分享
        holder.getView(R.id.text_share).setOnClickListener(view -> {
            // The share link is the mobile web base, then "/cms/content/", then the content id.
            final String url = AppApiManager.getInstance().getMobileWebUrl() + "/" + "cms/content/" + data.getId();
            // 分享缩略图
            String thumb = "";
            if (!TextUtils.isEmpty(data.getThumb())) {
                thumb = data.getThumb();
            }
            ShareContent content = new ShareContent();
            content.setUrl(url);
            content.setThumb(thumb);
            content.setTitle(data.getTitle());
            content.disc = data.getSummary();
            content.setReqType(1);
            BlackNumSharePopupWindow sharePopupWindow = new BlackNumSharePopupWindow(view.getContext(), null, content, null);
            sharePopupWindow.setModule(Constants.MODULE.COMMUNITY);
            sharePopupWindow.showShareLayout();
            sharePopupWindow.setDeleteVisible(false);
            // The popup attaches to the activity's content root; from a non-Activity context it is
            // configured but never shown.
            if (view.getContext() instanceof Activity) {
                sharePopupWindow.show(((Activity) view.getContext()).findViewById(android.R.id.content));
            }
        });
        //关注
        holder.getView(R.id.button_focus).setOnClickListener(view -> {
            if (!AppUserManager.getInstance().checkLogin(mContext)) {
                return;
            }
            // followUser gets the inverse of the current follow flag, so the same button toggles
            // between follow and unfollow. On success, both the item and the shared cache are
            // updated, so rows bound later for the same author agree.
            GeneralApi.getInstance().followUser(data.getAuthor_id(), !data.isAttend()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<Object>() {
                @Override
                protected void onSuccess(Object o) {
                    data.setAttend(!data.isAttend());
                    UserStateCacheManager.cacheFollowed(data.getAuthor_id(), data.isAttend());
                    if (config != null) {
                        TmsExtensionMethods.setFollowStatus((QMUIRoundButton) view, data.isAttend(), TmsExtensionMethods.getHexColor(config.getForegroundColor()), TmsExtensionMethods.getHexColor(config.getForegroundColor()));
                    }

                }

                @Override
                protected boolean isHideToast() {
                    return true;
                }
            });
        });
    }

    /**
     * Uses the cover video URL first, and records its orientation; otherwise it falls back to the
     * item's plain video URL. If neither exists, the container is still emptied but nothing plays
     * and videoPlayPosition is left unchanged.
     */
    public void startPlay(int position) {
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        FrameLayout videocontainer = view.findViewById(R.id.video_container);
        if (videocontainer != null) {
            videocontainer.removeAllViews();
            if (getVideoPlayer() != null) {
                CmsContent cmsContent = mData.get(position);
                String url = null;
                CmsContent.Data data = cmsContent.getRelatedData();
                if (data != null) {
                    if (data.getCoverVideo() != null) {
                        url = data.getCoverVideo().getVideoUrl();
                        isVerticalFull = data.getCoverVideo().getHeight() > data.getCoverVideo().getWidth();
                    } else if (!TextUtils.isEmpty(data.getVideoUrl())) {
                        url = data.getVideoUrl();
                        isVerticalFull = false;
                    }

                }
                if (!TextUtils.isEmpty(url) && getVideoPlayer() != null) {
                    // Audio is muted for inline play; stopVideo, completion and error unmute it.
                    VideoVoiceManager.getInstance(mContext).muteAudio();
                    // The single shared player may still sit in another row, and a View can have
                    // only one parent, so it must be detached before addView.
                    clearPlayerParent();
                    videocontainer.addView(getVideoPlayer());
                    getVideoPlayer().setFullGone(false);
                    getVideoPlayer().setErrorListener(this);
                    getVideoPlayer().setCompletionListener(this);
                    getVideoPlayer().getCustomContoller().setVoiceUI(false);
                    getVideoPlayer().getmVideoView().addOnStatusChangeListener(VideoListAdapter2.this);
                    getVideoPlayer().getCustomContoller().setOnFullSwitchClickListenter(VideoListAdapter2.this);
                    getVideoPlayer().start(url);
                    // The vertical flag is passed to the controller after start, so its fullscreen
                    // switch opens in the matching orientation.
                    getVideoPlayer().getCustomContoller().setVerticalFullScreen(isVerticalFull);
                    // Each new start begins inline, so any earlier fullscreen state is cleared.
                    isFull = false;
                    Timber.d("startPlay: 开始播放%s", position);
                    videoPlayPosition = position;
                }
            }
        }
    }

    //播放错误
    @Override
    public void errorListener(IMediaPlayer iMediaPlayer) {
        // On error, the player is released and taken out of its row, leaving the thumbnail visible
        // again.
        clearPlayerParent();
        VideoVoiceManager.getInstance(mContext).unmuteAudio();
    }

    //播放完成
    @Override
    public void completion(IMediaPlayer iMediaPlayer) {
        //如果是竖屏全屏播放状态,播放完成应该回到之前的状态
        if (isVerticalFull && isFull) {
            ((AbsVideoScreenSwitchActivity) mContext).setVerticalFullContainer(false);
            // Both flags are reset after leaving the vertical container, so the next completion
            // doesn't try to leave it again.
            isVerticalFull = false;
            isFull = false;
        }
        clearPlayerParent();
        VideoVoiceManager.getInstance(mContext).unmuteAudio();
    }

    /**
     * Clears and releases the shared player, then removes it from whatever parent currently holds
     * it, if any.
     */
    private void clearPlayerParent() {
        if (getVideoPlayer() != null) {
            getVideoPlayer().clear();
            getVideoPlayer().release();
            if (getVideoPlayer().getParent() != null) {
                ((ViewGroup) getVideoPlayer().getParent()).removeView(getVideoPlayer());
            }
        }

    }

    //全屏按钮点击回调
    @Override
    public void onSwitchClick(int type, boolean isvertical) {
        // A type of 1 marks fullscreen as entered; any other value marks it as left.
        if (type == 1) {
            isFull = true;
        } else {
            isFull = false;
        }

        // Only for vertical videos is the host activity's vertical fullscreen container switched
        // to match isFull.
        if (isvertical) {
            if (mContext instanceof AbsVideoScreenSwitchActivity) {
                ((AbsVideoScreenSwitchActivity) mContext).setVerticalFullContainer(isFull);
            }
        }
    }
}
