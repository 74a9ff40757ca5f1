/*
 * Adapter of the header's background banner: each slide is one background image url, shown to
 * fill the banner.
 */
package com.norrenia.tms.ui.header;

import android.widget.ImageView;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.tms.model.block.Config;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

public class HeaderBannerAdapter extends BannerImageAdapter<Object> {

    public HeaderBannerAdapter(Config.HeaderConfig config) {
        super(null);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Object url, int position, int size) {
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageManager.getImageLoader().loadImage(holder.imageView, String.valueOf(url));
    }
}
