/*
 * Redirect whose payload holds only the URL of a link to embed.
 */
package com.norrenia.tms.model.redirection;

import java.io.Serializable;

public class EmbedLinkRedirect extends RedirectionModel<EmbedLinkRedirect.EmbedLink> {

    public static class EmbedLink implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
