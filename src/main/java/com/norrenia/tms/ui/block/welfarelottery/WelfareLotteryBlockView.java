/*
 * Builds a block that inflates its layout straight into the parent and fills it with a view
 * supplied by the CMS router when one is registered. It then applies background colour, corner
 * radii and margins from the block config. The block carries no list data: the paging and data
 * hooks are empty and the sort value is null, so only its type string links it to the rest of the
 * block system.
 */
package com.norrenia.tms.ui.block.welfarelottery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.tms.databinding.TmsBlockWelfarelotteryBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;

import java.util.List;

import org.json.JSONArray;

public class WelfareLotteryBlockView extends BaseBlockView<Object, Config.WelfareLotteryConfig> {

    TmsBlockWelfarelotteryBinding binding;

    public WelfareLotteryBlockView(BaseDataModel<Object, Config.WelfareLotteryConfig> baseDataModel) {
        super(baseDataModel);
    }

    @Override
    protected void loadBlockView(ViewGroup parent, Config.WelfareLotteryConfig config) {
        // Inflating with attachToRoot set to true adds the layout to parent at once, so no
        // separate addView is needed.
        binding = TmsBlockWelfarelotteryBinding.inflate(LayoutInflater.from(context), parent, true);
        // With no router registered the content container stays empty, but the spacing below is
        // still applied.
        if (RouteCenter.cmsRouter() != null) {
            binding.concentContainer.addView(RouteCenter.cmsRouter().getCaiPiaoView(context));
        }
        if (config != null) {
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(config.getBlockBackgroundColor(),
                    config.getBorderBottomLeftRadius(), config.getBorderBottomRightRadius(), config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(),
                    config.getMarginBottom(), config.getMarginLeft(), config.getMarginRight(), config.getMarginTop());
            // Runs only when a config exists; without one the inflated layout keeps its own
            // spacing and background.
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, tmsBlockUiConfigs);
        }
    }

    @Override
    public void loadMoreData(JSONArray array) {

    }

    @Override
    protected void setProps(List<Object> list) {

    }

    @Override
    protected void updateDataProps(List<Object> list) {

    }

    @Override
    public String getType() {
        // Type string that the group analysis compares against when choosing a group layout.
        return "welfareLottery";
    }

    @Override
    public String getSortValue() {
        return null;
    }
}
