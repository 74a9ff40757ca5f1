/*
 * A menu block, which MenuGroupView lays out in two parts: its tab row goes in the group's snap
 * area and its pager fills the area below.
 */
package com.norrenia.tms.ui.block.menu;

import android.view.View;

public interface IMenuBlockView {
    View getTabView();

    View getViewPager();
}
