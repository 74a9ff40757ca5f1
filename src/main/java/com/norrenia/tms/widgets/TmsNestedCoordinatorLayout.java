/*
 * The coordinator of a menu group (tms_suspend_group) as a nested-scrolling child as well: the
 * scroll its content does not use is passed on to its own parent, so a pull-to-refresh around
 * the group starts only once the content is scrolled to its top.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * As a coordinator, it is the nested-scroll parent of its content, and through childHelper it is
 * also a nested-scroll child of its own parent. Each parent callback first runs
 * CoordinatorLayout's own handling (its behaviors), then forwards whatever is left upward, so the
 * order is: content, then behaviors, then the outer parent.
 */
public class TmsNestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild3 {
    /**
     * Holds the child-side state: the enabled flag and the parent found for each scroll type
     * (touch or non-touch).
     */
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * Reused for every pre-scroll so that no array is allocated per touch event.
     */
    private final int[] parentConsumed = new int[2];

    public TmsNestedCoordinatorLayout(Context context) {
        this(context, null);
    }

    public TmsNestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without this, childHelper.startNestedScroll returns false and the outer parent never
        // hears of any scroll.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Opens the upward chain on the same axes and type before the behaviors decide, so the
        // pre-scroll and scroll that follow have a parent to reach. Its result is ignored: this
        // method's answer depends only on the behaviors.
        startNestedScroll(axes, type);
        return super.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The behaviors take their share first, and only the rest goes to the outer parent.
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        // Cleared each time so that nothing from an earlier event is added below if the dispatch
        // leaves the array untouched.
        parentConsumed[0] = parentConsumed[1] = 0;
        dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null, type);
        // The parent's share is added so the content scrolls only what is still left. For example,
        // with dy 30, behaviors taking 10 and the parent taking 20, consumed[1] becomes 30 and the
        // content does not move.
        consumed[0] += parentConsumed[0];
        consumed[1] += parentConsumed[1];
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, @NonNull int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Only the vertical amounts are shifted by what the behaviors took. For example, if the
        // content used 5 of 25, the behaviors write 8 into consumed[1], and the parent is told 13
        // used and 12 left, adding its own share to consumed.
        dispatchNestedScroll(dxConsumed, dyConsumed + consumed[1], dxUnconsumed, dyUnconsumed - consumed[1], null, type, consumed);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        // Releases the parent held for this type; while it is held, the helper's startNestedScroll
        // returns early without finding a parent again.
        stopNestedScroll(type);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The flag lives only in childHelper, which checks it on each start.
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow,
                                     int type, @NonNull int[] consumed) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // The untyped forms of the older interfaces all mean TYPE_TOUCH, a finger drag.
        return startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void stopNestedScroll() {
        stopNestedScroll(ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParent(ViewCompat.TYPE_TOUCH);
    }
}
