/*
 * Shows short-video content as a two-column staggered grid and, on a tap, hands the whole loaded
 * list to the procamera content-list route so the viewer can move through it starting at the
 * tapped item. loadBlockView builds the grid and adapter once. setProps and updateDataProps
 * replace the adapter's data, loadMoreData appends pages parsed from JSON, and getSortValue
 * reports the sort value of the last loaded item.
 */
package com.norrenia.tms.ui.block.shortvideo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.procamera.model.ContentModel;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.PaiKeContent;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.ds.http.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ShortVideoBlockView extends BaseBlockView<PaiKeContent, Config.ShortvideoConfig> {

    TmsVerticalListBlockBinding binding;
    ShortVideoAdapter shortVideoAdapter;

    public ShortVideoBlockView(BaseDataModel<PaiKeContent, Config.ShortvideoConfig> dataModel) {
        super(dataModel);
    }

    @Override
    protected void loadBlockView(ViewGroup blockContainer, Config.ShortvideoConfig uiConfig) {
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), blockContainer, true);
        // The grid gets 5dp side padding before the config-driven margins and corners are applied
        // below.
        int padding = Util.dp2px(context, 5);
        binding.recyclerContent.setPadding(padding, 0, padding, 0);
        binding.recyclerContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        shortVideoAdapter = new ShortVideoAdapter(uiConfig);
        binding.recyclerContent.setAdapter(shortVideoAdapter);
        shortVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Every loaded item is converted, not just the tapped one, so each index in
            // contentModels lines up with the adapter position passed to the route.
            List<ContentModel> contentModels = new ArrayList<>();
            for (PaiKeContent item : shortVideoAdapter.getData()) {
                PaiKeContent.Data data = item.getRelatedData();
                // Matching fields are carried over by GsonUtils.objToObj; author, cover and video
                // versions are then filled in by hand from the nested objects.
                ContentModel contentModel = GsonUtils.objToObj(data, ContentModel.class);
                if (data.getAuthor() != null) {
                    contentModel.setAuthor_id(data.getAuthor().getId());
                    contentModel.setAuthor_name(data.getAuthor().getNickname());
                    contentModel.setAuthor_nickname(data.getAuthor().getNickname());
                    contentModel.setAuthor_avatar_url(data.getAuthor().getAvatar_url());
                }
                contentModel.setCover_url(data.getShowCover());
                // Versions are copied only when the video exists and has a valid version list;
                // otherwise the model keeps whatever objToObj produced.
                if (data.getVideo() != null && CollectionUtil.isValid(data.getVideo().getVersions())) {
                    List<ContentModel.VersionsBean> list = new ArrayList<>();
                    for (VideoAttachment.Version version : data.getVideo().getVersions()) {
                        list.add(GsonUtils.objToObj(version, ContentModel.VersionsBean.class));
                    }
                    contentModel.setVersions(list);
                }
                contentModels.add(contentModel);
            }
            PaiKeContent paiKeContent = shortVideoAdapter.getData().get(position);
            PaiKeContent.Data data = paiKeContent.getRelatedData();
            // The activity name comes from the tapped item, and position selects the starting
            // entry in contentModels; the other numeric arguments are passed as fixed values.
            RouteCenter.procameraRouter().routeContentList(context, 1, 0L, data.getActivity_name(), position, contentModels, 1);
        });

        if (uiConfig != null) {
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(uiConfig.getBackgroundColor(),
                    uiConfig.getBlockBackgroundColor(), uiConfig.getBorderBottomLeftRadius(),
                    uiConfig.getBorderBottomRightRadius(), uiConfig.getBorderTopLeftRadius(),
                    uiConfig.getBorderTopRightRadius(), uiConfig.getMarginBottom(),
                    uiConfig.getMarginLeft(), uiConfig.getMarginRight(), uiConfig.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context,
                    binding.topSpace,
                    binding.bottomSpace,
                    binding.concentContainer,
                    binding.recyclerContent,
                    tmsBlockUiConfigs);
        }
    }

    @Override
    protected void setProps(List<PaiKeContent> shortVideoContent) {
        // setNewData replaces the adapter's whole list; updateDataProps below does the same.
        shortVideoAdapter.setNewData(shortVideoContent);
    }

    @Override
    public void updateDataProps(List<PaiKeContent> dataProps) {
        shortVideoAdapter.setNewData(dataProps);
    }

    @Override
    public void loadMoreData(JSONArray data) {
        // The JSON array is turned back into a string and parsed into PaiKeContent objects, which
        // are appended after the existing items.
        List<PaiKeContent> tempData = GsonUtils.getArray(data.toString(), PaiKeContent.class);
        shortVideoAdapter.addData(tempData);
    }

    @Override
    public String getSortValue() {
        String sortValue = null;
        // Takes the last item by item count; when the adapter holds no valid data, the method
        // returns null.
        if (CollectionUtil.isValid(shortVideoAdapter.getData())) {
            sortValue = shortVideoAdapter.getData().get(shortVideoAdapter.getItemCount() - 1).getSortValue();
        }
        return sortValue;
    }

    @Override
    public String getType() {
        return "shortvideo";
    }
}
