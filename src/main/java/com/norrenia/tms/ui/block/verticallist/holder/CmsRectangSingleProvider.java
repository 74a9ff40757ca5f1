/*
 * Binds a wide single-image row for view type 9 that accepts items from four sources. convert
 * switches on the item's source string, casts the related data to the matching Data class and
 * fills the title, thumbnail and bottom bar. Non-CMS items are copied into a temporary
 * CmsContent.Data so the shared bottom view can show their time and view count. This row has no
 * author or follow controls, and a missing CMS thumbnail hides the image with INVISIBLE instead of
 * GONE.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemVerticalCmsRectangSingleBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.CommunityContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.model.content.PaiKeContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * 长矩形单图模式
 */
public class CmsRectangSingleProvider extends BaseItemProvider<Content<?>, BaseViewHolder> {
    /**
     * Styling options for every row; may be null, and each branch checks it before colouring.
     */
    Config.VerticalConfig config;

    public CmsRectangSingleProvider(Config.VerticalConfig config) {
        this.config = config;
    }

    @Override
    public int viewType() {
        return 9;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_vertical_cms_rectang_single;
    }

    @Override
    public void convert(BaseViewHolder holder, Content<?> datasource, int position) {

        // A fresh binding per call, held locally, so nothing is shared between rows.
        TmsItemVerticalCmsRectangSingleBinding binding = TmsItemVerticalCmsRectangSingleBinding.bind(holder.itemView);

        // A row with no source, or with a source outside the four handled cases, is left exactly
        // as it was last bound.
        if (datasource.getSource() != null) {
            switch (datasource.getSource()) {
                case "cms": {

                    // A "cms" item must carry CmsContent.Data, or this cast fails.
                    CmsContent.Data data = (CmsContent.Data) datasource.getRelatedData();
                    if (data == null) break;

                    binding.textTitle.setText(data.getTitle());

                    // The badge shows for a video: without a config only when it has a
                    // thumbnail, with a config only when ShowDurationIcon is on.
                    binding.videoDurationBg.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
                    binding.textDuration.setText(data.getDuration());
                    binding.bottomView.bindData(data, config);

                    if (!TextUtils.isEmpty(data.getThumb())) {
                        binding.imageThumb.setVisibility(View.VISIBLE);
                        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
                    } else {
                        // INVISIBLE keeps the image's space, so the row keeps its height when
                        // there is no thumbnail.
                        binding.imageThumb.setVisibility(View.INVISIBLE);
                        binding.videoDurationBg.setVisibility(View.GONE);
                    }

                    if (config != null) {
                        if (config.getShowDurationIcon()) {
                            binding.videoDurationBg.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
                        } else {
                            binding.videoDurationBg.setVisibility(View.GONE);
                        }
                        binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
                        binding.textDuration.setTextColor(Color.WHITE);

                        // An empty state set matches every state, so the duration's compound
                        // drawable is tinted white at all times.
                        TextViewCompat.setCompoundDrawableTintList(binding.textDuration, new ColorStateList(new int[][]{{}}, new int[]{Color.WHITE}));

                        // The layout gives the badge a QMUIRoundButtonDrawable background, and its
                        // fill takes the config foreground colour.
                        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) binding.videoDurationBg.getBackground();

                        drawable.setColor(TmsExtensionMethods.getHexColor(config.getForegroundColor()));
                        binding.videoDurationBg.setBackground(drawable);

                    }

                    break;
                }

                case "community": {

                    CommunityContent.Data data = (CommunityContent.Data) datasource.getRelatedData();
                    if (data == null) break;

                    binding.textTitle.setText(data.getContent());
                    // Non-CMS sources never show the duration badge.
                    binding.videoDurationBg.setVisibility(View.GONE);


                    // The bottom view accepts only CmsContent.Data, so a temporary one is built
                    // from the post time and view count, with an empty source, type "content" and
                    // not sticky.
                    CmsContent.Data bottomData = new CmsContent.Data();
                    bottomData.setSource("");
                    bottomData.setPublish_time(data.getPostTime());
                    bottomData.setSticky(false);
                    bottomData.setType("content");
                    bottomData.setView_count(data.getViewCount());

                    binding.bottomView.bindData(bottomData, config);

                    // As for cms, an empty thumb hides the image (INVISIBLE keeps its space), so a
                    // recycled view shows neither the visibility nor the image of its previous bind.
                    binding.imageThumb.setVisibility(TextUtils.isEmpty(data.getThumb()) ? View.INVISIBLE : View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getThumb())) {
                        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
                    }
                    if (config != null) {
                        binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
                    }
                    break;
                }

                case "live": {

                    LiveContent.Data data = (LiveContent.Data) datasource.getRelatedData();
                    if (data == null) break;

                    binding.textTitle.setText(data.getTitle());
                    binding.videoDurationBg.setVisibility(View.GONE);


                    CmsContent.Data bottomData = new CmsContent.Data();
                    bottomData.setSource("");
                    // Live items pass 0 as the publish time to the bottom view.
                    bottomData.setPublish_time(0L);
                    bottomData.setSticky(false);
                    bottomData.setType("content");
                    bottomData.setView_count(data.getViewCount());

                    binding.bottomView.bindData(bottomData, config);

                    binding.imageThumb.setVisibility(TextUtils.isEmpty(data.getThumb()) ? View.INVISIBLE : View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getThumb())) {
                        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
                    }
                    if (config != null) {
                        binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
                    }

                    break;
                }

                case "paike": {

                    PaiKeContent.Data data = (PaiKeContent.Data) datasource.getRelatedData();
                    if (data == null) break;

                    binding.textTitle.setText(data.getTitle());
                    binding.videoDurationBg.setVisibility(View.GONE);


                    CmsContent.Data bottomData = new CmsContent.Data();
                    bottomData.setSource("");
                    // Paike items use their creation time as the publish time shown by the bottom
                    // view.
                    bottomData.setPublish_time(data.getCreation_time());
                    bottomData.setSticky(false);
                    bottomData.setType("content");
                    bottomData.setView_count(data.getView_count());

                    binding.bottomView.bindData(bottomData, config);

                    binding.imageThumb.setVisibility(TextUtils.isEmpty(data.getThumb()) ? View.INVISIBLE : View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getThumb())) {
                        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
                    }
                    if (config != null) {
                        binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
                    }

                    break;
                }

                default:
                    break;


            }


        }

    }
}
