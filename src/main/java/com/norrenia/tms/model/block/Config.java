/*
 * Defines the display settings for every kind of page block as read-only beans. BlockType lists
 * the string key of each block kind, and each key has a nested XxxConfig class of the same name.
 * Every config class has nine shared layout fields (four margins, a block background color and
 * four corner radii), then its own options, then a StyleType table of style ids. There are no
 * setters or constructors, so values arrive only through reflection or Java deserialization, and
 * anything absent keeps its Java default: 0, 0.0, false or null. Only
 * HeaderConfig.getBgImageIdList computes a result; every other getter returns its field unchanged.
 */
package com.norrenia.tms.model.block;

import android.text.TextUtils;

import com.norrenia.tms.model.redirection.RedirectionModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Config has no state of its own and only groups the key table and the config classes. The nested
 * classes are static, so each can be created and deserialized without an enclosing Config
 * instance.
 */
public class Config {
    /**
     * Interface constants are implicitly public static final, so these keys are compile-time
     * constants and can be used as switch case labels. Each value matches exactly one nested
     * config class by name, for example "header" with HeaderConfig and "orderedList" with
     * OrderedListConfig.
     */
    public interface BlockType {
        String Header = "header";
        String Footer = "footer";
        String Topnews = "topnews";
        String Notify = "notify";
        String Slider = "slider";
        String Cachet = "cachet";
        String Card = "card";
        String Picture = "picture";
        String Title = "title";
        /**
         * Some keys are lowerCamel, such as "orderedList", "gridList" and "navigationMenu", while
         * others are all lowercase, such as "videolist", "shortvideo" and "audiolist".
         * String.equals is case-sensitive, so "videoList" or "orderedlist" match no constant here.
         */
        String OrderedList = "orderedList";
        String Vertical = "vertical";
        String GridList = "gridList";
        String Video = "video";
        String Sideslip = "sideslip";
        /**
         * "videolist" and "video" are separate keys with separate classes, VideolistConfig and
         * VideoConfig, so a prefix match on "video" would pick up both.
         */
        String Videolist = "videolist";
        String Shortvideo = "shortvideo";
        String Audiolist = "audiolist";
        String Special = "special";
        String Convenient = "convenient";
        String Live = "live";
        String Shortcut = "shortcut";
        String Tv = "tv";
        String NavigationMenu = "navigationMenu";
        String NavigationCube = "navigationCube";
        String Floating = "floating";
        String CommodityList = "commodityList";
        String Friends = "friends";
        String Recommend = "recommend";
        String Radio = "radio";
        String CommonList = "commonList";
        String CommoditySideslip = "commoditySideslip";
        String ShopList = "shopList";
        String EshopCoupon = "eshopCoupon";
        String FlashSaleActivity = "flashSaleActivity";
        String Popup = "popup";
        /**
         * "welfareLottery" and "pluginWelfareLottery" are distinct keys backed by two distinct
         * classes of identical shape, so one key cannot stand for the other even though their
         * settings look the same.
         */
        String WelfareLottery = "welfareLottery";
        /**
         * The three plugin keys keep their "plugin" prefix in the value itself, so the stored key
         * is "pluginSOS", not "SOS".
         */
        String PluginSOS = "pluginSOS";
        String PluginWelfareLottery = "pluginWelfareLottery";
        String PluginCmsListQuxian = "pluginCmsListQuxian";
    }

    /**
     * Header block settings: the shared layout fields, toggles for the message count, back button
     * and search box, logo image ids and heights, the look of the search box, and background
     * images. It implements Serializable without a serialVersionUID, so the JVM computes one from
     * the class shape. Adding, removing or retyping a field changes that id and makes earlier
     * serialized copies unreadable, and the same holds for every config class here.
     */
    public static class HeaderConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * Read by getAllowShowMsgNum. Absent data reads as false, so the toggle is on only when
         * the source sets it to true.
         */
        private boolean allowShowMsgNum;

        private boolean showBackButton;

        /**
         * Only an id string is stored here, not an image. It is null when absent and is returned
         * whether or not showBackButton is true.
         */
        private String backButtonIconId;

        private boolean showSearchInput;

        /**
         * Kept separate from showSearchInput. Both flags are returned as stored, and this class
         * does not make one depend on the other.
         */
        private boolean searchBoxUseWholeLine;

        private String topLogoImgId;

        private String logoImgId;

        /**
         * This height belongs to logoImgId, while topLogoImgHeight belongs to topLogoImgId. Both
         * read 0 when absent, so a caller must treat 0 as no value set.
         */
        private int logoImageHeight;

        private int searchInputRadius;

        private String searchTextPlaceholder;

        private String searchBgColor;

        /**
         * A free string with no list of allowed values in this class; whatever arrives is returned
         * unchanged, and null when absent.
         */
        private String searchTextAlign;

        private String searchScope;

        /**
         * Kept as a double so a fractional value such as 0.5 survives. No range is checked, so 1.5
         * or -1 are returned as they came, and an absent value reads as 0.0.
         */
        private double searchInputOpacity;

        private String searchTextColor;

        private int topLogoImgHeight;

        /**
         * Reads 0 when absent, and nothing here checks that it is positive. A caller that
         * schedules repeats with it must guard against 0 itself.
         */
        private int bgImagePollingDuration;

        /**
         * Typed Object so that either an array or a single value can be stored. Read it through
         * getBgImageIdList, which turns both forms into a list of strings. Java serialization of a
         * HeaderConfig succeeds only if the object held here is itself serializable.
         */
        private Object bgImageIdList;

        /**
         * Independent of bgImageIdList: getBgImageIdList never reads this field, and getBgImageId
         * never reads the list.
         */
        private String bgImageId;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getAllowShowMsgNum() {
            return allowShowMsgNum;
        }

        public boolean getShowBackButton() {
            return showBackButton;
        }

        public String getBackButtonIconId() {
            return backButtonIconId;
        }

        public boolean getShowSearchInput() {
            return showSearchInput;
        }

        public boolean getSearchBoxUseWholeLine() {
            return searchBoxUseWholeLine;
        }

        public String getTopLogoImgId() {
            return topLogoImgId;
        }

        public String getLogoImgId() {
            return logoImgId;
        }

        public int getLogoImageHeight() {
            return logoImageHeight;
        }

        public int getSearchInputRadius() {
            return searchInputRadius;
        }

        public String getSearchTextPlaceholder() {
            return searchTextPlaceholder;
        }

