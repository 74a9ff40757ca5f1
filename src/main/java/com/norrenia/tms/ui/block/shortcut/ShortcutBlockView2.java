/*
 * Renders a shortcut block as a horizontal row of items and, while the enclosing
 * ConsecutiveScrollerLayout scrolls vertically, moves that row sideways in proportion to the
 * vertical travel. loadBlockView inflates the layout and applies padding, margins, corners and an
 * optional background image from the config. setProps and updateDataProps then build the
 * horizontal RecyclerView through setHorRecycler, which also computes recyclerWidth.
 * setBlockScroll reads that width together with the per-gesture fields downStartPos,
 * currentDistance and currentDownDistance, so the list must be set before scroll events can move
 * the row by a useful amount.
 */
package com.norrenia.tms.ui.block.shortcut;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsBlockShortcut2Binding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.ShortcutBlockModel;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.List;

import org.json.JSONArray;

public class ShortcutBlockView2 extends BaseBlockView<ShortcutBlockModel.Data, Config.ShortcutConfig> {

    TmsBlockShortcut2Binding binding;

    ItemAdapter itemAdapter;
    /**
     * Estimated total pixel width of the horizontal list, set in setHorRecycler; it stays 0 until
     * data arrives, and setBlockScroll subtracts the screen width from it to get how far the row
     * can travel.
     */
    private int recyclerWidth;

    private boolean isVisible = false;

    /**
     * Pixels already scrolled forward during the current drag; the forward branch only scrolls by
     * growth beyond this value, and the backward branch resets it to 0.
     */
    int currentDistance = 0;
    /**
     * Same bookkeeping for the backward direction, reset to 0 whenever the forward branch runs.
     */
    int currentDownDistance = 0;

    /**
     * Vertical position where the current gesture started; 0 doubles as "not recorded yet", so the
     * first scrolling event records it.
     */
    private int downStartPos;

    public ShortcutBlockView2(BaseDataModel<ShortcutBlockModel.Data, Config.ShortcutConfig> dataModel) {
        super(dataModel);
    }

    @Override
    protected void loadBlockView(ViewGroup blockContainer, Config.ShortcutConfig uiConfig) {
        // Attaching to blockContainer immediately (third argument true) makes binding ready before
        // setHorRecycler or setBlockScroll touch it.
        binding = TmsBlockShortcut2Binding.inflate(LayoutInflater.from(context), blockContainer, true);
        if (uiConfig != null) {
            binding.linearContainer.setPadding(Util.dp2px(context, uiConfig.getPaddingLeft()),
                    Util.dp2px(context, uiConfig.getPaddingTop()),
                    Util.dp2px(context, uiConfig.getPaddingRight()),
                    Util.dp2px(context, uiConfig.getPaddingBottom()));

            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(uiConfig.getBackgroundColor(),
                    uiConfig.getBlockBackgroundColor(), uiConfig.getBorderBottomLeftRadius(),
                    uiConfig.getBorderBottomRightRadius(), uiConfig.getBorderTopLeftRadius(),
                    uiConfig.getBorderTopRightRadius(), uiConfig.getMarginBottom(),
                    uiConfig.getMarginLeft(), uiConfig.getMarginRight(), uiConfig.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context,
                    binding.topSpace,
                    binding.bottomSpace,
                    binding.concentContainer,
                    binding.tmsBackgroudFragmeLayout,
                    tmsBlockUiConfigs);

            // The background image is applied only when the config names an image id and the UI
            // props resolve that id to a non-empty URL.
            if (!TextUtils.isEmpty(uiConfig.getBgImageId()) && !TextUtils.isEmpty(blockData.getUiProps().getImageUrl(uiConfig.getBgImageId()))) {
                binding.tmsBackgroudFragmeLayout.setBgUrl(blockData.getUiProps().getImageUrl(uiConfig.getBgImageId()), tmsBlockUiConfigs);
            }
        }
    }

