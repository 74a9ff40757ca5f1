/*
 * A fragment that shows a group of blocks: GroupViewFactory hands it the group id, whether the
 * blocks came with their data, and the block views; menus switch its pull-to-refresh.
 */
package com.norrenia.tms.ui.group;

import com.norrenia.tms.ui.block.BaseBlockView;

import java.util.List;

public interface IGroupView {

    void setGroupData(long groupId, boolean cached, List<BaseBlockView<?, ?>> blocks);

    void setRefreshEnable(boolean enable);
}
