/*
 * The config of a page (PageModel's ui_props): a background colour and the attachment id of a
 * background image.
 */
package com.norrenia.tms.model.base;

import java.io.Serializable;

public class BaseConfigModel implements Serializable {
    private String bgColor;

    private String bgImgId;

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImgId() {
        return bgImgId;
    }
}
