/*
 * Hosts a lottery view, supplied by the CMS router, inside a styled block. The block carries no
 * data of its own, so setProps, updateDataProps and loadMoreData do nothing. All the work happens
 * once in loadBlockView. It inflates the container, adds the router's view when a router is
 * available, and applies margins, background and corners when a config is present.
 */
package com.norrenia.tms.ui.block.pluginWelfareLottery;

import android.view.LayoutInflater;
import android.view.View;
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

public class PluginWelfareLotteryBlockView extends BaseBlockView<Object, Config.PluginWelfareLotteryConfig> {

    TmsBlockWelfarelotteryBinding binding;

    public PluginWelfareLotteryBlockView(BaseDataModel<Object, Config.PluginWelfareLotteryConfig> blockData){
        super(blockData);
    }

    @Override
    protected void setProps(List<Object> data) {

    }

    @Override
    protected void updateDataProps(List<Object> data) {

    }

    @Override
    protected void loadBlockView(ViewGroup viewGroup, Config.PluginWelfareLotteryConfig config) {
        // attachToParent is true, so the block container joins viewGroup before the lottery view
        // is added to it.
        binding = TmsBlockWelfarelotteryBinding.inflate(LayoutInflater.from(context), viewGroup, true);
        View caiPiaoView = null;
        // When RouteCenter returns no CMS router, the container stays empty but is still styled
        // below.
        if (RouteCenter.cmsRouter() != null) {
            // The view is built by the router, so this block depends on no lottery class. It is
            // added as the container's last child.
            caiPiaoView = RouteCenter.cmsRouter().getCaiPiaoView(context);
            binding.concentContainer.addView(caiPiaoView);
        }
        if (config != null) {
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(config.getBlockBackgroundColor(),
                    config.getBorderBottomLeftRadius(),
                    config.getBorderBottomRightRadius(),
                    config.getBorderTopLeftRadius(),
                    config.getBorderTopRightRadius(),
                    config.getMarginBottom(),
                    config.getMarginLeft(),
                    config.getMarginRight(),
                    config.getMarginTop());
            // No content view is passed because the lottery view is a child of the container
            // rather than a list.
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, tmsBlockUiConfigs);
        }
    }

    @Override
    public String getSortValue() {
        // Returns null because this block supplies no sort value.
        return null;
    }

    @Override
    public String getType() {
        // Type key that identifies this block as the welfare lottery plugin.
        return "pluginWelfareLottery";
    }

    @Override
    public void loadMoreData(JSONArray pageItems) {

    }
}
