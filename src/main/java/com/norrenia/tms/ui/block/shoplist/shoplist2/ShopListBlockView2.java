/*
 * Renders a shop-list block as a vertical list with dividers, backed by ShopListVerticalAdapter.
 * loadBlockView inflates the layout, sets padding, the divider, the layout manager and the
 * adapter, routes item taps to the e-shop screen and applies block styling. After that, setProps
 * and updateDataProps swap in whole new item lists, so loadBlockView has to run first.
 */
package com.norrenia.tms.ui.block.shoplist.shoplist2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.recyclerview.DividerItemDecoration;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.content.ShopListContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;

import java.util.List;

import org.json.JSONArray;

public class ShopListBlockView2 extends BaseBlockView<ShopListContent, Config.ShopListConfig> {

    BaseQuickAdapter adapter;

    TmsVerticalListBlockBinding binding;

    public ShopListBlockView2(BaseDataModel<ShopListContent, Config.ShopListConfig> blockData) {
        super(blockData);
    }

    @Override
    protected void setProps(List<ShopListContent> sortProps) {
        adapter.setNewData(sortProps);
    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.ShopListConfig config) {
        // With attach set to true the binding adds itself to container.
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), container, true);
        int margin = Util.dp2px(context, 16);
        if (config != null) {
            // Pads all four sides by 16dp, unlike the grid variant, which pads only the left and
            // top.
            binding.recyclerContent.setPadding(margin, margin, margin, margin);
            // Adds a divider decoration between the stacked rows.
            binding.recyclerContent.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, Util.dp2px(context, 16), 0));
            // The default orientation of LinearLayoutManager is vertical, so items stack from top
            // to bottom.
            binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        }
        adapter = new ShopListVerticalAdapter(config);
        binding.recyclerContent.setAdapter(adapter);
        // Each tapped item is cast to Content before routing to the e-shop screen.
        adapter.setOnItemClickListener((adapter, view, position) -> TmsRouter.routeEshop(context, (Content) adapter.getData().get(position)));
        if (config != null) {
            // Builds the styling values from the config (background colour, corner radii, margins)
            // and applies them to the spacers and the content container.
            TmsBlockUiConfigs configs = new TmsBlockUiConfigs(config.getBlockBackgroundColor(), config.getBorderBottomLeftRadius(),
                    config.getBorderBottomRightRadius(), config.getBorderTopLeftRadius(),
                    config.getBorderTopRightRadius(), config.getMarginBottom(),
                    config.getMarginLeft(), config.getMarginRight(), config.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, configs);
        }
    }

    @Override
    protected void updateDataProps(List<ShopListContent> sortProps) {
        // Full replacement, the same as setProps.
        adapter.setNewData(sortProps);
    }

    @Override
    public void loadMoreData(JSONArray array) {

    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public String getType() {
        // Fixed type key, shared with ShopListBlockView1.
        return "shopList";
    }
}
