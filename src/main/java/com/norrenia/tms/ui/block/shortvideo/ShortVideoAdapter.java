/*
 * Fills a cell of the short-video grid from a PaiKeContent: the cover at the video's own shape
 * (3:4 when the size is unknown), rounded by the config, the play count, the title, the activity
 * and the author. The config decides which of these show; without one all of them do.
 */
package com.norrenia.tms.ui.block.shortvideo;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.PaiKeContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * convert returns at once when the item has no related data. Otherwise it sizes the cover, fills
 * the texts and images, and then sets each part's visibility. Visibility is set again on every
 * bind, so a reused cell never keeps another item's shown or hidden state.
 */
public class ShortVideoAdapter extends BaseQuickAdapter<PaiKeContent, BaseViewHolder> {

    private final Config.ShortvideoConfig config;

    public ShortVideoAdapter(Config.ShortvideoConfig config) {
        super(R.layout.tms_item_short_video);
        this.config = config;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaiKeContent item) {
        PaiKeContent.Data data = item.getRelatedData();
        if (data == null) {
            return;
        }
        QMUIRadiusImageView2 thumb = helper.getView(R.id.image_thumb);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) thumb.getLayoutParams();
        // The prefix tells ConstraintLayout to derive the height from the width. For example, a
        // 720×1280 video gives "h,720:1280". A zero or missing size on either side falls back to
        // "h,3:4".
        params.dimensionRatio = data.getVideo() != null && data.getVideo().getWidth() > 0 && data.getVideo().getHeight() > 0
                ? "h," + data.getVideo().getWidth() + ":" + data.getVideo().getHeight() : "h,3:4";
        // Setting the params back makes the view apply the changed ratio.
        thumb.setLayoutParams(params);
        ImageManager.getImageLoader().loadImage(thumb, data.getShowCover());
        helper.setText(R.id.text_view_count, CommonExtensionMethods.formatCount(data.getView_count()));
        helper.setText(R.id.text_title, data.getTitle());
        helper.setText(R.id.text_flag, data.getActivity_name());
        if (data.getAuthor() != null) {
            ImageManager.getImageLoader().loadImage(helper.getView(R.id.image_avatar), data.getAuthor().getAvatar_url());
            helper.setText(R.id.text_nickname, data.getAuthor().getNickname());
        }
        // In BaseViewHolder, setGone(id, true) keeps the view visible, so each flag below means
        // show. A null config shows every part.
        boolean showAccount = config == null || config.getShowPublishAccount();
        helper.setGone(R.id.text_view_count, config == null || config.getShowPlayCount());
        helper.setGone(R.id.text_title, config == null || config.getShowTitle());
        // The activity tag needs both the flag and a non-empty activity name, so an empty name
        // hides it even when showActivity is on.
        helper.setGone(R.id.text_flag, (config == null || config.getShowActivity()) && !TextUtils.isEmpty(data.getActivity_name()));
        // Avatar and nickname share one flag, so the author is shown or hidden as a pair.
        helper.setGone(R.id.image_avatar, showAccount);
        helper.setGone(R.id.text_nickname, showAccount);
        if (config != null) {
            // The corner radius is given in dp and converted to pixels. Radius and tag colour come
            // only from a config; without one they stay as the layout sets them.
            thumb.setRadius(Util.dp2px(mContext, config.getCoverCornerRadius()));
            helper.setTextColor(R.id.text_flag, TmsExtensionMethods.getHexColor(config.getForegroundColor()));
        }
    }
}
