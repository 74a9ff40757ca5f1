/*
 * Builds a configurable page header: setUiProps styles it from a HeaderConfig (status bar mode,
 * back button, background image or color, rotating banner, logos and search box), and setDataProps
 * fills a horizontal container with one clickable view per data item. Items whose redirection
 * carries a FunctionRedirect.Function are built by their key (credits button, avatar, message
 * badge, flipper); all others become a plain icon. The credits button and avatar are kept in
 * fields so onLoginStateChange can refresh them when the login state changes. The flipper item
 * reads isLightColor, which setUiProps sets, so its tint depends on setUiProps having run first.
 */
package com.norrenia.tms.ui.header;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.web.TmsShareCanGoBackFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.global_config.user_config.AppUserManager;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.cms.ICmsService;
import com.norrenia.modulecommon.usercenter.IUserCenterService;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.modulehub.ModuleContext;
import com.norrenia.tms.R;
import com.norrenia.tms.databinding.TmsHeaderCommonBinding;
import com.norrenia.tms.model.HeaderModel;
import com.norrenia.tms.model.base.BaseUiProps;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.redirection.FunctionRedirect;
import com.norrenia.tms.model.redirection.PopoverMenuRedirect;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.page.PageFactory;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.norrenia.tms.widgets.AggregationPublishPop;
import com.norrenia.tms.widgets.TmsBadgeView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Header whose look comes from BaseUiProps and whose action items come from a list of
 * HeaderModel.Data.
 */
public class CommonHeader extends BaseHeader {

    private TmsHeaderCommonBinding binding;
    private HeaderBannerAdapter bannerAdapter;
    /**
     * The data item that produced the avatar view, kept so a login change can switch between its
     * configured icon and the user's own avatar.
     */
    private HeaderModel.Data avatarHeaderModel;
    /**
     * Null until a "credits" item has been built; onLoginStateChange checks for null before
     * refreshing it, and so does imageAvatar below.
     */
    QMUIRoundButton buttonCredits;
    QMUIRadiusImageView2 imageAvatar;

    public CommonHeader(Context context, HeaderModel headerModel) {
        super(context, headerModel);
    }

