/*
 * The current user's follow list: one entry per followed user.
 */
package com.norrenia.tms.model;

import java.io.Serializable;
import java.util.List;

public class UserFollowsBean implements Serializable {
    private List<Follow> data;

    public List<Follow> getData() {
        return data;
    }

    public static class Follow implements Serializable {
        private long follow_user_id;

        public long getFollow_user_id() {
            return follow_user_id;
        }
    }
}
