/*
 * Told whenever the unread message info changes.
 */
package com.norrenia.modulecommon.messagecenter.model;

public interface NoReadPushMessageChangeListener {
    void onNoReadPushMessageChange(NoReadPushMessage message);
}
