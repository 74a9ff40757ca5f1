/*
 * A shop of the e-shop (source "shop"): its id opens the shop's web page; its name, logo and
 * description are what the shop-list block shows.
 */
package com.norrenia.tms.model.content;

import java.io.Serializable;

public class ShopListContent extends Content<ShopListContent.Data> {

    public static class Data implements Serializable, ICommonData {
        private long id;

        private String name;

        private String logo;

        private String description;

        public long getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public String getThumb() {
            return logo;
        }

        public String getDescription() {
            return description;
        }
    }
}
