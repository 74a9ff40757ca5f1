/*
 * A shop of the e-shop (source "shop"): its id opens the shop's web page.
 */
package com.norrenia.tms.model.content;

import java.io.Serializable;

public class ShopListContent extends Content<ShopListContent.Data> {

    public static class Data implements Serializable, ICommonData {
        private long id;

        public long getId() {
            return id;
        }
    }
}
