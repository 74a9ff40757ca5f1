/*
 * Binds one flash-sale commodity row in a grid: title, cover image and a sale price and
 * struck-through original price whose form depends on the linked commodity type. Type 0 shows
 * money amounts scaled down by 100, type 1 and type 2 show counts scaled up by 100 and 10 with a
 * unit text. The optional uiConfig runs after the defaults and overrides visibility, title
 * styling, cell width, image aspect ratio and text sizes by column count. Rows are recycled, so
 * each branch sets every price view's visibility explicitly.
 */
package com.norrenia.tms.ui.block.flashsaleactivity;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemInstantCommodityBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.FlashSaleActivityContent;
import com.norrenia.tms.util.TmsExtensionMethods;

import java.text.DecimalFormat;

public class FlashSaleActivityListAdapter extends BaseQuickAdapter<FlashSaleActivityContent.ResourceData, BaseViewHolder> {

    /**
     * May be null; every use is guarded, and when null the row keeps the layout's own sizes and
     * the defaults set in each price branch.
     */
    Config.FlashSaleActivityConfig uiConfig;

    public FlashSaleActivityListAdapter(Config.FlashSaleActivityConfig uiConfig) {
        super(R.layout.tms_item_instant_commodity);
        this.uiConfig = uiConfig;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashSaleActivityContent.ResourceData item) {
        TmsItemInstantCommodityBinding binding = TmsItemInstantCommodityBinding.bind(helper.itemView);
        // Default full-width row; replaced by a wrap-content row further down when uiConfig is
        // present.
        helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.itemCommodityName.setText(item.getCommodity_name());
        // For a commodity type other than 0, 1 or 2 none of the price views are touched, so a
        // recycled row keeps what the previous bind left.
        if (item.getLink_commodity().getCommodity_type() == 0) {
            binding.itemCommodityMoney.setVisibility(View.VISIBLE);
            // Both prices are divided by 100.0, so a price of 1250 gives 12.5.
            double originPrice = item.getOrigin_price() / 100.0;
            double salePrice = item.getPrice() / 100.0;
            DecimalFormat dfs = new DecimalFormat("#0.00");
            // Zero shows as plain "0"; otherwise 12.5 is formatted to "12.50" by the two-decimal
            // pattern and then passed through Util.StripTrailingZeros.
            binding.itemCommodityPrice.setText(salePrice == 0 ? "0" : Util.StripTrailingZeros(dfs.format(salePrice)) + "");
            binding.itemCommodityUnit.setVisibility(View.GONE);
            binding.itemCommodityOriginalPrice.setVisibility(View.VISIBLE);
            binding.itemCommodityOriginalCoin.setVisibility(View.GONE);
            binding.itemCommodityOriginalPrice.setText("¥" + (originPrice == 0 ? "0" : Util.StripTrailingZeros(dfs.format(originPrice))));
            // Config flags run after the defaults above, so they win; the sale amount and its
            // money view share one flag.
            if (uiConfig != null) {
                binding.itemCommodityMoney.setVisibility(uiConfig.getShowPriceSale() ? View.VISIBLE : View.GONE);
                binding.itemCommodityPrice.setVisibility(uiConfig.getShowPriceSale() ? View.VISIBLE : View.GONE);
                binding.itemCommodityOriginalPrice.setVisibility(uiConfig.getShowPriceOrigin() ? View.VISIBLE : View.GONE);
            }

        } else if (item.getLink_commodity().getCommodity_type() == 1) {
            binding.itemCommodityMoney.setVisibility(View.GONE);
            // Here the price is multiplied by 100 instead of divided, so a value of 5 displays as
            // 500 before Util.formatReplayCount formats it.
            long integralPrice = (long) (item.getOrigin_price() * 100L);
            long integralDiscountPrice = (long) (item.getPrice() * 100L);
            binding.itemCommodityPrice.setText("" + Util.formatReplayCount(integralDiscountPrice));
            binding.itemCommodityUnit.setVisibility(View.VISIBLE);
            binding.itemCommodityUnit.setText("积分");
            binding.itemCommodityOriginalPrice.setVisibility(View.GONE);
            binding.itemCommodityOriginalCoin.setVisibility(View.VISIBLE);
            binding.itemCommodityOriginalCoin.setText(Util.formatReplayCount(integralPrice) + "积分");
            if (uiConfig != null) {
                binding.itemCommodityUnit.setVisibility(uiConfig.getShowPriceSale() ? View.VISIBLE : View.GONE);
                binding.itemCommodityPrice.setVisibility(uiConfig.getShowPriceSale() ? View.VISIBLE : View.GONE);
                binding.itemCommodityOriginalCoin.setVisibility(uiConfig.getShowPriceOrigin() ? View.VISIBLE : View.GONE);
            }
        } else if (item.getLink_commodity().getCommodity_type() == 2) {
            binding.itemCommodityMoney.setVisibility(View.GONE);
            // Same as the type 1 branch but with a factor of 10, so 5 displays as 50.
            long integralPrice = (long) (item.getOrigin_price() * 10L);
            long integralDiscountPrice = (long) (item.getPrice() * 10L);
            binding.itemCommodityPrice.setText("" + Util.formatReplayCount(integralDiscountPrice));
            binding.itemCommodityUnit.setVisibility(View.VISIBLE);
            binding.itemCommodityUnit.setText("金币");
            binding.itemCommodityOriginalPrice.setVisibility(View.GONE);
            binding.itemCommodityOriginalCoin.setVisibility(View.VISIBLE);
            binding.itemCommodityOriginalCoin.setText(Util.formatReplayCount(integralPrice) + "金币");
            if (uiConfig != null) {
                binding.itemCommodityUnit.setVisibility(uiConfig.getShowPriceSale() ? View.VISIBLE : View.GONE);
                binding.itemCommodityPrice.setVisibility(uiConfig.getShowPriceSale() ? View.VISIBLE : View.GONE);
                binding.itemCommodityOriginalCoin.setVisibility(uiConfig.getShowPriceOrigin() ? View.VISIBLE : View.GONE);
            }
        }
        // Applied on every bind, whichever price view is visible, so the original price is always
        // struck through.
        binding.itemCommodityOriginalPrice.getPaint().setFlags(binding.itemCommodityOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.itemCommodityOriginalCoin.getPaint().setFlags(binding.itemCommodityOriginalCoin.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (uiConfig != null) {
            binding.itemCommodityName.setVisibility(uiConfig.getShowTitle() ? View.VISIBLE : View.GONE);
            binding.itemCommodityName.setTextColor(TmsExtensionMethods.getHexColor(uiConfig.getTitleColor()));
            // Setting min and max lines to the same value fixes the title height, keeping rows
            // aligned across columns.
            binding.itemCommodityName.setMaxLines(uiConfig.getTitleRows());
            binding.itemCommodityName.setMinLines(uiConfig.getTitleRows());
            binding.itemCommodityName.setTextSize(uiConfig.getTitleFontSize());
            // Screen width less three 16dp gaps, split by column count; for a 1080px screen at 3x
            // density with 2 columns, (1080 - 144) / 2 = 468px.
            int width = (int) ((Util.getScreenWidth() - PixelUtil.dp2px(mContext,16) * 3) / uiConfig.getImageDisplayColumnCount());
            ((RelativeLayout.LayoutParams)binding.bodyLl.getLayoutParams()).width = width;
            // Replaces the full-width params from the start of the method so the fixed body width
            // above sets the cell size.
            helper.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) binding.imageThumbnail.getLayoutParams();
            // Ratio is width to height, so an image ratio of 1.5 yields "1.5:1".
            layoutParams.dimensionRatio = uiConfig.getImageRatio() + ":1";
            binding.imageThumbnail.setLayoutParams(layoutParams);
            // Exact comparisons against the double column count; any count other than 1, 2 or 3
            // keeps the previous text sizes, which on a recycled row may come from an earlier
            // bind.
            if (uiConfig.getImageDisplayColumnCount() == 1.0) {
                binding.itemCommodityMoney.setTextSize(14);
                binding.itemCommodityPrice.setTextSize(14);
                binding.itemCommodityUnit.setTextSize(10);
                binding.itemCommodityOriginalPrice.setTextSize(14);
                binding.itemCommodityOriginalCoin.setTextSize(10);
            } else if (uiConfig.getImageDisplayColumnCount() == 2.0) {
                binding.itemCommodityMoney.setTextSize(12);
                binding.itemCommodityPrice.setTextSize(14);
                binding.itemCommodityUnit.setTextSize(12);
                binding.itemCommodityOriginalPrice.setTextSize(12);
                binding.itemCommodityOriginalCoin.setTextSize(12);
            } else if (uiConfig.getImageDisplayColumnCount() == 3.0) {
                binding.itemCommodityMoney.setTextSize(8);
                binding.itemCommodityPrice.setTextSize(12);
                binding.itemCommodityUnit.setTextSize(8);
                binding.itemCommodityOriginalPrice.setTextSize(10);
                binding.itemCommodityOriginalCoin.setTextSize(10);
            }
        }
        // Cover is loaded last, after the thumbnail's ratio is set.
        ImageManager.getImageLoader().loadImage(binding.imageThumbnail, item.getCover_url());
    }
}
