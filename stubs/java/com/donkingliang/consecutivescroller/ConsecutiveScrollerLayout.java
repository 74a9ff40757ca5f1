/*
 * Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout, which no registry serves, written
 * for this build: a vertical container that lays its children out one under another and scrolls
 * them as one column, by touch drag and fling or by scrollTo/scrollBy, clamped at both ends. Each
 * scroll change and each change of the scroll state (0 idle, 1 dragging, 2 flinging) reaches the
 * OnVerticalScrollChangeListener. A wrap_content layout inside another one is as tall as its
 * content, so it never scrolls by itself and its parent scrolls it along. A child whose
 * LayoutParams.isSticky is set stays pinned at the top once scrolled past, until the next sticky
 * child pushes it away; with setAutoAdjustHeightAtBottomView(true) a match_parent bottom child is
 * made shorter by the pinned child's height, so that none of it stays hidden under that child.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Stacks the visible children from top to bottom. onMeasure sums their heights and margins into
 * contentHeight, which sets the range that scrollTo clamps to, and onLayout places the children
 * and pulls the scroll back when that range has shrunk. Drags move the content through scrollBy. A
 * release fast enough starts an OverScroller fling that computeScroll plays out frame by frame.
 * updateSticky reapplies the pinned offsets after each layout and scroll change.
 * ConsecutiveScroller scrolls a scrollable child's own content as part of the one column. This
 * layout only moves its children as whole views, so such a child still scrolls by itself.
 */
public class ConsecutiveScrollerLayout extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface OnVerticalScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnVerticalScrollChangeListener onVerticalScrollChangeListener;
    private int scrollState = SCROLL_STATE_IDLE;
    private int contentHeight;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean autoAdjustHeightAtBottomView;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // sticky children are drawn, and so touched, above the others
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnVerticalScrollChangeListener(OnVerticalScrollChangeListener listener) {
        onVerticalScrollChangeListener = listener;
    }

    public void setAutoAdjustHeightAtBottomView(boolean autoAdjustHeightAtBottomView) {
        this.autoAdjustHeightAtBottomView = autoAdjustHeightAtBottomView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int paddingX = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int bottom = getChildCount() - 1;
        while (bottom >= 0 && getChildAt(bottom).getVisibility() == GONE) {
            bottom--;
        }
        // the height of the last sticky child so far, which stays pinned above the ones below it
        int pinnedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int marginY = lp.topMargin + lp.bottomMargin;
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.MATCH_PARENT && heightMode != MeasureSpec.UNSPECIFIED) {
                // a match_parent child fills one screen of this layout; the bottom one, when
                // autoAdjustHeightAtBottomView is set, only the part below the pinned sticky child
                int pinned = autoAdjustHeightAtBottomView && i == bottom ? pinnedHeight : 0;
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0,
                        heightSize - getPaddingTop() - getPaddingBottom() - marginY - pinned), MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(getChildMeasureSpec(widthMeasureSpec, paddingX + lp.leftMargin + lp.rightMargin,
                    lp.width), childHeightSpec);
            height += child.getMeasuredHeight() + marginY;
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            if (lp.isSticky) {
                pinnedHeight = child.getMeasuredHeight() + marginY;
            }
        }
        contentHeight = height;
        setMeasuredDimension(resolveSize(Math.max(width + paddingX, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        if (getScrollY() > getScrollRange()) {
            scrollTo(0, getScrollRange());
        }
        updateSticky();
    }

    private int getScrollRange() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(y, getScrollRange()));
        if (clamped != getScrollY() || getScrollX() != 0) {
            super.scrollTo(0, clamped);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < getScrollRange();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
        if (onVerticalScrollChangeListener != null) {
            onVerticalScrollChangeListener.onScrollChange(this, t, oldt, scrollState);
        }
    }

    private void setScrollState(int state) {
        if (state != scrollState) {
            scrollState = state;
            if (onVerticalScrollChangeListener != null) {
                onVerticalScrollChangeListener.onScrollChange(this, getScrollY(), getScrollY(), state);
            }
        }
    }

    /** Shifts each sticky child that is scrolled past down to the top, below the next sticky one. */
    private void updateSticky() {
        View next = null;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !((LayoutParams) child.getLayoutParams()).isSticky) {
                continue;
            }
            int shift = Math.max(0, getScrollY() - child.getTop());
            if (next != null) {
                shift = Math.min(shift, Math.max(0, (int) (next.getTop() + next.getTranslationY()) - child.getBottom()));
            }
            child.setTranslationY(shift);
            next = child;
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // the children in order, the non-sticky ones first
        int position = drawingPosition;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < childCount; i++) {
                if (((LayoutParams) getChildAt(i).getLayoutParams()).isSticky == (pass == 1) && position-- == 0) {
                    return i;
                }
            }
        }
        return drawingPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                if (!scroller.isFinished()) {
                    // a touch catches a running fling
                    scroller.abortAnimation();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
                        && canScrollVertically(dy < 0 ? 1 : -1)) {
                    lastY = ev.getY();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag(false);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                return getScrollRange() > 0;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    lastY = ev.getY();
                    startDrag();
                }
                if (dragging) {
                    int dy = (int) (lastY - ev.getY());
                    lastY -= dy;
                    scrollBy(0, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                endDrag(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endDrag(false);
                return true;
        }
        return true;
    }

    private void startDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setScrollState(SCROLL_STATE_DRAGGING);
    }

    private void endDrag(boolean fling) {
        int velocityY = 0;
        if (dragging && fling && velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            velocityY = (int) velocityTracker.getYVelocity();
        }
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (Math.abs(velocityY) > minFlingVelocity && canScrollVertically(velocityY < 0 ? 1 : -1)) {
            scroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, getScrollRange());
            setScrollState(SCROLL_STATE_SETTLING);
            postInvalidateOnAnimation();
        } else if (scroller.isFinished()) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            if (scroller.isFinished()) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {

        /** Whether the child stays pinned at the top once scrolled past. */
        public boolean isSticky;

        /**
         * Sizes and margins come from XML here, but isSticky does not, so it stays false unless
         * code sets it. ConsecutiveScroller's own LayoutParams also reads its app:layout_isSticky
         * attribute.
         */
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
        }
    }
}
