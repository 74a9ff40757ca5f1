/*
 * Renders a shortcut block, a set of tappable icons with titles, either as pages in a banner with
 * a dot indicator or as one list that scrolls sideways. loadBlockView builds the banner and its
 * ShortcutBannerAdapter, then applies the indicator style, padding, block styling and an optional
 * background image. setProps and updateDataProps then decide, for each data set, which of the two
 * views to fill. In banner mode, getListData splits the items into pages when paging is on and
 * shows or hides the indicator to match. Both views route item taps through
 * TmsRouter.routeRedirect.
 */
package com.norrenia.tms.ui.block.shortcut;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsBlockShortcutBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.ShortcutBlockModel;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ShortcutBlockView extends BaseBlockView<ShortcutBlockModel.Data, Config.ShortcutConfig> {

    /**
     * Banner page adapter, created in loadBlockView; the data setters need it to exist before they
     * run.
     */
    ShortcutBannerAdapter adapter;

    TmsBlockShortcutBinding binding;

    /**
     * Adapter of the horizontal list, replaced each time setHorRecycler runs.
     */
    ItemAdapter itemAdapter;

    public ShortcutBlockView(BaseDataModel<ShortcutBlockModel.Data, Config.ShortcutConfig> blockData) {
        super(blockData);
    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.ShortcutConfig config) {
        binding = TmsBlockShortcutBinding.inflate(LayoutInflater.from(context), container, true);
        adapter = new ShortcutBannerAdapter(config);
        // Passing false keeps the indicator where the layout places it instead of adding it inside
        // the banner.
        binding.banner.setIndicator(binding.indicator, false).setAdapter(adapter);
        // Dots are 6dp wide and 6dp tall with 6dp gaps between them; the selected dot widens to
        // 12dp.
        binding.banner.setIndicatorNormalWidth(PixelUtil.dp2px(context, 6));
        binding.banner.setIndicatorHeight(PixelUtil.dp2px(context, 6));
        binding.banner.setIndicatorSelectedWidth(PixelUtil.dp2px(context, 12));
        binding.banner.setIndicatorSpace(PixelUtil.dp2px(context, 6));
        if (config != null) {
            binding.banner.setIndicatorNormalColor(TmsExtensionMethods.getHexColor(config.getIndicatorColor()));
            binding.banner.setIndicatorSelectedColor(TmsExtensionMethods.getHexColor(config.getIndicatorActiveColor()));
            // Padding values in the config are in dp and are converted to pixels here.
            binding.linearContainer.setPadding(Util.dp2px(context, config.getPaddingLeft()), Util.dp2px(context, config.getPaddingTop()),
                    Util.dp2px(context, config.getPaddingRight()), Util.dp2px(context, config.getPaddingBottom()));

            // Unlike the shop-list blocks, this passes both the content background colour and the
            // block background colour. The background frame layout is handed over as well, in
            // place of null.
            TmsBlockUiConfigs configs = new TmsBlockUiConfigs(config.getBackgroundColor(), config.getBlockBackgroundColor(), config.getBorderBottomLeftRadius(),
                    config.getBorderBottomRightRadius(), config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(),
                    config.getMarginBottom(), config.getMarginLeft(), config.getMarginRight(), config.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.tmsBackgroudFragmeLayout, configs);
            // A background image is set only when an image id is configured and that id resolves
            // to a non-empty URL through the block's uiProps.
            if (!TextUtils.isEmpty(config.getBgImageId()) && !TextUtils.isEmpty(blockData.getUiProps().getImageUrl(config.getBgImageId()))) {
                binding.tmsBackgroudFragmeLayout.setBgUrl(blockData.getUiProps().getImageUrl(config.getBgImageId()), configs);
            }
        }
    }

    /**
     * Switches the block from the banner to the horizontal list and builds a fresh ItemAdapter
     * over all items. Callers reach this only for an overfull, single, unpaged row, so ItemAdapter
     * also applies its fixed item width. Each item gets a 10dp left margin.
     */
    public void setHorRecycler(List<ShortcutBlockModel.Data> dataList, Config.ShortcutConfig config) {
        binding.horRecycler.setVisibility(View.VISIBLE);
        binding.banner.setVisibility(View.GONE);
        binding.horRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        itemAdapter = new ItemAdapter(config, dataList);
        itemAdapter.setLeftMargin(PixelUtil.dp2px(context, 10));
        binding.horRecycler.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((adapter1, view, position) -> {
            ShortcutBlockModel.Data item = (ShortcutBlockModel.Data) adapter1.getItem(position);
            if (item != null) {
                TmsRouter.routeRedirect(view.getContext(), item.getTitle(), item.getRedirection());
            }
        });
    }

    @Override
    protected void setProps(List<ShortcutBlockModel.Data> sortProps) {
        // Null data leaves whatever is already on screen.
        if (sortProps == null) {
            return;
        }
        // a single non-paged row with more items than fit is shown as a horizontal list instead of the banner
        if (blockData.getUiProps().getConfig() != null && blockData.getUiProps().getConfig().getItemCount() < sortProps.size() && blockData.getUiProps().getConfig().getRowCount() == 1 && blockData.getUiProps().getConfig().getSupportPaging() == false) {
            setHorRecycler(sortProps, blockData.getUiProps().getConfig());
        } else {
            // Otherwise the banner receives one entry per page from getListData.
            binding.banner.setDatas(getListData(sortProps));
        }
    }

    /**
     * Splits items into banner pages of itemCount × rowCount. For example, itemCount 4 and
     * rowCount 2 give pages of 8, so 19 items make ceil(19 / 8) = 3 pages holding items 0–7, 8–15
     * and 16–18. The last page takes whatever remains. Without paging, or without a config, all
     * items form one page. The pages are subList views over the given list, not copies.
     */
    private List<List<ShortcutBlockModel.Data>> getListData(List<ShortcutBlockModel.Data> data) {
        Config.ShortcutConfig config = null;
        if (blockData.getUiProps() != null) {
            config = blockData.getUiProps().getConfig();
        }
        List<List<ShortcutBlockModel.Data>> res = new ArrayList<>();
        if (config != null && config.getSupportPaging()) {
            int page = config.getItemCount() * config.getRowCount();
            int count = (int) Math.ceil((double) data.size() / page);
            // The indicator is hidden when there is at most one page, including an empty list,
            // which yields zero pages.
            binding.indicator.setVisibility(count <= 1 ? View.GONE : View.VISIBLE);
            for (int i = 0; i < count; i++) {
                if (i == count - 1) {
                    res.add(data.subList(i * page, data.size()));
                } else {
                    res.add(data.subList(i * page, (i + 1) * page));
                }
            }
        } else {
            res.add(data);
        }
        return res;
    }

    @Override
    public void updateDataProps(List<ShortcutBlockModel.Data> sortProps) {
        // Same choice as setProps: the horizontal list for an overfull, single, unpaged row,
        // otherwise banner pages.
        if (sortProps == null) {
            return;
        }
        if (blockData.getUiProps().getConfig() != null && blockData.getUiProps().getConfig().getItemCount() < sortProps.size() && blockData.getUiProps().getConfig().getRowCount() == 1 && blockData.getUiProps().getConfig().getSupportPaging() == false) {
            setHorRecycler(sortProps, blockData.getUiProps().getConfig());
        } else {
            // A block that an earlier data set switched to the horizontal list goes back to the
            // banner.
            binding.horRecycler.setVisibility(View.GONE);
            binding.banner.setVisibility(View.VISIBLE);
            binding.banner.setDatas(getListData(sortProps));
        }
    }

    /**
     * Nothing is appended here; items change only through the two data setters.
     */
    @Override
    public void loadMoreData(JSONArray jsonArray) {

    }

    @Override
    public String getSortValue() {
        return null;
    }

    /**
     * Fixed type key for shortcut blocks.
     */
    @Override
    public String getType() {
        return "shortcut";
    }
}
