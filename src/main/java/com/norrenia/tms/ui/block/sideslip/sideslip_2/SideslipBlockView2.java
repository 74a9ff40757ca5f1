/*
 * Hosts a horizontally scrolling list of portrait content cards for a page block. loadBlockView
 * inflates the shared sideslip block layout into the parent, wires a SideslipAdapter2 with click
 * routing, and applies block-level colors, corner radii and margins from the config. setProps and
 * updateDataProps both replace the adapter's list wholesale. Because the adapter only exists after
 * loadBlockView, that method must run before any data is set.
 */
package com.norrenia.tms.ui.block.sideslip.sideslip_2;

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

public class SideslipBlockView2 extends BaseBlockView<Content<?>, Config.SideslipConfig> {
    TmsBlockSideslipBinding binding;
    SideslipAdapter2 adapter;

    public SideslipBlockView2(BaseDataModel<Content<?>, Config.SideslipConfig> dataModel) {
        super(dataModel);
    }

    @Override
    protected void loadBlockView(ViewGroup parentView, Config.SideslipConfig uiConfigs) {
        // Inflates and attaches to parentView directly; the binding keeps the recycler and the
        // spacing views reachable.
        binding = TmsBlockSideslipBinding.inflate(LayoutInflater.from(context), parentView, true);
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SideslipAdapter2(uiConfigs);
        binding.recyclerContent.setAdapter(adapter);
        // The lambda parameter shadows the field's name, so this.adapter reads the field; the
        // clicked item is found by position in the adapter's current data.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TmsRouter.routeContent(view.getContext(), this.adapter.getData().get(position));
        });
        // With no config, the block's layout defaults for background, corners and margins stay in
        // place.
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
        // Replaces the entire list instead of appending to it.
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
        // Shares its type string with SideslipBlockView1.
        return "sideslip";
    }

    @Override
    public void loadMoreData(JSONArray array) {

    }
}