    @Override
    protected void initView() {
        // The binding is attached to this view, so its children become the header's content.
        binding = TmsHeaderCommonBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected void setUiProps(BaseUiProps<Config.HeaderConfig> props) {
        // Null props leave the header untouched. A null config still replaces bannerAdapter before
        // returning.
        if (props == null) return;
        Config.HeaderConfig config = props.getConfig();
        bannerAdapter = new HeaderBannerAdapter(config);
        if (config == null) {
            return;
        }
        // Light backgrounds get dark status bar icons and dark ones get light icons; isLightColor
        // is also read later by the flipper item.
        if (TmsExtensionMethods.isLightColor(TmsExtensionMethods.getHexColor(config.getBackgroundColor()))) {
            isLightColor = true;
            // The cast needs the header's context to be an Activity, or it throws
            // ClassCastException.
            QMUIStatusBarHelper.setStatusBarLightMode((Activity) getContext());
        } else {
            isLightColor = false;
            QMUIStatusBarHelper.setStatusBarDarkMode((Activity) getContext());
        }
        if (config.getShowBackButton()) {
            binding.imageBack.setVisibility(VISIBLE);
            // Only a light background tints the back icon black; on a dark background the drawable
            // keeps its own colors.
            if (TmsExtensionMethods.isLightColor(TmsExtensionMethods.getHexColor(config.getBackgroundColor()))) {
                binding.imageBack.setColorFilter(Color.BLACK);
            }
        } else {
            binding.imageBack.setVisibility(GONE);
        }
        // The listener is set even when the button is hidden, and it finishes the hosting
        // Activity.
        binding.imageBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        // Block colors, the four corner radii and the four margins are collected into one object,
        // and it is shared by the block layout and the background image below.
        TmsBlockUiConfigs uiConfigs = new TmsBlockUiConfigs(config.getBlockBackgroundColor(), config.getBorderBottomLeftRadius(), config.getBorderBottomRightRadius(), config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(), config.getMarginBottom(), config.getMarginLeft(), config.getMarginRight(), config.getMarginTop());
        TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, uiConfigs);
        // A single background image wins over the plain background color; only one of the two is
        // applied.
        if (!TextUtils.isEmpty(config.getBgImageId())) { //背景图片
            binding.headerLayout.setBgUrl(props.getImageUrl(config.getBgImageId()), uiConfigs);
        } else {
            binding.headerLayout.setBackgroundColor(TmsExtensionMethods.getHexColor(config.getBackgroundColor()));
        }
        if (config.getBgImageIdList() != null && !config.getBgImageIdList().isEmpty()) {
            binding.banner.setAdapter(bannerAdapter)
                    .setIndicatorNormalColor(ContextCompat.getColor(context, R.color.transparent))
                    .setIndicatorSelectedColor(ContextCompat.getColor(context, R.color.transparent))
                    .setLoopTime(config.getBgImagePollingDuration() != 0 ? (config.getBgImagePollingDuration() * 1000L) : 2000L);
            if (config.getBgImageIdList() != null && !config.getBgImageIdList().isEmpty()) {
                List<Object> imgs = new ArrayList<>();
                for (int i = 0; i < config.getBgImageIdList().size(); i++) {
                    // Each image id is turned into a URL, in list order, so the banner shows
                    // slides in the configured order.
                    imgs.add(props.getImageUrl(config.getBgImageIdList().get(i)));
                }
                binding.banner.setDatas(imgs);
            }
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.banner.getLayoutParams();
            // The banner covers the status bar plus, when a top logo height is set, 16 + 48 dp
            // plus that height: a height of 40 gives 104 dp plus the status bar. With height 0 it
            // covers only the status bar.
            float bonnerHeight = context.getResources().getDimension(R.dimen.status_bar_height) + Util.dp2px(context, config.getTopLogoImgHeight() == 0 ? 0 : 16 + 48 + config.getTopLogoImgHeight());
            layoutParams.height = (int) (bonnerHeight);
            binding.banner.setLayoutParams(layoutParams);
        }
        if (!TextUtils.isEmpty(config.getLogoImgId())) {//应用图标
            binding.imageLogo.setVisibility(VISIBLE);
            int height = config.getLogoImageHeight();
            // With no configured logo height, the logo is 30 dp tall.
            if (height == 0) {
                height = 30;
            }
            binding.imageLogo.getLayoutParams().height = Util.dp2px(context, height);
            binding.imageLogo.requestLayout();
            ImageManager.getImageLoader().loadImage(binding.imageLogo, props.getImageUrl(config.getLogoImgId()));
        }
        if (!TextUtils.isEmpty(config.getTopLogoImgId())) {
            ViewGroup.LayoutParams params = binding.imageTopLogo.getLayoutParams();
            // The top logo height is used as given, with no default, unlike the logo above.
            params.height = Util.dp2px(context, config.getTopLogoImgHeight());
            binding.imageTopLogo.setLayoutParams(params);
            binding.imageTopLogo.setVisibility(VISIBLE);
            ImageManager.getImageLoader().loadImage(binding.imageTopLogo, props.getImageUrl(config.getTopLogoImgId()));
        }
        // With the search box hidden, none of the search styling below is applied.
        if (!config.getShowSearchInput()) {
            binding.textSearch.setVisibility(GONE);
            return;
        } else {
            binding.textSearch.setVisibility(VISIBLE);
            binding.textSearch.setOnClickListener(view -> {
                // The "eshop" scope opens the web search page under the mobile web URL in a screen
                // with a white top bar; any other scope, or none, opens the app's search screen.
                if (!TextUtils.isEmpty(config.getSearchScope()) && config.getSearchScope().equals("eshop")) {

                    Fragment linkPage = PageFactory.createLinkPage(AppApiManager.getInstance().getMobileWebUrl() + "/eshop/search");
                    WhiteTopBarActRouter.routeAct(context, TmsShareCanGoBackFragment.class.getName(), "", "", linkPage.getArguments());

                } else {
                    RouteCenter.searchRouter().goSearchActivity(context);
                }
            });
            // The cast needs the search view's background to be a QMUIRoundButtonDrawable; the
            // radius is given in dp.
            QMUIRoundButtonDrawable bg = (QMUIRoundButtonDrawable) binding.textSearch.getBackground();
            bg.setCornerRadius(Util.dp2px(getContext(), config.getSearchInputRadius()));
            bg.setBgData(ColorStateList.valueOf(TmsExtensionMethods.getHexColor(config.getSearchBgColor())));
            // Alpha applies to the whole view, so text and icon fade together with the background.
            binding.textSearch.setAlpha((float) config.getSearchInputOpacity());
            // The layout's own text stays unless a non-empty placeholder is configured.
            if (!TextUtils.isEmpty(config.getSearchTextPlaceholder())) {
                binding.textSearch.setText(config.getSearchTextPlaceholder());
            }
            binding.textSearch.setTextColor(TmsExtensionMethods.getHexColor(config.getSearchTextColor()));
            // The compound icon is tinted with the same color as the text.
            TextViewCompat.setCompoundDrawableTintList(binding.textSearch, ColorStateList.valueOf(TmsExtensionMethods.getHexColor(config.getSearchTextColor())));
        }
    }

