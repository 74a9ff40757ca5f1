/*
 * A bottom tab bar item: title, icon urls for the selected and unselected states, sizes, and a
 * listener that may add its own views (e.g. a badge) to the item's layout. Made with its Builder.
 */
package com.norrenia.core.widget.home;

import android.content.Context;
import android.util.Size;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrenia.core.utils.Util;

public class BottomItemData implements IBottomItemData {
    private String itemTitle;
    private boolean updateUI = true;
    private int textSize = 10;
    private String selectedUrl;
    private String unselectedUrl;
    private Size iconSize;
    private int floatMargin;
    private CustomViewListener customViewListener;

    public interface CustomViewListener {
        /**
         * Called with the item's layout once its icon (id 10010) and title are in it.
         */
        void onAddView(ConstraintLayout layout);
    }

    @Override
    public String getItemTitle() {
        return itemTitle;
    }

    @Override
    public boolean isUpdateUI() {
        return updateUI;
    }

    @Override
    public int getTextSize() {
        return textSize;
    }

    @Override
    public String getSelectedUrl() {
        return selectedUrl;
    }

    @Override
    public String getUnselectedUrl() {
        return unselectedUrl;
    }

    @Override
    public Size getIconSize() {
        return iconSize;
    }

    @Override
    public int getFloatMargin() {
        return floatMargin;
    }

    @Override
    public CustomViewListener getCustomViewListener() {
        return customViewListener;
    }

    public static class Builder {
        private final BottomItemData data = new BottomItemData();

        /**
         * The icon is 24dp square unless setIconSize says otherwise.
         */
        public Builder(Context context) {
            int size = Util.dp2px(context, 24);
            data.iconSize = new Size(size, size);
        }

        public Builder setItemTitle(String itemTitle) {
            data.itemTitle = itemTitle;
            return this;
        }

        public Builder setUpdateUI(boolean updateUI) {
            data.updateUI = updateUI;
            return this;
        }

        /**
         * In sp.
         */
        public Builder setTextSize(int textSize) {
            data.textSize = textSize;
            return this;
        }

        public Builder setSelectedUrl(String selectedUrl) {
            data.selectedUrl = selectedUrl;
            return this;
        }

        public Builder setUnselectedUrl(String unselectedUrl) {
            data.unselectedUrl = unselectedUrl;
            return this;
        }

        /**
         * In pixels.
         */
        public Builder setIconSize(Size iconSize) {
            data.iconSize = iconSize;
            return this;
        }

        /**
         * Moves the icon down by that many pixels; a negative value lifts it towards or above the
         * bar's top edge.
         */
        public Builder setFloatMargin(int floatMargin) {
            data.floatMargin = floatMargin;
            return this;
        }

        public Builder setCustomViewListener(CustomViewListener customViewListener) {
            data.customViewListener = customViewListener;
            return this;
        }

        public BottomItemData create() {
            return data;
        }
    }
}
