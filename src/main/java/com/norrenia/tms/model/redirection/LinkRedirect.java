/*
 * Redirect whose payload is a single link URL, read through Link.getUrl.
 */
package com.norrenia.tms.model.redirection;

import java.io.Serializable;

public class LinkRedirect extends RedirectionModel<LinkRedirect.Link> {

    public static class Link implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
