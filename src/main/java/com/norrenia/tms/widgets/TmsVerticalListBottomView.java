/*
 * Fills the footer row of a vertical list item: sticky and special badges, publish source, publish
 * time and view count. An ad item shows only the ad button and hides the metadata container. The
 * config, when present, decides which fields are visible and colors the badges. The texts are
 * written even when those fields are hidden.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.databinding.TmsLayoutItemCmsListBottomBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;

public class TmsVerticalListBottomView extends FrameLayout {

    /**
     * Inflated once in the constructor and attached to this view. Every bindData call writes into
     * the same child views.
     */
    TmsLayoutItemCmsListBottomBinding binding;

    public TmsVerticalListBottomView(@NonNull Context context) {
        this(context, null);
    }

    public TmsVerticalListBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmsVerticalListBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = TmsLayoutItemCmsListBottomBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindData(CmsContent.Data data, Config.VerticalConfig config) {
        // A null item leaves the row exactly as it was last bound.
        if (data == null)
            return;

        // The constant's type string is the receiver of equals, so a null item type simply counts
        // as not an ad.
        boolean isAd = CmsContent.TYPE.ad.getType().equals(data.getType());

        // The two views are toggled together, so an item shows either the ad button or the
        // metadata container, never both.
        binding.buttonAd.setVisibility(isAd ? VISIBLE : GONE);
        binding.linearContainer.setVisibility(isAd ? GONE : VISIBLE);

        // Without a config, the badges, visibility and colors keep their previous state. Only the
        // three texts below are updated.
        if (config != null) {
            // The sticky badge needs both the config switch and the item flag. For example, a
            // sticky item is hidden when getShowSticky is false.
            binding.textSticky.setVisibility(config.getShowSticky() && data.isSticky() ? VISIBLE : GONE);
            // Special is shown purely from the item flag. The config does not affect it.
            binding.textSpecial.setVisibility(data.isSpecial() ? VISIBLE : GONE);
            binding.textPublishSource.setVisibility(config.getShowPublishSource() ? VISIBLE : GONE);
            binding.textPublishTime.setVisibility(config.getShowPublishTime() ? VISIBLE : GONE);
            binding.textViewCount.setVisibility(config.getShowViewCount() ? VISIBLE : GONE);

            binding.textSticky.setTextColor(TmsExtensionMethods.getHexColor(config.getForegroundColor()));
            binding.textSpecial.setTextColor(TmsExtensionMethods.getHexColor(config.getForegroundColor()));
        }

        // The formatted count gets the 浏览 suffix appended after formatting.
        binding.textViewCount.setText(CommonExtensionMethods.formatCount(data.getView_count()) + "浏览");
        binding.textPublishTime.setText(CommonExtensionMethods.getTimeFormatText(data.getPublish_time()));
        binding.textPublishSource.setText(data.getSource());
    }
}
