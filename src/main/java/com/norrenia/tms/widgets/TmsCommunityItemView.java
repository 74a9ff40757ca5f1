/*
 * Renders one community post card and sends every tap on it to a FriendsPresenter created with
 * this view as its callback target. The card covers the author header, follow button, text, image
 * grid, column link, the first recent reply, and the comment, like, collect and share counts.
 * bindData stores the item in content, and setData fills the views. The presenter later calls the
 * notify methods, which redraw only the affected button from that same content object, so
 * presenter and view share the item's state. The bindData overload with a FriendsConfig applies
 * its colour and visibility changes before setData, because the status helpers read
 * foregroundColor.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.serviceaccount.TmsUserOperationsCacheManager;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsLayoutItemCommunityBinding;
import com.norrenia.tms.model.UserFollowsBean;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CommunityContent;
import com.norrenia.tms.ui.block.friends.FriendsPresenter;
import com.norrenia.tms.ui.block.friends.IFriendsContract;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class TmsCommunityItemView extends FrameLayout implements IFriendsContract.IFriendsView {

    /**
     * View binding inflated and attached to this layout in the constructor; every child view is
     * reached through it.
     */
    TmsLayoutItemCommunityBinding binding;
    FriendsPresenter friendsPresenter;
    /**
     * Accent colour for the follow button, the liked and collected icon tints and the highlighted
     * content text. It starts as public_purple_bkg and keeps any value set by a FriendsConfig
     * across later binds.
     */
    int foregroundColor;

    /**
     * Post last given to setData; the notify callbacks and setLikeStatus read it, so it must be
     * set before they run.
     */
    CommunityContent.Data content;

    public TmsCommunityItemView(@NonNull Context context) {
        this(context, null);
    }

    public TmsCommunityItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmsCommunityItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = TmsLayoutItemCommunityBinding.inflate(LayoutInflater.from(context), this, true);
        friendsPresenter = new FriendsPresenter(this);
        foregroundColor = ContextCompat.getColor(context, R.color.public_purple_bkg);
    }

    /**
     * Binds without a config, so the current foregroundColor and any earlier visibility settings
     * are kept.
     */
    public void bindData(CommunityContent.Data item) {
        setData(item);
    }

    private void setData(CommunityContent.Data item) {
        // A null item returns early and leaves the previous post's views and content in place.
        if (item == null) {
            return;
        }
        content = item;
        // 头部
        Util.loadUserAvatar(binding.header.imageThumb, item.getAuthorAvatarUrl());
        binding.header.imageThumb.setShowCertification(!TextUtils.isEmpty(item.getAuthorIdentifyTagName()));
        binding.header.textAuthor.setText(item.getAuthorNickname());
        binding.header.textTime.setText(String.format("%s\t%s", CommonExtensionMethods.getTimeFormatText(item.getPostTime()), item.getAuthorIdentifyTagName() == null ? "" : item.getAuthorIdentifyTagName()));

        // Avatar, follow button and each bottom button pass the same item and a CLICK_TYPE to the
        // presenter, which decides the action.
        binding.header.imageThumb.setOnClickListener(v -> friendsPresenter.onClickListener(getContext(), item, IFriendsContract.IFriendsPresenter.CLICK_TYPE.author));
        // When a cached follow list exists, it overrides the follow flag from the server data. The
        // item itself is updated, so later notify calls see the same value.
        if (UserStateCacheManager.hasCacheFollows()) {
            item.setFollow(UserStateCacheManager.isFollowed(item.getAuthorId()));
        }
        setFollowStatus(item.isFollow());
        binding.header.btnFollow.setOnClickListener(v -> friendsPresenter.onClickListener(getContext(), item, IFriendsContract.IFriendsPresenter.CLICK_TYPE.follow));

        //头部标签
        if (item.getTypeFlagResource() != 0) {
            binding.header.imageTypeFlag.setVisibility(VISIBLE);
            binding.header.imageTypeFlag.setImageResource(item.getTypeFlagResource());
        } else {
            binding.header.imageTypeFlag.setVisibility(GONE);
        }

        // 内容
        binding.body.textContent.setText(friendsPresenter.getContent(item, false,foregroundColor));

        // 图片
        binding.body.gridGroup.setChildren(item.getAttachmentList());

        // A post without a column hides the column pill, which a recycled row may still show.
        binding.body.columnContainer.setVisibility(item.getColumn() != null ? VISIBLE : GONE);
        if (item.getColumn() != null) {
            binding.body.textColumnName.setText(item.getColumn().getName());
            String url = "";
            if (item.getColumn().getIcon() != null) {
                url = item.getColumn().getIcon().getUrl();
            }
            ImageManager.getImageLoader().loadImage(binding.body.imageColumnThumb, url);
            // The column container opens that column's content list by id; it is only wired when
            // the post has a column.
            binding.body.columnContainer.setOnClickListener(v -> RouteCenter.serviceAccountRouter().navigationContentListActivity(getContext(), item.getColumn().getId()));
        }

        // Only the first recent reply is shown; its flag reads 置顶 when the reply is pinned and 热评
        // otherwise.
        if (CommonExtensionMethods.isValid(item.getRecentReplies())) {
            binding.body.replayContainer.setVisibility(VISIBLE);
            CommunityContent.Reply reply = item.getRecentReplies().get(0);
            binding.body.textReply.setText(Html.fromHtml(getContext().getString(R.string.tms_community_user_reply, reply.getAuthorNickname(), reply.getContent())));
            binding.body.buttonReplyFlag.setText(reply.isTop() ? "置顶" : "热评");
            setCommentLikeStatus(reply.isLike());
            binding.body.textReplyLike.setOnClickListener(v -> friendsPresenter.onClickListener(getContext(), item, IFriendsContract.IFriendsPresenter.CLICK_TYPE.commentLike));
        } else {
            binding.body.replayContainer.setVisibility(GONE);
        }

        // 底部
        binding.bottom.textComment.setText(CommonExtensionMethods.formatCountAndDefault(item.getReplyCount(), "评论"));
        // Like and collect flags are likewise replaced from the operations cache when one exists,
        // before their buttons are drawn.
        if (TmsUserOperationsCacheManager.hasCacheLike()) {
            item.setLike(TmsUserOperationsCacheManager.isLiked(item.getId()));
        }
        setLikeStatus(item.isLike());
        binding.bottom.likeContainer.setOnClickListener(v -> friendsPresenter.onClickListener(getContext(), item, IFriendsContract.IFriendsPresenter.CLICK_TYPE.like));

        if (TmsUserOperationsCacheManager.hasCacheCollect()) {
            item.setCollect(TmsUserOperationsCacheManager.isCollected(item.getId()));
        }
        setCollectStatus(item.isCollect());

        binding.bottom.collectContainer.setOnClickListener(v -> friendsPresenter.onClickListener(getContext(), item, IFriendsContract.IFriendsPresenter.CLICK_TYPE.collect));

        binding.bottom.shareContainer.setOnClickListener(v -> friendsPresenter.onClickListener(getContext(), item, IFriendsContract.IFriendsPresenter.CLICK_TYPE.share));
    }

    public void bindData(CommunityContent.Data item,Config.FriendsConfig cfg) {
        if (cfg != null) {
            // A non-empty foreground colour replaces the default accent. It is set before setData
            // so the follow, like and collect buttons pick it up.
            if (!TextUtils.isEmpty(cfg.getForegroundColor())){
                foregroundColor = TmsExtensionMethods.getHexColor(cfg.getForegroundColor());
            }
            // Hiding topics nulls them on the item object itself, so the change stays with that
            // item after this bind.
            if (!cfg.getShowTopics()) {
                item.setTopics(null);
            }
            binding.body.textContent.setTextColor(TmsExtensionMethods.getHexColor(cfg.getTextColor()));
            binding.body.textContent.setTipsColor(foregroundColor);
            binding.bottom.shareContainer.setVisibility(cfg.getShowShare()? VISIBLE : GONE);
            binding.bottom.commentContainer.setVisibility(cfg.getShowComment()? VISIBLE : GONE);
            binding.bottom.likeContainer.setVisibility(cfg.getShowLikeCount()?VISIBLE:GONE);
        }
        setData(item);
    }

    @Override
    public void notifyFollow() {
        // Redraws the follow button from the current flag on content; before the first bind there
        // is nothing to redraw.
        if (content != null) {
            setFollowStatus(content.isFollow());
        }
    }

    @Override
    public void notifyCollect() {
        if (content != null) {
            setCollectStatus(content.isCollect());
        }
    }

    @Override
    public void notifyTopicLike() {
        if (content != null) {
            setLikeStatus(content.isLike());
        }
    }

    @Override
    public void notifyCommentLike() {
        // Replies are checked first because setCommentLikeStatus reads the first one.
        if (content != null && CommonExtensionMethods.isValid(content.getRecentReplies())) {
            setCommentLikeStatus(content.getRecentReplies().get(0).isLike());
        }
    }

    @Override
    public void getUserFollows(UserFollowsBean userFollowsBean) {

    }

    @Override
    public void getUserOperations(String content) {

    }

    private void setFollowStatus(boolean isFollow) {
        QMUIRoundButtonDrawable drawable = null;
        // The background is recoloured only when it is a QMUIRoundButtonDrawable; otherwise only
        // the text and its colour change.
        if (binding.header.btnFollow.getBackground() instanceof QMUIRoundButtonDrawable) {
            drawable = (QMUIRoundButtonDrawable) binding.header.btnFollow.getBackground();
        }
        // Followed shows grey text on white with a grey border; not followed shows white text on a
        // solid foregroundColor fill and border.
        if (isFollow) {
            binding.header.btnFollow.setText("已关注");
            binding.header.btnFollow.setTextColor(Color.parseColor("#999999"));
            if (drawable != null) {
                drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
                drawable.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#999999")));
            }
        } else {
            binding.header.btnFollow.setText("关注");
            binding.header.btnFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            if (drawable != null) {
                drawable.setBgData(ColorStateList.valueOf(foregroundColor));
                drawable.setStrokeColors(ColorStateList.valueOf(foregroundColor));
            }
        }
    }

    private void setCollectStatus(boolean isCollect) {
        if (isCollect) {
            binding.bottom.textCollect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_collected, 0, 0, 0);
            binding.bottom.textCollect.setText("已收藏");
            TextViewCompat.setCompoundDrawableTintList(binding.bottom.textCollect, ColorStateList.valueOf(foregroundColor));
        } else {
            binding.bottom.textCollect.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_collect, 0, 0, 0);
            binding.bottom.textCollect.setText("收藏");
            // Passing null clears any tint left from the collected state.
            TextViewCompat.setCompoundDrawableTintList(binding.bottom.textCollect, null);
        }
    }

    private void setLikeStatus(boolean isLike) {
        if (isLike) {
            binding.bottom.textLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dianzan_complete, 0, 0, 0);
            TextViewCompat.setCompoundDrawableTintList(binding.bottom.textLike, ColorStateList.valueOf(foregroundColor));
        } else {
            binding.bottom.textLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dianzan, 0, 0, 0);
            TextViewCompat.setCompoundDrawableTintList(binding.bottom.textLike, null);
        }
        // The count is read from content, so this must run after setData has stored the item; 点赞
        // is passed to formatCountAndDefault as the default text.
        binding.bottom.textLike.setText(CommonExtensionMethods.formatCountAndDefault(content.getLikeCount(), "点赞"));
    }

    private void setCommentLikeStatus(boolean isLike) {
        if (isLike) {
            binding.body.textReplyLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dianzan_complete, 0, 0, 0);
            TextViewCompat.setCompoundDrawableTintList(binding.body.textReplyLike, ColorStateList.valueOf(foregroundColor));
        } else {
            binding.body.textReplyLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dianzan, 0, 0, 0);
            TextViewCompat.setCompoundDrawableTintList(binding.body.textReplyLike, null);
        }
        // Reads the first recent reply of content, so callers must first check that replies exist,
        // as setData and notifyCommentLike do.
        binding.body.textReplyLike.setText(CommonExtensionMethods.formatCountAndDefault(content.getRecentReplies().get(0).getLikeCount(), "点赞"));
    }
}
