/*
 * Declares the reporting calls an app makes to record usage. It covers one-time setup with a
 * Context, app start and stop, login and logout, and one method per user action such as page
 * views, playback, search, collect, comment, share and like. User and content ids are longs, and
 * most outcomes are passed as a Constants.STATUS value.
 */
package com.ds.datacolleciton;

import android.content.Context;

import com.ds.datacolleciton.constant.Constants;

public interface IDataCollection {

    void init(Context context);

    void startApp();

    void stopApp();

    void login(long userId);

    void logOut(long userId);

    // referrer 上传前一个页面名称
    // pageName 当前页面名称
    void pageInfoVisit(Constants.SOURCE_Content_TYPE type,long userId, long contsetId, String conetentTitle,int referType,String referrer, String pageName, Constants.STATUS isSuccess);

    void newsInfoVisit(Constants.SOURCE_Content_TYPE type,long userId, long contsetId, String contentTitle, String author,
                       Constants.STATUS isSuccess, int score);

    void collect(Constants.SOURCE_Content_TYPE type,long userId, long contsetId, String contentTitle, Constants.STATUS iscollect);

    void search(long userId, String searchTarget);

    // 新闻视频播放上报
    void newsVideoPlay(long userId, long contentId, String
            conetentTitle, int playDuration, Constants.STATUS isSuccess);

    void tvPlay(long userId, long contentId, String conetentTitle,int playDuration);

    /**
     * Unlike the other playback methods, this one takes the outcome as a raw int rather than a
     * Constants.STATUS, so callers choose its encoding directly.
     */
    void livePlay(long userId, long contentId, String conetentTitle,int
            playDuration, int isSuccess, String playIp);

    // 评论
    void comment(Constants.SOURCE_Content_TYPE type,long userId, long contentId,String title, String cmtText);

    // 分享
    void share(Constants.SOURCE_Content_TYPE type,long userId, long contentId,String title, Constants.SHARE
            shareMedia);

    // 点赞
    void thumbsUp(Constants.SOURCE_Content_TYPE type,long userId, long contentId,String title, Constants.STATUS
            isSuccess);

}
