/*
 * Renders an ordered-list block. loadBlockView inflates a vertical list layout, gives it a
 * LinearLayoutManager and an OrderedListAdapter built from the block config, and wires item taps
 * to content routing. Data arrives later through setProps or updateDataProps, and both replace the
 * adapter's whole list, so loadBlockView must run before either of them. The block has no sort
 * value and no paging, and loadMoreData ignores its input.
 */
package com.norrenia.tms.ui.block.orderedList;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;

import java.util.List;

import org.json.JSONArray;

public class OrderedListBlockView extends BaseBlockView<CmsContent, Config.OrderedListConfig> {

    TmsVerticalListBlockBinding binding;
    OrderedListAdapter adapter;
    public OrderedListBlockView(BaseDataModel<CmsContent, Config.OrderedListConfig> baseDataModel){
        super(baseDataModel);
    }

    @Override
    protected void setProps(List<CmsContent> items) {
        adapter.setNewData(items);
    }

    @Override
    protected void updateDataProps(List<CmsContent> data) {
        adapter.setNewData(data);
    }

    @Override
    protected void loadBlockView(ViewGroup viewGroup, Config.OrderedListConfig orderedListConfig) {
        // attachToParent is true, so the inflated block is added to viewGroup at once.
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), viewGroup, true);

        // 16 dp of left and right padding insets the list rows from the block edges. Top and
        // bottom padding stay 0.
        int paddingH     = Util.dp2px(context, 16);
        binding.recyclerContent.setPadding(paddingH,
                0,
                paddingH,
                0
        );
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context));

        adapter = new OrderedListAdapter(orderedListConfig);
        binding.recyclerContent.setAdapter(adapter);
        // On a tap, the listener reads the item at the tapped position from the adapter's current
        // data and hands it to TmsRouter as a Content.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TmsRouter.routeContent(context, (Content) adapter.getData().get(position));
        });

        // Block-level styling is applied only when a config exists. Otherwise the layout keeps
        // whatever the inflated XML defines.
        if (orderedListConfig != null) {
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(null,
                    orderedListConfig.getBlockBackgroundColor(),
                    orderedListConfig.getBorderBottomLeftRadius(),
                    orderedListConfig.getBorderBottomRightRadius(),
                    orderedListConfig.getBorderTopLeftRadius(),
                    orderedListConfig.getBorderTopRightRadius(),
                    orderedListConfig.getMarginBottom(),
                    orderedListConfig.getMarginLeft(),
                    orderedListConfig.getMarginRight(),
                    orderedListConfig.getMarginTop());
            // Passes the top and bottom spacers, the container and the RecyclerView, so the shared
            // helper can apply the margins, background and corner radii gathered in
            // tmsBlockUiConfigs.
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.recyclerContent, tmsBlockUiConfigs);
        }
    }

    @Override
    public String getSortValue() {
        // Returns null because this block supplies no sort value.
        return null;
    }

    @Override
    public String getType() {
        // Type key that identifies this block as an ordered list.
        return "orderedList";
    }

    @Override
    public void loadMoreData(JSONArray pageItems) {

    }
}
