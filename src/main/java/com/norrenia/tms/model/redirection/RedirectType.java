/*
 * String constants that name the redirect types, plus a check for which of them count as a direct
 * redirect.
 */
package com.norrenia.tms.model.redirection;

public interface RedirectType {
    String cmsColumn = "cmsColumn";
    String communityColumn = "communityColumn";
    String content = "content";
    String paikeActivity = "paikeActivity";
    String link = "link";
    String embedLink = "embedLink";
    String function = "function";
    String page = "page";
    String blockGroup = "blockGroup";
    String locationGroup = "locationGroup";
    String eshopCommodity = "eshopCommodity";
    String redPacket = "redPacket";
    String miniProgram = "miniProgram";
    String popoverMenu = "popoverMenu";
    String embedCmsColumn = "embedCmsColumn";

    /**
     * True only for seven of the constants: content, function, link, cmsColumn, communityColumn,
     * paikeActivity and page. Others, such as embedLink or blockGroup, return false, and null also
     * returns false because equals is called on each constant.
     */
    static boolean isRedirect(String type){
        return content.equals(type)|| function.equals(type) || link.equals(type)|| cmsColumn.equals(type)
            || communityColumn.equals(type)|| paikeActivity.equals(type)|| page.equals(type);
    }

}
