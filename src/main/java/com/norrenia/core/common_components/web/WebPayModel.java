/*
 * What a page hands to thirdPay: the order to pay and the page's function that gets the outcome.
 */
package com.norrenia.core.common_components.web;

import com.google.gson.annotations.SerializedName;

public class WebPayModel {
    @SerializedName("js_func")
    private String jsFunc;
    @SerializedName("order_sn")
    private String orderSn;

    public String getJsFunc() {
        return jsFunc;
    }

    public String getOrderSn() {
        return orderSn;
    }
}
