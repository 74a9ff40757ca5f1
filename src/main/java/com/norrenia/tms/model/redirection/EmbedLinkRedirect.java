/*
 * Redirect whose payload holds only the URL of a link to embed.
 */
package com.norrenia.tms.model.redirection;

import java.io.Serializable;

public class EmbedLinkRedirect extends RedirectionModel<EmbedLinkRedirect.Data> {

    public static class Data implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
