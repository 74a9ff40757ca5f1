/*
 * Binds one live-stream item into an inflated layout, filling in the title, cover, status and type
 * labels, view and like counts, and the password or pay button. Both bindData overloads run
 * setData first, which applies a fixed red accent. The two-argument form then applies its config
 * on top: the config decides whether the play button and counters are shown, and replaces the red
 * with the configured foreground color. Because of that, setData must always run before the config
 * step. Items whose state is 3 keep a gray status label in both paths, although the status icon
 * still takes the configured tint.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.TextViewCompat;

import com.norrenia.core.R;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.databinding.TmsItemLive1Binding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.util.TmsExtensionMethods;

public class TmsLiveItemView extends FrameLayout {

    /**
     * Created once in the constructor and reused by every bind call. Each bind rewrites fields in
     * place, so a value not set in a given call keeps its previous content.
     */
    TmsItemLive1Binding binding;

    public TmsLiveItemView(@NonNull Context context) {
        this(context, null);
    }

    public TmsLiveItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmsLiveItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout.
        // The binding must exist before any bindData call reaches setData.
        binding = TmsItemLive1Binding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindData(LiveContent.Data data) {
        // A null item makes no changes, so the view keeps whatever it showed last.
        if (data == null)
            return;

        setData(data);
    }

    public View getPlayImage() {
        return binding.imagePlay;
    }

    private void setData(LiveContent.Data data) {
        binding.textTitle.setText(data.getTitle());

        // Only these two build variants swap the title font. Other builds keep the font from the
        // layout.
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.NANCHONG) {
            binding.textTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.fztysjw_font), Typeface.NORMAL);
        }else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN) {
            binding.textTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.fzbysk_font), Typeface.NORMAL);
        }

        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getCover());

        binding.textStatus.setText(data.getStatusStr());
        binding.textType.setText(data.getTypeStr());
        binding.textStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(data.getStatusDrawable(), 0, 0, 0);

        // The type text is drawn in solid red. Its background uses the same red with alpha 25 out
        // of 255, which is about 10% opacity. A ColorStateList whose only state set is empty
        // matches every view state.
        binding.textType.setTextColor(Color.parseColor("#FFFF363E"));
        binding.viewTypeBg.setBackgroundTintList(new ColorStateList(
                new int[][]{
                        new int[]{}},
                new int[]{
                        ColorUtils.setAlphaComponent(Color.parseColor("#FFFF363E"), 25)}));

        binding.textStatus.setTextColor(Color.parseColor("#FFFF363E"));
        binding.viewStatusBg.setBackgroundTintList(new ColorStateList(
                new int[][]{
                        new int[]{}},
                new int[]{
                        ColorUtils.setAlphaComponent(Color.parseColor("#FFFF363E"), 25)}));

        binding.textViewCount.setText(CommonExtensionMethods.formatCount(data.getCurrentVisitorCount()));
        binding.textThumbsupCount.setText(CommonExtensionMethods.formatCount(data.getLikeCount()));

        // A password item shows the password button; any other item shows the pay button only
        // when the price is non-zero. Both are set on every call, so a reused row keeps no mark
        // of its previous item.
        binding.buttonPassword.setVisibility(data.getPassword() ? VISIBLE : GONE);
        binding.buttonPay.setVisibility(data.getPassword() || data.getPrice() == 0 ? GONE : VISIBLE);

        // Tints the status drawable set above in the same red as the status text.
        TextViewCompat.setCompoundDrawableTintList(binding.textStatus, ColorStateList.valueOf(Color.parseColor("#FFFF363E")));

        // This runs after the red status styling, so for state 3 it wins: dark gray text on a
        // light gray fill. The status icon tint set above is not changed.
        if (data.getState() == 3) {
            binding.textStatus.setTextColor(Color.parseColor("#FF333333"));
            binding.viewStatusBg.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFF6F6F6")));
        }
    }

    public void bindData(LiveContent.Data data, Config.LiveConfig config) {
        if (data == null)
            return;

        setData(data);

        if (config != null) {
            // A null config skips this whole block and leaves the default styling from setData in
            // place.
            binding.imagePlay.setVisibility(config.getShowPlayButton() ? VISIBLE : GONE);
            binding.textViewCount.setVisibility(config.getShowPlayCount() ? VISIBLE : GONE);
            binding.textThumbsupCount.setVisibility(config.getShowLikeCount() ? VISIBLE : GONE);

            // The configured foreground color replaces the red, again with a background at alpha
            // 25.
            binding.textType.setTextColor(TmsExtensionMethods.getHexColor(config.getForegroundColor()));
            binding.viewTypeBg.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(TmsExtensionMethods.getHexColor(config.getForegroundColor()), 25)));

            // State 3 items keep the gray status look applied in setData.
            if (data.getState() != 3) {
                binding.textStatus.setTextColor(TmsExtensionMethods.getHexColor(config.getForegroundColor()));
                binding.viewStatusBg.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.setAlphaComponent(TmsExtensionMethods.getHexColor(config.getForegroundColor()), 25)));
            }

            // Unlike the status text, the icon tint always follows the config color, including for
            // state 3.
            TextViewCompat.setCompoundDrawableTintList(binding.textStatus, new ColorStateList(new int[][]{new int[]{}}, new int[]{TmsExtensionMethods.getHexColor(config.getForegroundColor())}));
        }
    }
}
