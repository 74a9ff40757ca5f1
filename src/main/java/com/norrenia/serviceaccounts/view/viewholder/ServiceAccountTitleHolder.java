/*
 * Fills the header of a service-account column page from a ColumnResponse and keeps it current
 * afterwards. The constructor binds every annotated view from the given root. setData then sets
 * the name, description, icons, follow state, phone button, the four count labels and the search
 * entries in one pass. setAnnouncement rebuilds the rotating announcement strip, and updateFollow,
 * updateFollowCount and showDataShare change single parts later without a full setData. The host
 * reads heights back and supplies its own follow and tab listeners.
 */
package com.norrenia.serviceaccounts.view.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.global_config.app_config.AppBuildManager;
import com.norrenia.core.global_config.app_config.BuildApk;
import com.norrenia.core.widget.CircleImageView;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.serviceaccounts.R;
import com.norrenia.serviceaccounts.R2;
import com.norrenia.serviceaccounts.manager.AnnouncementNavigationManager;
import com.norrenia.serviceaccounts.net.response.AnnouncementResponse;
import com.norrenia.serviceaccounts.net.response.ColumnResponse;
import com.norrenia.serviceaccounts.view.HotNewLabelView;
import com.norrenia.serviceaccounts.view.MyCollapseeView;
import com.norrenia.serviceaccounts.view.TwoLabel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class ServiceAccountTitleHolder implements BaseServiceAccountTitleHolder {
    @BindView(R2.id.head_image)
    CircleImageView mHeadImage;

    @BindView(R2.id.account_name)
    TextView mAccountName;

    @BindView(R2.id.label_one)
    TwoLabel mLabelOne;

    @BindView(R2.id.label_two)
    TwoLabel mLabelTwo;

    @BindView(R2.id.label_three)
    TwoLabel mLabelThree;

    @BindView(R2.id.label_four)
    TwoLabel mLabelFour;

    @BindView(R2.id.main_desc)
    MyCollapseeView mMainDesc;

    @BindView(R2.id.follow_count)
    TextView mFollowCount;

    @BindView(R2.id.account_phone)
    ImageView mAccountPhone;

    @BindView(R2.id.follow)
    TextView mFollow;

    @BindView(R2.id.hotNewLabelView)
    HotNewLabelView hotNewLabelView;

    @BindView(R2.id.button_search)
    QMUIRoundButton buttonSearch;

    @BindView(R2.id.content_title)
    RelativeLayout mContentTitle;

    @BindView(R2.id.announcement_layout)
    LinearLayout mAnnouncementLayout;

    @BindView(R2.id.announcement_Flipper)
    ViewFlipper mAnnouncementFlipper;

    @BindView(R2.id.image_background)
    ImageView imageBackground;

    @BindView(R2.id.view_mask)
    View viewBackground;

    @BindView(R2.id.message_container)
    LinearLayout messageContainer;

    /**
     * Taken once from the root view; every string lookup, the dial intent and the search route go
     * through it.
     */
    private final Context mContext;
    private final View mRoot;

    @BindView(R2.id.iv_search)
    ImageView searchImg;

    public ServiceAccountTitleHolder(View root) {
        mRoot = root;
        mContext = mRoot.getContext();
        // Must run before any other method, because until it does every @BindView field is null.
        ButterKnife.bind(this, mRoot);
    }

    @Override
    public void setData(ColumnResponse data) {
        // A null response leaves every view as it was.
        if (null != data) {
            mAccountName.setText(data.getName());
            mMainDesc.setCollapsedLines(2);
            mMainDesc.setCollapsedText("收起");
            mMainDesc.setExpandedText("展开");
            mMainDesc.setText(data.getDescription());
            // An empty description hides the collapse view with GONE instead of leaving an empty
            // two-line block; a later one shows it again.
            mMainDesc.setVisibility(TextUtils.isEmpty(data.getDescription()) ? View.GONE : View.VISIBLE);
            ImageManager.getImageLoader().loadImage(mHeadImage, data.getColumnIconUrl());
            // The background image and its mask drawable are applied only when a background URL
            // exists; otherwise the layout's own defaults stay.
            if(!TextUtils.isEmpty(data.getBgIconUrl())){
                ImageManager.getImageLoader().loadImage(imageBackground, data.getBgIconUrl());
                viewBackground.setBackgroundResource(R.drawable.serviceaccount_mask_bg);
            }

            // Same two states as updateFollow: a gray shape with the followed label, or a red
            // shape with the follow label.
            if (data.isFollow()) {
                mFollow.setBackgroundResource(R.drawable.bg_gray_ratangle_shape);
                mFollow.setText(mContext.getString(R.string.label_followed));
            } else {
                mFollow.setBackgroundResource(R.drawable.bg_red_retacngle_shape);
                mFollow.setText(mContext.getString(R.string.label_follow));
            }
           // The LUZHOU and JIAZHOU builds hide the follower count. Other builds pass it through
           // formatCount into label_circle_follow_count.
           if(AppBuildManager.getInstance().getBuildApk() ==  BuildApk.LUZHOU||
                    AppBuildManager.getInstance().getBuildApk() ==  BuildApk.JIAZHOU){
               mFollowCount.setVisibility(View.GONE);
           }else {
               mFollowCount.setText(mContext.getString(R.string.label_circle_follow_count, CommonExtensionMethods.formatCount(data.getFollowCount())));
           }

            // INVISIBLE keeps the icon's space so neighbouring views don't shift. The click
            // listener is attached only when a number exists, and the lambda reads that number
            // from this response.
            if(TextUtils.isEmpty(data.getPhone())){
                mAccountPhone.setVisibility(View.INVISIBLE);
            }else{
                mAccountPhone.setVisibility(View.VISIBLE);
                mAccountPhone.setOnClickListener(v -> {
                    callPhone(data.getPhone());
                });
            }

            // Only template types 1 and 2 fill the four labels; any other type leaves them
            // untouched. Type 1 picks the wenzheng titles for labels one and three, and type 2 the
            // publish and reply titles, while labels two and four share titles. Every content runs
            // a count through label_reply_unit. For example, articleCount 37 is formatted into
            // that string as "37".
            if(data.getTempleteType()==1 || data.getTempleteType()==2){
                mLabelOne.setTitle(mContext.getString(data.getTempleteType()==1?R.string.label_people_wenzheng_title:R.string.label_people_publish_title));
                mLabelOne.setContent(mContext.getString(R.string.label_reply_unit, String.valueOf(data.getArticleCount())));

                mLabelTwo.setTitle(mContext.getString(R.string.label_people_publish_follow_title));
                mLabelTwo.setContent(mContext.getString(R.string.label_reply_unit, String.valueOf(data.getFollowCount())));

                mLabelThree.setTitle(mContext.getString(data.getTempleteType()==1?R.string.label_people_wenzheng_reply_title:R.string.label_people_reply_title));
                mLabelThree.setContent(mContext.getString(R.string.label_reply_unit, String.valueOf(data.getReplyCount())));

                mLabelFour.setTitle(mContext.getString(R.string.label_officer_reply_title));
                mLabelFour.setContent(mContext.getString(R.string.label_reply_unit, String.valueOf(data.getOfficeCount())));

            }

            //栏目页隐藏搜索按钮
            if(AppBuildManager.getInstance().getBuildApk() ==  BuildApk.LUZHOU||
                    AppBuildManager.getInstance().getBuildApk() ==  BuildApk.LUXIAN||
                    AppBuildManager.getInstance().getBuildApk() ==  BuildApk.QIANNAN
                    ||AppBuildManager.getInstance().getBuildApk() ==  BuildApk.LINYI
                    ||AppBuildManager.getInstance().getBuildApk() ==  BuildApk.JIAJIANG
            ) {
               // Only the button is hidden for these five builds; the listeners below are still
               // attached to it and to searchImg.
               buttonSearch.setVisibility(View.GONE);
           }
            // Both search entries open the same search screen, scoped to this column's id.
            buttonSearch.setOnClickListener(v -> {
                RouteCenter.searchRouter().goSearchActivity(mContext,data.getId());
            });
            searchImg.setOnClickListener(v->{
                RouteCenter.searchRouter().goSearchActivity(mContext,data.getId());
            });

        }

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user. For "12345" the URI is tel:12345.
     */
    private void callPhone(String phone) {
        Uri uri=Uri.parse("tel:"+phone);
        Intent intent=new Intent(Intent.ACTION_DIAL);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    /**
     * Removing all children first keeps repeated setAnnouncement calls from stacking old titles
     * under new ones.
     */
    private void stopFlipper() {
        mAnnouncementFlipper.removeAllViews();
        mAnnouncementFlipper.clearAnimation();
        mAnnouncementFlipper.setAutoStart(false);
        mAnnouncementFlipper.stopFlipping();
    }

    @Override
    public void setAnnouncement(AnnouncementResponse data) {
        // A null response, a null list and an empty list all hide the strip and stop any rotation
        // left over from earlier data.
        if (null == data || null == data.getData() || data.getData().isEmpty()) {
            mAnnouncementLayout.setVisibility(View.GONE);

            stopFlipper();
            return;
        }

        mAnnouncementLayout.setVisibility(View.VISIBLE);

        stopFlipper();
        List<AnnouncementResponse.Announcement> announcementList = data.getData();
        for (AnnouncementResponse.Announcement announcement : announcementList) {
            TextView announcementView = new TextView(mContext);
            announcementView.setText(announcement.getTitle());
            // Each title is a single-line, end-ellipsized 12sp label, white with 0xCC alpha.
            announcementView.setTextColor(Color.parseColor("#CCFFFFFF"));
            announcementView.setTextSize(12);
            announcementView.setMaxLines(1);
            announcementView.setEllipsize(TextUtils.TruncateAt.END);
            // The lambda captures this iteration's announcement, so each line opens its own item.
            announcementView.setOnClickListener(v -> AnnouncementNavigationManager.navigation(mAnnouncementFlipper.getContext(), announcement));
            mAnnouncementFlipper.addView(announcementView);
        }
        mAnnouncementFlipper.startFlipping();


    }

    @Override
    public void updateFollow(boolean isFollow) {
        if (isFollow) {
            mFollow.setBackgroundResource(R.drawable.bg_gray_ratangle_shape);
            mFollow.setText(mContext.getString(R.string.label_followed));
        } else {
            mFollow.setBackgroundResource(R.drawable.bg_red_retacngle_shape);
            mFollow.setText(mContext.getString(R.string.label_follow));
        }
    }

    @Override
    public void updateFollowCount(long followCount) {
        // Writes the raw count through String.valueOf rather than formatCount and never touches
        // visibility, so a count hidden by setData stays hidden.
        mFollowCount.setText(mContext.getString(R.string.label_circle_follow_count, String.valueOf(followCount)));
    }

    @Override
    public void setOnFollowClickListener(View.OnClickListener clickListener) {
        // The holder only forwards the click; the shown follow state changes only when
        // updateFollow or setData runs.
        mFollow.setOnClickListener(clickListener);
    }

    @Override
    public void setOnChooseTypeListener(HotNewLabelView.OnChooseTypeListener listener) {
        if (hotNewLabelView != null) {
            hotNewLabelView.setChooseTypeListener(listener);
        }
    }

    @Override
    public int getHeight() {
        // The measured height of the whole root, which is 0 until the first layout pass.
        return mRoot.getHeight();
    }


    @Override
    public int getContentTitleHeight() {
        // Same measurement, for the title block alone.
        return mContentTitle.getHeight();
    }

    @Override
    public void showDataShare(ColumnResponse data,boolean isShowDatashare) {
        // Showing needs both the flag and template type 1 or 2. With the flag on and any other
        // type, visibility is left unchanged, while the flag off always hides the container. data
        // is read only when the flag is true, so it must be non-null then.
        if(isShowDatashare){
            if(data.getTempleteType()==1 || data.getTempleteType()==2){
                messageContainer.setVisibility(View.VISIBLE);
            }
        }else{
            messageContainer.setVisibility(View.GONE);
        }
    }
}
