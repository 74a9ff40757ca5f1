/*
 * A cms content read by its code, such as a notice: its title and its body (HTML).
 */
package com.norrenia.modulecommon.cms.model;

import java.io.Serializable;

public class ContentCmsInfoEntry implements Serializable {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
