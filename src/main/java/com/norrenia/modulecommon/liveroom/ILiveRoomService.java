/*
 * What the live-room module offers: the room of a live show.
 */
package com.norrenia.modulecommon.liveroom;

import android.content.Context;

public interface ILiveRoomService {
    void navigationLiveServiceRoomActivity(Context context, long liveId, boolean isFullScreen);
}
