/*
 * The bottom tab bar: one item per IBottomItemData, side by side, each an icon (view id 10010)
 * over a title in its own ConstraintLayout. The selected item shows its selected icon and text
 * colour. A tap selects the item (unless it only opens another screen) and is reported to the
 * BotNavClickListener. The bar has a background colour with rounded corners, or an image.
 */
package com.norrenia.core.widget.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.Util;
import com.norrenia.core.widget.MyRoundJiaoImageView;

import java.util.ArrayList;
import java.util.List;

public class MainTabNavigationView extends FrameLayout {
    /**
     * Every item layout has its own icon with this id, so the id is unique only within one layout.
     * The title's topToBottom constraint and any CustomViewListener find the icon by it.
     */
    public static final int ICON_ID = 10010;
    private final MyRoundJiaoImageView backgroundImage;
    private final LinearLayout itemContainer;
    private final List<IBottomItemData> items = new ArrayList<>();
    private BotNavClickListener botNavClickListener;
    /**
     * -1 means no item is selected, and every item then shows its unselected icon and colour.
     * setBottomItems does not change this value, so a new list keeps the old index.
     */
    private int selectedIndex = -1;
    private int textSelectColor = 0xFF222222;
    private int unSelectColor = 0xFF888888;

    public interface BotNavClickListener {
        void onBotItemClicked(View v, int position, boolean onLongClick);
    }

    public MainTabNavigationView(Context context) {
        this(context, null);
    }

    public MainTabNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping is turned off here, on the item container and on each item layout, so an icon
        // lifted by a negative float margin is drawn past the item's and the bar's bounds instead
        // of being cut off.
        setClipChildren(false);
        setBackgroundColor(Color.WHITE);
        backgroundImage = new MyRoundJiaoImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so the image lies under the items and fills the whole bar.
        addView(backgroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        itemContainer = new LinearLayout(context);
        itemContainer.setClipChildren(false);
        addView(itemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBotNavClickListener(BotNavClickListener botNavClickListener) {
        this.botNavClickListener = botNavClickListener;
    }

    /**
     * Replaces every item and view. A null list leaves the bar empty.
     */
    public void setBottomItems(List<IBottomItemData> list) {
        items.clear();
        itemContainer.removeAllViews();
        if (list == null) {
            return;
        }
        items.addAll(list);
        for (int i = 0; i < items.size(); i++) {
            // With a width of 0 and a weight of 1, each item gets an equal share of the bar, for
            // example 216px each for five items on a 1080px bar.
            itemContainer.addView(createItemView(i, items.get(i)), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        refreshItems();
    }

    private View createItemView(int position, IBottomItemData item) {
        Context context = getContext();
        ConstraintLayout layout = new ConstraintLayout(context);
        layout.setClipChildren(false);
        int padding = Util.dp2px(context, 4);
        layout.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(context);
        icon.setId(ICON_ID);
        // Translation moves only where the icon is drawn, not its layout slot. With -20, for
        // example, the icon is drawn 20px higher while the title stays where it was.
        icon.setTranslationY(item.getFloatMargin());
        Size size = item.getIconSize();
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(size.getWidth(), size.getHeight());
        iconParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        iconParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layout.addView(icon, iconParams);

        TextView title = new TextView(context);
        title.setSingleLine();
        title.setGravity(Gravity.CENTER);
        title.setText(item.getItemTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
        // An empty or null title is gone, so the item is only the icon plus its padding.
        title.setVisibility(TextUtils.isEmpty(item.getItemTitle()) ? GONE : VISIBLE);
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.topToBottom = ICON_ID;
        layout.addView(title, titleParams);

        // position is fixed when the view is created. Items with isUpdateUI false still report the
        // tap but keep the current selection.
        layout.setOnClickListener(v -> {
            if (item.isUpdateUI()) {
                selectedIndex = position;
                refreshItems();
            }
            if (botNavClickListener != null) {
                botNavClickListener.onBotItemClicked(v, position, false);
            }
        });
        // Called after the icon and the title are in place. refreshItems reads child 0 as the icon
        // and child 1 as the title, so any views added here must go after them.
        if (item.getCustomViewListener() != null) {
            item.getCustomViewListener().onAddView(layout);
        }
        return layout;
    }

    /**
     * Selects the item and reports it to the listener as a tap would. The listener hears of it
     * even when the bar has no item views, so the page still shows that tab.
     */
    public void updateSelectedItem(int position) {
        View view = this;
        // For an out-of-range position, such as -1 or any position on an empty bar, the selection
        // stays as it is and the listener receives the bar itself as the view.
        if (position >= 0 && position < items.size()) {
            selectedIndex = position;
            refreshItems();
            view = itemContainer.getChildAt(position);
        }
        if (botNavClickListener != null) {
            botNavClickListener.onBotItemClicked(view, position, false);
        }
    }

    private void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            IBottomItemData item = items.get(i);
            boolean selected = i == selectedIndex;
            ViewGroup layout = (ViewGroup) itemContainer.getChildAt(i);
            // A selected item with no selected url falls back to its unselected icon.
            String url = selected && item.getSelectedUrl() != null ? item.getSelectedUrl() : item.getUnselectedUrl();
            ImageManager.getImageLoader().loadImage((ImageView) layout.getChildAt(0), url);
            ((TextView) layout.getChildAt(1)).setTextColor(selected ? textSelectColor : unSelectColor);
        }
    }

    public void setBackgroundImage(String url) {
        ImageManager.getImageLoader().loadImage(backgroundImage, url);
    }

    /**
     * A solid colour with the corner radii in dp.
     */
    public void setViewBackground(int color, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        float tl = Util.dp2px(getContext(), topLeft), tr = Util.dp2px(getContext(), topRight);
        float br = Util.dp2px(getContext(), bottomRight), bl = Util.dp2px(getContext(), bottomLeft);
        // GradientDrawable reads x and y pairs in the order top-left, top-right, bottom-right,
        // bottom-left.
        drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        setBackground(drawable);
    }

    /**
     * The background image's corner radii in dp.
     */
    public void setBackgroundImageRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // setRadius takes bottomLeft before bottomRight, so these two arguments are swapped
        // relative to this method's own order.
        backgroundImage.setRadius(Util.dp2px(getContext(), topLeft), Util.dp2px(getContext(), topRight),
                Util.dp2px(getContext(), bottomLeft), Util.dp2px(getContext(), bottomRight));
    }

    /**
     * 0 (no colour configured) keeps the current colour.
     */
    public void setTextSelectColor(int color) {
        // 0 is fully transparent black, so it cannot be set as a text colour through this method.
        if (color != 0) {
            textSelectColor = color;
            refreshItems();
        }
    }

    /**
     * 0 (no colour configured) keeps the current colour.
     */
    public void setUnSelectColor(int color) {
        if (color != 0) {
            unSelectColor = color;
            refreshItems();
        }
    }
}
