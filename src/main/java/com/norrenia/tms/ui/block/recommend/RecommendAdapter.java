/*
 * Binds RecommendData items to rows that show an avatar, a flag, a name, a subtitle and a follow
 * button, styled from an optional RecommendConfig. An unfollowed row draws its button in the theme
 * color and a followed row draws it in grey. revertStatus changes the follow state and count of
 * one item locally and then refreshes only that row.
 */
package com.norrenia.tms.ui.block.recommend;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemRecommendBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.util.TmsExtensionMethods;

public class RecommendAdapter extends BaseQuickAdapter<RecommendData, BaseViewHolder> {

    int selectedColor;
    int normalColor;
    Config.RecommendConfig uiConfigs;

    public RecommendAdapter(Config.RecommendConfig uiConfigs) {
        super(R.layout.tms_item_recommend);
        this.uiConfigs = uiConfigs;
        // With no config, the app's purple color resource is used as the theme color.
        this.selectedColor = uiConfigs != null ? TmsExtensionMethods.getHexColor(uiConfigs.getFollowButtonThemeColor()) : ContextCompat.getColor(CoreApp.getAppInstance(), R.color.public_purple_bkg);
        this.normalColor = Color.parseColor("#FFC2C2C2");
    }

    /**
     * Finds the first item with a matching id, flips its checked state and adjusts its count. For
     * example, count 5 unchecked becomes checked with count 6. Unchecking never takes the count
     * below zero, so a count of 0 stays 0. If no id matches, nothing changes.
     */
    public void revertStatus(long id) {
        for (int i = 0; i < getData().size(); i++) {
            RecommendData recommendData = getData().get(i);
            if (recommendData.getId() == id) {
                recommendData.setChecked(!recommendData.isChecked());
                if (recommendData.isChecked()) {
                    recommendData.setCount(recommendData.getCount() + 1);
                } else {
                    if (recommendData.getCount() > 0) {
                        recommendData.setCount(recommendData.getCount() - 1);
                    }
                }
                // Rebinds only the changed row, so convert redraws its button text and colors.
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendData item) {
        // Binds to the existing row view each time, so every field below must be set on every call
        // to clear values left by a reused row.
        TmsItemRecommendBinding binding = TmsItemRecommendBinding.bind(helper.itemView);

        if (uiConfigs != null) {
            binding.getRoot().setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getBackgroundColor()));
        }

        ImageManager.getImageLoader().loadImage(binding.imageAvatar, item.getAvatar());
        binding.textFlag.setText(item.getFlag());
        // INVISIBLE keeps the flag's space in the layout, so rows without a flag keep the same
        // alignment.
        binding.textFlag.setVisibility(TextUtils.isEmpty(item.getFlag()) ? View.INVISIBLE : View.VISIBLE);
        binding.textName.setText(item.getTitle());
        binding.textSubtitle.setText(item.getSubtitle());
        binding.buttonFocus.setText(item.isChecked() ? "已关注" : "+ 关注");
        if (item.isChecked()) {
            binding.buttonFocus.setStrokeColors(ColorStateList.valueOf(normalColor));
            binding.buttonFocus.setTextColor(normalColor);
        } else {
            binding.buttonFocus.setStrokeColors(ColorStateList.valueOf(selectedColor));
            binding.buttonFocus.setTextColor(selectedColor);
        }
        // Registers the button for child clicks, which sends taps to the block view's item child
        // listener and not to its row click listener.
        helper.addOnClickListener(R.id.button_focus);

        binding.textFlag.setBgData(ColorStateList.valueOf(selectedColor));

        if (uiConfigs != null) {
            // Sizes are given in dp and converted to pixels. For example, coverHeight 48 on a
            // density of 2.0 gives a 96 by 96 pixel avatar, because the same size is used for
            // width and height.
            int radius = Util.dp2px(mContext, uiConfigs.getCoverCornerRadius());
            binding.imageAvatar.setRadius(radius);
            int size = Util.dp2px(mContext, uiConfigs.getCoverHeight());
            ViewGroup.LayoutParams layoutParams = binding.imageAvatar.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            binding.imageAvatar.setLayoutParams(layoutParams);
            binding.textSubtitle.setVisibility(uiConfigs.getShowSubTitle() ? View.VISIBLE : View.GONE);
            binding.textName.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTitleColor()));
            binding.textName.setTextSize(uiConfigs.getTitleFontSize());
        }
    }
}
