/*
 * A coupon of the e-shop (source "coupon"): its id opens the coupon's web page.
 */
package com.norrenia.tms.model.content;

import java.io.Serializable;

public class EshopCouponContent extends Content<EshopCouponContent.Data> {

    public static class Data implements Serializable, ICommonData {
        private long id;

        public long getId() {
            return id;
        }
    }
}
