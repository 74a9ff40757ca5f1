/*
 * Shows CmsContent items in a two-column grid through VideoListAdapter1. loadBlockView creates the
 * binding and the adapter, so it must run before the other methods. setProps and updateDataProps
 * replace the list, while loadMoreData appends a parsed JSON page. getSortValue returns the last
 * item's sort value as the key for fetching the next page.
 */
package com.norrenia.tms.ui.block.videolist.videolist_1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.ds.http.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;

public class VideoListBlockView1 extends BaseBlockView<CmsContent, Config.VideolistConfig> {
    VideoListAdapter1 adapter;
    TmsVerticalListBlockBinding binding;

    public VideoListBlockView1(BaseDataModel<CmsContent, Config.VideolistConfig> dataModel) {
        super(dataModel);
    }

    @Override
    protected void loadBlockView(ViewGroup viewGroup, Config.VideolistConfig config) {
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), viewGroup, true);
        binding.recyclerContent.setLayoutManager(new GridLayoutManager(context, 2));
        // Nested scrolling is off, so the grid moves with the enclosing scroll container instead
        // of scrolling by itself.
        binding.recyclerContent.setNestedScrollingEnabled(false);
        adapter = new VideoListAdapter1(config);
        binding.recyclerContent.setAdapter(adapter);
        // Adds 13dp of horizontal padding on each side, converted to pixels for the device
        // density.
        binding.recyclerContent.setPadding(Util.dp2px(context, 13), 0, Util.dp2px(context, 13), 0);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own parameter named adapter shadows the field, hence this.adapter. The
            // item at the tapped position is passed to the router as a Content.
            TmsRouter.routeContent(context, this.adapter.getData().get(position));
        });
        // A null config skips the background, radius and margin styling.
        if (config != null) {
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(config.getBackgroundColor(), config.getBlockBackgroundColor(),
                    config.getBorderBottomLeftRadius(), config.getBorderBottomRightRadius(),
                    config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(),
                    config.getMarginBottom(), config.getMarginLeft(),
                    config.getMarginRight(), config.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.recyclerContent, tmsBlockUiConfigs);
        }
    }

    @Override
    protected void setProps(List<CmsContent> data) {
        adapter.setNewData(data);
    }

    @Override
    public void updateDataProps(List<CmsContent> listData) {
        adapter.setNewData(listData);
    }

    @Override
    public void loadMoreData(JSONArray listData) {
        // Parses the page with Gson and appends it after the existing items without clearing them.
        List<CmsContent> newItems = GsonUtils.getArray(listData.toString(), CmsContent.class);
        adapter.addData(newItems);
    }

    @Override
    public String getSortValue() {
        if (CollectionUtil.isValid(adapter.getData())) {
            // The key for the next page comes from the last item, e.g. with 6 items, the item at
            // index 5. An empty list gives null.
            return adapter.getData().get(adapter.getItemCount() - 1).getSortValue();
        }
        return null;
    }

    @Override
    public String getType() {
        return "videolist";
    }
}
