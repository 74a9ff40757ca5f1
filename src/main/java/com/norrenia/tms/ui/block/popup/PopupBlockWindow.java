/*
 * Popup window with one clickable cover image and a close button. onInitWindowView binds the
 * layout, and the constructor body then reads binding, so it depends on that binding already being
 * in place. bindData loads the cover and keeps the data item, which the image click handler later
 * reads to route.
 */
package com.norrenia.tms.ui.block.popup;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenia.core.widget.liveroom.AbsPopupwindow;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsBlockPopupBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.PopupBlockModel;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.util.TmsExtensionMethods;

import javax.annotation.Nonnull;

public class PopupBlockWindow extends AbsPopupwindow {

    TmsBlockPopupBinding binding;
    PopupBlockModel.Data data;

    public PopupBlockWindow(Context context, Config.PopupConfig uiConfigs) {
        super(context);

        // The ratio is applied only when both sizes are non-zero. For example, width 750 and
        // height 1000 give "750:1000" as the ConstraintLayout dimension ratio of the thumbnail.
        if (uiConfigs != null && uiConfigs.getPopupWidth() != 0 && uiConfigs.getPopupHeight() != 0) {
            String dimensionRatio = uiConfigs.getPopupWidth() + ":" + uiConfigs.getPopupHeight();
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageThumb.getLayoutParams();
            layoutParams.dimensionRatio = dimensionRatio;
            binding.imageThumb.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected int getPopupwindowLayoutId() {
        return R.layout.tms_block_popup;
    }

    @Override
    protected int getPopAnimationStyle() {
        return R.style.tms_popup_block_style;
    }

    @Override
    protected void onInitWindowView(View contentView) {
        binding = TmsBlockPopupBinding.bind(contentView);
        binding.btnClose.setOnClickListener(v -> {
            dismiss();
        });

        binding.imageThumb.setOnClickListener(v -> {
            // The window closes on every tap, but routing happens only when data has been bound
            // and carries a redirection.
            dismiss();
            if (data != null && data.getRedirection() != null) {
                TmsRouter.routeRedirect(context, data.getTitle(), data.getRedirection());
            }
        });
    }

    /**
     * Stores the item so that a later image tap can route with its title and redirection.
     */
    public void bindData(@Nonnull PopupBlockModel.Data data) {
        TmsExtensionMethods.loadImage(binding.imageThumb, data.getCoverImage());
        this.data = data;
    }

}
