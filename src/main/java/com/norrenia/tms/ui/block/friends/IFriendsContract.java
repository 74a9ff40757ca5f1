/*
 * The contract between the community list (its block and each row view) and FriendsPresenter:
 * the view hears of the user's follows and per-post operations once loaded, and is told to redraw
 * one button after a follow, like or favour; the presenter loads those and handles each tap of a
 * row by its CLICK_TYPE.
 */
package com.norrenia.tms.ui.block.friends;

import android.content.Context;

import com.norrenia.tms.model.UserFollowsBean;
import com.norrenia.tms.model.content.CommunityContent;

public interface IFriendsContract {

    interface IFriendsView {
        void getUserFollows(UserFollowsBean userFollowsBean);

        /** The user-operations answer: a JSON object of {"attitude", "favorited"} by post id. */
        void getUserOperations(String userOperations);

        void notifyFollow();

        void notifyTopicLike();

        void notifyCommentLike();

        void notifyCollect();
    }

    interface IFriendsPresenter {
        enum CLICK_TYPE {author, follow, commentLike, like, collect, share}

        void getUserFollows();

        void getUserOperations(String ids);

        void onClickListener(Context context, CommunityContent.Data item, CLICK_TYPE type);

        CharSequence getContent(CommunityContent.Data item, boolean boldTopics, int topicColor);
    }
}
