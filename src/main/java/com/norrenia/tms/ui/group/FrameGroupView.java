/*
 * Hosts a page's blocks in a single frame layout, so they lie on top of one another instead of
 * scrolling. Visibility changes are forwarded to blocks by child index. Unlike the flat group, it
 * sends blocks no scroll events and no resume, pause or destroy calls.
 */
package com.norrenia.tms.ui.group;

import android.graphics.Rect;
import android.widget.FrameLayout;

import com.norrenia.tms.R;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.group.basegroup.BaseGroupView;

import java.util.List;

public class FrameGroupView extends BaseGroupView {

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
            // Waits 200 ms so the frame has laid out before each child is measured, and skips the
            // pass if the fragment was detached or stopped being visible (paused or hidden)
            // meanwhile.
            rootView.postDelayed(() -> {
                if (!isDetached() && isResumed() && !isHidden()) {
                    for (int i = 0; i < frameLayout.getChildCount(); i++) {
                        try {
                            // Child i is paired with block i; an index past the list end throws,
                            // and the error is printed for that child only.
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
        // Load-more follows the base class check.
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
                // All blocks load into the same frame, in list order, which fixes the child order
                // the visibility loops rely on.
                blockView.loadBlock(frameLayout);
            }
        }
    }
}
