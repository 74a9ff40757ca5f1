/*
 * Plain data holder pairing a banner's title with its image URL.
 */
package com.norrenia.lscms.app.view.banner;

public class BannerItem {
    public String title;
    public String imgUrl;
}
