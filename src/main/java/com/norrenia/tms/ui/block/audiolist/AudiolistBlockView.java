/*
 * Shows CmsContent items in a horizontal RecyclerView and opens the audio info screen for a tapped
 * item. loadBlockView inflates the layout, wires the adapter and click handling, and applies the
 * config's background, corner radii and margins; setProps and updateDataProps both replace the
 * adapter's whole list.
 */
package com.norrenia.tms.ui.block.audiolist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.model.ContentCmsEntry;
import com.norrenia.tms.databinding.TmsBlockAudiolistBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.ds.http.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AudiolistBlockView extends BaseBlockView<CmsContent, Config.AudiolistConfig>{
    /**
     * Both fields are assigned only in loadBlockView, so setProps before loadBlock would throw on
     * a null adapter; the base loadBlock keeps that order.
     */
    TmsBlockAudiolistBinding binding;
    AudiolistAdapter adapter;

    public AudiolistBlockView(BaseDataModel<CmsContent, Config.AudiolistConfig> blockData) {
        super(blockData);
    }

    @Override
    protected void setProps(List<CmsContent> datas) {
        adapter.setNewData(datas);
    }

    @Override
    protected void updateDataProps(List<CmsContent> datas) {
        setProps(datas);
    }

    @Override
    protected void loadBlockView(ViewGroup parent, Config.AudiolistConfig config) {
        // attachToParent is true, so the inflated layout is added to parent immediately; context
        // must already be set by setParent.
        binding = TmsBlockAudiolistBinding.inflate(LayoutInflater.from(context), parent, true);
        adapter = new AudiolistAdapter(config);
        binding.recyclerContent.setAdapter(adapter);
        binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter shadows the field, so this.adapter is named
            // explicitly to read the item list.
            CmsContent cmsContent = this.adapter.getData().get(position);
            CmsContent.Data relatedData = cmsContent.getRelatedData();
            ContentCmsEntry cmsEntity = GsonUtils.objToObj(relatedData, ContentCmsEntry.class);
            // When the entry has no thumbnail URLs, the content's single thumb is used instead;
            // with null URLs and thumb "a.jpg" the entry gets a new list ["a.jpg"].
            if (cmsEntity.getThumbnail_urls() == null || cmsEntity.getThumbnail_urls().isEmpty()) {
                String thumb = relatedData.getThumb();
                if (cmsEntity.getThumbnail_urls() == null) {
                    cmsEntity.setThumbnail_urls(new ArrayList<String>());
                }
                cmsEntity.getThumbnail_urls().add(thumb);
            }
            RouteCenter.cmsRouter().routeAudioInfoFragment(context, cmsEntity);
        });
        // With a null config the layout keeps its inflated spacing, corners and background.
        if (config != null) {
            // Arguments follow the constructor's order: background color, the four corner radii,
            // then bottom, left, right and top margins.
            TmsBlockUiConfigs configs = new TmsBlockUiConfigs(config.getBlockBackgroundColor(), config.getBorderBottomLeftRadius(), config.getBorderBottomRightRadius(),
                    config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(), config.getMarginBottom(), config.getMarginLeft(), config.getMarginRight(),
                    config.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, configs);

        }
    }

    @Override
    public String getType() {
        return "audiolist";
    }

    @Override
    public void loadMoreData(JSONArray datas) {

    }

    @Override
    public String getSortValue() {
        return null;
    }
}
