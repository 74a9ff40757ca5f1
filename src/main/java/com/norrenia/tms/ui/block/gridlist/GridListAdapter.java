/*
 * Binds the cells of GridListBlockView: the cover image at imageBoxRatio (width:height) fitted as
 * imageObjectFit says ("contain", "fill", else cropped), and the title in a box of
 * titleBoxBackgroundColor over the image's foot when showTitleBox is set.
 */
package com.norrenia.tms.ui.block.gridlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.GridListBlockModel;
import com.norrenia.tms.util.TmsExtensionMethods;

public class GridListAdapter extends BaseQuickAdapter<GridListBlockModel.Data, BaseViewHolder> {
    Config.GridListConfig config;

    public GridListAdapter(Config.GridListConfig config) {
        super(R.layout.tms_item_grid_list);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, GridListBlockModel.Data item) {
        ImageView imageThumb = helper.getView(R.id.image_thumb);
        // The title is set before the config check, so it shows even without a config.
        helper.setText(R.id.text_title, item.getTitle());
        if (config != null) {
            if (config.getImageBoxRatio() > 0) {
                // The cast needs the image's parent to be a ConstraintLayout. The ratio is written
                // as width:height with a height of 1, so 1.5 gives "1.5:1"; a ratio of 0 or less
                // keeps the layout's own.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageThumb.getLayoutParams();
                params.dimensionRatio = config.getImageBoxRatio() + ":1";
                imageThumb.setLayoutParams(params);
            }
            // Any other fit, null included, crops to fill with CENTER_CROP.
            imageThumb.setScaleType("contain".equals(config.getImageObjectFit()) ? ImageView.ScaleType.FIT_CENTER
                    : "fill".equals(config.getImageObjectFit()) ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
            View textTitle = helper.getView(R.id.text_title);
            // When showTitleBox is off the title is hidden entirely, not just its box.
            textTitle.setVisibility(config.getShowTitleBox() ? View.VISIBLE : View.GONE);
            textTitle.setBackgroundColor(TmsExtensionMethods.getHexColor(config.getTitleBoxBackgroundColor()));
            // An empty title colour keeps the layout's text colour.
            if (!TextUtils.isEmpty(config.getTitleColor())) {
                helper.setTextColor(R.id.text_title, TmsExtensionMethods.getHexColor(config.getTitleColor()));
            }
        }
        // With no cover image no load starts.
        if (item.getCoverImage() != null) {
            TmsExtensionMethods.loadImage(imageThumb, item.getCoverImage());
        }
    }
}
