/*
 * Stand-in for the share library's content (thirdloginandshare, not served by any registry):
 * what a share sends, with the fields and setters the app uses.
 */
package com.norrenia.thirdloginandshare.share;

public class ShareContent {
    public String title;
    public String disc;
    public String url;
    /** An image url or a local image file. */
    public String thumb;
    /** The kind of share, as the app's callers number it (1: a web page). */
    public int reqType;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setReqType(int reqType) {
        this.reqType = reqType;
    }
}
