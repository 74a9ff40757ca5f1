/*
 * Shows a live block as a two-column grid. loadBlockView inflates the vertical-list layout,
 * attaches a LiveAdapter2 built from the block config, and applies spacing and corner styling.
 * Later data arrives through setProps, updateDataProps or loadMoreData, and each of them writes
 * into that same adapter, so loadBlockView must run first. getSortValue reads the last loaded item
 * so that paging can continue after it.
 */
package com.norrenia.tms.ui.block.live.live_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.ds.http.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;

public class LiveBlockView2 extends BaseBlockView<LiveContent, Config.LiveConfig> {

    TmsVerticalListBlockBinding binding;
    LiveAdapter2 liveAdapter2;

    public LiveBlockView2(BaseDataModel<LiveContent, Config.LiveConfig> blockData) {
        super(blockData);
    }

    @Override
    public String getType() {
        return "live";
    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.LiveConfig blockConfig) {
        // Inflated with attachToRoot set to true, so the layout is added straight into the
        // container.
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), container, true);

        // 10dp padding on the left and right of the list, converted to pixels, and none at the top
        // or bottom.
        binding.recyclerContent.setPadding(Util.dp2px(context, 10), 0, Util.dp2px(context, 10), 0);
        binding.recyclerContent.setLayoutManager(new GridLayoutManager(context, 2));

        liveAdapter2 = new LiveAdapter2(blockConfig);
        binding.recyclerContent.setAdapter(liveAdapter2);

        // A click routes the item at that position in the adapter's current data, so items
        // appended by loadMoreData are routed too.
        liveAdapter2.setOnItemClickListener((adapter, view, position) -> {
            TmsRouter.routeContent(view.getContext(), liveAdapter2.getData().get(position));
        });
        // Without a config, margins, radii and background colours stay as the layout defines them.
        if (blockConfig != null) {
            TmsBlockUiConfigs configs = new TmsBlockUiConfigs(blockConfig.getBackgroundColor(), blockConfig.getBlockBackgroundColor(),
                    blockConfig.getBorderBottomLeftRadius(), blockConfig.getBorderBottomRightRadius(),
                    blockConfig.getBorderTopLeftRadius(), blockConfig.getBorderTopRightRadius(),
                    blockConfig.getMarginBottom(), blockConfig.getMarginLeft(),
                    blockConfig.getMarginRight(), blockConfig.getMarginTop()
            );
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.recyclerContent, configs);
        }
    }

    @Override
    protected void setProps(List<LiveContent> data) {
        liveAdapter2.setNewData(data);
    }

    @Override
    public void updateDataProps(List<LiveContent> data) {
        liveAdapter2.setNewData(data);
    }

    @Override
    public String getSortValue() {
        // Returns the sort value of the last item, or null when the list is empty; for example,
        // with three items loaded it is the third item's value.
        return CollectionUtil.isValid(liveAdapter2.getData()) ? liveAdapter2.getData().get(liveAdapter2.getData().size() - 1).getSortValue() : null;
    }

    @Override
    public void loadMoreData(JSONArray contentList) {
        // The JSON array is turned back into text, parsed into LiveContent objects, and appended
        // after the existing items.
        List<LiveContent> contents = GsonUtils.getArray(contentList.toString(), LiveContent.class);
        liveAdapter2.addData(contents);
    }
}
