/*
 * Renders a grid-list block. loadBlockView inflates a vertical-list layout into the given
 * container, pads its RecyclerView, gives it a GridLayoutManager whose column count comes from the
 * config, and attaches a GridListAdapter. setProps and updateDataProps both hand the adapter a
 * whole new data set, and tapping an item routes by its title and redirection. When the container
 * is a ConsecutiveScrollerLayout and top-hold is enabled, the block becomes sticky. Background
 * color, corner radii and margins are then applied through TmsBlockViewUtil.
 */
package com.norrenia.tms.ui.block.gridlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.GridListBlockModel;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.List;

import org.json.JSONArray;

public class GridListBlockView extends BaseBlockView<GridListBlockModel.Data,Config.GridListConfig> {
    /**
     * Assigned only in loadBlockView, so that method must run before setProps or updateDataProps.
     */
    GridListAdapter adapter;

    TmsVerticalListBlockBinding binding;
    public GridListBlockView(BaseDataModel<GridListBlockModel.Data,Config.GridListConfig> model) {
        super(model);
    }

    @Override
    protected void setProps(List<GridListBlockModel.Data> props) {
        // Replaces the adapter's data rather than appending, and updates below do the same.
        adapter.setNewData(props);
    }

    @Override
    protected void updateDataProps(List<GridListBlockModel.Data> props) {
        adapter.setNewData(props);
    }

    @Override
    protected void loadBlockView(ViewGroup conentContainer,  Config.GridListConfig config) {
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), conentContainer, true);
        // Pads the list by 12dp left and right and 4dp top and bottom, converted to pixels for the
        // current screen density.
        int padding12 = Util.dp2px(context,12);
        int padding4 = Util.dp2px(context,4);
        binding.recyclerContent.setPadding(padding12, padding4, padding12, padding4);
        // Without a config, no GridLayoutManager is set here, and the block styling further down
        // is skipped as well.
        if (config!= null){
            binding.recyclerContent.setLayoutManager(new GridLayoutManager(context, config.getImageDisplayColumnCount()));
        }
        adapter = new GridListAdapter(config);
        binding.recyclerContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field; the null check skips any position
            // for which the adapter returns no item.
            GridListBlockModel.Data data = (GridListBlockModel.Data) adapter.getItem(position);
            if (data != null) {
                TmsRouter.routeRedirect(context, data.getTitle(), data.getRedirection());
            }
        });
        if (conentContainer instanceof ConsecutiveScrollerLayout) {
            if (config != null && config.getEnableTopHold()){
                // The cast relies on the root having received ConsecutiveScrollerLayout params,
                // which holds because inflate attached it to this container.
                ConsecutiveScrollerLayout.LayoutParams param = (ConsecutiveScrollerLayout.LayoutParams) binding.getRoot().getLayoutParams();
                // Marks the block sticky inside the scroller and asks the scroller to auto-adjust
                // the height of its bottom view.
                param.isSticky = true;
                ((ConsecutiveScrollerLayout) conentContainer).setAutoAdjustHeightAtBottomView(true);

            }
        }

        if (config!= null){
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(config.getBlockBackgroundColor(),
                    config.getBorderBottomLeftRadius(),
                    config.getBorderBottomRightRadius(),
                    config.getBorderTopLeftRadius(),
                    config.getBorderTopRightRadius(),
                    config.getMarginBottom(),
                    config.getMarginLeft(),
                    config.getMarginRight(),
                    config.getMarginTop());
            // Passes null as the content view, unlike the live block, which passes its
            // RecyclerView.
            TmsBlockViewUtil.setBlockAndContentView(context,binding.topSpace,binding.bottomSpace,binding.concentContainer,null,tmsBlockUiConfigs);
        }
    }

    @Override
    public String getSortValue() {
        // This block always reports no sort value.
        return null;
    }


    @Override
    public String getType() {
        // Type key for this block kind.
        return "gridList";
    }

    @Override
    public void loadMoreData(JSONArray array) {

    }
}
