/*
 * The signed-in user's follows, cached for the whole app: every list that shows an author's follow
 * button reads it, so a follow made in one row shows in every other row of that author. While the
 * cache holds nothing, the lists keep the follow flag their data came with.
 */
package com.norrenia.core.common_components.serviceaccount;

import java.util.HashMap;
import java.util.Map;

public class UserStateCacheManager {
    private static final Map<Long, Boolean> follows = new HashMap<>();

    public static synchronized boolean hasCacheFollows() {
        return !follows.isEmpty();
    }

    public static synchronized boolean isFollowed(long userId) {
        return Boolean.TRUE.equals(follows.get(userId));
    }

    public static synchronized void cacheFollowed(long userId, boolean followed) {
        follows.put(userId, followed);
    }
}
