/*
 * Shows a single tappable picture for a picture block, with the image view sized to the image's
 * aspect ratio. loadBlockView inflates the layout and applies padding, margins, background and
 * corner radii from the PictureConfig. setProps and updateDataProps then bind only the first item
 * of the list. When the cover image carries a width and height, the ratio is set straight away.
 * Otherwise the image is first fetched through an Rx chain so its intrinsic size can be read.
 * Tapping the image routes to the item's redirection.
 */
package com.norrenia.tms.ui.block.picture;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.databinding.TmsBlockPictureBinding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.PictureBlockModel;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.ds.http.interceptor.Transformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONArray;

public class PictureBlockView extends BaseBlockView<PictureBlockModel.Data, Config.PictureConfig> {

    TmsBlockPictureBinding binding;
    /**
     * Holds the subscription of the most recent size-probing load. Each bind disposes it first, so
     * an earlier probe still in flight never writes into the view.
     */
    Disposable disposable;

    public PictureBlockView(BaseDataModel<PictureBlockModel.Data, Config.PictureConfig> baseDataModel){
        super(baseDataModel);
    }

    @Override
    protected void setProps(List<PictureBlockModel.Data> pictures) {
        // An empty list leaves the previously bound picture in place. Items after index 0 are
        // never shown.
        if (!pictures.isEmpty()) {
            bindData(pictures.get(0));
        }
    }

    @Override
    protected void updateDataProps(List<PictureBlockModel.Data> data) {
        if (!data.isEmpty()) {
            bindData(data.get(0));
        }
    }

    private void bindData(PictureBlockModel.Data data) {
        if (disposable != null) {
            disposable.dispose();
        }
        // Without a cover image or its related data, no ratio or image is set, but the tap
        // listener below is still attached.
        if (data.getCoverImage() != null && data.getCoverImage().getRelatedData() != null) {
            // A width or height of 0 means the size is unknown, and a 0 in the ratio string would
            // give no usable ratio. So the drawable is fetched first and its own size is used
            // instead.
            if (data.getCoverImage().getRelatedData().getWidth() == 0 || data.getCoverImage().getRelatedData().getHeight() == 0) {
                // Size unknown: load the image first to get its aspect ratio
                disposable = Observable.just(data.getCoverImage().getRelatedData().getUrl())
                        .map(s -> ImageManager.getImageLoader().getResourceType(context, Drawable.class, s))
                        .compose(Transformer.switchSchedulers())
                        .subscribe(drawable -> {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageThumb.getLayoutParams();
                            // ConstraintLayout reads "h,W:H" as deriving the height from the
                            // width. For example, a 1920x1080 image gives "h,1920:1080", so a view
                            // 360 px wide becomes about 202 px tall.
                            layoutParams.dimensionRatio = "h," + drawable.getIntrinsicWidth() + ":" + drawable.getIntrinsicHeight();
                            // The params are set back on the view so it lays itself out again with
                            // the new ratio.
                            binding.imageThumb.setLayoutParams(layoutParams);
                            // The image is loaded only after the ratio is in place, so it is first
                            // drawn at the final height.
                            TmsExtensionMethods.loadImage(binding.imageThumb, data.getCoverImage());
                        }, Throwable::printStackTrace);
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageThumb.getLayoutParams();
                // Uses the width and height stored with the cover image, in the same "h,W:H" form
                // as above.
                layoutParams.dimensionRatio = "h," + data.getCoverImage().getRelatedData().getWidth() + ":" + data.getCoverImage().getRelatedData().getHeight();
                binding.imageThumb.setLayoutParams(layoutParams);
                TmsExtensionMethods.loadImage(binding.imageThumb, data.getCoverImage());
            }
        }

        // The listener is replaced on every bind, so a tap always uses the title and redirection
        // of the most recently bound item.
        binding.imageThumb.setOnClickListener(v -> TmsRouter.routeRedirect(context, data.getTitle(), data.getRedirection()));
    }

    @Override
    protected void loadBlockView(ViewGroup viewGroup, Config.PictureConfig pictureConfig) {
        binding = TmsBlockPictureBinding.inflate(LayoutInflater.from(context), viewGroup, true);

        if (pictureConfig != null) {
            // The config's padding values are in dp and are converted to pixels for the inner
            // container.
            binding.concentContainer.setPadding(Util.dp2px(context, pictureConfig.getPaddingLeft()),
                    Util.dp2px(context, pictureConfig.getPaddingTop()),
                    Util.dp2px(context, pictureConfig.getPaddingRight()),
                    Util.dp2px(context, pictureConfig.getPaddingBottom()));

            TmsBlockUiConfigs tmsBlockUiConfigs = new TmsBlockUiConfigs(pictureConfig.getBlockBackgroundColor(),
                    pictureConfig.getBorderBottomLeftRadius(),
                    pictureConfig.getBorderBottomRightRadius(),
                    pictureConfig.getBorderTopLeftRadius(),
                    pictureConfig.getBorderTopRightRadius(),
                    pictureConfig.getMarginBottom(),
                    pictureConfig.getMarginLeft(),
                    pictureConfig.getMarginRight(),
                    pictureConfig.getMarginTop());
            // null is passed as the content view because the picture has no list. The image's
            // corners are rounded separately below.
            TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, tmsBlockUiConfigs);
            // The image gets the block's four corner radii, converted from dp and passed as
            // top-left, top-right, bottom-left, bottom-right.
            binding.imageThumb.setRadius(
                    PixelUtil.dp2px(context, pictureConfig.getBorderTopLeftRadius()),
                    PixelUtil.dp2px(context, pictureConfig.getBorderTopRightRadius()),
                    PixelUtil.dp2px(context, pictureConfig.getBorderBottomLeftRadius()),
                    PixelUtil.dp2px(context, pictureConfig.getBorderBottomRightRadius())
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public String getType() {
        // Type key that identifies this block as a picture.
        return "picture";
    }

    @Override
    public void loadMoreData(JSONArray pageItems) {

    }
}
