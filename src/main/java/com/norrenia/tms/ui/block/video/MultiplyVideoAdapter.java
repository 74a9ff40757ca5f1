/*
 * Fills the video block's strip: each cell shows one VideoDataModel's cover and name, the name in
 * the config's text colour when there is a config.
 */
package com.norrenia.tms.ui.block.video;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.util.TmsExtensionMethods;

public class MultiplyVideoAdapter extends BaseQuickAdapter<VideoDataModel, BaseViewHolder> {

    private final Config.VideoConfig config;

    public MultiplyVideoAdapter(Config.VideoConfig config) {
        super(R.layout.tms_item_multiply_video);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDataModel item) {
        ImageManager.getImageLoader().loadImage(helper.getView(R.id.image_thumb), item.getThumb());
        helper.setText(R.id.text_title, item.getTitle());
        if (config != null) {
            helper.setTextColor(R.id.text_title, TmsExtensionMethods.getHexColor(config.getTextColor()));
        }
    }
}
