/*
 * An ImageView whose picture is clipped to the largest circle that fits the view.
 */
package com.norrenia.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (showCertification) {
            // a certified account's mark: a small blue dot with a white ring at the lower right
            float r = Math.min(getWidth(), getHeight()) / 8f;
            badge.setColor(Color.WHITE);
            canvas.drawCircle(getWidth() - r, getHeight() - r, r, badge);
            badge.setColor(0xFF1E88E5);
            canvas.drawCircle(getWidth() - r, getHeight() - r, r * 0.7f, badge);
        }
    }

    private final android.graphics.Paint badge = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private boolean showCertification;

    /** Shows or hides the certified-account mark over the picture. */
    public void setShowCertification(boolean show) {
        showCertification = show;
        invalidate();
    }
}
