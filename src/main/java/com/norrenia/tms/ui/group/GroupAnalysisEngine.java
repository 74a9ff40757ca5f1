/*
 * Picks the group layout for a page from its blocks. A null or empty list gives placeholder.
 * Otherwise the first block that matches a rule decides: navigationMenu gives menu, style-1 tv
 * gives tvframe, style-1 radio or pluginCmsListQuxian gives frame, and flat is the fallback.
 */
package com.norrenia.tms.ui.group;

import com.norrenia.tms.ui.block.BaseBlockView;

import java.util.List;

public class GroupAnalysisEngine {

    public static GroupType analysis(List<BaseBlockView<?, ?>> blocks) {
        if (blocks == null || blocks.size() == 0) {
            return GroupType.placeholder;
        }
        // Rules are tested block by block in list order, so an earlier block wins; for example
        // [radio style "1", navigationMenu] gives frame, not menu.
        for (BaseBlockView<?, ?> block : blocks) {
            if ("navigationMenu".equals(block.getType())) {
                return GroupType.menu;
            }
            if ("tv".equals(block.getType()) && "1".equals(block.getBlockData().getUiProps().getStyleKey())) {
                return GroupType.tvframe;
            }

            if ("radio".equals(block.getType()) && "1".equals(block.getBlockData().getUiProps().getStyleKey())) {
                return GroupType.frame;
            }

            if ("pluginCmsListQuxian".equals(block.getType())) {
                return GroupType.frame;
            }

        }
        return GroupType.flat;
    }

}
