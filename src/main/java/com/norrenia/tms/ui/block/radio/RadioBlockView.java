/*
 * Embeds a radio Fragment, taken from the cms router, inside a block. loadBlockView must run
 * first. It builds a LinearLayout that wraps a FrameLayout with a generated id, adds it to the
 * parent, turns off refresh on the host, and applies the block styling. setProps then puts the
 * fragment for the first item's column id into that FrameLayout, using the host's child fragment
 * manager. Without a host from getParent(), no fragment is committed.
 */
package com.norrenia.tms.ui.block.radio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.RadioBlockModel;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.List;

import org.json.JSONArray;

public class RadioBlockView extends BaseBlockView<RadioBlockModel.Data, Config.RadioConfig> {

    FrameLayout frameLayout;
    LinearLayout linearLayout;
    public RadioBlockView(BaseDataModel<RadioBlockModel.Data, Config.RadioConfig> baseDataModel) {
        super(baseDataModel);
    }

    @Override
    protected void setProps(List<RadioBlockModel.Data> dataList) {
        if (CommonExtensionMethods.isValid(dataList)) {
            // The column id is parsed with Long.parseLong, so a null or non-numeric id throws
            // NumberFormatException here.
            String columnId = dataList.get(0).getColumnId();
            Fragment radioFragment = RouteCenter.cmsRouter().getRadioFragment(Long.parseLong(columnId));
            if (getParent() != null) {
                // replace swaps out any fragment already in the container, so calling setProps
                // again leaves a single radio fragment.
                getParent().getChildFragmentManager().beginTransaction().replace(frameLayout.getId(), radioFragment).commit();
            }
        }
    }

    @Override
    protected void updateDataProps(List<RadioBlockModel.Data> dataList) {

    }

    @Override
    protected void loadBlockView(ViewGroup parentViewGroup, Config.RadioConfig uiConfigs) {
        linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ConsecutiveScrollerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A generated id gives the container a unique id, which the fragment transaction needs to
        // find it.
        frameLayout.setId(View.generateViewId());
        linearLayout.addView(frameLayout);
        parentViewGroup.addView(linearLayout);

        // Refresh on the host is turned off as soon as this block is laid out.
        if (getParent() != null) {
            getParent().setRefreshEnable(false);
        }

        // With a null config, the frame keeps its default look and none of these settings are
        // applied.
        if (uiConfigs != null) {
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(uiConfigs.getBlockBackgroundColor(),
                    uiConfigs.getBorderBottomLeftRadius(),
                    uiConfigs.getBorderBottomRightRadius(),
                    uiConfigs.getBorderTopLeftRadius(),
                    uiConfigs.getBorderTopRightRadius(),
                    uiConfigs.getMarginBottom(),
                    uiConfigs.getMarginLeft(),
                    uiConfigs.getMarginRight(),
                    uiConfigs.getMarginTop());

            // Passes the frame layout and the collected background, corner and margin values to
            // the utility; the second view argument is null here.
            TmsBlockViewUtil.setTvBlockView(context, frameLayout, null, tmsBlockUiConfigs);
        }
    }

    @Override
    public void loadMoreData(JSONArray data) {

    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public String getType() {
        return "radio";
    }
}
