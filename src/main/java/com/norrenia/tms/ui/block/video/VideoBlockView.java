/*
 * Renders one video block from the first data item: a title, a thumbnail, a state badge, an
 * optional duration button and a horizontal strip of items built from that item. loadBlockView
 * runs first and creates the binding and the adapter from the config. setProps and updateDataProps
 * then call bindData, which relies on both already existing. The bound item is kept in the data
 * field, which the click listeners read. The playing flag tracks the video player that the host
 * activity owns and shares between blocks.
 */
package com.norrenia.tms.ui.block.video;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norrenia.core.base.activity.AbsVideoScreenSwitchActivity;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.widget.adwareVIew.VideoAdwarePlayView;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.databinding.TmsBlockVideoBinding;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.VideoBlockModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;

import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;

public class VideoBlockView extends BaseBlockView<VideoBlockModel.Data, Config.VideoConfig> {
    /**
     * Created by loadBlockView; every other method dereferences it, so none of them can run before
     * that inflation.
     */
    TmsBlockVideoBinding binding;
    MultiplyVideoAdapter adapter;
    /**
     * Set only by bindData; both click listeners read this field rather than the item that was
     * tapped.
     */
    VideoBlockModel.Data data;

    /**
     * Set true once playVideo has started the shared player and cleared by its completion or error
     * callback; onInVisible checks it so that it releases only playback this block started.
     */
    private boolean playing;

    public VideoBlockView(BaseDataModel<VideoBlockModel.Data, Config.VideoConfig> dataModel) {
        super(dataModel);
    }

    @Override
    protected void setProps(List<VideoBlockModel.Data> data) {
        // Only the first element is shown; an invalid or empty list keeps whatever was bound
        // before.
        if (CommonExtensionMethods.isValid(data)) {
            bindData(data.get(0));
        }
    }

    @Override
    protected void updateDataProps(List<VideoBlockModel.Data> data) {
        if (CommonExtensionMethods.isValid(data)) {
            bindData(data.get(0));
        }
    }

    private void bindData(VideoBlockModel.Data data) {
        this.data = data;
        // Replaced on every bind, so a click on the root always routes the content of the most
        // recent bind.
        binding.getRoot().setOnClickListener(v -> {
            TmsRouter.routeContent(context, data.getContent());
        });
        binding.textTitle.setText(data.getTitle());
        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
        binding.textState.setText(data.getStateStr());
        // The badge is hidden when the state string is null or empty, e.g. "" gives GONE and "直播中"
        // gives VISIBLE.
        binding.textState.setVisibility(TextUtils.isEmpty(data.getStateStr()) ? View.GONE : View.VISIBLE);
        // Replaces the strip's whole list with the items VideoDataModel derives from this one
        // item.
        adapter.setNewData(VideoDataModel.createVideoData(data));

        // The duration button is shown only for CmsContent whose related data is a video with a
        // cover video, and its text is formatted from that video's duration.
        binding.buttonDuration.setVisibility(View.GONE);
        if (data.getContent() instanceof CmsContent) {
            CmsContent.Data relatedData = ((CmsContent) data.getContent()).getRelatedData();
            if (relatedData != null && relatedData.isVideo()) {
                VideoAttachment.Video video = relatedData.getCoverVideo();
                if (video != null) {
                    binding.buttonDuration.setVisibility(View.VISIBLE);
                    binding.buttonDuration.setText(TmsExtensionMethods.getDurationStr(video.getDuration()));
                }
            }
        }
    }

    @Override
    protected void loadBlockView(ViewGroup viewGroup, Config.VideoConfig config) {
        // attachToRoot is true, so the block's layout is added to viewGroup here.
        binding = TmsBlockVideoBinding.inflate(LayoutInflater.from(context), viewGroup, true);
        adapter = new MultiplyVideoAdapter(config);
        // The clicked position is ignored; every item routes the block's single bound content.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            TmsRouter.routeContent(context, data.getContent());
        });
        binding.recyclerMultiply.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerMultiply.setAdapter(adapter);
        // With a null config, the colors, logo and spacing are left at the layout defaults.
        if (config != null) {
            binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTextColor()));

            binding.textState.setBgData(ColorStateList.valueOf(TmsExtensionMethods.getHexColor(config.getThemeColor())));

            // The logo image is resolved from the block's UI-props attachments by the icon id that
            // the config names.
            if (!TextUtils.isEmpty(config.getTitleIconId())) {
                binding.imageLogo.setVisibility(View.VISIBLE);
                TmsExtensionMethods.loadImage(binding.imageLogo, blockData.getUiProps().getAttachmentById(config.getTitleIconId()));
            } else {
                binding.imageLogo.setVisibility(View.GONE);
            }

            // The constructor takes its arguments by position: two colors, then the radii
            // (bottom-left, bottom-right, top-left, top-right), then the margins (bottom, left,
            // right, top).
            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(config.getBackgroundColor(), config.getBlockBackgroundColor(),
                    config.getBorderBottomLeftRadius(), config.getBorderBottomRightRadius(),
                    config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(),
                    config.getMarginBottom(), config.getMarginLeft(),
                    config.getMarginRight(), config.getMarginTop());
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.contentVideoLayout, tmsBlockUiConfigs);
        }
    }

    /**
     * Moves the activity's shared player into this block's container and starts the path.
     * Completion or error releases the player and takes it out of the container again.
     */
    private void playVideo(String path) {
        if (context instanceof AbsVideoScreenSwitchActivity) {
            VideoAdwarePlayView player = ((AbsVideoScreenSwitchActivity) context).getVideoPlayer();
            if (player != null) {
                // A view may have only one parent, so the player must be detached from its
                // previous container before addView.
                if (player.getParent() != null) {
                    ((ViewGroup) player.getParent()).removeView(player);
                }
                binding.videoContainer.addView(player);
                player.start(path);
                player.setCompletionListener(iMediaPlayer -> {
                    playing = false;
                    player.release();
                    binding.videoContainer.removeView(player);
                });
                player.setErrorListener(iMediaPlayer -> {
                    playing = false;
                    player.release();
                    binding.videoContainer.removeView(player);
                });
                // Set only after start and after both listeners are registered; when the host is
                // not the expected activity type or has no player, the flag stays false.
                playing = true;
            }
        }
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
        VideoAdwarePlayView videoAdwarePlayView = getVideoPlayer();
        // The player is shared, so it is released only if this block started it and it is still
        // playing.
        if (playing && videoAdwarePlayView != null && videoAdwarePlayView.isPlay()) {
            videoAdwarePlayView.release();
            binding.videoContainer.removeView(videoAdwarePlayView);
        }
    }

    @Nullable
    private VideoAdwarePlayView getVideoPlayer() {
        if (context instanceof AbsVideoScreenSwitchActivity) {
            return ((AbsVideoScreenSwitchActivity) context).getVideoPlayer();
        }
        return null;
    }

    @Override
    public String getSortValue() {
        // No paging key is given, and loadMoreData below does nothing, so this block never loads
        // more pages.
        return null;
    }

    @Override
    public String getType() {
        return "video";
    }

    @Override
    public void loadMoreData(JSONArray listData) {

    }
}
