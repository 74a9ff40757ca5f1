/*
 * Hosts a page that contains a menu block, splitting the page across three containers. Ordinary
 * blocks go in a top area, each menu block's tab strip goes in a snap area, and its pager goes in
 * a bottom area. Visibility is forwarded only for top-area children, matched to blocks by index.
 * Load-more is always off, and refresh is off when an ancestor fragment is a MenuGroupView or when
 * the top area ends up empty.
 */
package com.norrenia.tms.ui.group;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.norrenia.tms.R;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.block.menu.IMenuBlockView;
import com.norrenia.tms.ui.group.basegroup.BaseGroupView;

import java.util.List;

public class MenuGroupView extends BaseGroupView {

    private LinearLayout linearTop;
    private LinearLayout linearSnap;
    private LinearLayout linearBottom;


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
            rootView.postDelayed(() -> {
                if (!isDetached()) {
                    // Only top children are measured, and top child i is paired with block i; this
                    // pairing holds only while menu blocks come after the ordinary ones in the
                    // list.
                    for (int i = 0; i < linearTop.getChildCount(); i++) {
                        try {
                            blocks.get(i).setBlockVisible(linearTop.getChildAt(i).getGlobalVisibleRect(new Rect()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 200);
        }
    }

    private void dispatchInVisible() {
        for (int i = 0; i < linearTop.getChildCount(); i++) {
            try {
                blocks.get(i).setBlockVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.tms_suspend_group;
    }


    @Override
    protected void initView() {
        super.initView();

        linearTop = rootView.findViewById(R.id.linear_top);
        linearSnap = rootView.findViewById(R.id.linear_snap);
        linearBottom = rootView.findViewById(R.id.linear_bottom);

    }

    @Override
    protected void setRefreshState() {
        // Refresh is disabled when any ancestor fragment is itself a MenuGroupView.
        if (checkEmbed()) {
            refreshLoader.enableRefresh(false);
        }
        refreshLoader.enableLoadMore(false);
    }

    public boolean checkEmbed() {
        return checkParent(getParentFragment());
    }

    public boolean checkTopHasBlock() {
        return linearTop.getChildCount() != 0;
    }

    /**
     * Walks up the parent fragment chain recursively and returns false on reaching a fragment with
     * no parent.
     */
    private boolean checkParent(Fragment fragment) {
        if (fragment != null) {
            if (fragment instanceof MenuGroupView) {
                return true;
            } else {
                return checkParent(fragment.getParentFragment());
            }

        } else {
            return false;
        }
    }


    @Override
    protected void loadBlocks(List<BaseBlockView<?, ?>> blocks) {
        if (blocks==null||blocks.size()==0){
            // Returning early skips the top-area check, so an empty list leaves refresh as
            // setRefreshState set it.
            return;
        }
        for (BaseBlockView<?, ?> blockView : blocks) {
            if (blockView instanceof IMenuBlockView) {
                // The menu block loads into the bottom area first. Its tab view is then added to
                // the snap area at full width and natural height, and its pager is added to the
                // bottom area to fill it.
                blockView.loadBlock(linearBottom);
                linearSnap.addView(((IMenuBlockView) blockView).getTabView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearBottom.addView(((IMenuBlockView) blockView).getViewPager(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                blockView.loadBlock(linearTop);
            }
        }
        // If every block was a menu block the top area is empty, and refresh is switched off.
        if (!checkTopHasBlock()) {
            refreshLoader.enableRefresh(false);
        }
    }


}
