/*
 * Shows a strip of navigation tabs that drives a ViewPager of child pages built by
 * CustomPagerAdapter2 on the parent's child fragment manager. loadBlockView must run before
 * setProps. loadBlockView inflates the binding, creates the pager and styles the strip. setProps
 * then drops hidden items, builds the adapter, picks the home tab and links strip and pager.
 * Selecting a tab whose item carries a redirect routes away and snaps back to tab 0. Any other tab
 * becomes selectedPosition and decides whether the parent group or the selected page may refresh,
 * while page scrolling applies the gray display mode.
 */
package com.norrenia.tms.ui.block.menu.menu_2;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.norrenia.core.utils.GrayManager;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.databinding.TmsBlockMenu2Binding;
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

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class NavigationMenuBlockView2 extends BaseBlockView<NavigationMenuBlockModel.Data, Config.NavigationMenuConfig> implements IMenuBlockView, ViewPager.OnPageChangeListener {

    /**
     * Created only in loadBlockView; every other method dereferences it, so none may run before
     * that.
     */
    TmsBlockMenu2Binding binding;

    /**
     * Stays null until setData runs with a parent; both listeners call getItem on it without a
     * check.
     */
    CustomPagerAdapter2 fragmentAdapter;
    ViewPager pager;

    /**
     * Index into the filtered item list: 0 at start, then set by setProps to the home item and
     * updated by tab selection and page scrolling.
     */
    int selectedPosition = 0;

    public NavigationMenuBlockView2(BaseDataModel<NavigationMenuBlockModel.Data, Config.NavigationMenuConfig> blockData) {
        super(blockData);
    }

    /**
     * True only when the parent is a MenuGroupView that reports checkEmbed; the value is passed to
     * the adapter and also turns off refresh in the selected page.
     */
    private boolean isEmbed() {
        return getParent() != null && getParent() instanceof MenuGroupView && ((MenuGroupView) getParent()).checkEmbed();
    }

    @Override
    public String getSortValue() {
        return null;
    }

    @Override
    public void loadMoreData(JSONArray moreData) {

    }

    @Override
    protected void loadBlockView(ViewGroup container, Config.NavigationMenuConfig config) {
        binding = TmsBlockMenu2Binding.inflate(LayoutInflater.from(context), container, false);
        pager = new ViewPager(context);
        // The pager is built in code rather than from a layout, so it gets its own unique view id
        // here.
        pager.setId(View.generateViewId());
        // Must follow the inflate because setUiConfig edits views of the binding.
        setUiConfig(config);
        binding.tabContent.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // A redirect tab shows no page of its own: the app routes to the item's
                // redirection, then the pager returns to tab 0 so the redirect tab is not left
                // selected.
                if (checkNavigation(position)) {
                    TmsRouter.routeRedirect(context, blockData.getDataProps().get(position).getName(), blockData.getDataProps().get(position).getRedirection());
                    selectedPosition = 0;
                    pager.setCurrentItem(selectedPosition);
                } else {
                    selectedPosition = position;
                    if (getParent() != null) {
                        if (isEmbed()) {
                            // In embedded mode the selected page never enables its own refresh.
                            if (fragmentAdapter.getItem(selectedPosition) instanceof IGroupView) {
                                ((IGroupView) fragmentAdapter.getItem(selectedPosition)).setRefreshEnable(false);
                            }
                        } else if (getParent() instanceof MenuGroupView) {
                            MenuGroupView menuGroupView = (MenuGroupView) getParent();
                            // With a block above the menu, exactly one side refreshes: at position
                            // 0 the group is on and the page is off, and at position 2 the group
                            // is off and the page is on.
                            if (menuGroupView.checkTopHasBlock()) {
                                menuGroupView.setRefreshEnable(selectedPosition == 0);
                                if (fragmentAdapter.getItem(selectedPosition) instanceof IGroupView) {
                                    ((IGroupView) fragmentAdapter.getItem(selectedPosition)).setRefreshEnable(selectedPosition != 0);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void updateDataProps(List<NavigationMenuBlockModel.Data> dataProps) {

    }

    @Override
    protected void setProps(List<NavigationMenuBlockModel.Data> props) {

        // Removing through the iterator edits the caller's list in place without a
        // ConcurrentModificationException.
        Iterator<NavigationMenuBlockModel.Data> iterator = props.iterator();
        while (iterator.hasNext()) {
            NavigationMenuBlockModel.Data item = iterator.next();
            if (item.isAppHidden()) {

                iterator.remove();
            }
        }

        setData(props);
        // The first item flagged as home wins; if none is flagged, selectedPosition keeps its
        // current value.
        for (int i = 0; i < props.size(); i++) {
            if (props.get(i).isSelectedHome()) {
                selectedPosition = i;
                break;
            }
        }

        pager.addOnPageChangeListener(this);
        binding.tabContent.setViewPager(pager);
        pager.setCurrentItem(selectedPosition);
    }

    /**
     * True only for an index inside a non-empty item list whose item has a redirection of a type
     * that RedirectType.isRedirect accepts; any other index gives false.
     */
    private boolean checkNavigation(int selectedPosition) {
        if (CommonExtensionMethods.isValid(blockData.getDataProps()) && selectedPosition >= 0 && selectedPosition < blockData.getDataProps().size()) {
            RedirectionModel redirection = blockData.getDataProps().get(selectedPosition).getRedirection();
            return redirection != null && RedirectType.isRedirect(redirection.getType());
        }
        return false;
    }


    private void setUiConfig(Config.NavigationMenuConfig configModel) {
        if (configModel == null) {
            return;
        }
        // Only the value "center" changes gravity, and the cast assumes the strip sits inside a
        // FrameLayout.
        if ("center".equals(configModel.getItemAlignment())) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.tabContent.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            binding.tabContent.setLayoutParams(layoutParams);
        }

        // Collects the colors, corner radii and margins so one helper can apply them to the spacer
        // and container views.
        TmsBlockUiConfigs configs = new TmsBlockUiConfigs(configModel.getBgColor(), configModel.getBlockBackgroundColor(), configModel.getBorderBottomLeftRadius(),
                configModel.getBorderBottomRightRadius(), configModel.getBorderTopLeftRadius(), configModel.getBorderTopRightRadius(),
                configModel.getMarginBottom(), configModel.getMarginLeft(), configModel.getMarginRight(),
                configModel.getMarginTop()
        );
        TmsBlockViewUtil.setBlockAndContentView(context, binding.topSpace, binding.bottomSpace, binding.concentContainer, binding.menuContentView, configs);

    }


    private void setData(List<NavigationMenuBlockModel.Data> lst) {
        // Without a parent no adapter is created and the pager stays empty.
        if (getParent() != null) {

            fragmentAdapter = new CustomPagerAdapter2(context, getParent().getChildFragmentManager(), lst, blockData.getUiProps(), isEmbed());
            pager.setAdapter(fragmentAdapter);
        }
    }

    @Override
    public View getTabView() {
        return binding.getRoot();
    }

    @Override
    public View getViewPager() {
        // Relinks the strip to the pager each time before the pager is handed out.
        binding.tabContent.setViewPager(pager);
        return pager;
    }

    @Override
    public String getType() {
        return "navigationMenu";
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This runs repeatedly while a scroll is in progress. When gray mode is active the strip
        // is grayed, and the window's decor view is grayed unless the current page is a
        // TVFrameGroupView. The context must be an Activity because of the cast.
        if (!checkNavigation(position)) {
            this.selectedPosition = position;
            if (GrayManager.getInstance().checkGlobalAndPrevLevelGray()) {
                GrayManager.getInstance().setLayerGrayType(binding.rootView);
                if (fragmentAdapter.getItem(selectedPosition) instanceof TVFrameGroupView) {
                    GrayManager.getInstance().setNotLayerGrayType(((Activity) context).getWindow().getDecorView());
                    GrayManager.getInstance().setHomeCurrentGray(true);
                } else {
                    GrayManager.getInstance().setLayerGrayType(((Activity) context).getWindow().getDecorView());
                    GrayManager.getInstance().setHomeCurrentGray(true);
                }
            }
        }
    }

    /**
     * Tab selection is handled by the strip's listener set in loadBlockView, so this stays empty.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
