/*
 * Builds a navigation tab bar over a view pager of group pages. loadBlockView inflates the tab
 * layout, creates a pager in code and applies the config styling. setProps then filters the menu
 * list, finds the home tab, builds a fresh pager adapter and selects a tab. onPageSelected either
 * sends redirect tabs to their target and snaps back to the first tab after half a second, or
 * records the selection and updates gray mode and pull-to-refresh on the parent and child groups.
 * An optional item manager popup lets the user change or pick channels and calls back into
 * setProps or the pager. The tab row and the pager are handed to the parent through getTabView and
 * getViewPager instead of being attached here.
 */
package com.norrenia.tms.ui.block.menu.menu_1;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.common_components.theme.LocalThemeConfig;
import com.norrenia.core.common_components.theme.ThemeMgr;
import com.norrenia.core.utils.GrayManager;
import com.norrenia.core.utils.Util;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.databinding.TmsBlockMenu1Binding;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.NavigationMenuBlockModel;
import com.norrenia.tms.model.redirection.RedirectType;
import com.norrenia.tms.model.redirection.RedirectionModel;
import com.norrenia.tms.router.TmsRouter;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.block.menu.IMenuBlockView;
import com.norrenia.tms.ui.group.IGroupView;
import com.norrenia.tms.ui.group.MenuGroupView;
import com.norrenia.tms.ui.group.TVFrameGroupView;
import com.norrenia.tms.util.TmsBlockUiConfigs;
import com.norrenia.tms.util.TmsBlockViewUtil;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.ds.channellib.helper.ChannelDataHelepr;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * 导航菜单
 */
public class NavigationMenuBlockView1 extends BaseBlockView<NavigationMenuBlockModel.Data, Config.NavigationMenuConfig> implements IMenuBlockView, ViewPager.OnPageChangeListener {


    TmsBlockMenu1Binding binding;
    ViewPager pager;
    CustomPagerAdapter1 fragmentAdapter;
    ChannelDataHelepr<NavigationMenuBlockModel.Data> channelDataHelper;
    /**
     * Index of the selected tab, used to open the item manager popup and for the gray and refresh
     * rules.
     */
    int selectedPosition = 0;
    /**
     * Index of the first tab flagged as home; 0 until one is found.
     */
    int homePosition = 0;

    public NavigationMenuBlockView1(BaseDataModel<NavigationMenuBlockModel.Data, Config.NavigationMenuConfig> blockData) {
        super(blockData);
    }

    @Override
    public String getType() {
        return "navigationMenu";
    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.NavigationMenuConfig blockConfig) {
        // Inflated without attaching, because the parent takes the views from getTabView and
        // getViewPager.
        binding = TmsBlockMenu1Binding.inflate(LayoutInflater.from(context), container, false);
        // The pager is created in code and given a generated id, since a pager that hosts
        // fragments needs a view id.
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        setUiConfig(blockConfig);

    }

