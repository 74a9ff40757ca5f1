/*
 * Builds the slider block: it inflates a banner, attaches SliderAdapter3 with the same slider
 * config, and styles the banner and its container from that config. The banner carousel rotates on
 * a timer, and its indicator uses the config's foreground colour. Items reach the banner through
 * setProps or updateDataProps, which both replace the full list. A tap on an item routes to that
 * item's redirection target.
 */
package com.norrenia.tms.ui.block.slider.slider_3;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsBlockSlider3Binding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

import org.json.JSONArray;

public class SliderBlockView3 extends BaseBlockView<SliderBlockModel.Data, Config.SliderConfig> {

    SliderAdapter3 adapter;
    TmsBlockSlider3Binding binding;

    public SliderBlockView3(BaseDataModel<SliderBlockModel.Data, Config.SliderConfig> blockData) {
        super(blockData);
    }

    @Override
    protected void loadBlockView(ViewGroup viewContainer, Config.SliderConfig uiConfigs) {
        // Passing true adds the inflated block to viewContainer at once, so the returned binding
        // already sits in the hierarchy.
        binding = TmsBlockSlider3Binding.inflate(LayoutInflater.from(context), viewContainer, true);
        adapter = new SliderAdapter3(uiConfigs);
        // The adapter is created before setAdapter, and the banner is fully configured before any
        // data arrives.
        binding.banner.setIndicator(new RectangleIndicator(context))
                .setIndicatorHeight(Util.dp2px(context, 18))
                .setBannerGalleryMZ(15).setAdapter(adapter);

        if (uiConfigs !=null){
            binding.banner.setIndicatorNormalColor(ContextCompat.getColor(context, R.color.tms_half_white))
                    .setIndicatorSelectedColor( TmsExtensionMethods.getHexColor(uiConfigs.getForegroundColor()))
                    .setLoopTime(uiConfigs.getPollingDuration()*1000L);
            ConstraintLayout.LayoutParams layoutParamsBanner = (ConstraintLayout.LayoutParams) binding.banner.getLayoutParams();
            // A ratio of zero or less keeps the ratio from the layout file.
            if (uiConfigs.getImageRatio()>0){
                // The "h," prefix makes height the side ConstraintLayout computes from width. A
                // ratio of 2 gives "h,2:1" (the number prints as Java formats it), so height is
                // half the width.
                layoutParamsBanner.dimensionRatio = "h,"+uiConfigs.getImageRatio()+":1";
            }
            // Config padding values are in dp and become px margins around the banner.
            layoutParamsBanner.setMargins(Util.dp2px(context, uiConfigs.getPaddingLeft()),
                    Util.dp2px(context, uiConfigs.getPaddingTop()),
                    Util.dp2px(context, uiConfigs.getPaddingRight()),
                    Util.dp2px(context, uiConfigs.getPaddingBottom()));
            binding.banner.setLayoutParams(layoutParamsBanner);

            // Background colours, corner radii and margins are bundled so TmsBlockViewUtil can
            // style the spacers, the container and the slider layout together.
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(
                    uiConfigs.getBackgroundColor(), uiConfigs.getBlockBackgroundColor(),
                    uiConfigs.getBorderBottomLeftRadius(), uiConfigs.getBorderBottomRightRadius(), uiConfigs.getBorderTopLeftRadius(),
                    uiConfigs.getBorderTopRightRadius(),uiConfigs.getMarginBottom(), uiConfigs.getMarginLeft(),
                    uiConfigs.getMarginRight(), uiConfigs.getMarginTop()
            );
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace,
                    binding.concentContainer, binding.sliderLayout, tmsBlockUiConfigs);

            // The background image id is resolved to a URL through the block's UI props, and it is
            // loaded only when the id is non-empty.
            if (!TextUtils.isEmpty(uiConfigs.getBgImageId())){
                String url = blockData.getUiProps().getImageUrl(uiConfigs.getBgImageId());
                binding.sliderLayout.setBgUrl(url, tmsBlockUiConfigs);
            }
        }

        adapter.setOnBannerListener((data, position) -> {
            // The item title is passed with the redirection so the router can use it for the
            // target page.
            TmsRouter.routeRedirect(context, data.getTitle(), data.getRedirection());
        });
    }

    @Override
    protected void setProps(List<SliderBlockModel.Data> props) {
        // The banner keeps the list, and the adapter draws from it.
        binding.banner.setDatas(props);
    }

    @Override
    public void updateDataProps(List<SliderBlockModel.Data> props) {
        binding.banner.setDatas(props);
    }

    @Override
    public String getSortValue() {
        // The slider supplies no sort value, so there is no cursor for loading further pages.
        return null;
    }

    @Override
    public String getType() {
        return "slider";
    }

    @Override
    public void loadMoreData(JSONArray dataProps) {

    }
}
