/*
 * Binds Content items into fixed-width portrait cards for a horizontally scrolling block, with a
 * thumbnail at a fixed 9:16 ratio, a title, an author row shown whenever an author name exists,
 * and a corner flag whose look depends on type and source. The card width is computed once in the
 * constructor from the screen width and the column count. Each convert call applies that width,
 * then the config-driven visibility, then type-specific branches that may override the play icon
 * and flag. Unlike SideslipAdapter1, it binds no view or like counts and never shows a flag for
 * paike items.
 */
package com.norrenia.tms.ui.block.sideslip.sideslip_2;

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
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemSideslip2Binding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class SideslipAdapter2 extends BaseQuickAdapter<Content<?>, BaseViewHolder> {
    /**
     * Display settings shared by every row, read in the constructor and on each convert call.
     */
    Config.SideslipConfig uiConfigs;
    /**
     * Pixel width for every card, computed once at construction.
     */
    int width;

    public SideslipAdapter2(Config.SideslipConfig uiConfigs) {
        super(R.layout.tms_item_sideslip_2);
        this.uiConfigs=uiConfigs;
        //宽度
        int spNum =  Util.dp2px(CoreApp.getAppInstance(), 8);//间距
        // A column count of 0 falls back to 1 so the width formula never divides by zero.
        double showCount=uiConfigs==null||uiConfigs.getImageDisplayColumnCount()==0?1:uiConfigs.getImageDisplayColumnCount();
        // Example: a 1080 px screen, a 24 px gap and 3 columns give (1080 - 24) / 3 - 24 = 328 px
        // per card.
        width= (int) ((Util.getScreenWidth()-spNum)*1.0/showCount-(spNum));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Content<?> contentData) {
        // Without a config the row is left as the previous item bound it.
        if (uiConfigs ==null) return;
        TmsItemSideslip2Binding viewBinding = TmsItemSideslip2Binding.bind(baseViewHolder.itemView);
        ViewGroup.LayoutParams layoutParams=  viewBinding.getRoot().getLayoutParams();
        layoutParams.width=width;
        viewBinding.getRoot().setLayoutParams(layoutParams);

        ConstraintLayout.LayoutParams constraintLayoutParams= (ConstraintLayout.LayoutParams) viewBinding.imageThumb.getLayoutParams();
        // A fixed width:height ratio of 9:16 makes the thumbnail taller than it is wide, whatever
        // image ratio the config holds.
        constraintLayoutParams.dimensionRatio=9+":"+16;
        viewBinding.imageThumb.setLayoutParams(constraintLayoutParams);


        // The play icon's width comes from the configured height in dp; requestLayout applies it
        // to an already laid-out view.
        viewBinding.imagePlay.getLayoutParams().width= Util.dp2px(mContext, uiConfigs.getPlayIconHeight());
        viewBinding.imagePlay.requestLayout();
        //图片地址
        ImageManager.getImageLoader().loadImage(viewBinding.imageThumb, contentData.getRelatedData().getThumb());
        //内容标题
        baseViewHolder.setText(R.id.text_title, contentData.getRelatedData().getTitle());
        // Author row visibility depends on the data here, not on a config flag: a null or empty
        // author name hides the row.
        if (!TextUtils.isEmpty(contentData.getRelatedData().getAuthorName())) {
            baseViewHolder.setGone(R.id.author_ll, true);
            baseViewHolder.setText(R.id.author_name, contentData.getRelatedData().getAuthorName());
            ImageManager.getImageLoader().loadImage(viewBinding.authorThumb, contentData.getRelatedData().getAuthorUrl());
        } else {
            baseViewHolder.setGone(R.id.author_ll, false);
        }

        if (uiConfigs!= null) {
            //显示播放图标
            baseViewHolder.setGone(R.id.image_play, uiConfigs.getShowPlayIcon());
            baseViewHolder.setGone(R.id.text_title, uiConfigs.getShowTitle());

            baseViewHolder.setTextColor(R.id.text_title, TmsExtensionMethods.getHexColor(uiConfigs.getTitleColor()));
            viewBinding.textTitle.setMaxLines(uiConfigs.getTitleRows());
            viewBinding.textTitle.setTextSize(uiConfigs.getTitleFontSize());
        }
        // The flag starts hidden on every bind and only the branches below show it, so a recycled
        // card keeps no flag of the item it showed before.
        viewBinding.buttonFlag.setVisibility(View.GONE);
        // Live items show their status text on the flag and hide the play icon; the related data
        // must be a LiveContent.Data.
        if (contentData.getType().equals("show")) {
            viewBinding.buttonFlag.setVisibility(View.VISIBLE);
            viewBinding.imagePlay.setVisibility(View.GONE);
            // The flag's background must be a QMUIRoundButtonDrawable, recolored in place and set
            // back on the button.
            QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable) viewBinding.buttonFlag.getBackground();
            LiveContent.Data liveData = (LiveContent.Data) contentData.getRelatedData();
            viewBinding.buttonFlag.setText(liveData.getStatusStr());
            // States 1 and 2 use red with different icons, and state 3 uses grey; other states
            // keep the recycled button's color and icon.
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
            if (contentData.getSource().equals("cms")) {
                // A null CMS data object leaves the flag hidden and the play icon as set earlier.
                CmsContent.Data data = (CmsContent.Data) contentData.getRelatedData();
                QMUIRoundButtonDrawable buttonDrawable = (QMUIRoundButtonDrawable) viewBinding.buttonFlag.getBackground();
                if (data != null) {
                    // Special means flagged so, or a type name containing 专题; specials hide the
                    // play icon and show the 专题 flag only if the config allows it.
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
                        // Video items show the raw duration string and the play icon per config.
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
                            // A non-video CMS item of type show gets a red 直播 flag; everything
                            // else hides both the flag and the play icon.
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
                // Paike items never show a flag; the play icon keeps its config visibility.
                viewBinding.buttonFlag.setVisibility(View.GONE);

            }
        }
    }

}
