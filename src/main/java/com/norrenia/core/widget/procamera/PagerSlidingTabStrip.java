/*
 * A horizontally scrolling row of tabs bound to a ViewPager: one tab per page, titled by the
 * adapter's getPageTitle. Tapping a tab shows its page; the selected tab is drawn bold and dark
 * with an indicator line under it that follows the pager's scrolling. Page changes are passed on
 * to the listener given with setOnPageChangeListener.
 */
package com.norrenia.core.widget.procamera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norrenia.core.utils.Util;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF222222;
    private static final int UNSELECTED_COLOR = 0xFF666666;
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;
    /**
     * The same listener instance is kept so that setViewPager can remove it from the previous
     * pager before adding it to the new one.
     */
    private final PageListener pageListener = new PageListener();
    private ViewPager.OnPageChangeListener delegatePageListener;
    private ViewPager pager;
    /**
     * The page at the left of the current scroll, and in the next field how far the pager has
     * moved towards the following page, from 0 up to just under 1. The indicator is drawn between
     * the two tabs by that fraction.
     */
    private int currentPosition;
    private float currentPositionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A scroll view skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = Util.dp2px(context, 2);
        tabPadding = Util.dp2px(context, 12);
        indicatorPaint.setColor(0xFFE53935);
    }

    /**
     * The tabs are built from the adapter here only, so the pager must already have its adapter.
     * Later changes to the adapter do not rebuild the tabs.
     */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0;
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * Moves the strip's selection to the tab, without changing the pager's page.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        currentPositionOffset = 0;
        updateTabStyles();
        scrollToChild(position, 0);
        invalidate();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            // Only the pager's page changes here. The tab styles and the indicator follow through
            // PageListener.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
        // Posted because the tabs have no positions or widths until layout has run.
        post(() -> scrollToChild(currentPosition, 0));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentPosition;
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Scrolls so that the tab, moved on by offset pixels, sits in the middle of the strip.
     */
    private void scrollToChild(int position, int offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // For example, with a 1080px strip and a tab at left 900 that is 200px wide, this scrolls
        // to 460. HorizontalScrollView clamps the value, so the first and last tabs stop at the
        // edges.
        scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        // Inset by the tab padding, so the line spans the tab's text rather than the whole tab.
        float left = current.getLeft() + tabPadding;
        float right = current.getRight() - tabPadding;
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            // Moves each edge part of the way towards the next tab. With a padding of 36, a tab at
            // 0..200, the next tab at 200..360 and an offset of 0.5, left goes from 36 to 36 +
            // (236 - 36) * 0.5 = 136.
            left += (next.getLeft() + tabPadding - left) * currentPositionOffset;
            right += (next.getRight() - tabPadding - right) * currentPositionOffset;
        }
        // Drawn in content coordinates, so the line scrolls along with the tabs along the bottom
        // edge.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // Follows the swipe by a fraction of the current tab's width, not the distance to
                // the next tab's centre.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            currentPositionOffset = 0;
            // The text style changes only on selection, while the indicator moves continuously in
            // onPageScrolled.
            updateTabStyles();
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Once scrolling stops, this centres the current tab exactly and undoes any drift
                // from the width-based offset in onPageScrolled.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
