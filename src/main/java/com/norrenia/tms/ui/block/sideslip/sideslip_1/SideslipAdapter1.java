/*
 * Binds each Content item of a horizontally scrolling block into a fixed-width card with a
 * thumbnail at a configured aspect ratio, a title, an optional author row, view and like counts,
 * and a corner flag button. The flag's text and color depend on the item's type and source. The
 * constructor computes one card width from the screen width and the configured column count, and
 * convert applies it to every bound row. All look-and-feel choices come from the SideslipConfig
 * passed in. Convert applies the general config visibility first and then lets the type-specific
 * branches override the play icon and flag, so that order matters.
 */
package com.norrenia.tms.ui.block.sideslip.sideslip_1;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.core.CoreApp;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemSideslip1Binding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.model.content.PaiKeContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class SideslipAdapter1 extends BaseQuickAdapter<Content<?>, BaseViewHolder> {
    /**
     * Display settings shared by every row, read once in the constructor and again on every
     * convert call.
     */
    Config.SideslipConfig uiConfigs;
    /**
     * Pixel width given to every card, computed once in the constructor, so later changes to
     * screen width or config are not picked up by this adapter.
     */
    int width;

    public SideslipAdapter1(Config.SideslipConfig uiConfigs) {
        super(R.layout.tms_item_sideslip_1);
        this.uiConfigs=uiConfigs;
        //宽度
        int spNum = Util.dp2px(CoreApp.getAppInstance(), 8);//间距
        // A column count of 0 is treated as 1 so the division below never divides by zero; each
        // card then spans nearly the full screen.
        double showCount = uiConfigs == null || uiConfigs.getImageDisplayColumnCount() == 0 ? 1 : uiConfigs.getImageDisplayColumnCount();
        // Takes one gap off the screen width, divides by the column count, then takes one gap off
        // each card. Example: a 1080 px screen, a 24 px gap and 2 columns give (1080 - 24) / 2 -
        // 24 = 504 px per card.
        width = (int) ((Util.getScreenWidth() - spNum) * 1.0 / showCount - (spNum));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Content<?> contentData) {
        // With no config nothing is bound, so a recycled row keeps whatever the previous item left
        // in it.
        if (uiConfigs == null) return;
        TmsItemSideslip1Binding viewBinding = TmsItemSideslip1Binding.bind(baseViewHolder.itemView);
        ViewGroup.LayoutParams layoutParams = viewBinding.getRoot().getLayoutParams();
        // Every row gets the same width, which is what makes the configured number of cards fit
        // across the screen.
        layoutParams.width = width;
        viewBinding.getRoot().setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) viewBinding.imageThumb.getLayoutParams();
        // The config value becomes a ConstraintLayout width:height ratio; for example, a ratio of
        // 1.5 gives "1.5:1", a thumbnail one and a half times as wide as it is tall.
        constraintLayoutParams.dimensionRatio = uiConfigs.getImageRatio() + ":1";
        viewBinding.imageThumb.setLayoutParams(constraintLayoutParams);

        // Only the width is set, taken from the configured play-icon height in dp; requestLayout
        // makes the change apply to a view that has already been laid out.
        viewBinding.imagePlay.getLayoutParams().width = Util.dp2px(mContext, uiConfigs.getPlayIconHeight());
        viewBinding.imagePlay.requestLayout();
        //图片地址
        ImageManager.getImageLoader().loadImage(viewBinding.imageThumb, contentData.getRelatedData().getThumb());
        //内容标题
        baseViewHolder.setText(R.id.text_title, contentData.getRelatedData().getTitle());
        // The author row follows the config flag; when it is shown, the name and avatar come from
        // the item's related data.
        if (uiConfigs.getShowPublishAccount()) {
            baseViewHolder.setGone(R.id.author_ll, true);
            baseViewHolder.setText(R.id.author_name, contentData.getRelatedData().getAuthorName());
            ImageManager.getImageLoader().loadImage(viewBinding.authorThumb, contentData.getRelatedData().getAuthorUrl());
        } else {
            baseViewHolder.setGone(R.id.author_ll, false);
        }

        if (uiConfigs != null) {
            //显示播放图标
            baseViewHolder.setGone(R.id.image_play, uiConfigs.getShowPlayIcon());
            baseViewHolder.setGone(R.id.text_title, uiConfigs.getShowTitle());

            baseViewHolder.setTextColor(R.id.text_title, TmsExtensionMethods.getHexColor(uiConfigs.getTitleColor()));
            viewBinding.textTitle.setMaxLines(uiConfigs.getTitleRows());
            viewBinding.textTitle.setTextSize(uiConfigs.getTitleFontSize());

            // The counts are shown or hidden per config, but their text is filled in at the end
            // either way.
            viewBinding.textViewCount.setVisibility(uiConfigs.getShowViewCount() ? View.VISIBLE : View.GONE);
            viewBinding.textThumbsupCount.setVisibility(uiConfigs.getShowLikeCount() ? View.VISIBLE : View.GONE);
        }
        // The flag starts hidden on every bind and only the branches below show it, so a recycled
        // card keeps no flag of the item it showed before.
        viewBinding.buttonFlag.setVisibility(View.GONE);
        // Live items show their status text on the flag and always hide the play icon; the related
        // data must be a LiveContent.Data or the cast throws.
        if (contentData.getType().equals("show")) {
            viewBinding.buttonFlag.setVisibility(View.VISIBLE);
            viewBinding.imagePlay.setVisibility(View.GONE);
            // The flag's background must be a QMUIRoundButtonDrawable; its color is changed in
            // place and then set back on the button.
            QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable) viewBinding.buttonFlag.getBackground();
            LiveContent.Data liveData = (LiveContent.Data) contentData.getRelatedData();
            viewBinding.buttonFlag.setText(liveData.getStatusStr());
            // States 1 and 2 use the red badge with different icons, and state 3 uses the grey
            // one; any other state leaves the color and icon the recycled button already had.
            if (liveData.getState() == 1) {
                buttonDrawable.setColor(Color.parseColor("#FFFF363E"));
                viewBinding.buttonFlag.setBackground(buttonDrawable);
                viewBinding.buttonFlag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tms_icon_live_foernotice_white, 0, 0, 0);
            } else if (liveData.getState() == 2) {
                buttonDrawable.setColor(Color.parseColor("#FFFF363E"));
                viewBinding.buttonFlag.setBackground(buttonDrawable);
                viewBinding.buttonFlag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tms_icon_live_living_white, 0, 0, 0);
            } else if (liveData.getState() == 3) {
                buttonDrawable.setColor(Color.parseColor("#FFCBCBCB"));
                viewBinding.buttonFlag.setBackground(buttonDrawable);
                viewBinding.buttonFlag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tms_icon_live_playback_white, 0, 0, 0);
            }
        } else if (contentData.getType().equals("content")) {
            // Only live items carry a status icon on the flag, so a recycled card drops it here.
            viewBinding.buttonFlag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // CMS items cast the related data to CmsContent.Data; if that data is null, the flag
            // stays hidden and the play icon keeps its config visibility.
            if (contentData.getSource().equals("cms")) {
                CmsContent.Data data = (CmsContent.Data) contentData.getRelatedData();
                QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable) viewBinding.buttonFlag.getBackground();
                if (data != null) {
                    // An item counts as special if it is flagged so or if its type name contains
                    // the literal 专题. Specials always hide the play icon and show a red 专题 flag
                    // only when the config allows it.
                    if (data.isSpecial() || (!TextUtils.isEmpty(data.getTypeName()) && data.getTypeName().contains("专题"))) {

                        viewBinding.imagePlay.setVisibility(View.GONE);
                        if (uiConfigs.getShowSpecialIcon()) {
                            viewBinding.buttonFlag.setVisibility(View.VISIBLE);
                            viewBinding.buttonFlag.setText("专题");
                            buttonDrawable.setColor(Color.parseColor("#FFFF363E"));
                            viewBinding.buttonFlag.setBackground(buttonDrawable);
                        } else {
                            viewBinding.buttonFlag.setVisibility(View.GONE);
                        }
                    } else {
                        // Video items show the duration string exactly as given, unformatted, and
                        // show the play icon per config.
                        if (data.isVideo()) {
                            if (uiConfigs.getShowDurationIcon()) {
                                viewBinding.buttonFlag.setVisibility(View.VISIBLE);
                                viewBinding.buttonFlag.setText(data.getDuration());
                                buttonDrawable.setColor(Color.parseColor("#FFFF363E"));
                                viewBinding.buttonFlag.setBackground(buttonDrawable);
                            } else {
                                viewBinding.buttonFlag.setVisibility(View.GONE);
                            }
                            if (uiConfigs.getShowPlayIcon()) {
                                viewBinding.imagePlay.setVisibility(View.VISIBLE);
                            } else {
                                viewBinding.imagePlay.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-video CMS item of type show gets a red 直播 flag; any other type
                            // hides both the flag and the play icon.
                            if (data.getType().equals("show")) {
                                viewBinding.buttonFlag.setVisibility(View.VISIBLE);
                                viewBinding.buttonFlag.setText("直播");
                                buttonDrawable.setColor(Color.parseColor("#FFFF363E"));
                                viewBinding.buttonFlag.setBackground(buttonDrawable);
                                viewBinding.imagePlay.setVisibility(View.GONE);
                            } else {

                                viewBinding.buttonFlag.setVisibility(View.GONE);
                                viewBinding.imagePlay.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            } else if (contentData.getSource().equals("paike")) {
                // Paike items show a formatted duration only when the config allows it and a video
                // exists. The play icon keeps the visibility set from the config above.
                PaiKeContent.Data data = (PaiKeContent.Data) contentData.getRelatedData();
                QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable) viewBinding.buttonFlag.getBackground();

                if (uiConfigs.getShowDurationIcon() && data.getVideo() != null) {
                    viewBinding.buttonFlag.setVisibility(View.VISIBLE);
                    viewBinding.buttonFlag.setText(TmsExtensionMethods.getDurationStr(data.getVideo().getDuration()));
                    buttonDrawable.setColor(Color.parseColor("#FFFF363E"));
                    viewBinding.buttonFlag.setBackground(buttonDrawable);
                } else {
                    viewBinding.buttonFlag.setVisibility(View.GONE);
                }

            }
        }
        // Both counts are always formatted and set, whatever their visibility.
        viewBinding.textViewCount.setText(CommonExtensionMethods.formatCount(contentData.getViewCount()));
        viewBinding.textThumbsupCount.setText(CommonExtensionMethods.formatCount(contentData.getThumbsUpCount()));
    }
}
