/*
 * The signed-in account as the user center hands it around; UserBean is the user's profile, also
 * the author record that content items carry.
 */
package com.norrenia.modulecommon.usercenter.model;

import java.io.Serializable;

/**
 * No constructor or setter writes user, so getUser returns null until the field is filled by other
 * means, such as Java deserialization, which Serializable permits.
 */
public class Account implements Serializable {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    /**
     * Must be Serializable too: serializing an Account writes its user field, and a
     * non-serializable type there would make Java serialization throw NotSerializableException.
     */
    public static class UserBean implements Serializable {
        private long id;
        private String nickname;
        private String avatar_url;
        private String phone_number;
        private String user_level_name;
        private String user_level_icon_url;
        /**
         * The counts are longs that stay 0 until filled; nothing in this class clamps, checks or
         * formats them.
         */
        private long fan_count;
        private long follow_count;
        private long favorite_count;
        private long receive_agreeable_count;

        /**
         * Getters only; every field of UserBean is read-only through this API.
         */
        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getUser_level_name() {
            return user_level_name;
        }

        public String getUser_level_icon_url() {
            return user_level_icon_url;
        }

        public long getFan_count() {
            return fan_count;
        }

        public long getFollow_count() {
            return follow_count;
        }

        public long getFavorite_count() {
            return favorite_count;
        }

        public long getReceive_agreeable_count() {
            return receive_agreeable_count;
        }
    }
}
