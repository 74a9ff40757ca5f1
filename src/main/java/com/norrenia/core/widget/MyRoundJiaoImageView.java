/*
 * An ImageView with its own radius for each corner (in pixels); the picture is clipped to that
 * rounded rectangle.
 */
package com.norrenia.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MyRoundJiaoImageView extends AppCompatImageView {
    private final Path clip = new Path();
    /**
     * Corner radii in the order Path.addRoundRect reads them: an x and a y radius for top-left,
     * top-right, bottom-right, then bottom-left. They are all zero until setRadius is called, so
     * until then the clip is the plain rectangle.
     */
    private final float[] radii = new float[8];

    public MyRoundJiaoImageView(Context context) {
        super(context);
    }

    public MyRoundJiaoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each corner gets the same x and y radius, so every corner is a circular arc. bottomLeft is
     * the third parameter here but fills the last pair of the array.
     */
    public void setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        updateClip();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The clip is built from getWidth and getHeight, so it has to be rebuilt on every size
        // change.
        updateClip();
    }

    private void updateClip() {
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore limit the clip to the picture, so nothing the canvas draws after onDraw
        // is clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
