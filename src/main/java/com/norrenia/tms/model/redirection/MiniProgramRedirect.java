/*
 * Redirect that launches a WeChat mini program: its original id and an optional page path.
 */
package com.norrenia.tms.model.redirection;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MiniProgramRedirect extends RedirectionModel<MiniProgramRedirect.Data> {

    public static class Data implements Serializable {
        @SerializedName(value = "user_name", alternate = "userName")
        private String userName;

        private String path;

        public String getUserName() {
            return userName;
        }

        public String getPath() {
            return path;
        }
    }
}