        public String getSearchBgColor() {
            return searchBgColor;
        }

        public String getSearchTextAlign() {
            return searchTextAlign;
        }

        public String getSearchScope() {
            return searchScope;
        }

        public double getSearchInputOpacity() {
            return searchInputOpacity;
        }

        public String getSearchTextColor() {
            return searchTextColor;
        }

        public int getTopLogoImgHeight() {
            return topLogoImgHeight;
        }

        public int getBgImagePollingDuration() {
            return bgImagePollingDuration;
        }

        // The value may arrive as a JSON array or a single id; its string form is parsed either way.
        public List<String> getBgImageIdList() {
            // With no value, the result is null rather than an empty list, so every caller must
            // check for null.
            if (bgImageIdList == null) {
                return null;
            }
            // Works on the text form of whatever object was stored. A java.util.List prints its
            // elements between brackets separated by comma and space, as "[a1, b2]", and a plain
            // String prints as itself.
            String imageIdListString = bgImageIdList.toString();
            // An empty string and the exact text "[]" both skip to the final null, so an empty
            // array and a missing value look the same to callers.
            if (!TextUtils.isEmpty(imageIdListString) && !imageIdListString.equals("[]")) {
                // Only checks that both bracket characters occur somewhere in the text. The next
                // step drops the first and last characters, which assumes the brackets sit at the
                // two ends, as they do in List.toString output.
                if (imageIdListString.contains("[") && imageIdListString.contains("]")) {
                    // Drops the first and last characters: "[a1, b2]" becomes "a1, b2".
                    imageIdListString = imageIdListString.substring(1, imageIdListString.length() - 1);
                    // Removes every space, including spaces inside an id, so "a1, b2" becomes
                    // "a1,b2". Without this step the second and later ids would keep the leading
                    // space that List.toString puts after each comma.
                    String cleanStr = imageIdListString.replaceAll(" ", "");
                    // "a1,b2" splits into ["a1", "b2"]. A text with no comma gives a one-element
                    // array, and String.split drops trailing empty strings, so "a1," gives just
                    // ["a1"].
                    String[] imgIdArray = cleanStr.split(",");
                    // The capacity is set to the array length, so the list never has to grow while
                    // the ids are copied in.
                    List<String> result = new ArrayList<>(imgIdArray.length);
                    // split can return an empty array, for example for the text ",". The list then
                    // stays empty and is returned as an empty list, not null, unlike the "[]" case
                    // above.
                    if (imgIdArray.length > 0) {
                        // Copies the ids in their original order and keeps duplicates, so "[a, a]"
                        // yields ["a", "a"].
                        Collections.addAll(result, imgIdArray);
                    }
                    // Returns a new list on every call, so a caller that changes it does not
                    // change the stored field or later results.
                    return result;
                } else {
                    // Without brackets the whole text, spaces included, becomes the only id: "abc"
                    // gives ["abc"].
                    List<String> result = new ArrayList<>();
                    result.add(imageIdListString);
                    return result;
                }
            }
            // Reached only when the text form is empty or exactly "[]".
            return null;
        }

