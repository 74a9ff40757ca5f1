/*
 * Renders a shop-list block as one RecyclerView, laid out either as a multi-column grid or as a
 * single row that scrolls sideways, chosen from the config's horizontal-scroll flag. loadBlockView
 * inflates the layout, picks the layout manager, creates the adapter, wires item taps to the
 * e-shop route and applies block styling. setProps and updateDataProps then replace the adapter's
 * items. loadBlockView must run before either setter, because the adapter is created there.
 */
package com.norrenia.tms.ui.block.shoplist.shoplist1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsEshopListBlockBinding;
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

public class ShopListBlockView1 extends BaseBlockView<ShopListContent, Config.ShopListConfig> {

    BaseQuickAdapter adapter;

    TmsEshopListBlockBinding binding;

    public ShopListBlockView1(BaseDataModel<ShopListContent, Config.ShopListConfig> blockData) {
        super(blockData);
    }

    @Override
    protected void setProps(List<ShopListContent> sortProps) {
        // Replaces the whole item list rather than appending; updateDataProps does the same.
        adapter.setNewData(sortProps);
    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.ShopListConfig config) {
        // With attach set to true the layout goes straight into container, so no separate addView
        // is needed.
        binding = TmsEshopListBlockBinding.inflate(LayoutInflater.from(context), container, true);
        // 16dp converted to pixels for the current screen density, used below as the list's left
        // and top padding.
        int margin = Util.dp2px(context, 16);
        if (config != null) {
            if (!config.getEnableHorizontalScroll()) {
                binding.recyclerContent.setPadding(margin, margin, 0, 0);
                // The column count is the configured value rounded to the nearest whole number,
                // for example 2.5 becomes 3 columns.
                binding.recyclerContent.setLayoutManager(new GridLayoutManager(context, (int) Math.round(config.getImageDisplayColumnCount())));
            } else {
                // Uses the same padding and the same adapter as the grid branch; only the layout
                // manager differs, giving one row that scrolls sideways.
                binding.recyclerContent.setPadding(margin, margin, 0, 0);
                binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            }
        }
        adapter = new ShopListGridAdapter(config);
        binding.recyclerContent.setAdapter(adapter);
        // Each tapped item is cast to Content for routing, so every entry the adapter holds must
        // be a Content.
        adapter.setOnItemClickListener((adapter, view, position) -> TmsRouter.routeEshop(context, (Content) adapter.getData().get(position)));
        if (config != null) {
            // Gathers the block background colour, the four corner radii and the four margins.
            // Null is passed where a background view would go.
            TmsBlockUiConfigs configs = new TmsBlockUiConfigs(config.getBlockBackgroundColor(), config.getBorderBottomLeftRadius(),
                    config.getBorderBottomRightRadius(), config.getBorderTopLeftRadius(),
                    config.getBorderTopRightRadius(), config.getMarginBottom(),
                    config.getMarginLeft(), config.getMarginRight(), config.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, configs);
        }
    }

    @Override
    protected void updateDataProps(List<ShopListContent> props) {
        adapter.setNewData(props);
    }

    /**
     * Nothing is appended here; the list changes only through setProps and updateDataProps.
     */
    @Override
    public void loadMoreData(JSONArray array) {

    }

    @Override
    public String getSortValue() {
        return null;
    }

    /**
     * Fixed type key, the same one ShopListBlockView2 returns.
     */
    @Override
    public String getType() {
        return "shopList";
    }
}
