/*
 * Binds a user-posted video item into the community post layout. The header shows the author
 * avatar, nickname, relative creation time and, when config is present, a follow button. The body
 * shows the title and a single video tile that opens the item when tapped. The footer shows
 * comment and like counts and the like and favorite states.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsLayoutItemCommunityBinding;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.PaiKeContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.util.TmsExtensionMethods;

import java.util.ArrayList;
import java.util.List;

public class PaikeProvider extends BaseItemProvider<PaiKeContent, BaseViewHolder> {

    /**
     * Only used to color the follow button; when null, that button keeps its layout styling.
     */
    Config.VerticalConfig config;
    TmsLayoutItemCommunityBinding binding;

    public PaikeProvider(Config.VerticalConfig config) {
        this.config = config;
    }

    @Override
    public int viewType() {
        // Routes items whose adapter view type is 7 to this provider.
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.tms_layout_item_community;
    }

    @Override
    public void convert(BaseViewHolder helper, PaiKeContent item, int position) {
        binding = TmsLayoutItemCommunityBinding.bind(helper.itemView);
        // Must be non-null with a non-null author, because the header lines below dereference both
        // without a check.
        PaiKeContent.Data relatedData = item.getRelatedData();

        ImageManager.getImageLoader().loadImage(binding.header.imageThumb, relatedData.getAuthor().getAvatar_url());
        binding.header.textAuthor.setText(relatedData.getAuthor().getNickname());
        binding.header.textTime.setText(CommonExtensionMethods.getTimeFormatText(relatedData.getCreation_time()));
        if (config != null) {
            // The foreground color is passed for both color arguments, so the button uses one
            // color in either state.
            TmsExtensionMethods.setFollowStatus(binding.header.btnFollow, item.isFollow()
                    , TmsExtensionMethods.getHexColor(config.getForegroundColor()),
                    TmsExtensionMethods.getHexColor(config.getForegroundColor()));
        }

        binding.body.textContent.setText(relatedData.getTitle());

        // Wraps the cover and the video versions in one VideoAttachment, because the grid takes a
        // list of attachments; versions stay null when the item has no video.
        VideoAttachment.Video video = new VideoAttachment.Video();
        video.setCoverUrl(relatedData.getShowCover());
        video.setVersions(relatedData.getVideo() == null ? null : relatedData.getVideo().getVersions());

        VideoAttachment attachment = new VideoAttachment();
        attachment.setRelatedData(video);
        // This is always a one-element list, so the grid shows exactly one video tile.
        List attachments = new ArrayList<>();
        attachments.add(attachment);
        // Tapping the video opens the whole item through the router, not a player inside the tile.
        binding.body.gridGroup.setVideoClickListener((View v) -> TmsRouter.routeContent(v.getContext(), item));
        binding.body.gridGroup.setChildren(attachments);
        // The shared post layout also has column and replay sections, and this item type fills
        // neither, so both are hidden.
        binding.body.columnContainer.setVisibility(View.GONE);
        binding.body.replayContainer.setVisibility(View.GONE);

        // The label text is passed as the default that formatCountAndDefault can show in place of
        // the count.
        binding.bottom.textComment.setText(CommonExtensionMethods.formatCountAndDefault(relatedData.getComment_count(), "评论"));
        binding.bottom.textLike.setText(CommonExtensionMethods.formatCountAndDefault(relatedData.getLike_count(), "点赞"));
        // The like and favorite states come from the item's has_like and has_favorite flags and
        // style the footer texts.
        TmsExtensionMethods.setLikeStatus(binding.bottom.textLike, relatedData.isHas_like());
        TmsExtensionMethods.setCollectStatus(binding.bottom.textCollect, relatedData.isHas_favorite());

    }
}
