/*
 * Binds shortcut entries into item rows that hold a title and a cover image sized from the config.
 * The constructor converts the configured item size from dp to pixels. For a single unpaged row
 * holding more items than itemCount, it also fixes each item's width. convert then applies that
 * width, an optional left margin, title styling and the image on every bind. Both
 * ShortcutBannerAdapter and ShortcutBlockView's horizontal list create this adapter.
 */
package com.norrenia.tms.ui.block.shortcut;

import android.util.Size;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.ShortcutBlockModel;
import com.norrenia.tms.util.TmsExtensionMethods;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<ShortcutBlockModel.Data, BaseViewHolder> {
    Config.ShortcutConfig config;
    /**
     * Pixel size of the cover image. It stays null when config is null, which leaves the image at
     * the layout's own size.
     */
    Size size;

    /**
     * Zero means no fixed width, so convert keeps the layout's width.
     */
    int fixedWidth;

    /**
     * Set through setLeftMargin before items bind; zero leaves the layout's own margin in place.
     */
    int leftMargin = 0;

    public ItemAdapter(Config.ShortcutConfig config, List<ShortcutBlockModel.Data> dataList) {
        super(R.layout.tms_item_shortcut, dataList);
        this.config = config;
        if (config == null) {
            return;
        }
        size = new Size(Util.dp2px(CoreApp.getAppInstance(), config.getItemWidth()), Util.dp2px(CoreApp.getAppInstance(), config.getItemHeight()));
        // This condition matches the one that makes the callers use a horizontal list, so only
        // that layout gets a fixed width. For example, a 1080px screen with itemCount 4 gives 1080
        // / 4.5 = 240px per item.
        if (!config.getSupportPaging() && config.getRowCount() == 1 && dataList.size() > config.getItemCount()) {
            // single scrolling row: fit itemCount and a half items across the screen
            fixedWidth = (int) (Util.getScreenWidth(CoreApp.getAppInstance()) * 1 * 1.0 / (config.getItemCount() + 0.5));
        }
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShortcutBlockModel.Data data) {
        LinearLayout linearLayout = holder.getView(R.id.linear_container);
        // The cast requires the container's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        if (fixedWidth != 0) {
            layoutParams.width = fixedWidth;
            linearLayout.setLayoutParams(layoutParams);
        }
        if (leftMargin != 0) {
            layoutParams.leftMargin = leftMargin;
            linearLayout.setLayoutParams(layoutParams);
        }

        holder.setText(R.id.text_name, data.getTitle());
        if (config != null) {
            // Title visibility follows the showTitle flag, and its colour is foregroundColor read
            // as a hex colour.
            holder.setGone(R.id.text_name, config.getShowTitle());
            holder.setTextColor(R.id.text_name, TmsExtensionMethods.getHexColor(config.getForegroundColor()));
        }
        if (size != null) {
            ViewGroup.LayoutParams imageLayoutParams = holder.getView(R.id.image_thumb).getLayoutParams();
            imageLayoutParams.width = size.getWidth();
            imageLayoutParams.height = size.getHeight();
            holder.getView(R.id.image_thumb).setLayoutParams(imageLayoutParams);
        }
        // Without a cover, the loader is still called with an empty path, so every bind issues a
        // load request for this image view.
        if (data.getCoverImage() != null) {
            TmsExtensionMethods.loadImage(holder.getView(R.id.image_thumb), data.getCoverImage());
        } else {
            ImageManager.getImageLoader().loadImage(holder.getView(R.id.image_thumb), "");
        }

    }
}
