/*
 * Shows a list of recommended accounts and implements the IContract view side for a presenter.
 * setProps creates a CommunityPresenter only when the first item's type is "communityColumns",
 * then asks it for data. The presenter reports back through getRecommendDataSucceed, which fills
 * the adapter, and through focusSucceed, which flips one item's follow state. Both callbacks do
 * nothing until loadBlockView has created the adapter. Tapping a row opens that account's content
 * list, and tapping its button asks the presenter to follow or unfollow.
 */
package com.norrenia.tms.ui.block.recommend;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.CollectionUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.tms.databinding.TmsVerticalListBlockBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.RecommendBlockModel;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;

import java.util.List;

import org.json.JSONArray;

public class RecommendBlockView extends BaseBlockView<RecommendBlockModel.Data, Config.RecommendConfig> implements IContract.View {

    /**
     * Stays null unless the data type is "communityColumns", in which case follow taps are
     * ignored.
     */
    IContract.Presenter presenter;
    RecommendAdapter adapter;
    TmsVerticalListBlockBinding binding;

    public RecommendBlockView(BaseDataModel<RecommendBlockModel.Data, Config.RecommendConfig> baseDataModel) {
        super(baseDataModel);
    }

    @Override
    protected void setProps(List<RecommendBlockModel.Data> dataList) {

        if (CollectionUtil.isValid(dataList)) {
            RecommendBlockModel.Data data = dataList.get(0);
            if (data != null && "communityColumns".equals(data.getType())) {
                presenter = new CommunityPresenter(this);
                presenter.getRecommendData();
            }
        }

    }

    @Override
    protected void updateDataProps(List<RecommendBlockModel.Data> dataList) {
        // Re-runs setProps, so each update builds a new presenter and sends a fresh request.
        setProps(dataList);
    }

    @Override
    protected void loadBlockView(ViewGroup parentViewGroup, Config.RecommendConfig uiConfigs) {
        binding = TmsVerticalListBlockBinding.inflate(LayoutInflater.from(context), parentViewGroup, true);

        adapter = new RecommendAdapter(uiConfigs);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            RecommendData recommendData = this.adapter.getItem(position);
            RouteCenter.serviceAccountRouter().navigationContentListActivity(context, recommendData.getId());
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Lookups from the click position can miss, so a null item ends the handler early.
            RecommendData recommendData = this.adapter.getItem(position);
            if (recommendData == null) {
                return;
            }
            boolean isFocused = recommendData.isChecked();
            // The request is sent only when a presenter exists and the login check passes. The row
            // itself changes only later, through focusSucceed.
            if (presenter != null && AppUserManager.getInstance().checkLogin(context)) {
                // Sends the wanted new state, the opposite of the current one, as the second
                // argument.
                presenter.focus(recommendData.getId(), !isFocused);
            }
        });


        binding.recyclerContent.setAdapter(adapter);

        if (uiConfigs != null) {
            int padding = Util.dp2px(context, 13);

            // A horizontal list gets no right padding. Otherwise a three-column grid is used, with
            // 13 dp of padding on every side.
            if (uiConfigs.getEnableHorizontalScroll()) {
                binding.recyclerContent.setPadding(padding, padding, 0, padding);
                binding.recyclerContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            } else {
                binding.recyclerContent.setPadding(padding, padding, padding, padding);
                binding.recyclerContent.setLayoutManager(new GridLayoutManager(context, 3));
            }

            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(uiConfigs.getBlockBackgroundColor(),
                    uiConfigs.getBorderBottomLeftRadius(),
                    uiConfigs.getBorderBottomRightRadius(),
                    uiConfigs.getBorderTopLeftRadius(),
                    uiConfigs.getBorderTopRightRadius(),
                    uiConfigs.getMarginBottom(),
                    uiConfigs.getMarginLeft(),
                    uiConfigs.getMarginRight(),
                    uiConfigs.getMarginTop());

            // Sends the spacer views, the container and the list to the utility along with the
            // collected background, corner and margin settings.
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.recyclerContent, tmsBlockUiConfigs);
        } else {
            // Without a config the rows still need a layout manager to show: the three-column grid.
            binding.recyclerContent.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }

    @Override
    public void getRecommendDataSucceed(List<RecommendData> list) {
        if (adapter != null) {
            // Replaces all current rows with the list from the presenter.
            adapter.setNewData(list);
        }
    }

    @Override
    public void loadMoreData(JSONArray data) {

    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public String getType() {
        return "recommend";
    }

    @Override
    public void focusSucceed(long id) {
        if (adapter != null) {
            // Updates the matching row locally, without another request.
            adapter.revertStatus(id);
        }
    }
}
