/*
 * Fills each live item's card from its related data and styles it with the block's live config.
 * Each convert call rebinds the generated view binding to the recycled row and then writes the
 * title, cover, status badge, counters and lock or pay button.
 */
package com.norrenia.tms.ui.block.live.live_2;

import android.content.res.ColorStateList;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemLive2Binding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.util.TmsExtensionMethods;

/**
 * One adapter per block. The config is kept for the adapter's whole life and may be null, in which
 * case the status tint and the counter visibility rules are skipped.
 */
public class LiveAdapter2 extends BaseQuickAdapter<LiveContent, BaseViewHolder> {

    TmsItemLive2Binding binding;
    Config.LiveConfig config;

    public LiveAdapter2(Config.LiveConfig config) {
        super(R.layout.tms_item_live_2);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveContent item) {
        // The binding field is replaced on every call, so setData must run right after it to write
        // into the row that was just bound.
        binding = TmsItemLive2Binding.bind(helper.itemView);
        setData(item.getRelatedData());
    }

    private void setData(LiveContent.Data data) {
        if (data == null) {
            return;
        }
        binding.textTitle.setText(data.getTitle());
        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getCover());
        binding.textStatus.setText(data.getStatusStr());
        binding.textStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getStatusDrawable(), 0, 0, 0);
        // State 3 uses a fixed drawable background. Any other state is tinted with the config's
        // foreground colour, parsed from its hex text.
        if (data.getState() == 3) {
            binding.textStatus.setBackgroundResource(R.drawable.tms_icon_live_2_playback_bg);
        } else if (config != null) {
            binding.textStatus.setBgData(ColorStateList.valueOf(TmsExtensionMethods.getHexColor(config.getForegroundColor())));

        }
        binding.textViewCount.setText(CommonExtensionMethods.formatCount(data.getCurrentVisitorCount()));
        binding.textThumbsupCount.setText(CommonExtensionMethods.formatCount(data.getLikeCount()));
        // A password item shows the password button. The pay button shows only when there is no
        // password and the price is non-zero. Both are set for every item, so a recycled card
        // keeps no mark of the item it showed before.
        binding.buttonPassword.setVisibility(data.getPassword() ? View.VISIBLE : View.GONE);
        binding.buttonPay.setVisibility(!data.getPassword() && data.getPrice() != 0 ? View.VISIBLE : View.GONE);

        // Counter visibility follows the config flags. Without a config the counters keep the
        // visibility they already have.
        if (config != null) {
            binding.textViewCount.setVisibility(config.getShowPlayCount() ? View.VISIBLE : View.GONE);
            binding.textThumbsupCount.setVisibility(config.getShowLikeCount() ? View.VISIBLE : View.GONE);
        }


    }
}