    @Override
    protected void setDataProps(List<HeaderModel.Data> dataList) {
        // An invalid list returns early and leaves the items already shown in place.
        if (!CommonExtensionMethods.isValid(dataList)) {
            return;
        }
        // Old items are removed first so repeated calls replace the row instead of appending to
        // it; null entries are skipped.
        binding.linearContainer.removeAllViews();
        for (HeaderModel.Data d : dataList) {
            if (d == null) {
                continue;
            }
            binding.linearContainer.addView(createViewByData(d));
        }

    }

    @Override
    protected void onLoginStateChange(boolean isLogin) {
        // Runs the base handling first, then refreshes only the views that were actually built.
        super.onLoginStateChange(isLogin);
        if (imageAvatar != null) {
            // The login state is read from AppUserManager, not from the isLogin argument. A
            // logged-out user sees the configured icon when there is one; otherwise the user's
            // avatar is loaded.
            if (avatarHeaderModel != null && avatarHeaderModel.getShowIcon() != null && !AppUserManager.getInstance().isLogin()) {
                TmsExtensionMethods.loadImage(imageAvatar, avatarHeaderModel.getShowIcon());
            } else {
                Util.loadMyAvatar(imageAvatar);
            }
        }
        if (buttonCredits != null) {
            IUserCenterService userCenterService = ModuleContext.getInstance().getServiceInstanceByType(IUserCenterService.class);
            userCenterService.setMainTabCoinsText(buttonCredits);
        }
    }

    /**
     * d.getRedirection() must not be null, because it is dereferenced both here and in the click
     * handler.
     */
    private View createViewByData(HeaderModel.Data d) {
        View child = null;
        if (d.getRedirection().getRelatedData() instanceof FunctionRedirect.Function) {
            FunctionRedirect.Function function = (FunctionRedirect.Function) d.getRedirection().getRelatedData();
            child = createFunction(d, function.getKey());
        } else {
            child = createDefaultView(d);
        }
        if (child != null) {
            child.setOnClickListener(view -> {
                // Popover menus open only when checkLogin returns true and the redirection carries
                // menu data; every other type goes through TmsRouter.
                if (d.getRedirection().getType().equals("popoverMenu")) {
                    if (AppUserManager.getInstance().checkLogin(context)) {
                        if (d.getRedirection().getRelatedData() == null) {
                            return;
                        }
                        // With a 360 px container and an item spanning 300 to 330, the offset is
                        // 360 - 330 + 15 = 45 px.
                        int minX = view.getLeft();
                        int maxX = view.getRight();
                        int viewWidth = binding.linearContainer.getWidth();
                        // anchor the popup at the horizontal center of the clicked item, measured from the container's right edge
                        new AggregationPublishPop(context, view, viewWidth - maxX + (maxX - minX) / 2, (PopoverMenuRedirect.Data) d.getRedirection().getRelatedData()).showPop();
                    }
                } else {
                    TmsRouter.routeRedirect(getContext(), "", d.getRedirection());
                }
            });
            // Every item is 30 dp tall with a 12 dp left margin. These params replace any set
            // inside createFunction, such as the RelativeLayout params given to the flipper's
            // wrapper.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, Util.dp2px(getContext(), 30));
            layoutParams.leftMargin = Util.dp2px(getContext(), 12);
            child.setLayoutParams(layoutParams);
        }
        return child;
    }

