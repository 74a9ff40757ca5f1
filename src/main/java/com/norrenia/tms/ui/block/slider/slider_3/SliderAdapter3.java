/*
 * Shows each slider item as a cover image with a title bar and an optional corner tag, styled from
 * the slider config passed in at construction. onCreateHolder inflates the item layout and applies
 * the cover corner radius once per holder. onBindView then restyles the title on every bind and
 * sets the image, the title text and the build-specific font. It shows the tag only when the item
 * redirects to CmsContent, choosing a fixed label for special content or a duration for video
 * content. The item list comes later from the banner that owns this adapter.
 */
package com.norrenia.tms.ui.block.slider.slider_3;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.utils.Util;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemSlider3Binding;
import com.norrenia.tms.model.attachment.VideoAttachment;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.youth.banner.adapter.BannerAdapter;

public class SliderAdapter3 extends BannerAdapter<SliderBlockModel.Data, BaseViewHolder> {

    Config.SliderConfig uiConfigs;

    public SliderAdapter3(Config.SliderConfig uiConfigs) {
        // The adapter starts with no items; SliderBlockView3 hands the list to the banner through
        // setDatas.
        super(null);
        this.uiConfigs = uiConfigs;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        TmsItemSlider3Binding binding = TmsItemSlider3Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The radius depends only on the config, so it is set once when the holder is created,
        // converted from dp to px for the current screen density.
        if (uiConfigs !=null)
            binding.imageThumb.setRadius(Util.dp2px(parent.getContext(), uiConfigs.getCoverCornerRadius()));
        return new BaseViewHolder(binding.getRoot());
    }

    @Override
    public void onBindView(BaseViewHolder holder, SliderBlockModel.Data data, int position, int size) {
        QMUIRoundButton textView = holder.getView(R.id.text_title);
        // Without a config the title keeps the look defined in the layout.
        if (uiConfigs!=null){
            textView.setTextSize(uiConfigs.getTextFontSize());
            textView.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextColor()));
            textView.setBackgroundColor(TmsExtensionMethods.getHexColor(uiConfigs.getTextBgColor()));

            // The background is reshaped only when it is the QMUI round drawable, since only that
            // type is cast and given new radii.
            if (textView.getBackground() instanceof QMUIRoundButtonDrawable){
                QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable) textView.getBackground();
                int cornerRaduis = Util.dp2px(textView.getContext(), uiConfigs.getCoverCornerRadius());
                // The radii come in x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the bottom corners are rounded to match the cover. A 6dp
                // radius at density 2 gives {0,0,0,0,12,12,12,12}.
                buttonDrawable.setCornerRadii(new float[]{0,0,0,0,cornerRaduis,cornerRaduis,cornerRaduis,cornerRaduis});
                textView.setBackground(buttonDrawable);
            }
            if (uiConfigs.getTextBold()){
                textView.getPaint().setFakeBoldText(true);
                textView.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            }
        }


        // The tag view is shown only with a config and when the redirection carries CmsContent;
        // other items hide it, also on a holder that showed a tag before.
        if (uiConfigs!=null && data.getRedirection()!=null && data.getRedirection().getRelatedData() instanceof CmsContent){
            CmsContent.Data cmsData = ((CmsContent) data.getRedirection().getRelatedData()).getRelatedData();
            QMUIRoundButton buttonFlag = holder.getView(R.id.button_flag);
            QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable) buttonFlag.getBackground();
            // The foreground colour is the default tag background; the special and video branches
            // below paint over it with the type-tag colours.
            buttonDrawable.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getForegroundColor()));
            buttonFlag.setBackground(buttonDrawable);
            // Special content gets a fixed text label with no icon, and it is visible only when
            // the config enables type tags.
            if (cmsData.isSpecial()){
                buttonFlag.setText("专题");
                buttonFlag.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                if (uiConfigs.getShowTypeTag()){
                    buttonFlag.setVisibility(View.VISIBLE);
                    QMUIRoundButtonDrawable buttonDrawable1 = (QMUIRoundButtonDrawable) buttonFlag.getBackground();
                    buttonDrawable1.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagBgColor()));
                    buttonFlag.setBackground(buttonDrawable1);
                    buttonFlag.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagColor()));
                }else {
                    buttonFlag.setVisibility(View.GONE);
                }
            }else if (cmsData.isVideo()){
                // The duration tag needs both the config switch and a video attachment on the
                // cover image; without the attachment it is hidden.
                if (uiConfigs.getShowDurationIcon()){
                    if (data.getCoverImage().getRelatedData() instanceof VideoAttachment.Video){
                        VideoAttachment.Video video = (VideoAttachment.Video) data.getCoverImage().getRelatedData();
                        QMUIRoundButtonDrawable buttonDrawable1 = (QMUIRoundButtonDrawable) buttonFlag.getBackground();
                        buttonDrawable1.setColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagBgColor()));
                        buttonFlag.setBackground(buttonDrawable1);
                        buttonFlag.setTextColor(TmsExtensionMethods.getHexColor(uiConfigs.getTypeTagColor()));
                        // The duration number from the attachment is turned into display text by
                        // getDurationStr.
                        buttonFlag.setText(TmsExtensionMethods.getDurationStr(video.getDuration()));
                    }
                    buttonFlag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tms_icon_video_duration,0,0,0);
                    buttonFlag.setVisibility(data.getCoverImage().getRelatedData() instanceof VideoAttachment.Video ? View.VISIBLE : View.GONE);
                }else {
                    buttonFlag.setVisibility(View.GONE);
                }
            }else {
                buttonFlag.setVisibility(View.GONE);
            }
        }else {
            holder.getView(R.id.button_flag).setVisibility(View.GONE);
        }

        // The image and title are set for every item, whether or not a tag was handled above.
        ImageManager.getImageLoader().loadImage(holder.getView(R.id.image_thumb), data.getThumb());
        textView.setText(data.getTitle());
        // Only the NANCHONG and YAAN builds replace the title font; other builds keep the layout's
        // typeface.
        if (AppBuildManager.getInstance().getBuildApk() == BuildApk.NANCHONG){
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), com.norrenia.core.R.font.fztysjw_font), Typeface.NORMAL);
        }else if (AppBuildManager.getInstance().getBuildApk() == BuildApk.YAAN){
            Typeface typeface = ResourcesCompat.getFont(textView.getContext(), com.norrenia.core.R.font.fzbysk_font);
            textView.setTypeface(typeface, Typeface.NORMAL);
        }
    }
}
