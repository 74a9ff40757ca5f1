/*
 * What list rows show of any content kind: title, author, thumbnail and counts. A kind that has
 * no such value keeps the default (null text, 0 count).
 */
package com.norrenia.tms.model.content;

public interface ICommonData {
    default String getTitle() {
        return null;
    }

    default long getAuthorId() {
        return 0;
    }

    default String getAuthorUrl() {
        return null;
    }

    default String getAuthorName() {
        return null;
    }

    default String getThumb() {
        return null;
    }

    default long getViewCount() {
        return 0;
    }

    default long getThumbsUpCount() {
        return 0;
    }

    default long getCommentCount() {
        return 0;
    }
}
