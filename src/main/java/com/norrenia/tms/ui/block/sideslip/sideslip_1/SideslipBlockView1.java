/*
 * Hosts a horizontally scrolling list of content cards for a page block. loadBlockView inflates
 * the block layout into the parent, wires a SideslipAdapter1 with click routing, and applies
 * block-level colors, corner radii and margins from the config. Data arrives later through
 * setProps or updateDataProps, which both replace the adapter's list. Because the adapter is
 * created in loadBlockView, that method must run before any data is set.
 */
package com.norrenia.tms.ui.block.sideslip.sideslip_1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.tms.databinding.TmsBlockSideslipBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;

import java.util.List;

import org.json.JSONArray;

public class SideslipBlockView1 extends BaseBlockView<Content<?>, Config.SideslipConfig> {
    TmsBlockSideslipBinding binding;
    SideslipAdapter1 adapter;

    public SideslipBlockView1(BaseDataModel<Content<?>, Config.SideslipConfig> dataModel) {
        super(dataModel);
    }

    @Override
    protected void loadBlockView(ViewGroup parentView, Config.SideslipConfig uiConfigs) {
        // Inflates and attaches directly to parentView; the binding is kept so the recycler and
        // spacing views can be reached.
        binding = TmsBlockSideslipBinding.inflate(LayoutInflater.from(context), parentView, true);
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SideslipAdapter1(uiConfigs);
        binding.recyclerContent.setAdapter(adapter);
        // The lambda's first parameter shadows the field's name, so this.adapter is used to read
        // the field; the tapped item is looked up by position in the adapter's current data.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TmsRouter.routeContent(view.getContext(), this.adapter.getData().get(position));
        });
        // Without a config the block keeps the layout's default background, corners and margins.
        if (uiConfigs != null) {
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(uiConfigs.getBackgroundColor(), uiConfigs.getBlockBackgroundColor(),
                    uiConfigs.getBorderBottomLeftRadius(), uiConfigs.getBorderBottomRightRadius(), uiConfigs.getBorderTopLeftRadius(),
                    uiConfigs.getBorderTopRightRadius(), uiConfigs.getMarginBottom(), uiConfigs.getMarginLeft(),
                    uiConfigs.getMarginRight(), uiConfigs.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.sideslipLayout, tmsBlockUiConfigs);
        }
    }

    @Override
    protected void setProps(List<Content<?>> datas) {
        // Replaces the whole list rather than appending to it.
        adapter.setNewData(datas);
    }

    @Override
    public void updateDataProps(List<Content<?>> datas) {
        setProps(datas);
    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public String getType() {
        // Returns the same type string as SideslipBlockView2.
        return "sideslip";
    }

    @Override
    public void loadMoreData(JSONArray array) {

    }
}
