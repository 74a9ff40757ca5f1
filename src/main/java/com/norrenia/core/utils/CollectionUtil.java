/*
 * Null-safe emptiness checks for collections.
 */
package com.norrenia.core.utils;

import java.util.Collection;

public class CollectionUtil {

    /** True when the collection holds at least one element. */
    public static boolean isValid(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /** True when the collection is null or empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return !isValid(collection);
    }
}