    @Override
    public void setBlockScroll(ConsecutiveScrollerLayout consecutiveScrollerLayout, int downDistanceY, int currentDistanceY, int state, int lastState) {
        super.setBlockScroll(consecutiveScrollerLayout, downDistanceY, currentDistanceY, state, lastState);

        //如果整个区域在屏幕范围内，则设置px距离，否则动画占位
        if (checkViewIsVisible(binding.getRoot())) {
            if (state == ConsecutiveScrollerLayout.SCROLL_STATE_DRAGGING) {//滚动中
                // Records the start only once per gesture; a later state 0 event rebases it.
                if (this.downStartPos == 0) {
                    this.downStartPos = downDistanceY;
                }
                if (downDistanceY > currentDistanceY) {
                    this.currentDownDistance = 0;
                    // Vertical travel is measured against a quarter of the screen height; e.g.
                    // screen height 2000 gives 500, so 250 px of travel yields ratio 0.5, and with
                    // recyclerWidth 3000 and screen width 1080 the target offset is (3000 - 1080)
                    // * 0.5 = 960 px.
                    float ratio = (Math.abs(downDistanceY - this.downStartPos) * 1f) / (Util.getScreenHeight(context) / 4);
                    int pxLength = (int) ((recyclerWidth - Util.getScreenWidth(context)) * ratio);
                    // Only growth beyond what was already scrolled is applied, so the row never
                    // moves backward in this branch; e.g. pxLength 960 after currentDistance 900
                    // scrolls 60 more.
                    if (pxLength - this.currentDistance > 0) {
                        binding.hsvView.smoothScrollBy(pxLength - this.currentDistance, 0);
                        this.currentDistance = pxLength;
                    }
                } else if (downDistanceY < currentDistanceY) {
                    this.currentDistance = 0;
                    float ratio = (Math.abs(downDistanceY - this.downStartPos) * 1f) / (Util.getScreenHeight(context) / 4);
                    int pxLength = (int) ((recyclerWidth - Util.getScreenWidth(context)) * ratio);
                    if (pxLength - this.currentDownDistance > 0) {
                        // The negated amount moves the row back toward its start, using the same
                        // ratio as the forward branch.
                        binding.hsvView.smoothScrollBy(-(pxLength - this.currentDownDistance), 0);
                        this.currentDownDistance = pxLength;
                    }
                }
            } else if (state == ConsecutiveScrollerLayout.SCROLL_STATE_IDLE) {
                // State 0 rebases the gesture on the current position and clears both counters so
                // the next scrolling run starts from a zero offset.
                this.downStartPos = downDistanceY;
                this.currentDistance = 0;
                this.currentDownDistance = 0;
            }
        } else {
            //不在可视区域内需要归零
            binding.hsvView.setRatio(0);
        }
    }

    private boolean checkViewIsVisible(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect is false when no part is on screen, and the height check further
        // requires the whole measured height to be visible, so a partly clipped block does not
        // drive horizontal scrolling.
        return view != null && view.getGlobalVisibleRect(rect) && rect.bottom - rect.top >= view.getMeasuredHeight();
    }

    public void setHorRecycler(List<ShortcutBlockModel.Data> shortcutItems, Config.ShortcutConfig uiConfig) {
        binding.horRecycler.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are created on every call, replacing whatever the
        // previous data set installed.
        binding.horRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        itemAdapter = new ItemAdapter(uiConfig, shortcutItems);
        itemAdapter.setLeftMargin(PixelUtil.dp2px(context, 10));
        binding.horRecycler.setAdapter(itemAdapter);
        binding.horRecycler.setHasFixedSize(true);
        binding.horRecycler.setNestedScrollingEnabled(false);

        // Each item counts its width plus a 10dp gap; e.g. at a density of 3, five items of 70dp
        // give (30 + 210) * 5 = 1200 px. Without a config the width counts as 0, as when the
        // config gives none.
        recyclerWidth = (PixelUtil.dp2px(context, 10) + Util.dp2px(context, uiConfig == null ? 0 : uiConfig.getItemWidth())) * shortcutItems.size();//每个横版item 都需要隔10dp。
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShortcutBlockModel.Data data = (ShortcutBlockModel.Data) adapter.getItem(position);
            if (data != null) {
                // Navigation uses the tapped item's title and redirection target; a null item from
                // the adapter is ignored.
                TmsRouter.routeRedirect(view.getContext(), data.getTitle(), data.getRedirection());
            }

        });
    }

    @Override
    protected void setProps(List<ShortcutBlockModel.Data> shortComponents) {
        // Null data returns early and leaves any previously installed list in place.
        if (shortComponents == null) {
            return;
        }

        // The config comes from the block data's UI props rather than from a parameter.
        setHorRecycler(shortComponents, blockData.getUiProps().getConfig());

    }

    @Override
    public void updateDataProps(List<ShortcutBlockModel.Data> dataProps) {
        if (dataProps == null) {
            return;
        }

        setHorRecycler(dataProps, blockData.getUiProps().getConfig());

    }

    @Override
    public String getType() {
        return "shortcut";
    }

    @Override
    public String getSortValue() {
        // No sort value is reported, matching loadMoreData, which ignores further pages.
        return null;
    }

    @Override
    public void loadMoreData(JSONArray data) {//不支持分页
        return;
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // The flag follows the base class visibility callbacks; onInVisible clears it again.
        this.isVisible = true;
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        this.isVisible = false;
    }
}
