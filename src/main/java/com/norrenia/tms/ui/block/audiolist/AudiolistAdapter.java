/*
 * Binds the audio cards of AudiolistBlockView: a cover of displayWidth x displayHeight dp with
 * rounded corners and a title of titleRows lines, from the audiolist config (the layout's own
 * sizes when it is null or gives none).
 */
package com.norrenia.tms.ui.block.audiolist;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class AudiolistAdapter extends BaseQuickAdapter<CmsContent, BaseViewHolder> {
    Config.AudiolistConfig config;

    public AudiolistAdapter(Config.AudiolistConfig config) {
        super(R.layout.tms_item_audiolist);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {
        QMUIRadiusImageView2 imageThumb = helper.getView(R.id.image_thumb);
        if (config != null) {
            if (config.getDisplayWidth() > 0 && config.getDisplayHeight() > 0) {
                ViewGroup.LayoutParams params = imageThumb.getLayoutParams();
                params.width = Util.dp2px(mContext, config.getDisplayWidth());
                params.height = Util.dp2px(mContext, config.getDisplayHeight());
                imageThumb.setLayoutParams(params);
            }
            imageThumb.setRadius(Util.dp2px(mContext, config.getCoverCornerRadius()));
            ((TextView) helper.getView(R.id.text_title)).setMaxLines(Math.max(1, config.getTitleRows()));
        }
        if (item.getRelatedData() != null) {
            ImageManager.getImageLoader().loadImage(imageThumb, item.getRelatedData().getThumb());
            helper.setText(R.id.text_title, item.getRelatedData().getTitle());
        }
    }
}
