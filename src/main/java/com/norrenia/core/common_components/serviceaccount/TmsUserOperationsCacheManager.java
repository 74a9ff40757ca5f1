/*
 * The signed-in user's likes and favourites of community posts, by post id, cached for the whole
 * app so that every row of a post draws the same state. cacheOperations merges what a request (or
 * a like or favour just made) reports; while nothing is cached, the rows keep their data's flags.
 */
package com.norrenia.core.common_components.serviceaccount;

import java.util.HashMap;
import java.util.Map;

public class TmsUserOperationsCacheManager {
    private static final Map<String, FriendsUserOperations> operations = new HashMap<>();

    public static synchronized void cacheOperations(Map<String, FriendsUserOperations> map) {
        operations.putAll(map);
    }

    public static synchronized boolean hasCacheLike() {
        return !operations.isEmpty();
    }

    public static synchronized boolean isLiked(long postId) {
        FriendsUserOperations operation = operations.get(String.valueOf(postId));
        return operation != null && operation.getAttitude() == 1;
    }

    public static synchronized boolean hasCacheCollect() {
        return !operations.isEmpty();
    }

    public static synchronized boolean isCollected(long postId) {
        FriendsUserOperations operation = operations.get(String.valueOf(postId));
        return operation != null && operation.isFavorited();
    }
}
