/*
 * The presenter of the community list and of each of its rows: loads the signed-in user's follows
 * (into UserStateCacheManager) and the per-post likes and favourites, and handles the taps of a
 * row. The author opens the person page; follow, like (of the post or of its shown reply) and
 * favour first send a signed-out user to sign in, then post to the backend and, once it agrees,
 * change the item, the app's caches and the button. Share opens the share panel for the post.
 */
package com.norrenia.tms.ui.block.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;

import com.norrenia.core.common_components.serviceaccount.FriendsUserOperations;
import com.norrenia.core.common_components.serviceaccount.TmsUserOperationsCacheManager;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.rx.RxBus;
import com.norrenia.core.widget.procamera.BlackNumSharePopupWindow;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.thirdloginandshare.share.ShareContent;
import com.norrenia.tms.api.CommunityApi;
import com.norrenia.tms.api.GeneralApi;
import com.norrenia.tms.model.UserFollowsBean;
import com.norrenia.tms.model.content.CommunityContent;
import com.norrenia.tms.router.TmsRouter;
import com.ds.datacolleciton.constant.Constants;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;

import java.util.Collections;

import io.reactivex.Observable;

public class FriendsPresenter implements IFriendsContract.IFriendsPresenter {
    /**
     * Action of the Intent posted on RxBus after a follow succeeds; a listener must match this
     * exact string to hear it.
     */
    public static final String ACTION_UPDATE_FOLLOW = "com.ds.app.util.IntentConstants_UPDTA_ATTEION";

    private final IFriendsContract.IFriendsView view;

    public FriendsPresenter(IFriendsContract.IFriendsView view) {
        this.view = view;
    }

    @Override
    public void getUserFollows() {
        // A signed-out reader follows nobody.
        if (!AppUserManager.getInstance().isLogin()) {
            return;
        }
        // Each followed user is cached as followed before the view is told, so the view already
        // reads the new state. A user missing from the answer is not set back to unfollowed here.
        GeneralApi.getInstance().getUserFollows().compose(Transformer.<UserFollowsBean>switchSchedulers()).subscribe(new CommonObserver<UserFollowsBean>() {
            @Override
            protected void onSuccess(UserFollowsBean userFollowsBean) {
                // With no data nothing is cached, but the view still gets the bean.
                if (userFollowsBean.getData() != null) {
                    for (UserFollowsBean.Follow follow : userFollowsBean.getData()) {
                        UserStateCacheManager.cacheFollowed(follow.getFollow_user_id(), true);
                    }
                }
                view.getUserFollows(userFollowsBean);
            }

            // A failed follows load shows no toast; the list simply stays as it is.
            @Override
            protected boolean isHideToast() {
                return true;
            }
        });
    }

