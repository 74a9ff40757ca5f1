/*
 * Gray (mourning) mode. Whether it is on comes from ThemeMgr's grayType; a grayed view draws
 * through a layer whose paint takes all colour saturation away. It also remembers whether the
 * home tab is currently shown in gray, which grayType 1 limits gray mode to.
 */
package com.norrenia.core.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.norrenia.core.common_components.theme.ThemeMgr;

public class GrayManager {
    private static final GrayManager instance = new GrayManager();
    private final Paint grayPaint = new Paint();
    /**
     * The home tab is what shows first, so it starts out as the current, gray one.
     */
    private boolean homeCurrentGray = true;

    private GrayManager() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        grayPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static GrayManager getInstance() {
        return instance;
    }

    public boolean checkGray() {
        return ThemeMgr.getThemeConfig().grayType != 0;
    }

    /**
     * True when gray mode is on for the whole app, or when it is limited to the home tab and the
     * home tab (the level above) is currently gray.
     */
    public boolean checkGlobalAndPrevLevelGray() {
        return checkGray() && (ThemeMgr.getThemeConfig().grayType != 1 || homeCurrentGray);
    }

    public void setLayerGrayType(View view) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint);
    }

    public void setNotLayerGrayType(View view) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    public boolean isHomeCurrentGray() {
        return homeCurrentGray;
    }

    public void setHomeCurrentGray(boolean homeCurrentGray) {
        this.homeCurrentGray = homeCurrentGray;
    }
}
