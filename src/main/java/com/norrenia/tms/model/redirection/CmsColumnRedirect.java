/*
 * Redirect to a cms column by its id.
 */
package com.norrenia.tms.model.redirection;

import java.io.Serializable;

public class CmsColumnRedirect extends RedirectionModel<CmsColumnRedirect.Data> {

    public static class Data implements Serializable {
        private long id;

        public long getId() {
            return id;
        }
    }
}
