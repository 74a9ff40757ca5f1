/*
 * The base url of each API service key, kept in the app's settings (SPUtils) so that it survives
 * a restart and a change applies to the next call. A key with no url of its own uses the default
 * key's ("").
 */
package com.ds.http.manage;

import com.norrenia.core.utils.SPUtils;

public class RxUrlManager {
    private static final String KEY_PREFIX = "rx_http_base_url_";
    private static final RxUrlManager instance = new RxUrlManager();

    public static RxUrlManager getInstance() {
        return instance;
    }

    public void setUrl(String key, String url) {
        SPUtils.put(KEY_PREFIX + key, url);
    }

    /**
     * The url saved for key, or "" when none is saved.
     */
    public String getUrlByKey(String key) {
        String url = SPUtils.get(KEY_PREFIX + key, "");
        return url.isEmpty() ? SPUtils.get(KEY_PREFIX, "") : url;
    }
}
