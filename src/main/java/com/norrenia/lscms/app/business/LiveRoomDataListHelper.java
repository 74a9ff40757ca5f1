/*
 * Pages one list of rooms for the UI. Live rooms come first from ChannelManager.searchChannel, and
 * once their reported total is used up, later pages switch to the playback list. getData and
 * searchData pick the source for each page from shared state: the room count of each live page,
 * the live total, and whether playback page 1 was already appended to the last live page. Page 1
 * resets that state, and each live reply checks the list it started with, so a reply to older
 * paging cannot change the new state. The first unsearched page is saved to a file, and getData
 * can read that file back first.
 */
package com.norrenia.lscms.app.business;

import android.content.Context;
import android.text.TextUtils;

import com.norrenia.core.exception.ApiException;
import com.norrenia.core.file.FileUtil;
import com.norrenia.core.network.datarequest.DataRequest;
import com.norrenia.lscms.app.model.LiveRoomInfo;
import com.norrenia.lscms.app.model.PlayBackInfo;
import com.norrenia.lscms.app.model.PlayBackListInfo;
import com.norrenia.lscms.app.model.Room;
import com.norrenia.lscms.app.model.SearchChannelData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LiveRoomDataListHelper {

    /**
     * File name under which the first page of the unsearched list is saved and read back;
     * ACCOUNT_DIR is the directory argument passed with it to FileUtil.
     */
    public static final String FILE_LIVE_CHANNEL = "com.norrenia.lscms.app_main_FILE_LIVE_CHANNEL.txt";
    public static final String ACCOUNT_DIR = "all";

    /**
     * Number of live rooms each loaded live page returned. The sum is the count loaded so far, and
     * the list size is the number of live pages. Page 1 starts a new list, so a page still in
     * flight from before counts only in the old one.
     */
    private volatile ArrayList<Integer> pageSizeList = new ArrayList<>();
    /**
     * Live total from the latest live reply of the current paging; -1 means no reply has arrived
     * yet, which keeps later pages on the live source.
     */
    private volatile int liveRoomDataSize = -1;
    /**
     * 1 when playback page 1 was appended to the last live page, 0 otherwise; it is added to the
     * playback page index so that page is not loaded twice.
     */
    private int backPlayPageCount; /*可能会有的回播数据的页数*/
    private Context context;
    private ChannelManager channelManager;

    public LiveRoomDataListHelper(Context context) {
        this.context = context;
        channelManager = new ChannelManager(context);
    }

    /**
     * Same as the four-argument form, with the cache read on page 1.
     */
    public void getData(int page, int size, final DataRequest.DataCallback<List<Room>> callback) {
        getData(true, page, size, callback);
    }

    /**
     * Page 1 resets the paging state. The cached list is delivered with isAppend false, unless a
     * live page has already come from the network.
     */
    public void getData(boolean isReadCache, int page, int size, final DataRequest.DataCallback<List<Room>> callback) {
        if (page == 1) {
            pageSizeList = new ArrayList<>();
            liveRoomDataSize = -1;
            if (isReadCache) {
                readCache(callback);
            }
        }
        // The live source is used while the total is unknown or not yet reached; e.g. with a total
        // of 25 and pages of 10 and 10 loaded, page 3 stays live.
        if (page == 1 || liveRoomDataSize == -1 || getDataSize() < liveRoomDataSize) {
            getLiveRoomListData(page, size, callback);
        } else {
            // Maps the list page to a playback page. If three live pages are loaded and the short
            // third page already carried playback page 1, backPlayPageCount is 1 and list page 4
            // asks for 4 - 3 + 1 = 2. Had live rooms filled page 3 exactly, the count would be 0
            // and page 4 would ask for playback page 1.
            getPlayBackListData(page - getPageSzie() + backPlayPageCount, size, callback);
        }
    }

    /**
     * Keyword form of getData with the same live-then-playback paging, but it never reads the
     * cache, and pages fetched with keywords are not saved.
     */
    public void searchData(String keywords, int page, int size, final DataRequest.DataCallback<List<Room>> callback) {
        if (page == 1) {
            pageSizeList = new ArrayList<>();
            liveRoomDataSize = -1;
        }
        if (page == 1 || liveRoomDataSize == -1 || getDataSize() < liveRoomDataSize) {
            getLiveRoomListData(keywords, page, size, callback);
        } else {
            getPlayBackListData(keywords, page - getPageSzie() + backPlayPageCount, size, callback);
        }
    }

    @SuppressWarnings("unchecked")
    private void readCache(final DataRequest.DataCallback<List<Room>> callback) {
        // The file is read on an IO thread and cast to a room list without a check; the callback
        // runs on the main thread.
        Observable.just(null).subscribeOn(Schedulers.io()).map(new Func1<Object, List<Room>>() {
            @Override
            public List<Room> call(Object o) {
                return (List<Room>) FileUtil.getFileByAccountId(context, FILE_LIVE_CHANNEL, ACCOUNT_DIR);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Room>>() {
            @Override
            public void call(List<Room> liveRoomInfos) {
                // A recorded live page means a network reply has already been processed for this
                // paging, so the older cached list is dropped instead of replacing it.
                if (pageSizeList.isEmpty()) {
                    callback.onSuccess(false, liveRoomInfos);
                }
            }
        });
    }

    private void getLiveRoomListData(int page, int pageSize, final DataRequest.DataCallback<List<Room>> callback) {
        getLiveRoomListData("", page, pageSize, callback);
    }


    private void getLiveRoomListData(final String keywords, final int page, final int pageSize, final DataRequest.DataCallback<List<Room>> callback) {
        // Keeps the list that belongs to this request; page 1 of a later request replaces
        // pageSizeList, and the identity checks below detect that.
        final ArrayList<Integer> pageSizes = pageSizeList;
        // The fourth argument is page > 1; the isAppend received back decides caching and is
        // passed on to the caller.
        channelManager.searchChannel(keywords, page, pageSize, page > 1, new DataRequest.DataCallback<SearchChannelData>() {
            @Override
            public void onSuccess(final boolean isAppend, SearchChannelData searchChannelData) {
                // The total drives the switch to playback in getData. A null response counts as 0.
                // A reply to paging that page 1 has since reset leaves the state alone.
                if (pageSizes == pageSizeList) {
                    liveRoomDataSize = searchChannelData != null ? searchChannelData.getTotal() : 0;
                }
                // Room conversion and any playback lookup run on IO threads; the result is
                // delivered on the main thread.
                Observable.just(searchChannelData)
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Func1<SearchChannelData, Observable<LiveRoomInfo>>() {
                            @Override
                            public Observable<LiveRoomInfo> call(SearchChannelData searchChannelData) {
                                return searchChannelData != null ? Observable.from(searchChannelData.getRoomInfoList()) : Observable.<LiveRoomInfo>empty();
                            }
                        })
                        .observeOn(Schedulers.io())
                        .map(new Func1<LiveRoomInfo, Room>() {
                            @Override
                            public Room call(LiveRoomInfo liveRoomInfo) {
                                return liveRoomInfo;
                            }
                        }).toList()
                        .map(new Func1<List<Room>, List<Room>>() {
                            @Override
                            public List<Room> call(List<Room> roomList) {
                                // A stale reply is still delivered, but it records no page size
                                // and touches neither the playback offset nor the cache.
                                if (pageSizes != pageSizeList) {
                                    return roomList;
                                }
                                pageSizes.add(roomList == null ? 0 : roomList.size());
                                // Playback page 1 is appended when this page is empty, or when it
                                // is short and the loaded count has reached the total; e.g. total
                                // 25, pages 10 and 10 recorded, this page 5: the sum is 25 ≥ 25,
                                // so playback items follow.
                                if (roomList == null || roomList.isEmpty() || (roomList.size() < pageSize && getDataSize() >= liveRoomDataSize)) {
                                    // Blocking call; this map runs on an IO thread.
                                    PlayBackListInfo backListInfo = channelManager.searchPlayBackListSync(keywords, 1, pageSize);
                                    // Set even when the playback reply is null, so the next
                                    // playback request after the live pages asks for playback page
                                    // 2.
                                    backPlayPageCount = 1;
                                    if (backListInfo != null) {
                                        if (roomList == null) {
                                            roomList = new ArrayList<>();
                                        }
                                        for (PlayBackInfo info : backListInfo.getData()) {
                                            roomList.add(info);
                                        }
                                    }

                                } else {
                                    // A page that did not pull in playback resets the offset, so
                                    // the first playback request asks for page 1.
                                    backPlayPageCount = 0;
                                }
                                // Only the first page of the main list is cached, together with any
                                // playback items appended to it; search results are not.
                                if (!isAppend && roomList != null && TextUtils.isEmpty(keywords)) {
                                    FileUtil.saveFileByAccountId(context, FILE_LIVE_CHANNEL, ACCOUNT_DIR, roomList);
                                }
                                return roomList;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<Room>>() {
                            @Override
                            public void call(List<Room> liveRoomInfos) {
                                if (callback != null) {
                                    // Delivered on the main thread with the isAppend that
                                    // searchChannel reported.
                                    callback.onSuccess(isAppend, liveRoomInfos);
                                }
                            }
                        });
            }

            @Override
            public void onFail(ApiException e) {
                if (callback != null) {
                    callback.onFail(e);
                }
            }
        });
    }

    private void getPlayBackListData(int page, int size, DataRequest.DataCallback<List<Room>> callback) {
        getPlayBackListData("", page, size, callback);
    }

    /**
     * Playback pages are always delivered with isAppend true because they only follow live pages;
     * a null reply becomes a failure, and the callback must be non-null here.
     */
    private void getPlayBackListData(String keywords, int page, int size, final DataRequest.DataCallback<List<Room>> callback) {
        channelManager.searchPlayBackList(keywords, page, size, new DataRequest.DataCallback<PlayBackListInfo>() {
            @Override
            public void onSuccess(boolean isAppend, PlayBackListInfo data) {
                if (data != null) {
                    List<PlayBackInfo> backInfoList = data.getData();
                    // Converts each playback item to a Room on an IO thread and delivers the whole
                    // list on the main thread.
                    Observable.from(backInfoList).observeOn(Schedulers.io())
                            .map(new Func1<PlayBackInfo, Room>() {
                                @Override
                                public Room call(PlayBackInfo playBackInfo) {
                                    return playBackInfo;
                                }
                            }).toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<Room>>() {
                                @Override
                                public void call(List<Room> rooms) {
                                    callback.onSuccess(true, rooms);
                                }
                            });
                } else {
                    callback.onFail(new ApiException("No play back data!"));
                }
            }

            @Override
            public void onFail(ApiException e) {
                callback.onFail(e);
            }
        });
    }

    /**
     * Rooms loaded so far from the live source: the sum of the recorded page sizes, which is 0
     * right after a reset.
     */
    private int getDataSize() {
        int size = 0;
        for (int count : pageSizeList) {
            size += count;
        }
        return size;
    }

    /**
     * Number of live pages recorded since the last page 1.
     */
    private int getPageSzie() {
        return pageSizeList.size();
    }
}
