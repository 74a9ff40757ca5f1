/*
 * Redirect whose payload identifies the target page only by its numeric id.
 */
package com.norrenia.tms.model.redirection;

import java.io.Serializable;

public class PageRedirect extends RedirectionModel<PageRedirect.Page> {


    public static class Page implements Serializable {
        private long id;

        public long getId() {
            return id;
        }
    }
}
