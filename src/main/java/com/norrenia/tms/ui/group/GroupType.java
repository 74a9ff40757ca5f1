/*
 * Group layouts that the analysis engine can choose for a page.
 */
package com.norrenia.tms.ui.group;

public enum GroupType {
    tvframe,//画中画
    frame,//框架Group
    flat,//平铺结构
    placeholder,//空页面
    /**
     * Chosen when any block is a navigationMenu.
     */
    menu;
}