    private View createFunction(HeaderModel.Data d, String key) {
        View child;
        // A null key becomes empty, so it reaches the default branch; switching on a null String
        // would throw NullPointerException.
        if (key == null) {
            key = "";
        }
        switch (key) {
            case "credits":
                QMUIRoundButton button = new QMUIRoundButton(context, null);
                child = button;
                int padding = Util.dp2px(context, 12);
                button.setPadding(padding, 0, padding, 0);
                button.setCompoundDrawablePadding(Util.dp2px(context, 8));
                button.setTextSize(12);
                button.setGravity(Gravity.CENTER_VERTICAL);
                button.setTextColor(Color.parseColor("#FFFFFF"));
                button.setMaxLines(1);
                QMUIRoundButtonDrawable bg = (QMUIRoundButtonDrawable) button.getBackground();
                bg.setCornerRadius(Util.dp2px(context, 4));
                bg.setBgData(ColorStateList.valueOf(Color.parseColor("#00F4F4F4")));
                if (d.getShowIcon() != null) {
                    // The icon arrives through a callback and becomes the button's start drawable,
                    // sized to its minimum width and height.
                    TmsExtensionMethods.getDrawableFromUrl(d.getShowIcon().getImageThumb(), new TmsExtensionMethods.ExtensionConsume() {
                        @Override
                        public void consumer(Drawable drawable) {
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(button, drawable, null, null, null);
                        }
                    });
                }
                // Kept so onLoginStateChange can refresh the coin text later; the text is also
                // filled in right away below.
                buttonCredits = button;
                IUserCenterService userCenterService = ModuleContext.getInstance().getServiceInstanceByType(IUserCenterService.class);
                userCenterService.setMainTabCoinsText(button);
                break;
            case "user":
                // Stored before the view is built so onLoginStateChange can later choose between
                // this item's icon and the user's avatar.
                this.avatarHeaderModel = d;
                imageAvatar = new QMUIRadiusImageView2(getContext());
                imageAvatar.setCircle(true);
                imageAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (d != null && d.getShowIcon() != null && !AppUserManager.getInstance().isLogin()) {
                    TmsExtensionMethods.loadImage(imageAvatar, d.getShowIcon());
                } else {
                    Util.loadMyAvatar(imageAvatar);
                }
                child = imageAvatar;
                break;
            // The icon is wrapped in a RelativeLayout so a 15 dp tall badge can sit at its top-end
            // corner.
            case "message":
                TmsBadgeView badgeView = new TmsBadgeView(context);
                View defaultView = createDefaultView(d);
                // RelativeLayout rules point to siblings by id, so the icon needs a generated id
                // before the badge rules can refer to it.
                int id = View.generateViewId();
                defaultView.setId(id);
                RelativeLayout relativeLayout = new RelativeLayout(context);
                // The icon takes the 30 dp height of the other items, so its width follows it.
                relativeLayout.addView(defaultView, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, Util.dp2px(context, 30)));
                RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, Util.dp2px(context, 15)
                );
                badgeParams.addRule(RelativeLayout.ALIGN_TOP, id);
                badgeParams.addRule(RelativeLayout.ALIGN_END, id);
                relativeLayout.addView(badgeView, badgeParams);
                child = relativeLayout;
                break;
            case "天气":
                ViewFlipper viewFlipper = new ViewFlipper(context);
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                child = linearLayout;
                linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                linearLayout.addView(viewFlipper);
                ICmsService cmsService = ModuleContext.getInstance().getServiceInstanceByType(ICmsService.class);
                // The flipper is filled by the CMS service, which also receives isLightColor from
                // setUiProps.
                cmsService.getWeatherData(context, viewFlipper, isLightColor);

                break;
            default:
                // Keys not listed above are shown as a plain icon.
                child = createDefaultView(d);
                break;
        }
        return child;
    }

    private View createDefaultView(HeaderModel.Data d) {
        // A plain image loaded from the item's showIcon; it has no special behavior and takes its
        // size from the params set in createViewByData.
        QMUIRadiusImageView2 imageView = new QMUIRadiusImageView2(getContext());
        TmsExtensionMethods.loadImage(imageView, d.getShowIcon());
        return imageView;
    }
}