    @Override
    public void getUserOperations(String ids) {
        // The ids go to the backend as given. The answer reaches the view as the raw JSON string,
        // which the view parses.
        CommunityApi.getInstance().getUserOperations(ids).compose(Transformer.<String>switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String operations) {
                view.getUserOperations(operations);
            }

            @Override
            protected boolean isHideToast() {
                return true;
            }
        });
    }

    @Override
    public void onClickListener(Context context, CommunityContent.Data item, CLICK_TYPE type) {
        // Opening the author's page and sharing need no sign-in, so they return before the login
        // check.
        if (type == CLICK_TYPE.author) {
            TmsRouter.routeUser(context, item.getAuthorId());
            return;
        }
        if (type == CLICK_TYPE.share) {
            share(context, item);
            return;
        }
        // For the other types, checkLogin sends a signed-out user to sign in; then nothing is
        // sent.
        if (!AppUserManager.getInstance().checkLogin(context)) {
            return;
        }
        switch (type) {
            case follow: {
                // The new state is worked out first, but the item changes only in the success
                // callback, so a failed request leaves the item and the button unchanged. Example:
                // isFollow false gives followUser(authorId, true), then setFollow(true).
                boolean follow = !item.isFollow();
                send(GeneralApi.getInstance().followUser(item.getAuthorId(), follow), () -> {
                    item.setFollow(follow);
                    UserStateCacheManager.cacheFollowed(item.getAuthorId(), follow);
                    view.notifyFollow();
                    // other rows of the same author redraw from the cache
                    RxBus.getInstance().post(new Intent(ACTION_UPDATE_FOLLOW));
                });
                break;
            }
            case like: {
                boolean like = !item.isLike();
                CommunityApi api = CommunityApi.getInstance();
                // Liking and unliking use separate endpoints. The item is updated before
                // cacheOperations, so the cache stores the new attitude.
                send(like ? api.topicLike(item.getId()) : api.cancelTopicLike(item.getId()), () -> {
                    item.setLike(like);
                    item.setLikeCount(like);
                    cacheOperations(item);
                    view.notifyTopicLike();
                });
                break;
            }
            case commentLike: {
                // Only the first recent reply is the shown one; when the list is not valid the tap
                // does nothing.
                if (!CommonExtensionMethods.isValid(item.getRecentReplies())) {
                    return;
                }
                CommunityContent.Reply reply = item.getRecentReplies().get(0);
                boolean like = !reply.isLike();
                CommunityApi api = CommunityApi.getInstance();
                send(like ? api.replyLike(reply.getId()) : api.cancelReplyLike(reply.getId()), () -> {
                    reply.setLike(like);
                    view.notifyCommentLike();
                });
                break;
            }
            case collect: {
                boolean collect = !item.isCollect();
                // Favouring and unfavouring share one endpoint, told which by the flag.
                send(CommunityApi.getInstance().topicCollect(item.getId(), collect), () -> {
                    item.setCollect(collect);
                    cacheOperations(item);
                    view.notifyCollect();
                });
                break;
            }
            // Every CLICK_TYPE is handled above or returned earlier, so with the current enum no
            // value reaches this branch.
            default:
                break;
        }
    }

    /**
     * The post's text after its topics, each "#name# " in topicColor (and bold when asked).
     */
    @Override
    public CharSequence getContent(CommunityContent.Data item, boolean boldTopics, int topicColor) {
        // Example: topics "a" and "b" and content "hi" give "#a# #b# hi". For "a", start is 0 and
        // the length after appending is 4, so the span covers 0 to 3, "#a#", and leaves the
        // trailing space plain.
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (item.getTopics() != null) {
            for (CommunityContent.Topic topic : item.getTopics()) {
                int start = text.length();
                text.append("#").append(topic.getName()).append("# ");
                text.setSpan(new ForegroundColorSpan(topicColor), start, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (boldTopics) {
                    text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // With null content only the topics remain; with no topics the text is the plain content.
        if (item.getContent() != null) {
            text.append(item.getContent());
        }
        return text;
    }

    /**
     * The cache is keyed by the post id as a string and keeps the attitude and the favourite flag
     * together. A like or a favour therefore rewrites both, from the item's state after the
     * change.
     */
    private static void cacheOperations(CommunityContent.Data item) {
        TmsUserOperationsCacheManager.cacheOperations(Collections.singletonMap(String.valueOf(item.getId()),
                new FriendsUserOperations(item.getAttitude(), item.isCollect())));
    }

    /**
     * The runnable runs only on success, after switchSchedulers; on failure it is never called,
     * and CommonObserver handles the error.
     */
    private static <T> void send(Observable<T> request, Runnable onSuccess) {
        request.compose(Transformer.<T>switchSchedulers()).subscribe(new CommonObserver<T>() {
            @Override
            protected void onSuccess(T t) {
                onSuccess.run();
            }
        });
    }

    private static void share(Context context, CommunityContent.Data item) {
        ShareContent content = new ShareContent();
        // Example: id 42 gives the mobile web base followed by "/community/threads/42".
        content.setUrl(AppApiManager.getInstance().getMobileWebUrl() + "/community/threads/" + item.getId());
        // A null or empty thumb becomes "".
        content.setThumb(TextUtils.isEmpty(item.getThumb()) ? "" : item.getThumb());
        content.setTitle(item.getTitle());
        content.disc = item.getAuthorName();
        content.setReqType(1);
        BlackNumSharePopupWindow window = new BlackNumSharePopupWindow(context, null, content, null);
        window.setModule(Constants.MODULE.COMMUNITY);
        window.showShareLayout();
        window.setDeleteVisible(false);
        // The panel is shown only for an Activity context, on its content root; any other context
        // builds the window but never shows it.
        if (context instanceof Activity) {
            window.show((ViewGroup) ((Activity) context).findViewById(android.R.id.content));
        }
    }
}
