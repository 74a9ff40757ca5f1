/*
 * Binds one row of a vertical content list that shows a large thumbnail together with the author's
 * name, avatar and a follow button, for view type 10. convert switches on the item's source
 * string, casts the related data to that source's Data class and fills the title, thumbnail and
 * bottom bar. Non-CMS items are copied into a temporary CmsContent.Data so the shared bottom view
 * can show their time and view count. After the source-specific part, the follow flag is refreshed
 * from the user-state cache and drawn by setFollowStatus, which works on the binding field that
 * convert has just assigned.
 */
package com.norrenia.tms.ui.block.verticallist.holder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.serviceaccount.UserStateCacheManager;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsItemVerticalCmsBigAuthorBinding;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.model.content.CommunityContent;
import com.norrenia.tms.model.content.Content;
import com.norrenia.tms.model.content.LiveContent;
import com.norrenia.tms.model.content.PaiKeContent;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

public class BigAuthorProvider extends BaseItemProvider<Content<?>, BaseViewHolder> {


    /**
     * Styling options shared by every row this provider binds. convert checks this for null before
     * it applies colours, and in that case keeps the colours the layout defines.
     */
    Config.VerticalConfig config;
    /**
     * Binding for the row most recently passed to convert. setFollowStatus reads this field, so it
     * only draws the right row when convert has rebound it for that row just before.
     */
    TmsItemVerticalCmsBigAuthorBinding binding;

    public BigAuthorProvider(Config.VerticalConfig config) {
        this.config = config;
    }


    @Override
    public int viewType() {
        // Key the adapter uses to route items to this provider. It must differ from the other
        // providers' keys; the others in this package use 1, 2, 3, 4 and 9.
        return 10;
    }

    @Override
    public int layout() {
        return R.layout.tms_item_vertical_cms_big_author;
    }