        public String getBgImageId() {
            return bgImageId;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }
        /**
         * Style ids are the strings "1" to "3", not ints, so comparing with the number 1 never
         * matches. Every other StyleType reuses the same strings, so a style id is meaningful only
         * together with its block type.
         */
        public interface StyleType {
            String header_1 = "1";
            String header_2 = "2";
            String header_3 = "3";

        }
    }

    /**
     * Footer block settings: the shared layout fields plus the message-count toggle, selected and
     * unselected text colors, one background image id and a background color. Unlike HeaderConfig
     * it has no image list and no parsing; every getter returns its field directly.
     */
    public static class FooterConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * Has the same name as the header field but is a separate value per block, so turning it
         * on for the header does not turn it on here.
         */
        private boolean allowShowMsgNum;

        /**
         * Both this color and unselectTextColor are plain strings returned unchanged. If either is
         * missing its getter returns null, and the caller needs its own fallback color.
         */
        private String selectTextColor;

        private String unselectTextColor;

        private String bgImageId;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getAllowShowMsgNum() {
            return allowShowMsgNum;
        }

        public String getSelectTextColor() {
            return selectTextColor;
        }

        public String getUnselectTextColor() {
            return unselectTextColor;
        }

        public String getBgImageId() {
            return bgImageId;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Footer defines only styles "1" and "2", so a style id of "3", which is valid for a
         * header, matches no constant here.
         */
        public interface StyleType {
            String footer_1 = "1";
            String footer_2 = "2";
        }
    }

    /**
     * Top-news block settings: the shared layout fields, an icon with background color, size, text
     * color and title, rolling settings, show flags for the source and sticky marks, counts of
     * visible items and rows, and title color and size. Its radius fields are declared bottom-left
     * first, which changes nothing, because each getter reads its field by name.
     */
    public static class TopnewsConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderBottomLeftRadius;

        private int borderTopLeftRadius;

        private int borderBottomRightRadius;

        private int borderTopRightRadius;

        /**
         * The icon color, size, text color and title are four separate fields. Any of them can be
         * absent on its own and read null or 0 while the others are set.
         */
        private String iconBgColor;

        private int iconSize;

        private String iconTextColor;

        private String iconTitle;

        /**
         * Reads 0 when absent. If a caller divides an item count by it, integer division by zero
         * throws ArithmeticException, so the zero check belongs with the caller.
         */
        private int pollingItemCountPerView;

        /**
         * A free string with no allowed values listed here; it is returned as stored, and null
         * when the data omits it.
         */
        private String pollingDirection;

        /**
         * Reads 0 when absent and is not checked against any range, so a negative number arrives
         * unchanged.
         */
        private int pollingDuration;

        private boolean showSource;

        /**
         * showStickyTag and showStickyIcon are independent flags, so both can be true, or both
         * false, at the same time.
         */
        private boolean showStickyTag;

        private boolean showStickyIcon;

        /**
         * visibleItemCount and rows are independent ints, and this class keeps no relation between
         * them. Both read 0 when missing.
         */
        private int visibleItemCount;

        private int rows;

        private String titleColor;

        private int titleFontSize;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public String getIconBgColor() {
            return iconBgColor;
        }

        public int getIconSize() {
            return iconSize;
        }

        public String getIconTextColor() {
            return iconTextColor;
        }

        public String getIconTitle() {
            return iconTitle;
        }

        public int getPollingItemCountPerView() {
            return pollingItemCountPerView;
        }

        public String getPollingDirection() {
            return pollingDirection;
        }

        public int getPollingDuration() {
            return pollingDuration;
        }

        public boolean getShowSource() {
            return showSource;
        }

        public boolean getShowStickyTag() {
            return showStickyTag;
        }

        public boolean getShowStickyIcon() {
            return showStickyIcon;
        }

        public int getVisibleItemCount() {
            return visibleItemCount;
        }

        public int getRows() {
            return rows;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public interface StyleType {
            String topnews_1 = "1";
            String topnews_2 = "2";
            String topnews_3 = "3";
        }
    }

    /**
     * Notify block settings: the shared layout fields, a title icon id with its height, four
     * paddings, content height and corner radius, and text color, size and background. Paddings
     * are separate from the shared margins, so both sets can be non-zero at once.
     */
    public static class NotifyConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * Holds only an id; titleIconHeight next to it reads 0 when absent, even if the id is set.
         */
        private String titleIconId;

        private int titleIconHeight;

        private int paddingTop;

        private int paddingLeft;

        private int paddingRight;

        private int paddingBottom;

        /**
         * contentHeight and contentCornerRadius both read 0 when absent, so a zero height cannot
         * be told apart from an unset one here.
         */
        private int contentHeight;

        private int contentCornerRadius;

        private String textColor;

        private int textFontSize;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public String getTitleIconId() {
            return titleIconId;
        }

        public int getTitleIconHeight() {
            return titleIconHeight;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public int getContentHeight() {
            return contentHeight;
        }

        public int getContentCornerRadius() {
            return contentCornerRadius;
        }

        public String getTextColor() {
            return textColor;
        }

        public int getTextFontSize() {
            return textFontSize;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String notify_1 = "1";
        }
    }

    /**
     * Slider block settings: the shared layout fields, an image ratio, cover corner radius,
     * rolling duration, four paddings, caption text styling, a type tag with its colors, a
     * background image, and foreground and background colors.
     */
    public static class SliderConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * Stored as a double, so a value such as 1.78 is kept whole. It reads 0.0 when absent, and
         * double division by 0.0 gives Infinity or NaN instead of throwing, so a missing ratio
         * does not fail loudly.
         */
        private double imageRatio;

        private int coverCornerRadius;

        /**
         * Reads 0 when absent. Nothing here forces it above zero, so a caller that repeats on this
         * interval must check it first.
         */
        private int pollingDuration;

        private int paddingLeft;

        private int paddingRight;

        private int paddingTop;

        private int paddingBottom;

        /**
         * showDurationIcon, showTypeTag and textBold are separate booleans, and each reads false
         * when the data leaves it out.
         */
        private boolean showDurationIcon;

        private String textBgColor;

        private String textColor;

        private boolean textBold;

        private int textFontSize;

        private boolean showTypeTag;

        /**
         * typeTagColor and typeTagBgColor are returned even when showTypeTag is false; the flag
         * does not clear them.
         */
        private String typeTagColor;

        private String typeTagBgColor;

        private String bgImageId;

        private String foregroundColor;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public double getImageRatio() {
            return imageRatio;
        }

        public int getCoverCornerRadius() {
            return coverCornerRadius;
        }

        public int getPollingDuration() {
            return pollingDuration;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public boolean getShowDurationIcon() {
            return showDurationIcon;
        }

        public String getTextBgColor() {
            return textBgColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public boolean getTextBold() {
            return textBold;
        }

        public int getTextFontSize() {
            return textFontSize;
        }

        public boolean getShowTypeTag() {
            return showTypeTag;
        }

        public String getTypeTagColor() {
            return typeTagColor;
        }

        public String getTypeTagBgColor() {
            return typeTagBgColor;
        }

        public String getBgImageId() {
            return bgImageId;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Slider defines styles "1" to "3". Each string also exists in several other StyleType
         * tables with unrelated meanings.
         */
        public interface StyleType {
            String slider_1 = "1";
            String slider_2 = "2";
            String slider_3 = "3";
        }
    }

    /**
     * Cachet block settings: the shared layout fields, an image ratio, four paddings, a rolling
     * duration, and foreground and background colors. Its fields are a subset of SliderConfig's,
     * without the caption, tag, cover-radius and background-image options.
     */
    public static class CachetConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * A double like the ratio in SliderConfig, but a separate field, so the two blocks can use
         * different ratios. It reads 0.0 when absent.
         */
        private double imageRatio;

        private int paddingLeft;

        private int paddingRight;

        private int paddingTop;

        private int paddingBottom;

        private int pollingDuration;

        private String foregroundColor;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public double getImageRatio() {
            return imageRatio;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public int getPollingDuration() {
            return pollingDuration;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Only style "1" exists for this block, so any other style string matches no constant
         * here.
         */
        public interface StyleType {
            String cachet_1 = "1";
        }
    }

    /**
     * Card block settings: the shared layout fields, title color, size and bold flag, content
     * color and size, an image toggle with image width and corner radius, and a background color.
     */
    public static class CardConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private String titleColor;

        private int titleFontSize;

        /**
         * Reads false when absent, so titles are not bold unless the data says true.
         */
        private boolean titleBold;

        private String contentColor;

        private int contentFontSize;

        /**
         * Reads false when the key is absent. The imageWidth and imageCornerRadius getters return
         * their values whether or not this flag is set.
         */
        private boolean showImage;

        private int imageWidth;

        private int imageCornerRadius;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public boolean getTitleBold() {
            return titleBold;
        }

        public String getContentColor() {
            return contentColor;
        }

        public int getContentFontSize() {
            return contentFontSize;
        }

        public boolean getShowImage() {
            return showImage;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public int getImageCornerRadius() {
            return imageCornerRadius;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String card_1 = "1";
        }
    }

    /**
     * Picture block settings: only the shared layout fields and four paddings. It has no color of
     * its own beyond blockBackgroundColor, and no background image field.
     */
    public static class PictureConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * The paddings sit next to the margins from the shared group. Both sets are ints that read
         * 0 when absent, so a block with no data has neither.
         */
        private int paddingLeft;

        private int paddingRight;

        private int paddingTop;

        private int paddingBottom;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public interface StyleType {
            String picture_1 = "1";
        }
    }

    /**
     * Title-bar block settings: the shared layout fields, a height, and three parallel link groups
     * for left, right and center. Each group has a redirection target, text, text color and size,
     * a default-icon flag, and a custom icon id with its height. The three groups share one field
     * layout and have no setting in common, so each side is configured on its own.
     */
    public static class TitleConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * Reads 0 when absent, and this class has no other height that would take its place.
         */
        private int height;

        /**
         * RedirectionModel<?> is a wildcard type, so a reader receives the target without knowing
         * its payload type and must cast or inspect it. Java serialization of this config succeeds
         * only if the object held here is itself serializable.
         */
        private RedirectionModel<?> leftLink;

        private String leftLinkText;

        private String leftLinkTextColor;

        private int leftLinkTextFontSize;

        /**
         * The default-icon flag and leftLinkIconId are stored separately and both are returned as
         * stored. When both are set, this class does not decide which icon wins.
         */
        private boolean leftLinkShowDefaultIcon;

        private String leftLinkIconId;

        /**
         * leftLinkIconHeight reads 0 when absent, independently of whether an icon id was given.
         */
        private int leftLinkIconHeight;

        /**
         * Mirrors the left-link field for field. It is null when no right link is present, and the
         * text, color and icon fields that follow may still be set.
         */
        private RedirectionModel<?> rightLink;

        private String rightLinkText;

        private String rightLinkTextColor;

        private int rightLinkTextFontSize;

        private boolean rightLinkShowDefaultIcon;

        private String rightLinkIconId;

        private int rightLinkIconHeight;

        /**
         * Same shape as the left and right links. It is null when the data has no center link.
         */
        private RedirectionModel<?> centerLink;

        private String centerLinkText;

        private String centerLinkTextColor;

        private int centerLinkTextFontSize;

        private boolean centerLinkShowDefaultIcon;

        private String centerLinkIconId;

        private int centerLinkIconHeight;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Returns the stored object itself, not a copy, so changes made through it are shared with
         * this config. It is null when absent.
         */
        public RedirectionModel<?> getLeftLink() {
            return leftLink;
        }

        public String getLeftLinkText() {
            return leftLinkText;
        }

        public String getLeftLinkTextColor() {
            return leftLinkTextColor;
        }

        public int getLeftLinkTextFontSize() {
            return leftLinkTextFontSize;
        }

        public boolean getLeftLinkShowDefaultIcon() {
            return leftLinkShowDefaultIcon;
        }

        public String getLeftLinkIconId() {
            return leftLinkIconId;
        }

        public int getLeftLinkIconHeight() {
            return leftLinkIconHeight;
        }

        public RedirectionModel<?> getRightLink() {
            return rightLink;
        }

        public String getRightLinkText() {
            return rightLinkText;
        }

        public String getRightLinkTextColor() {
            return rightLinkTextColor;
        }

        public int getRightLinkTextFontSize() {
            return rightLinkTextFontSize;
        }

        public boolean getRightLinkShowDefaultIcon() {
            return rightLinkShowDefaultIcon;
        }

        public String getRightLinkIconId() {
            return rightLinkIconId;
        }

        public int getRightLinkIconHeight() {
            return rightLinkIconHeight;
        }

        public RedirectionModel<?> getCenterLink() {
            return centerLink;
        }

        public String getCenterLinkText() {
            return centerLinkText;
        }

        public String getCenterLinkTextColor() {
            return centerLinkTextColor;
        }

        public int getCenterLinkTextFontSize() {
            return centerLinkTextFontSize;
        }

        public boolean getCenterLinkShowDefaultIcon() {
            return centerLinkShowDefaultIcon;
        }

        public String getCenterLinkIconId() {
            return centerLinkIconId;
        }

        public int getCenterLinkIconHeight() {
            return centerLinkIconHeight;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String title_1 = "1";
        }
    }

    /**
     * Ordered-list block settings: the shared layout fields, title row count, color and font size,
     * and a rank icon with text size, width, height and background color.
     */
    public static class OrderedListConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * Reads 0 when absent. A caller that uses it as a line limit must decide what 0 means,
         * since this class keeps no default.
         */
        private int titleRows;

        private String titleColor;

        private int titleFontSize;

        /**
         * The rank icon text size, width and height are three independent ints. None is derived
         * from another, so setting only the width leaves the height at 0.
         */
        private int rankIconTextSize;

        private int rankIconWidth;

        private int rankIconHeight;

        private String rankIconBgColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getTitleRows() {
            return titleRows;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public int getRankIconTextSize() {
            return rankIconTextSize;
        }

        public int getRankIconWidth() {
            return rankIconWidth;
        }

        public int getRankIconHeight() {
            return rankIconHeight;
        }

        public String getRankIconBgColor() {
            return rankIconBgColor;
        }

        public interface StyleType {
            String orderedList_1 = "1";
        }
    }

    /**
     * Vertical-list block settings: the shared layout fields, title and foreground colors, show
     * flags for publish time, view count, publish source, special icon, duration icon and sticky
     * mark, and a background color.
     */
    public static class VerticalConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private String titleColor;

        private String foregroundColor;

        /**
         * Each show flag reads false when absent, so only items the data turns on explicitly come
         * out true.
         */
        private boolean showPublishTime;

        private boolean showViewCount;

        private boolean showPublishSource;

        private boolean showSpecialIcon;

        private boolean showDurationIcon;

        private boolean showSticky;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public boolean getShowPublishTime() {
            return showPublishTime;
        }

        public boolean getShowViewCount() {
            return showViewCount;
        }

        public boolean getShowPublishSource() {
            return showPublishSource;
        }

        public boolean getShowSpecialIcon() {
            return showSpecialIcon;
        }

        public boolean getShowDurationIcon() {
            return showDurationIcon;
        }

        public boolean getShowSticky() {
            return showSticky;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Vertical defines styles "1" to "3", matching the header and slider tables by string
         * only.
         */
        public interface StyleType {
            String vertical_1 = "1";
            String vertical_2 = "2";
            String vertical_3 = "3";
        }
    }

    /**
     * Grid-list block settings: the shared layout fields, toggles for top hold and the title box,
     * title and subtitle colors, a subtitle toggle, a title-box background color, an int column
     * count, an image box ratio and an image fit string.
     */
    public static class GridListConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private boolean enableTopHold;

        private boolean showTitleBox;

        private String titleColor;

        private String subTitleColor;

        private boolean showSubTitle;

        private String titleBoxBackgroundColor;

        /**
         * An int here, unlike the double field of the same name in SideslipConfig and several shop
         * classes, so a fractional value cannot be held exactly. It reads 0 when absent, and
         * integer division of a width by it would then throw ArithmeticException.
         */
        private int imageDisplayColumnCount;

        /**
         * Named imageBoxRatio here, while other classes use imageRatio, so a lookup by field name
         * must use this exact name. It reads 0.0 when absent.
         */
        private double imageBoxRatio;

        /**
         * A free string returned unchanged, with no list of allowed values in this class.
         */
        private String imageObjectFit;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getEnableTopHold() {
            return enableTopHold;
        }

        public boolean getShowTitleBox() {
            return showTitleBox;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getSubTitleColor() {
            return subTitleColor;
        }

        public boolean getShowSubTitle() {
            return showSubTitle;
        }

        public String getTitleBoxBackgroundColor() {
            return titleBoxBackgroundColor;
        }

        public int getImageDisplayColumnCount() {
            return imageDisplayColumnCount;
        }

        public double getImageBoxRatio() {
            return imageBoxRatio;
        }

        public String getImageObjectFit() {
            return imageObjectFit;
        }

        public interface StyleType {
            String gridList_1 = "1";
        }
    }

    /**
     * Video block settings: the shared layout fields, a title icon id, text and theme colors, and
     * a background color. There is no show flag or size option here.
     */
    public static class VideoConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private String titleIconId;

        private String textColor;

        /**
         * Theme color is a separate string from textColor and backgroundColor, and any of the
         * three can be null on its own.
         */
        private String themeColor;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public String getTitleIconId() {
            return titleIconId;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getThemeColor() {
            return themeColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String video_1 = "1";
        }
    }

    /**
     * Side-slip block settings: the shared layout fields, a double column count and image ratio,
     * title color, size and rows, show flags for the title, duration, special icon, play icon,
     * publish account, view count and like count, the play icon height, and a background color.
     */
    public static class SideslipConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * A double, so a value such as 2.5 is kept whole. GridListConfig, CommodityListConfig and
         * CommonListConfig use int under the same name, so code that moves a value between them
         * must convert and may lose the fraction.
         */
        private double imageDisplayColumnCount;

        private double imageRatio;

        private String titleColor;

        private int titleFontSize;

        private boolean showTitle;

        private boolean showDurationIcon;

        private boolean showSpecialIcon;

        /**
         * showPlayIcon and playIconHeight are independent. The height reads 0 when absent even if
         * the flag is true.
         */
        private boolean showPlayIcon;

        private int titleRows;

        private boolean showPublishAccount;

        private int playIconHeight;

        private boolean showViewCount;

        private boolean showLikeCount;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public double getImageDisplayColumnCount() {
            return imageDisplayColumnCount;
        }

        public double getImageRatio() {
            return imageRatio;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public boolean getShowDurationIcon() {
            return showDurationIcon;
        }

        public boolean getShowSpecialIcon() {
            return showSpecialIcon;
        }

        public boolean getShowPlayIcon() {
            return showPlayIcon;
        }

        public int getTitleRows() {
            return titleRows;
        }

        public boolean getShowPublishAccount() {
            return showPublishAccount;
        }

        public int getPlayIconHeight() {
            return playIconHeight;
        }

        public boolean getShowViewCount() {
            return showViewCount;
        }

        public boolean getShowLikeCount() {
            return showLikeCount;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String sideslip_1 = "1";
        }
    }

    /**
     * Video-list block settings: the shared layout fields, title and foreground colors, show flags
     * for the video title, publish account, publish time, view count, like count, comment and
     * share, and a background color.
     */
    public static class VideolistConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private String titleColor;

        private String foregroundColor;

        private boolean showVideoTitle;

        private boolean showPublishAccount;

        private boolean showPublishTime;

        private boolean showViewCount;

        private boolean showLikeCount;

        /**
         * showComment and showShare read false when absent, like every boolean in these classes.
         */
        private boolean showComment;

        private boolean showShare;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public boolean getShowVideoTitle() {
            return showVideoTitle;
        }

        public boolean getShowPublishAccount() {
            return showPublishAccount;
        }

        public boolean getShowPublishTime() {
            return showPublishTime;
        }

        public boolean getShowViewCount() {
            return showViewCount;
        }

        public boolean getShowLikeCount() {
            return showLikeCount;
        }

        public boolean getShowComment() {
            return showComment;
        }

        public boolean getShowShare() {
            return showShare;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Video list defines styles "1" and "2"; no "3" exists here, unlike in the vertical table.
         */
        public interface StyleType {
            String videolist_1 = "1";
            String videolist_2 = "2";
        }
    }

    /**
     * Short-video block settings: the shared layout fields, a cover corner radius, a foreground
     * color, show flags for the title, publish account, activity and play count, and a background
     * color.
     */
    public static class ShortvideoConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private int coverCornerRadius;

        private String foregroundColor;

        private boolean showTitle;

        private boolean showPublishAccount;

        private boolean showActivity;

        /**
         * Named showPlayCount here, while the vertical and video-list classes use showViewCount,
         * so the two names are not interchangeable when matching fields by name.
         */
        private boolean showPlayCount;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getCoverCornerRadius() {
            return coverCornerRadius;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public boolean getShowPublishAccount() {
            return showPublishAccount;
        }

        public boolean getShowActivity() {
            return showActivity;
        }

        public boolean getShowPlayCount() {
            return showPlayCount;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String shortvideo_1 = "1";
        }
    }

    /**
     * Audio-list block settings: the shared layout fields, a cover corner radius, a display width
     * and height, and title rows. It has no color fields beyond blockBackgroundColor.
     */
    public static class AudiolistConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private int coverCornerRadius;

        /**
         * displayWidth and displayHeight are separate ints that each read 0 when absent. A ratio
         * worked out from them, such as 0 / 0 in integer arithmetic, would throw
         * ArithmeticException.
         */
        private int displayWidth;

        private int displayHeight;

        private int titleRows;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getCoverCornerRadius() {
            return coverCornerRadius;
        }

        public int getDisplayWidth() {
            return displayWidth;
        }

        public int getDisplayHeight() {
            return displayHeight;
        }

        public int getTitleRows() {
            return titleRows;
        }

        public interface StyleType {
            String audiolist_1 = "1";
        }
    }

    /**
     * Special block settings: the shared layout fields, an image ratio, show flags for the title,
     * publish time, view count, special icon and sticky mark, a title color, a cover corner
     * radius, and background and foreground colors.
     */
    public static class SpecialConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * A double that reads 0.0 when absent. It is a separate field from the ratios of the other
         * blocks.
         */
        private double imageRatio;

        private boolean showTitle;

        private boolean showPublishTime;

        private boolean showViewCount;

        private String titleColor;

        private boolean showSpecialIcon;

        private boolean showSticky;

        private int coverCornerRadius;

        private String backgroundColor;

        private String foregroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public double getImageRatio() {
            return imageRatio;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public boolean getShowPublishTime() {
            return showPublishTime;
        }

        public boolean getShowViewCount() {
            return showViewCount;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public boolean getShowSpecialIcon() {
            return showSpecialIcon;
        }

        public boolean getShowSticky() {
            return showSticky;
        }

        public int getCoverCornerRadius() {
            return coverCornerRadius;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public interface StyleType {
            String special_1 = "1";
        }
    }

    /**
     * Convenience block settings: the shared layout fields, a category title with its own show
     * flag, a foreground color, an item count, item height and width, and a background color.
     */
    public static class ConvenientConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * categoryTitle is returned even when showCategoryTitle is false, and it is null when
         * absent.
         */
        private String categoryTitle;

        private boolean showCategoryTitle;

        private String foregroundColor;

        /**
         * Reads 0 when absent. itemWidth and itemHeight are not derived from it and also read 0
         * independently.
         */
        private int itemCount;

        private int itemHeight;

        private int itemWidth;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public boolean getShowCategoryTitle() {
            return showCategoryTitle;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public int getItemCount() {
            return itemCount;
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public int getItemWidth() {
            return itemWidth;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String convenient_1 = "1";
        }
    }

    /**
     * Live block settings: the shared layout fields, show flags for the play button, play count
     * and like count, and foreground and background colors.
     */
    public static class LiveConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private boolean showPlayButton;

        private boolean showPlayCount;

        private boolean showLikeCount;

        private String foregroundColor;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getShowPlayButton() {
            return showPlayButton;
        }

        public boolean getShowPlayCount() {
            return showPlayCount;
        }

        public boolean getShowLikeCount() {
            return showLikeCount;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Live defines styles "1" and "2" as strings. These equal the footer, video-list and
         * others by value only.
         */
        public interface StyleType {
            String live_1 = "1";
            String live_2 = "2";
        }
    }

    /**
     * Shortcut block settings: the shared layout fields, a background image id, a title toggle, a
     * foreground color, flags for follow scroll and paging, active and inactive indicator colors,
     * row and item counts, item width and height, four paddings, and a background color.
     */
    public static class ShortcutConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private String bgImageId;

        private boolean showTitle;

        private String foregroundColor;

        private boolean supportFollowScroll;

        /**
         * Paging and follow scroll are independent flags, and both can be true at once. The
         * indicator colors below are returned regardless of either flag.
         */
        private boolean supportPaging;

        private String indicatorActiveColor;

        private String indicatorColor;

        /**
         * rowCount and itemCount are independent ints that read 0 when absent. If a caller
         * multiplies or divides by them, a missing value gives 0 or an ArithmeticException.
         */
        private int rowCount;

        private int itemCount;

        private int itemWidth;

        private int itemHeight;

        private int paddingTop;

        private int paddingLeft;

        private int paddingRight;

        private int paddingBottom;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public String getBgImageId() {
            return bgImageId;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public boolean getSupportFollowScroll() {
            return supportFollowScroll;
        }

        public boolean getSupportPaging() {
            return supportPaging;
        }

        public String getIndicatorActiveColor() {
            return indicatorActiveColor;
        }

        public String getIndicatorColor() {
            return indicatorColor;
        }

        public int getRowCount() {
            return rowCount;
        }

        public int getItemCount() {
            return itemCount;
        }

        public int getItemWidth() {
            return itemWidth;
        }

        public int getItemHeight() {
            return itemHeight;
        }

        public int getPaddingTop() {
            return paddingTop;
        }

        public int getPaddingLeft() {
            return paddingLeft;
        }

        public int getPaddingRight() {
            return paddingRight;
        }

        public int getPaddingBottom() {
            return paddingBottom;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String shortcut_1 = "1";
            String shortcut_2 = "2";
        }
    }

    /**
     * TV block settings: only the nine shared layout fields, with no options of its own. Its shape
     * matches RadioConfig, WelfareLotteryConfig, PluginWelfareLotteryConfig and PluginSOSConfig,
     * but these are unrelated types, so one cannot be cast to another.
     */
    public static class TvConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public interface StyleType {
            String tv_1 = "1";
            String tv_2 = "2";
        }
    }

    /**
     * Navigation-cube block settings: the shared layout fields, a background image id, a title
     * toggle with color and size, a subtitle toggle with color and size, and a background color.
     */
    public static class NavigationCubeConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private String bgImageId;

        private boolean showTitle;

        private String titleColor;

        /**
         * titleFontSize and subTitleFontSize are separate ints that read 0 when absent. Neither
         * falls back to the other.
         */
        private int titleFontSize;

        private boolean showSubTitle;

        private String subTitleColor;

        private int subTitleFontSize;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public String getBgImageId() {
            return bgImageId;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public boolean getShowSubTitle() {
            return showSubTitle;
        }

        public String getSubTitleColor() {
            return subTitleColor;
        }

        public int getSubTitleFontSize() {
            return subTitleFontSize;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String navigationCube_1 = "1";
            String navigationCube_2 = "2";
        }
    }

    /**
     * Navigation-menu block settings: the shared layout fields, item and top corner radii, a
     * location icon and an item-manager icon each with a show flag, a background image id, an
     * indicator color, an alignment string, selected and unselected backgrounds, font sizes and
     * text colors for both states, and a bgColor.
     */
    public static class NavigationMenuConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * itemCornerRadius and topCornerRadius are separate from the four shared corner radii, so
         * all six can carry different values.
         */
        private int itemCornerRadius;

        private int topCornerRadius;

        private boolean showLocationIcon;

        private String locationIconId;

        private boolean showItemManagerIcon;

        private String itemManagerIconId;

        private String bgImageId;

        private String indicatorColor;

        /**
         * A free string returned as stored; this class lists no allowed alignment values.
         */
        private String itemAlignment;

        private String selectedBgColor;

        /**
         * Named selectedTextFont and textFont, not FontSize as in other classes, and held as ints
         * that read 0 when absent.
         */
        private int selectedTextFont;

        private String selectedTextColor;

        private String unselectedBgColor;

        private int textFont;

        private String textColor;

        /**
         * The background field is named bgColor here, not backgroundColor as in most other
         * classes, so a JSON key or any lookup by field name must use bgColor for this class.
         */
        private String bgColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getItemCornerRadius() {
            return itemCornerRadius;
        }

        public int getTopCornerRadius() {
            return topCornerRadius;
        }

        public boolean getShowLocationIcon() {
            return showLocationIcon;
        }

        public String getLocationIconId() {
            return locationIconId;
        }

        public boolean getShowItemManagerIcon() {
            return showItemManagerIcon;
        }

        public String getItemManagerIconId() {
            return itemManagerIconId;
        }

        public String getBgImageId() {
            return bgImageId;
        }

        public String getIndicatorColor() {
            return indicatorColor;
        }

        public String getItemAlignment() {
            return itemAlignment;
        }

        public String getSelectedBgColor() {
            return selectedBgColor;
        }

        public int getSelectedTextFont() {
            return selectedTextFont;
        }

        public String getSelectedTextColor() {
            return selectedTextColor;
        }

        public String getUnselectedBgColor() {
            return unselectedBgColor;
        }

        public int getTextFont() {
            return textFont;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getBgColor() {
            return bgColor;
        }

        public interface StyleType {
            String navigationMenu_1 = "1";
            String navigationMenu_2 = "2";
        }
    }

    /**
     * Floating block settings: the shared layout fields plus the width, height and corner radius
     * of the floating element.
     */
    public static class FloatingConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * floatingWidth, floatingHeight and floatingRadius each read 0 when absent. Nothing here
         * keeps the radius within half the width or height.
         */
        private int floatingWidth;

        private int floatingHeight;

        private int floatingRadius;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getFloatingWidth() {
            return floatingWidth;
        }

        public int getFloatingHeight() {
            return floatingHeight;
        }

        public int getFloatingRadius() {
            return floatingRadius;
        }

        public interface StyleType {
            String floating_1 = "1";
        }
    }

    /**
     * Commodity-list block settings: the shared layout fields, a title toggle with rows, color and
     * size, an int column count, an image ratio, and show flags for the original and sale prices.
     */
    public static class CommodityListConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private boolean showTitle;

        private int titleRows;

        private String titleColor;

        private int titleFontSize;

        /**
         * An int, like GridListConfig's, unlike the double in CommoditySideslipConfig. It reads 0
         * when absent, so a caller that divides by it must guard against zero.
         */
        private int imageDisplayColumnCount;

        private double imageRatio;

        /**
         * The two price flags are independent, so both prices, one of them, or neither can be
         * shown; each reads false when absent.
         */
        private boolean showPriceOrigin;

        private boolean showPriceSale;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public int getTitleRows() {
            return titleRows;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public int getImageDisplayColumnCount() {
            return imageDisplayColumnCount;
        }

        public double getImageRatio() {
            return imageRatio;
        }

        public boolean getShowPriceOrigin() {
            return showPriceOrigin;
        }

        public boolean getShowPriceSale() {
            return showPriceSale;
        }

        public interface StyleType {
            String commodityList_1 = "1";
            String commodityList_2 = "2";
        }
    }

    /**
     * Friends block settings: the shared layout fields, show flags for topics, view count, like
     * count, comment and share, and text, foreground and background colors.
     */
    public static class FriendsConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private boolean showTopics;

        private boolean showViewCount;

        private boolean showLikeCount;

        private boolean showComment;

        private boolean showShare;

        private String textColor;

        private String foregroundColor;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getShowTopics() {
            return showTopics;
        }

        public boolean getShowViewCount() {
            return showViewCount;
        }

        public boolean getShowLikeCount() {
            return showLikeCount;
        }

        public boolean getShowComment() {
            return showComment;
        }

        public boolean getShowShare() {
            return showShare;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * Friends defines only style "1"; other strings match nothing in this table.
         */
        public interface StyleType {
            String friends_1 = "1";
        }
    }

    /**
     * Recommend block settings: the shared layout fields, a horizontal-scroll flag, cover height
     * and corner radius, a follow-button theme color, a subtitle toggle, title color and size, and
     * a background color.
     */
    public static class RecommendConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private boolean enableHorizontalScroll;

        /**
         * coverHeight is an absolute int, not a ratio as in the slider and special classes, and it
         * reads 0 when absent.
         */
        private int coverHeight;

        private int coverCornerRadius;

        private String followButtonThemeColor;

        private boolean showSubTitle;

        private String titleColor;

        private int titleFontSize;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getEnableHorizontalScroll() {
            return enableHorizontalScroll;
        }

        public int getCoverHeight() {
            return coverHeight;
        }

        public int getCoverCornerRadius() {
            return coverCornerRadius;
        }

        public String getFollowButtonThemeColor() {
            return followButtonThemeColor;
        }

        public boolean getShowSubTitle() {
            return showSubTitle;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String recommend_1 = "1";
        }
    }

    /**
     * Radio block settings: only the nine shared layout fields, like TvConfig. Its StyleType still
     * defines two styles, so style choice is the only per-block option beyond layout.
     */
    public static class RadioConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public interface StyleType {
            String radio_1 = "1";
            String radio_2 = "2";
        }
    }

    /**
     * Common-list block settings: the shared layout fields, a title toggle with rows, color and
     * size, an int column count, an image ratio, a play icon toggle with height, and view and like
     * count flags.
     */
    public static class CommonListConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private boolean showTitle;

        private int titleRows;

        private String titleColor;

        private int titleFontSize;

        /**
         * Int here, double in SideslipConfig, which otherwise has the same play icon and count
         * flags, so the two classes cannot share code that reads this value as one type.
         */
        private int imageDisplayColumnCount;

        private double imageRatio;

        private boolean showPlayIcon;

        private int playIconHeight;

        private boolean showViewCount;

        private boolean showLikeCount;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public int getTitleRows() {
            return titleRows;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public int getImageDisplayColumnCount() {
            return imageDisplayColumnCount;
        }

        public double getImageRatio() {
            return imageRatio;
        }

        public boolean getShowPlayIcon() {
            return showPlayIcon;
        }

        public int getPlayIconHeight() {
            return playIconHeight;
        }

        public boolean getShowViewCount() {
            return showViewCount;
        }

        public boolean getShowLikeCount() {
            return showLikeCount;
        }

        public interface StyleType {
            String commonList_1 = "1";
        }
    }

    /**
     * Commodity side-slip settings: the shared layout fields, a title toggle with rows, color and
     * size, a double column count, an image ratio, and original and sale price flags. It has the
     * same options as CommodityListConfig except for the column-count type.
     */
    public static class CommoditySideslipConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private boolean showTitle;

        private int titleRows;

        private String titleColor;

        private int titleFontSize;

        /**
         * A double, so 2.5 is kept whole. The same name in CommodityListConfig is an int, so
         * moving a value across truncates it, for example 2.5 becomes 2.
         */
        private double imageDisplayColumnCount;

        private double imageRatio;

        private boolean showPriceOrigin;

        private boolean showPriceSale;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public int getTitleRows() {
            return titleRows;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public double getImageDisplayColumnCount() {
            return imageDisplayColumnCount;
        }

        public double getImageRatio() {
            return imageRatio;
        }

        public boolean getShowPriceOrigin() {
            return showPriceOrigin;
        }

        public boolean getShowPriceSale() {
            return showPriceSale;
        }

        public interface StyleType {
            String commoditySideslip_1 = "1";
            String commoditySideslip_2 = "2";
        }
    }

    /**
     * Shop-list block settings: the shared layout fields, a title toggle with rows, color and
     * size, a double column count, a horizontal-scroll flag and a shop-detail flag. There is no
     * image ratio here.
     */
    public static class ShopListConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private boolean showTitle;

        private int titleRows;

        private String titleColor;

        private int titleFontSize;

        private double imageDisplayColumnCount;

        /**
         * Reads false when absent. It is separate from the same-named flags in the recommend,
         * coupon and flash-sale classes.
         */
        private boolean enableHorizontalScroll;

        private boolean showShopDetail;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public int getTitleRows() {
            return titleRows;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public double getImageDisplayColumnCount() {
            return imageDisplayColumnCount;
        }

        public boolean getEnableHorizontalScroll() {
            return enableHorizontalScroll;
        }

        public boolean getShowShopDetail() {
            return showShopDetail;
        }

        public interface StyleType {
            String shopList_1 = "1";
            String shopList_2 = "2";
        }
    }

    /**
     * E-shop coupon settings: the shared layout fields plus a double column count and a
     * horizontal-scroll flag.
     */
    public static class EshopCouponConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        /**
         * Reads 0.0 when absent. As a double, division by it gives Infinity rather than an
         * exception, so a missing value does not fail loudly.
         */
        private double imageDisplayColumnCount;

        private boolean enableHorizontalScroll;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public double getImageDisplayColumnCount() {
            return imageDisplayColumnCount;
        }

        public boolean getEnableHorizontalScroll() {
            return enableHorizontalScroll;
        }

        public interface StyleType {
            String eshopCoupon_1 = "1";
            String eshopCoupon_2 = "2";
        }
    }

    /**
     * Flash-sale settings: the shared layout fields, a title toggle with rows, color and size, a
     * double column count, an image ratio, price flags, a horizontal-scroll flag and a background
     * color. It has the options of CommoditySideslipConfig plus scroll and background.
     */
    public static class FlashSaleActivityConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private boolean showTitle;

        private int titleRows;

        private String titleColor;

        private int titleFontSize;

        private double imageDisplayColumnCount;

        private double imageRatio;

        private boolean showPriceOrigin;

        private boolean showPriceSale;

        private boolean enableHorizontalScroll;

        private String backgroundColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public boolean getShowTitle() {
            return showTitle;
        }

        public int getTitleRows() {
            return titleRows;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public int getTitleFontSize() {
            return titleFontSize;
        }

        public double getImageDisplayColumnCount() {
            return imageDisplayColumnCount;
        }

        public double getImageRatio() {
            return imageRatio;
        }

        public boolean getShowPriceOrigin() {
            return showPriceOrigin;
        }

        public boolean getShowPriceSale() {
            return showPriceSale;
        }

        public boolean getEnableHorizontalScroll() {
            return enableHorizontalScroll;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public interface StyleType {
            String flashSaleActivity_1 = "1";
        }
    }

    /**
     * Popup block settings: the shared layout fields plus the popup width and height, both ints
     * that read 0 when absent.
     */
    public static class PopupConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private int popupWidth;

        private int popupHeight;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public int getPopupWidth() {
            return popupWidth;
        }

        public int getPopupHeight() {
            return popupHeight;
        }

        public interface StyleType {
            String popup_1 = "1";
        }
    }

    /**
     * Welfare lottery settings: only the nine shared layout fields. It is a separate type from
     * PluginWelfareLotteryConfig even though the two have identical fields.
     */
    public static class WelfareLotteryConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public interface StyleType {
            String welfareLottery_1 = "1";
        }
    }

    /**
     * Plugin welfare lottery settings: only the nine shared layout fields, with the same shape as
     * WelfareLotteryConfig but a distinct class, so a value of one type cannot be assigned to the
     * other.
     */
    public static class PluginWelfareLotteryConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public interface StyleType {
            String pluginWelfareLottery_1 = "1";
        }
    }

    /**
     * Plugin SOS settings: only the nine shared layout fields, with its own single style "1".
     */
    public static class PluginSOSConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private String blockBackgroundColor;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public interface StyleType {
            String pluginSOS_1 = "1";
        }
    }

    /**
     * Plugin CMS list settings: the shared layout fields, with blockBackgroundColor declared after
     * the radii, which changes nothing because access is by name, plus a themeColor. It has no
     * backgroundColor field.
     */
    public static class PluginCmsListQuxianConfig implements Serializable {
        private int marginTop;

        private int marginLeft;

        private int marginRight;

        private int marginBottom;

        private int borderTopLeftRadius;

        private int borderBottomLeftRadius;

        private int borderTopRightRadius;

        private int borderBottomRightRadius;

        private String blockBackgroundColor;

        /**
         * Reads null when absent. It is unrelated to the themeColor in VideoConfig even though the
         * two share a name.
         */
        private String themeColor;

        public int getMarginTop() {
            return marginTop;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getMarginBottom() {
            return marginBottom;
        }

        public int getBorderTopLeftRadius() {
            return borderTopLeftRadius;
        }

        public int getBorderBottomLeftRadius() {
            return borderBottomLeftRadius;
        }

        public int getBorderTopRightRadius() {
            return borderTopRightRadius;
        }

        public int getBorderBottomRightRadius() {
            return borderBottomRightRadius;
        }

        public String getBlockBackgroundColor() {
            return blockBackgroundColor;
        }

        public String getThemeColor() {
            return themeColor;
        }

        public interface StyleType {
            String pluginCmsListQuxian_1 = "1";
        }
    }
}
