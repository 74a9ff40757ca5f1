/*
 * Where the push channels hand over the notifications they receive: each one is posted on RxBus
 * as a Notice (title, summary, extras) for whatever part of the app listens.
 */
package com.norrenia.core.common_components.push;

import com.norrenia.core.rx.RxBus;

import java.util.Map;

public class MessagePushManager {
    private static final MessagePushManager instance = new MessagePushManager();

    public static MessagePushManager getInstance() {
        return instance;
    }

    public void onNoticeReceive(String title, String summary, Map<String, String> extraMap) {
        RxBus.getInstance().post(new Notice(title, summary, extraMap));
    }

    public static class Notice {
        public final String title;
        public final String summary;
        public final Map<String, String> extraMap;

        Notice(String title, String summary, Map<String, String> extraMap) {
            this.title = title;
            this.summary = summary;
            this.extraMap = extraMap;
        }
    }
}
