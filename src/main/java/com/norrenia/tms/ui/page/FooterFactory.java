/*
 * Turns footer items and footer config into the list of bottom-bar items. Style key "2" gives a
 * layout in which the middle item has an enlarged 40dp icon, a floating margin and no title. Key
 * "1" or any other key gives uniform items. Every item gets its title, icons, a text size of 10
 * and an update flag from getItemBuilder. When the config allows message counts, checkMessage
 * attaches a badge view to the item that redirects to the user function.
 */
package com.norrenia.tms.ui.page;

import android.content.Context;
import android.util.Size;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenia.core.CoreApp;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.home.BottomItemData;
import com.norrenia.core.widget.home.IBottomItemData;
import com.norrenia.core.widget.home.MainTabNavigationView;
import com.norrenia.modulecommon.util.CommonExtensionMethods;
import com.norrenia.tms.model.FooterModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.redirection.FunctionRedirect;
import com.norrenia.tms.util.TmsExtensionMethods;
import com.norrenia.tms.widgets.TmsBadgeView;

import java.util.ArrayList;
import java.util.List;

public class FooterFactory {

    public static List<IBottomItemData> createBottomItem(Context context, String styleKey, List<FooterModel.Data> data, Config.FooterConfig config) {
        // Returns null rather than an empty list when the style key, data or config is missing,
        // and callers receive that null directly.
        if (styleKey == null || CommonExtensionMethods.isEmpty(data) || config == null) {
            return null;
        }
        List<IBottomItemData> list;
        // Maps the string key to an internal style: "1" becomes 1, "2" becomes 0, and anything
        // else stays -1 and falls to the default uniform case.
        int viewStyleKey = -1;
        switch (styleKey) {
            case "1":
                viewStyleKey = 1;
                break;
            case "2":
                viewStyleKey = 0;
                break;
        }
        BottomItemData.Builder builder;
        switch (viewStyleKey) {
            case 0:
                list = new ArrayList<>();
                // The middle index uses integer division. With 5 items index 2 is enlarged, and
                // with 4 items index 2, the third item, is enlarged.
                int selectIndex = data.size() / 2;
                for (int i = 0; i < data.size(); i++) {
                    builder = getItemBuilder(context, data.get(i), config);
                    if (i == selectIndex) {
                        // The centre item overrides the normal builder with a 40x40dp icon,
                        // floating margin -1 and an empty title.
                        builder.setIconSize(new Size(Util.dp2px(context, 40), Util.dp2px(context, 40)))
                                .setFloatMargin(-1)
                                .setItemTitle("");
                    }
                    list.add(builder.create());
                }
                return list;
            case 1:
            default:
                list = new ArrayList<>();
                for (FooterModel.Data item : data) {
                    list.add(getItemBuilder(context, item, config).create());
                }
                return list;
        }
    }

    private static BottomItemData.Builder getItemBuilder(Context context, FooterModel.Data data, Config.FooterConfig config) {
        BottomItemData.Builder builder = new BottomItemData.Builder(context)
                .setItemTitle(data.getName())
                .setUpdateUI(TmsExtensionMethods.isInclude(data.getOperation()))
                .setTextSize(10);
        // A missing icon leaves that URL unset on the builder.
        if (data.getSelectIcon() != null) {
            builder.setSelectedUrl(data.getSelectIcon().getImageThumb());
        }
        if (data.getUnselectIcon() != null) {
            builder.setUnselectedUrl(data.getUnselectIcon().getImageThumb());
        }
        checkMessage(builder, context, config, data);
        return builder;
    }

    private static void checkMessage(BottomItemData.Builder builder, Context context, Config.FooterConfig config, FooterModel.Data data) {
        // A badge is added only when message counts are allowed and the item redirects to the user
        // function.
        if (config.getAllowShowMsgNum() && checkIsUser(data)) {
            builder.setCustomViewListener(new BottomItemData.CustomViewListener() {
                @Override
                public void onAddView(ConstraintLayout frameLayout) {
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    // Places the badge on a circle around the view with id 10010, at 45 degrees
                    // (upper right) and a radius of 20dp.
                    layoutParams.circleConstraint = MainTabNavigationView.ICON_ID;
                    layoutParams.circleAngle = 45;
                    layoutParams.circleRadius = Util.dp2px(CoreApp.getAppInstance(), 20);
                    TmsBadgeView badgeView = new TmsBadgeView(context);
                    frameLayout.addView(badgeView, layoutParams);
                }
            });
        }
    }

    private static boolean checkIsUser(FooterModel.Data data) {
        try {
            // A type of "function" is taken to mean the redirection is a FunctionRedirect. A
            // failed cast or a null redirection is caught below and treated as not-user.
            if ("function".equals(data.getRedirection().getType())) {
                FunctionRedirect functionRedirect = (FunctionRedirect) data.getRedirection();
                if ("user".equals(functionRedirect.getRelatedData().getKey())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
