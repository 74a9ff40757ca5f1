/*
 * Fills each grid cell with a CmsContent item's thumbnail, title, duration and an optional flag
 * line. The config given at construction decides whether the flag shows publish time, view count,
 * both or nothing.
 */
package com.norrenia.tms.ui.block.videolist.videolist_1;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;

public class VideoListAdapter1 extends BaseQuickAdapter<CmsContent, BaseViewHolder> {

    Config.VideolistConfig config;

    public VideoListAdapter1(Config.VideolistConfig config) {
        super(R.layout.tms_item_video_list_1);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsContent item) {
        // Every field comes from getRelatedData(), so each item must carry related data.
        ImageManager.getImageLoader().loadImage(helper.getView(R.id.image_thumb), item.getRelatedData().getThumb());
        helper.setText(R.id.text_title, item.getRelatedData().getTitle());
        // Example: with both options on, the flag reads "<time>  128浏览"; with only view count it
        // reads "128浏览". The two-space separator is added only after non-empty time text.
        String flagText = "";
        if (config != null) {
            if (config.getShowPublishTime()) {
                flagText = CommonExtensionMethods.getTimeFormatText(item.getRelatedData().getPublish_time());
            }
            if (config.getShowViewCount()) {
                if (!TextUtils.isEmpty(flagText)) {
                    flagText += "  ";
                }
                flagText += item.getRelatedData().getView_count() + "浏览";
            }
            helper.setText(R.id.text_flag, flagText);
        }
        // The flag's visibility follows flagText: with a null config or both options off, it stays
        // empty and the view is hidden.
        helper.setGone(R.id.text_flag, !TextUtils.isEmpty(flagText));
        helper.setText(R.id.button_time, item.getRelatedData().getDuration());
    }
}