    @Override
    protected void setProps(List<NavigationMenuBlockModel.Data> data) {
        // The listener is removed while the adapter is rebuilt, so the setup does not reach
        // onPageSelected, and it is added back before the tab is selected.
        pager.removeOnPageChangeListener(this);
        // With the item manager enabled, the helper decides which channels are shown, and that
        // list replaces the block's stored data so that checkNavigation reads the same positions
        // as the pager.
        if (channelDataHelper != null) {
            data = channelDataHelper.getShowChannels(data);
            blockData.setDataProps(data);
        }
        // Hidden menus are removed in place from the list through the iterator, which avoids a
        // concurrent modification error.
        for (Iterator<NavigationMenuBlockModel.Data> iterator = data.iterator(); iterator.hasNext(); ) {
            NavigationMenuBlockModel.Data menu = iterator.next();
            if (menu.isAppHidden()) {
                iterator.remove();
            }
        }
        // The first home-flagged menu sets both indexes; for example, flags at 2 and 4 give 2. If
        // no menu is flagged, both keep their earlier values. The home tab is selected only when
        // the pages are first built; a rebuild after a channel change keeps the channel picked.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelectedHome()) {
                if (fragmentAdapter == null) {
                    this.selectedPosition = i;
                }
                homePosition = i;
                break;
            }
        }

        setData(data);
        pager.addOnPageChangeListener(this);
        binding.tabContent.setViewPager(pager);
        // The listener is already re-added here, so a change to the starting tab reaches
        // onPageSelected.
        pager.setCurrentItem(selectedPosition);
    }


    private boolean checkNavigation(int position) {
        // The index is checked against the stored list; an empty list or an out-of-range index
        // gives false, which means a normal page.
        if (CommonExtensionMethods.isValid(blockData.getDataProps()) && position >= 0 && position < blockData.getDataProps().size()) {
            RedirectionModel redirect = blockData.getDataProps().get(position).getRedirection();
            // A tab counts as a redirect only when it has a redirection whose type is a redirect
            // type.
            return redirect != null && RedirectType.isRedirect(redirect.getType());
        }
        return false;
    }

    private void setUiConfig(Config.NavigationMenuConfig config) {
        if (config == null) {
            return;
        }
        // The cast requires the tab container's background to be a round-button drawable.
        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) binding.tabContainer.getBackground();
        if (config.getTopCornerRadius() != 0) {
            int radius = Util.dp2px(context, config.getTopCornerRadius());
            // The array holds corner pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so only the top corners are rounded; for example, a config value of 8
            // rounds the top two corners by 8dp converted to pixels.
            drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        }
        if (!TextUtils.isEmpty(config.getBgColor())) {
            drawable.setBgData(ColorStateList.valueOf(TmsExtensionMethods.getHexColor(config.getBgColor())));
        }

        // No content list is passed in, so only the spacers and the content container are styled.
        TmsBlockUiConfigs configs = new TmsBlockUiConfigs(
                config.getBlockBackgroundColor(),
                config.getBorderBottomLeftRadius(), config.getBorderBottomRightRadius(),
                config.getBorderTopLeftRadius(), config.getBorderTopRightRadius(),
                config.getMarginBottom(), config.getMarginLeft(), config.getMarginRight(), config.getMarginTop()
        );
        //配置间距
        TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, null, configs);

        // The background image id is resolved to a URL through the block's UI props.
        if(!TextUtils.isEmpty(config.getBgImageId())) {
            binding.menuContentView.setBgUrl(blockData.getUiProps().getImageUrl(config.getBgImageId()),configs);
        }
        // The indicator colour is always set from whatever hex text the config holds.
        binding.tabContent.setIndicatorColor(TmsExtensionMethods.getHexColor(config.getIndicatorColor()));
        if (config.getShowItemManagerIcon()) {
            binding.imageItemManager.setVisibility(View.VISIBLE);
            // The updateData callback, and onChannelSeleted with a changed list, rebuild
            // everything from the stored data at the new position. An unchanged selection only
            // moves the pager, falling back to 0 when the index is past the last page.
            channelDataHelper = new ChannelDataHelepr<>(context, new ChannelDataHelepr.ChannelDataRefreshListenter() {
                @Override
                public void updateData(int pos) {
                    selectedPosition = pos;
                    setProps(blockData.getDataProps());
                }

                @Override
                public void onChannelSeleted(boolean isChanged, int pos) {
                    selectedPosition = pos;
                    if (isChanged) {
                        setProps(blockData.getDataProps());
                    } else {
                        if (pos >= fragmentAdapter.getCount()) {
                            pos = 0;
                        }
                        pager.setCurrentItem(pos);
                    }
                }

                @Override
                public void popDisMiss() {

                }
            }, binding.imageItemManager);
            binding.imageItemManager.setOnClickListener(v -> {
                // The popup opens with the current tab marked as selected.
                channelDataHelper.showPop(selectedPosition);
            });
        } else {
            binding.imageItemManager.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(config.getItemManagerIconId())) {
            ImageManager.getImageLoader().loadImage(binding.imageItemManager, blockData.getUiProps().getImageUrl(config.getItemManagerIconId()));
        }
    }

    private void setData(List<NavigationMenuBlockModel.Data> channels) {
        // The pages are hosted by the parent's child fragment manager, so without a parent no new
        // adapter is created.
        if (getParent() != null) {
            fragmentAdapter = new CustomPagerAdapter1(context, getParent().getChildFragmentManager(), channels, blockData.getUiProps(), isEmbed());
            pager.setAdapter(fragmentAdapter);
        }
    }

    @Override
    public View getTabView() {
        return binding.rootView;
    }

    @Override
    public View getViewPager() {
        // The tab strip is bound to the pager again each time the parent asks for the pager.
        binding.tabContent.setViewPager(pager);
        return pager;
    }


    /**
     * Embedded means the parent is a menu group view that reports itself as embedded.
     */
    private boolean isEmbed() {
        return getParent() != null
                && getParent() instanceof MenuGroupView
                && ((MenuGroupView) getParent()).checkEmbed();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A redirect tab opens its target. After 500 ms the tab strip and the pager move back to
        // tab 0, so the redirect tab does not stay selected.
        if (checkNavigation(position)) {
            TmsRouter.routeRedirect(context, blockData.getDataProps().get(position).getName(), blockData.getDataProps().get(position).getRedirection());
            selectedPosition = 0;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tabContent.setCurrentPosition(selectedPosition);
                    pager.setCurrentItem(selectedPosition);
                }
            }, 500);
        } else {
            selectedPosition = position;
            // When gray mode is on, the tab bar is always grayed. With gray type 1 the whole
            // window is grayed only on the home tab, and the home-current flag follows that. With
            // any other type the window is grayed except on a TV frame page, and the flag is
            // always set.
            LocalThemeConfig local = ThemeMgr.getThemeConfig();
            if (GrayManager.getInstance().checkGray()) {
                GrayManager.getInstance().setLayerGrayType(binding.rootView);
                if (local.grayType == 1) {
                    if (selectedPosition == homePosition) {
                        GrayManager.getInstance().setLayerGrayType(((Activity) context).getWindow().getDecorView());
                        GrayManager.getInstance().setHomeCurrentGray(true);
                    } else {
                        GrayManager.getInstance().setNotLayerGrayType(((Activity) context).getWindow().getDecorView());
                        GrayManager.getInstance().setHomeCurrentGray(false);
                    }
                } else {
                    if (fragmentAdapter.getItem(selectedPosition) instanceof TVFrameGroupView) {
                        GrayManager.getInstance().setNotLayerGrayType(((Activity) context).getWindow().getDecorView());
                        GrayManager.getInstance().setHomeCurrentGray(true);
                    } else {
                        GrayManager.getInstance().setLayerGrayType(((Activity) context).getWindow().getDecorView());
                        GrayManager.getInstance().setHomeCurrentGray(true);
                    }
                }
            }
            // An embedded menu turns off refresh in the selected child group. Otherwise, under a
            // menu group with a block above the menu, the parent refreshes only on tab 0 and the
            // child group only on other tabs, so exactly one of them handles pull-to-refresh.
            if (getParent() != null) {

                if (isEmbed()) {
                    if (fragmentAdapter.getItem(selectedPosition) instanceof IGroupView) {
                        ((IGroupView) fragmentAdapter.getItem(selectedPosition)).setRefreshEnable(false);
                    }
                } else if (getParent() instanceof MenuGroupView) {
                    MenuGroupView menuGroupView = (MenuGroupView) getParent();
                    if (menuGroupView.checkTopHasBlock()) {
                        menuGroupView.setRefreshEnable(selectedPosition == 0);
                        if (fragmentAdapter.getItem(selectedPosition) instanceof IGroupView) {
                            ((IGroupView) fragmentAdapter.getItem(selectedPosition)).setRefreshEnable(selectedPosition == 0 ? false : true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Menus do not page: there is no sort value, and loadMoreData and updateDataProps do nothing.
     */
    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public void loadMoreData(JSONArray contentList) {

    }

    @Override
    public void updateDataProps(List<NavigationMenuBlockModel.Data> data) {

    }
}
