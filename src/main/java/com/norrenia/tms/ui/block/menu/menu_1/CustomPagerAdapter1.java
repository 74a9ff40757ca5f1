/*
 * The pages of the navigation menu: one per menu item, the fragment that the item's redirection
 * embeds (TmsRouter.includeRedirect), titled by the item's name. Pages are made on first use and
 * kept, so getItem hands back the page that the pager shows. Only the current page is resumed.
 * The context, the menu's ui props and the embed flag are taken as the menus pass them; the pages
 * need none of them.
 */
package com.norrenia.tms.ui.block.menu.menu_1;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrenia.tms.model.base.BaseUiProps;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.NavigationMenuBlockModel;
import com.norrenia.tms.router.TmsRouter;

import java.util.List;

public class CustomPagerAdapter1 extends FragmentStatePagerAdapter {
    private final List<NavigationMenuBlockModel.Data> items;
    private final Fragment[] pages;

    public CustomPagerAdapter1(Context context, FragmentManager fm, List<NavigationMenuBlockModel.Data> items,
                               BaseUiProps<Config.NavigationMenuConfig> uiProps, boolean embed) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
        this.pages = new Fragment[items.size()];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (pages[position] == null) {
            pages[position] = TmsRouter.includeRedirect(items.get(position).getRedirection());
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getName();
    }
}
