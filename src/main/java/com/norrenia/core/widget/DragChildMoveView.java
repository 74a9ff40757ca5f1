/*
 * A FrameLayout whose children can be dragged with a finger and stay where they are dropped,
 * kept inside the layout. A touch that does not move past the touch slop is left to the child,
 * so taps still reach it.
 */
package com.norrenia.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Lets a finger move this FrameLayout's children by taking over a gesture once it passes the touch
 * slop. onInterceptTouchEvent records the down point and picks the topmost visible child under it.
 * A move beyond the slop on either axis hands the gesture to onTouchEvent, which shifts that child
 * by each move's delta and keeps it inside the layout. The dragged child and the last point are
 * shared between the two methods, and any action other than down or move ends the drag.
 */
public class DragChildMoveView extends FrameLayout {
    /**
     * Pixels a finger must travel from the down point, on x or y, before the touch counts as a
     * drag.
     */
    private final int touchSlop;
    private View dragged;
    /**
     * downX/downY hold the gesture's start for the slop test; lastX/lastY hold the previous event,
     * so each move adds only its own delta.
     */
    private float downX, downY, lastX, lastY;

    public DragChildMoveView(Context context) {
        this(context, null);
    }

    public DragChildMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragged = childUnder(downX, downY);
                // Answering false lets the down reach the child first, so a tap that never moves
                // far still works.
                return false;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 8, a move from x 100 to 109 intercepts; the child then gets
                // ACTION_CANCEL and later events come to onTouchEvent.
                return dragged != null && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when the child did not take the touch itself.
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) {
                    return false;
                }
                // With a layout 1080 wide and a child 200 wide, x stays within 0 to 880, so a new
                // x of 900 becomes 880.
                dragged.setX(clamp(dragged.getX() + ev.getX() - lastX, getWidth() - dragged.getWidth()));
                dragged.setY(clamp(dragged.getY() + ev.getY() - lastY, getHeight() - dragged.getHeight()));
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            default:
                // The event counts as handled only when a child was being dragged.
                boolean handled = dragged != null;
                dragged = null;
                return handled;
        }
    }

    private View childUnder(float x, float y) {
        // Walks from the last child down because later children draw on top, so the topmost one
        // under the finger wins.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getX() && x < child.getX() + child.getWidth()
                    && y >= child.getY() && y < child.getY() + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    private static float clamp(float value, float max) {
        // When the child is larger than the layout, max is negative and is raised to 0, pinning
        // the child to the left or top edge.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
