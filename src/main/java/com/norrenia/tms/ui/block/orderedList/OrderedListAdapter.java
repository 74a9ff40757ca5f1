/*
 * Binds each CmsContent into one ranked row of the tms_item_orderedlist layout, showing the title
 * and a one-based rank number. When an OrderedListConfig is present, it also styles the rank badge
 * and the title from that config. With a null config, rows show only the text and the number.
 */
package com.norrenia.tms.ui.block.orderedList;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemOrderedlistBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;

/**
 * The config is fixed at construction and read on every bind. OrderedListBlockView creates one
 * adapter per block from its block config.
 */
public class OrderedListAdapter extends BaseQuickAdapter<CmsContent, BaseViewHolder> {

    Config.OrderedListConfig uiConfig;
    public OrderedListAdapter(Config.OrderedListConfig uiConfig) {
        super(R.layout.tms_item_orderedlist);
        this.uiConfig = uiConfig;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {
        TmsItemOrderedlistBinding binding = TmsItemOrderedlistBinding.bind(helper.itemView);
        binding.itemContent.setText(item.getTitle());
        // The rank is the layout position plus one, so the first row reads "1". It follows the
        // row's place in the list, not any field of the item.
        binding.itemOrdered.setText((helper.getLayoutPosition() + 1) + "");

        if (uiConfig != null) {
            // Positions 0 to 2 are the top three ranks. Only these rows get the badge color, and
            // only when the configured color string is non-empty; other rows, recycled ones
            // included, get the plain badge.
            if (helper.getLayoutPosition() <= 2 && !TextUtils.isEmpty(uiConfig.getRankIconBgColor())) {
                binding.itemOrderedBg.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfig.getRankIconBgColor()));
            } else {
                binding.itemOrderedBg.setBackgroundResource(R.color.tms_rank_bg);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.itemOrderedBg.getLayoutParams();
            // The config gives the badge size in dp, and it is converted to pixels before being
            // stored in the badge's layout params.
            layoutParams.width = PixelUtil.dp2px(mContext, uiConfig.getRankIconWidth());
            layoutParams.height = PixelUtil.dp2px(mContext, uiConfig.getRankIconHeight());

            if (uiConfig.getRankIconTextSize() != 0) {
                //序号字体大小
                binding.itemOrdered.setTextSize(uiConfig.getRankIconTextSize());
            }

            //标题
            if (uiConfig.getTitleFontSize() != 0) {
                binding.itemContent.setTextSize(uiConfig.getTitleFontSize());
            }
            binding.itemContent.setTextColor(TmsExtensionMethods.getHexColor(uiConfig.getTitleColor()));
            // Math.max keeps at least one line, so a titleRows of 0 or less still shows one line
            // of title.
            binding.itemContent.setMaxLines(Math.max(1, uiConfig.getTitleRows()));
        }
    }

}
