/*
 * What the signed-in user did to one community post, as the user-operations request answers it:
 * the attitude (1 liked, 0 none) and whether the post is favourited.
 */
package com.norrenia.core.common_components.serviceaccount;

import java.io.Serializable;

public class FriendsUserOperations implements Serializable {
    private int attitude;

    private boolean favorited;

    public FriendsUserOperations(int attitude, boolean favorited) {
        this.attitude = attitude;
        this.favorited = favorited;
    }

    public int getAttitude() {
        return attitude;
    }

    public boolean isFavorited() {
        return favorited;
    }
}
