/*
 * Binds the shop cells of ShopListBlockView1 (grid or one sideways row): logo, name (showTitle,
 * titleRows, titleColor, titleFontSize) and, when showShopDetail is set, the description. In the
 * sideways row each cell is as wide as one of imageDisplayColumnCount columns of the screen.
 */
package com.norrenia.tms.ui.block.shoplist.shoplist1;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.ShopListContent;
import com.norrenia.tms.util.TmsExtensionMethods;

public class ShopListGridAdapter extends BaseQuickAdapter<ShopListContent, BaseViewHolder> {
    Config.ShopListConfig config;
    /**
     * True for the sideways row, whose cells get a fixed width.
     */
    boolean sideways;

    public ShopListGridAdapter(Config.ShopListConfig config) {
        this(R.layout.tms_item_shop_grid, config);
        sideways = config != null && config.getEnableHorizontalScroll();
    }

    protected ShopListGridAdapter(int layoutResId, Config.ShopListConfig config) {
        super(layoutResId);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListContent item) {
        TextView textTitle = helper.getView(R.id.text_title);
        TextView textDetail = helper.getView(R.id.text_detail);
        ShopListContent.Data data = item.getRelatedData();
        if (config != null) {
            if (sideways && config.getImageDisplayColumnCount() > 0) {
                helper.itemView.getLayoutParams().width = (int) (Util.getScreenWidth(mContext) / config.getImageDisplayColumnCount());
            }
            textTitle.setVisibility(config.getShowTitle() ? View.VISIBLE : View.GONE);
            textTitle.setMaxLines(Math.max(1, config.getTitleRows()));
            if (config.getTitleFontSize() > 0) {
                textTitle.setTextSize(config.getTitleFontSize());
            }
            if (!TextUtils.isEmpty(config.getTitleColor())) {
                textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
            }
        }
        textDetail.setVisibility(config != null && config.getShowShopDetail() ? View.VISIBLE : View.GONE);
        if (data != null) {
            ImageManager.getImageLoader().loadImage(helper.getView(R.id.image_thumb), data.getThumb());
            textTitle.setText(data.getTitle());
            textDetail.setText(data.getDescription());
        }
    }
}
