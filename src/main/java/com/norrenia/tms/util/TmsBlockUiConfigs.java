/*
 * The shared layout settings of a block config, gathered for TmsBlockViewUtil: content and block
 * background colours, four corner radii and four margins (dp). The constructor arguments follow
 * the field names' alphabetical order; the 9-argument form leaves the content colour unset.
 */
package com.norrenia.tms.util;

public class TmsBlockUiConfigs {
    private final String backgroundColor;
    private final String blockBackgroundColor;
    private final int borderBottomLeftRadius;
    private final int borderBottomRightRadius;
    private final int borderTopLeftRadius;
    private final int borderTopRightRadius;
    private final int marginBottom;
    private final int marginLeft;
    private final int marginRight;
    private final int marginTop;

    public TmsBlockUiConfigs(String blockBackgroundColor, int borderBottomLeftRadius, int borderBottomRightRadius,
                             int borderTopLeftRadius, int borderTopRightRadius,
                             int marginBottom, int marginLeft, int marginRight, int marginTop) {
        this(null, blockBackgroundColor, borderBottomLeftRadius, borderBottomRightRadius, borderTopLeftRadius,
                borderTopRightRadius, marginBottom, marginLeft, marginRight, marginTop);
    }

    public TmsBlockUiConfigs(String backgroundColor, String blockBackgroundColor, int borderBottomLeftRadius,
                             int borderBottomRightRadius, int borderTopLeftRadius, int borderTopRightRadius,
                             int marginBottom, int marginLeft, int marginRight, int marginTop) {
        this.backgroundColor = backgroundColor;
        this.blockBackgroundColor = blockBackgroundColor;
        this.borderBottomLeftRadius = borderBottomLeftRadius;
        this.borderBottomRightRadius = borderBottomRightRadius;
        this.borderTopLeftRadius = borderTopLeftRadius;
        this.borderTopRightRadius = borderTopRightRadius;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBlockBackgroundColor() {
        return blockBackgroundColor;
    }

    public int getBorderBottomLeftRadius() {
        return borderBottomLeftRadius;
    }

    public int getBorderBottomRightRadius() {
        return borderBottomRightRadius;
    }

    public int getBorderTopLeftRadius() {
        return borderTopLeftRadius;
    }

    public int getBorderTopRightRadius() {
        return borderTopRightRadius;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }
}
