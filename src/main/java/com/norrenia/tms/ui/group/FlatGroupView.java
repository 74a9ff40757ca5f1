/*
 * Hosts a page's blocks stacked in one consecutive scrolling layout and forwards visibility,
 * scroll and lifecycle events to each block. Every loop pairs child i of the scroller with block i
 * of the list, so blocks must add exactly one child each, in list order; a mismatch throws inside
 * the loop and is printed and skipped for that block. Visibility comes from each child's on-screen
 * rectangle, measured after a short delay and measured again whenever scrolling stops.
 */
package com.norrenia.tms.ui.group;

import android.graphics.Rect;

import com.norrenia.tms.R;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.group.basegroup.BaseGroupView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.List;

public class FlatGroupView extends BaseGroupView {

    private ConsecutiveScrollerLayout scrollerLayout;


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
            // The 200 ms delay lets layout settle before measuring, and the detached check drops
            // the pass if the fragment has left its host meanwhile.
            rootView.postDelayed(() -> {
                if (!isDetached()) {
                    for (int i = 0; i < scrollerLayout.getChildCount(); i++) {
                        try {
                            // getGlobalVisibleRect returns true when any part of the child is on
                            // screen, so a block partly scrolled away still counts as visible.
                            blocks.get(i).setBlockVisible(scrollerLayout.getChildAt(i).getGlobalVisibleRect(new Rect()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 200);
        }
    }

    private void dispatchInVisible() {
        // Hiding needs no measurement, so it runs at once rather than after a delay.
        for (int i = 0; i < scrollerLayout.getChildCount(); i++) {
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
        scrollerLayout = rootView.findViewById(R.id.consecutive_layout);

        scrollerLayout.setOnVerticalScrollChangeListener((v, scrollY, oldScrollY, scrollState) -> {
            // re-check block visibility once scrolling has come to rest
            if (scrollState == ConsecutiveScrollerLayout.SCROLL_STATE_IDLE) {
                dispatchVisible();
            }
            // Every scroll event reaches all blocks with their index, whether or not the
            // visibility check above ran.
            for (int i = 0; i < scrollerLayout.getChildCount(); i++) {
                try {
                    blocks.get(i).setBlockScroll(scrollerLayout,
                            scrollY, oldScrollY, scrollState, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setRefreshState() {
        // Load-more is left to the base class check; refresh is not changed here.
        checkEnableLoadMore();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tms_group_consecutive_scoll;
    }

    @Override
    protected void loadBlocks(List<BaseBlockView<?, ?>> blocks) {
        if (blocks != null) {
            for (BaseBlockView<?, ?> blockView : blocks) {
                // Each block adds its own views to the scroller in list order, which is what makes
                // child i correspond to block i in the loops.
                blockView.loadBlock(scrollerLayout);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loops are bounded by the child count, not the list size, so a block past the last child
        // gets no resume, pause or destroy call.
        for (int i = 0; i < scrollerLayout.getChildCount(); i++) {
            try {
                blocks.get(i).onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        for (int i = 0; i < scrollerLayout.getChildCount(); i++) {
            try {
                blocks.get(i).onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < scrollerLayout.getChildCount(); i++) {
            try {
                blocks.get(i).onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
