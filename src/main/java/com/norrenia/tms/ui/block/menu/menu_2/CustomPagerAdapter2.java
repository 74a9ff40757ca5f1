/*
 * The pages of the style-2 navigation menu: the same pages as style 1 (one embedded page per menu
 * item, kept once made, titled by the item's name).
 */
package com.norrenia.tms.ui.block.menu.menu_2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.norrenia.tms.model.base.BaseUiProps;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.NavigationMenuBlockModel;
import com.norrenia.tms.ui.block.menu.menu_1.CustomPagerAdapter1;

import java.util.List;

public class CustomPagerAdapter2 extends CustomPagerAdapter1 {
    public CustomPagerAdapter2(Context context, FragmentManager fm, List<NavigationMenuBlockModel.Data> items,
                               BaseUiProps<Config.NavigationMenuConfig> uiProps, boolean embed) {
        super(context, fm, items, uiProps, embed);
    }
}
