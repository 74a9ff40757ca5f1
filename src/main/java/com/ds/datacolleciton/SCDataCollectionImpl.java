/*
 * Implements the reporting interface by forwarding each event to Statistics2MainInit, gated by two
 * flags. init reads the upload switch from SharedPreferences at once. It then builds an
 * SdkInitHelper on an RxJava io thread and initialises the SDK only when the area id is not
 * "no_area" and uploading is allowed. Every report method returns silently unless both flags are
 * set, so events sent before that background step finishes, or while the switch is off, are
 * dropped.
 */
package com.ds.datacolleciton;

import android.content.Context;
import android.content.SharedPreferences;

import com.ds.datacolleciton.constant.Constants;
import com.example.sdk2.statisticssdk.Statistics2MainInit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SCDataCollectionImpl implements IDataCollection {
    /**
     * 保存“是否上传数据”设置的文件名
     */
    public static final String FILE_NAME = "share_data";
    /**
     * Set on the io thread just before SDK initialisation; the check around it keeps a repeated
     * init call from initialising the SDK twice.
     */
    private boolean isInited = false;
    private String channelName = "huawei";
    private SdkInitHelper helper = null;

    /**
     * Wall-clock milliseconds recorded by startApp; stopApp derives both the start second and the
     * session length from it.
     */
    private long appStartTime = 0;
    /**
     * Stays false until init reads the stored preference, whose own default is true, so uploading
     * is on unless the setting was saved as false.
     */
    private boolean isAllowUpload=false;
    @Override
    public void init(Context context) {
        initSDK(context);
    }



    private void initSDK(Context context) {

        SharedPreferences share = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // Read on the calling thread, so the flag is already set when the asynchronous step checks
        // it.
        isAllowUpload= share.getBoolean("data_collection_enable",true);
        // Observable.just emits the context and observeOn moves the callback to Schedulers.io, so
        // building the helper and initialising the SDK do not block the caller; init returns
        // before either has run.
        Observable.just(context).observeOn(Schedulers.io()).subscribe(new Consumer<Context>() {
            @Override
            public void accept(Context context) throws Exception {
                //异步获取SDK需要的初始化参数
                helper = new SdkInitHelper(context);
                // When the helper reports "no_area", initialisation is skipped entirely, isInited
                // stays false, and every later report is ignored.
                if (!helper.getAreaId().equals("no_area")&&isAllowUpload) {
                    if(isInited==false) {
                        isInited=true;
                        Statistics2MainInit.SDKInit(context, helper.getAreaId(), helper.getVersion(), helper.getNetType(context), helper.getChannelName());
                    }
                }
            }
        });
    }

    @Override
    public void startApp() {
        if(isAllowUpload&&isInited==true) {
            appStartTime = System.currentTimeMillis();
            Statistics2MainInit.appStart(helper.getChannelName());
        }
    }

    @Override
    public void stopApp() {
        // Only a session that startApp recorded is reported.
        if(isAllowUpload&&isInited==true&&appStartTime!=0) {
            long appstopTime = System.currentTimeMillis();
            // The cast applies to the millisecond difference before dividing, so a 90500 ms
            // session gives 90 seconds, with the fraction dropped.
            int durationTiem = (int) (appstopTime - appStartTime) / 1000;
            Statistics2MainInit.appStop((int) (appStartTime / 1000), durationTiem);
        }

    }

    @Override
    public void login(long userId) {
        if(isAllowUpload&&isInited==true) {
            //1 login ; 2 logout
            Statistics2MainInit.appLogin(longToString(userId), 1);
        }
    }

    @Override
    public void logOut(long userId) {
        if(isAllowUpload&&isInited==true) {
            //1 login ; 2 logout
            Statistics2MainInit.appLogin(longToString(userId), 2);
        }
    }

    @Override
    public void pageInfoVisit(Constants.SOURCE_Content_TYPE from, long userId, long contsetId, String conetentTitle, int referType, String
            referrer, String pageName, Constants.STATUS isSuccess) {
        if(isAllowUpload&&isInited==true) {
            // The SDK code is inverted relative to STATUS: TRUE sends "0" and FALSE sends "1".
            String isSuc="1";
            if (isSuccess== Constants.STATUS.TRUE)
                isSuc="0";

            // from must be non-null because its toString supplies the numeric source code; for
            // example, CMS_News becomes "4".
            Statistics2MainInit.pageInfoVisit(longToString(userId), longToString(contsetId), conetentTitle,
                    referType, isSuc,from.toString(), referrer, pageName);
        }
    }

    @Override
    public void newsInfoVisit(Constants.SOURCE_Content_TYPE from, long userId, long contsetId, String contentTitle, String author,
                              Constants.STATUS isSuccess, int score) {
        if(isAllowUpload&&isInited==true) {
            String isSuc="1";
            if (isSuccess== Constants.STATUS.TRUE)
                isSuc="0";

            // Only the user, content, title, author, result, score and source are filled; the
            // remaining SDK fields are sent as empty strings or null.
            Statistics2MainInit.newsInfoVisit(longToString(userId),longToString(contsetId),contentTitle,author,isSuc,"",score,from.toString(),null,null,null);
        }
    }

    @Override
    public void collect(Constants.SOURCE_Content_TYPE from, long userId, long contsetId, String contentTitle, Constants.STATUS
            iscollect) {
        if(isAllowUpload&&isInited==true) {
            if (iscollect== Constants.STATUS.TRUE) {
                Statistics2MainInit.newsInfoCollect(longToString(userId), longToString(contsetId), contentTitle,from.toString(), true);
            } else {
                Statistics2MainInit.newsInfoCollect(longToString(userId), longToString(contsetId), contentTitle,from.toString(), false);
            }
        }
    }

    @Override
    public void search(long userId, String searchTarget) {
        if(isAllowUpload&&isInited==true) {
            Statistics2MainInit.searchLog(longToString(userId), searchTarget);
        }
    }

    @Override
    public void newsVideoPlay(long userId, long contentId,  String conetentTitle, int playDuration, Constants.STATUS
            isSuccess) {
        if(isAllowUpload&&isInited==true) {
            Statistics2MainInit.newsVideoPlay(longToString(userId), longToString(contentId), conetentTitle, playDuration, isSuccess== Constants.STATUS.TRUE);
        }
    }

    @Override
    public void tvPlay(long userId, long contentId,  String conetentTitle,int playDuration) {
        if(isAllowUpload&&isInited==true) {
            Statistics2MainInit.tvPlay(longToString(userId), longToString(contentId), conetentTitle, playDuration, 1);
        }
    }

    @Override
    public void livePlay(long userId, long contentId, String conetentTitle,int
            playDuration, int isSuccess, String playIp) {
        if(isAllowUpload&&isInited==true) {
            // The fifth SDK argument is fixed at 1 here, and the int isSuccess is forwarded
            // unchanged after it.
            Statistics2MainInit.livePlay(longToString(userId), longToString(contentId), conetentTitle, playDuration, 1, isSuccess, playIp);
        }
    }

    @Override
    public void comment(Constants.SOURCE_Content_TYPE from, long userId, long contentId,String contetentTitle, String cmtText) {
        if(isAllowUpload&&isInited==true) {
            Statistics2MainInit.commentaryLog(longToString(userId), longToString(contentId),contetentTitle, cmtText,from.toString());
        }
    }

    @Override
    public void share(Constants.SOURCE_Content_TYPE from, long userId, long contentId, String contetentTitle,Constants.SHARE
                              shareMedia) {
        if(isAllowUpload&&isInited==true) {
            // Starts at 3, the code kept for friendship, poster, QQZone and any other value; for
            // example, weibo becomes 1 and wechat 0. shareMedia must be non-null, since switching
            // on null throws.
            int shareWay=3;
            switch (shareMedia) {
                case wechat:
                    shareWay=0;
                    break;
                case friendship:
                    break;
                case QQ:
                    shareWay=2;
                    break;
                case weibo:
                    shareWay=1;
                    break;
                default:
                    break;
            }
            Statistics2MainInit.shareLog(longToString(userId), longToString(contentId),contetentTitle, shareWay,from.toString());
        }
    }

    @Override
    public void thumbsUp(Constants.SOURCE_Content_TYPE from, long userId, long contentId,String contetentTitle, Constants.STATUS
            isSuccess) {
        if(isAllowUpload&&isInited==true) {
            // A successful like is sent as 1 and any other status as 2.
            Statistics2MainInit.thumbsUpLog(longToString(userId), longToString(contentId), contetentTitle,isSuccess== Constants.STATUS.TRUE ? 1 : 2,from.toString());
        }
    }

    /**
     * Turns an id into text, sending 0 as an empty string rather than "0"; for example, 42 becomes
     * "42".
     */
    private String longToString(long t) {
        if (t == 0)
            return "";
        return String.valueOf(t);
    }




}
