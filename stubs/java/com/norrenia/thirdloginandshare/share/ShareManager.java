/*
 * Stand-in for the share library's third-party share SDKs (WeChat, QQ, Weibo), which are not
 * rebuilt: nothing is sent. Each share the app asks for is recorded in SHARED (target and
 * content, oldest first) and told to the user with a toast.
 */
package com.norrenia.thirdloginandshare.share;

import android.content.Context;
import android.widget.Toast;

import com.ds.datacolleciton.constant.Constants;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareManager {
    public static final List<Map.Entry<Constants.SHARE, ShareContent>> SHARED = new CopyOnWriteArrayList<>();

    public static void share(Context context, Constants.SHARE target, ShareContent content) {
        SHARED.add(new AbstractMap.SimpleEntry<>(target, content));
        Toast.makeText(context.getApplicationContext(), target + ": " + content.title, Toast.LENGTH_SHORT).show();
    }
}
