/*
 * HorizontalScrollView of the shortcut style-2 row (hsv_view): ShortcutBlockView2 slides it with
 * smoothScrollBy while the page is dragged, and setRatio puts it at a share of its scroll range
 * (0 = start, 1 = end), as when the row has left the screen. Its child is measured with no width
 * at all, so that a wrap_content RecyclerView lays out all its items rather than the view's width
 * of them, and the row gets its whole scroll range.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class TmsHorizontalScrollView extends HorizontalScrollView {

    public TmsHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        super.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    public void setRatio(float ratio) {
        int range = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
        scrollTo((int) (range * ratio), 0);
    }
}
