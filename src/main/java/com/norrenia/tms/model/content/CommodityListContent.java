/*
 * A commodity of the e-shop (source "commodity"): its id opens the commodity's web page.
 */
package com.norrenia.tms.model.content;

import java.io.Serializable;

public class CommodityListContent extends Content<CommodityListContent.Data> {

    public static class Data implements Serializable, ICommonData {
        private long id;

        public long getId() {
            return id;
        }
    }
}
