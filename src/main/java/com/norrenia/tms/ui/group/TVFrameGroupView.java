/*
 * Hosts a page chosen for a style-1 tv block, using the same frame layout as the frame group, so
 * blocks lie on top of one another. Visibility changes are forwarded by child index. It sends
 * blocks no scroll events and no resume, pause or destroy calls, and load-more follows the base
 * class check.
 */
package com.norrenia.tms.ui.group;

import android.graphics.Rect;
import android.widget.FrameLayout;

import com.norrenia.tms.R;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.group.basegroup.BaseGroupView;

import java.util.List;

public class TVFrameGroupView extends BaseGroupView {

    private FrameLayout frameLayout;


    @Override
    public void onVisible() {
        super.onVisible();
        dispatchVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        dispatchInVisible();
    }


    private void dispatchVisible() {
        if (rootView != null) {
            // Measurement waits 200 ms for layout and is skipped if the fragment was detached or
            // stopped being visible (paused or hidden) meanwhile.
            rootView.postDelayed(() -> {
                if (!isDetached() && isResumed() && !isHidden()) {
                    for (int i = 0; i < frameLayout.getChildCount(); i++) {
                        try {
                            // Child i is paired with block i; a failed lookup or measurement is
                            // printed and only that child is skipped.
                            blocks.get(i).setBlockVisible(frameLayout.getChildAt(i).getGlobalVisibleRect(new Rect()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 200);
        }
    }

    private void dispatchInVisible() {
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            try {
                // Hiding needs no measurement, so every block is marked invisible at once.
                blocks.get(i).setBlockVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void initView() {
        super.initView();
        frameLayout = rootView.findViewById(R.id.frame_layout);
    }

    @Override
    protected void setRefreshState() {
        checkEnableLoadMore();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tms_group_frame;
    }

    @Override
    protected void loadBlocks(List<BaseBlockView<?, ?>> blocks) {
        if (blocks != null) {
            for (BaseBlockView<?, ?> blockView : blocks) {
                // Blocks load into the frame in list order, which gives the child order that the
                // visibility loops rely on.
                blockView.loadBlock(frameLayout);
            }
        }
    }


}
