/*
 * Shows special content as a vertical RecyclerView driven by SpecialAdapter and styled by the
 * block container settings. Data arrives as a whole list through setProps or updateDataProps, or
 * is appended page by page through loadMoreData. getSortValue gives the last item's sort value,
 * which serves as the cursor for the next page. A tapped row routes to its content.
 */
package com.norrenia.tms.ui.block.special;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.ds.http.utils.GsonUtils;

import java.util.List;

import org.json.JSONArray;

public class SpecialBlockView extends BaseBlockView<CmsContent, Config.SpecialConfig> {
    SpecialAdapter adapter;
    TmsVerticalListBlockBinding binding;


    public SpecialBlockView(BaseDataModel<CmsContent, Config.SpecialConfig> blockData) {
        super(blockData);
    }

    @Override
    protected void loadBlockView(ViewGroup viewContainer, Config.SpecialConfig config) {
        // The block is attached to viewContainer at inflation time.
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), viewContainer, true);
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list scrolls as part of its outer scrolling parent
        // and not on its own.
        binding.recyclerContent.setNestedScrollingEnabled(false);
        adapter = new SpecialAdapter(config);
        binding.recyclerContent.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's first parameter is also named adapter, so this.adapter names the field;
            // position indexes that adapter's data list.
            Content content = this.adapter.getData().get(position);
            TmsRouter.routeContent(context, content);
        });
        if (config!=null){
            // Container styling is applied only when a config exists; otherwise the layout's
            // defaults stay.
            TmsBlockUiConfigs blockConfigs = new TmsBlockUiConfigs(
                    config.getBackgroundColor(), config.getBlockBackgroundColor(),
                    config.getBorderBottomLeftRadius(), config.getBorderBottomRightRadius(), config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(),
                    config.getMarginBottom(), config.getMarginLeft(), config.getMarginRight(), config.getMarginTop()
            );
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace,
                    binding.concentContainer, binding.recyclerContent, blockConfigs);
        }
    }

    @Override
    protected void setProps(List<CmsContent> props) {
        adapter.setNewData(props);
    }

    @Override
    public void updateDataProps(List<CmsContent> props) {
        adapter.setNewData(props);
    }

    @Override
    public void loadMoreData(JSONArray dataProps) {
        // The raw JSON array is parsed into CmsContent items and added after the current ones,
        // leaving existing rows in place.
        List<CmsContent> datas = GsonUtils.getArray(dataProps.toString(), CmsContent.class);
        adapter.addData(datas);
    }

    @Override
    public String getSortValue() {
        // An empty list returns null, meaning there is no cursor for a next page.
        if (CollectionUtil.isValid(adapter.getData())){
            return adapter.getData().get(adapter.getItemCount()-1).getSortValue();
        }
        return null;
    }

    @Override
    public String getType() {
        return "special";
    }
}