    @Override
    public void convert(BaseViewHolder holder, Content<?> datasource, int position) {
        // Rebound on every call, so a recycled item view is updated in place for the new item.
        binding = TmsItemVerticalCmsBigAuthorBinding.bind(holder.itemView);

        // A row with no source skips everything below, including the follow button and the click
        // listeners.
        if (datasource.getSource() != null) {
            switch (datasource.getSource()) {
                case "cms": {

                    // The source string decides the concrete class of the related data, so a "cms"
                    // item must carry CmsContent.Data.
                    CmsContent.Data data = (CmsContent.Data) datasource.getRelatedData();
                    // break only leaves the switch; the follow-status and click-listener code
                    // after it still runs.
                    if (data == null) break;

                    binding.textTitle.setText(data.getTitle());

                    // This first isVideo check is the final state only when config is null; the
                    // config block below decides it otherwise.
                    binding.videoDurationBg.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
                    binding.textDuration.setText(data.getDuration());
                    binding.bottomView.bindData(data, config);

                    if (!TextUtils.isEmpty(data.getThumb())) {
                        binding.thumbLayout.setVisibility(View.VISIBLE);
                        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
                    } else {
                        binding.thumbLayout.setVisibility(View.GONE);
                    }
                    holder.setText(R.id.author_name,data.getAuthor_nickname());
                    ImageManager.getImageLoader().loadImage(binding.authorThumb, data.getAuthor_avatar_url());

                    // With a config, the badge shows only for videos and only when
                    // ShowDurationIcon is true. For example, a video with ShowDurationIcon false
                    // ends up GONE.
                    if (config != null) {
                        if (config.getShowDurationIcon()) {
                            binding.videoDurationBg.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
                        } else {
                            binding.videoDurationBg.setVisibility(View.GONE);
                        }
                        binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
                        binding.textDuration.setTextColor(Color.WHITE);

                        // A single empty state set matches every view state, so the duration's
                        // compound drawable is tinted white whatever state the view is in.
                        TextViewCompat.setCompoundDrawableTintList(binding.textDuration, new ColorStateList(new int[][]{{}}, new int[]{Color.WHITE}));

                        // The badge background comes from the layout as a QMUIRoundButtonDrawable,
                        // and its fill is set to the config foreground colour.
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
                    // Community posts never show the duration badge.
                    binding.videoDurationBg.setVisibility(View.GONE);

                    // The bottom view only accepts CmsContent.Data, so a temporary one carries the
                    // post time and view count, with an empty source, type "content" and not
                    // sticky.
                    CmsContent.Data bottomData = new CmsContent.Data();
                    bottomData.setSource("");
                    bottomData.setPublish_time(data.getPostTime());
                    bottomData.setSticky(false);
                    bottomData.setType("content");
                    bottomData.setView_count(data.getViewCount());

                    binding.bottomView.bindData(bottomData, config);

                    if (!TextUtils.isEmpty(data.getThumb())) {
                        binding.thumbLayout.setVisibility(View.VISIBLE);
                        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
                    } else
                        binding.thumbLayout.setVisibility(View.GONE);
                    holder.setText(R.id.author_name,data.getAuthorNickname());
                    ImageManager.getImageLoader().loadImage(binding.authorThumb, data.getAuthorUrl());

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
                    // Live items supply no publish time here, so 0 is passed to the bottom view.
                    bottomData.setPublish_time(0L);
                    bottomData.setSticky(false);
                    bottomData.setType("content");
                    bottomData.setView_count(data.getViewCount());

                    binding.bottomView.bindData(bottomData, config);

                    if (!TextUtils.isEmpty(data.getThumb())) {
                        binding.thumbLayout.setVisibility(View.VISIBLE);
                        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
                    } else
                        binding.thumbLayout.setVisibility(View.GONE);

                    holder.setText(R.id.author_name,data.getAuthorName());
                    ImageManager.getImageLoader().loadImage(binding.authorThumb, data.getAuthorUrl());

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
                    bottomData.setPublish_time(data.getCreation_time());
                    bottomData.setSticky(false);
                    bottomData.setType("content");
                    bottomData.setView_count(data.getView_count());

                    binding.bottomView.bindData(bottomData, config);

                    if (!TextUtils.isEmpty(data.getThumb())) {
                        binding.thumbLayout.setVisibility(View.VISIBLE);
                        ImageManager.getImageLoader().loadImage(binding.imageThumb, data.getThumb());
                    } else
                        binding.thumbLayout.setVisibility(View.GONE);
                    holder.setText(R.id.author_name, data.getAuthorName());
                    ImageManager.getImageLoader().loadImage(binding.authorThumb, data.getAuthorUrl());

                    if (config != null) {
                        binding.textTitle.setTextColor(TmsExtensionMethods.getHexColor(config.getTitleColor()));
                    }
                    break;
                }

                default:
                    break;


            }

            // When a cached follow list exists, it replaces the item's own follow flag, so a
            // follow made elsewhere shows up on this row. Without a cache, the flag from the data
            // is kept.
            if(UserStateCacheManager.hasCacheFollows()){
                datasource.setFollow(UserStateCacheManager.isFollowed(datasource.getAuthorId()));
            }

            setFollowStatus(datasource.isFollow());
            // A tap on the follow button is reported through the adapter's child-click callback,
            // not handled in this provider.
            holder.addOnClickListener(R.id.btn_follow);

            // The name and the avatar both open the personal home page of this row's author id.
            // Each listener captures the datasource of its own bind.
            binding.authorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RouteCenter.userCenterRouter().routePersonHomeFragment(mContext,datasource.getAuthorId());
                }
            });

            binding.authorThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteCenter.userCenterRouter().routePersonHomeFragment(mContext,datasource.getAuthorId());
                }
            });
        }
    }
    /**
     * Draws the followed state with grey text and stroke and no icon. The not-followed state uses
     * the config foreground colour (the accent without a config) for the text, the left add icon
     * and the stroke. The background fill is white in both states and changes only when the
     * background is a QMUIRoundButtonDrawable.
     */
    private void setFollowStatus(boolean follow) {

        QMUIRoundButtonDrawable drawable = null;
        if (binding.btnFollow.getBackground() instanceof QMUIRoundButtonDrawable) {
            drawable = (QMUIRoundButtonDrawable) binding.btnFollow.getBackground();
        }

        if (follow) {
            binding.btnFollow.setText("已订阅");
            binding.btnFollow.setTextColor(Color.parseColor("#999999"));
            binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (drawable != null) {
                drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.white)));
                drawable.setStrokeColors(ColorStateList.valueOf(Color.parseColor("#999999")));
            }

        } else {

            int color = config != null ? TmsExtensionMethods.getHexColor(config.getForegroundColor()) : ContextCompat.getColor(mContext, R.color.tms_media_accent);
            binding.btnFollow.setText("订阅");
            binding.btnFollow.setTextColor(color);
            // The add icon is tinted to the foreground colour before it is placed on the left of
            // the button text.
            Drawable left = mContext.getResources().getDrawable(R.drawable.dingyue_add);

            left.setTint(color);

            binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            if (drawable != null) {
                drawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.white)));
                drawable.setStrokeColors(ColorStateList.valueOf(color));
            }
        }
    }
}
