/*
 * The attachment grid of a community post: one picture per attachment (an image, or a video's
 * cover with a play mark), laid out as one wide picture, or two per row for 2 and 4 attachments,
 * or three per row otherwise, at most nine. Taps fall through to the row.
 */
package com.norrenia.tms.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrenia.core.common_components.img.ImageManager;
import com.norrenia.core.utils.PixelUtil;
import com.norrenia.tms.model.attachment.AttachmentModel;
import com.norrenia.tms.model.attachment.VideoAttachment;

import java.util.List;

public class TmsGridGroup extends ViewGroup {
    private static final int MAX_COUNT = 9;
    private final int gap;
    private int columns = 3;

    public TmsGridGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = PixelUtil.dp2px(context, 4);
    }

    /**
     * Shows the attachments; null or none hides the grid.
     */
    public void setChildren(List<AttachmentModel<?>> attachments) {
        removeAllViews();
        int count = attachments == null ? 0 : Math.min(attachments.size(), MAX_COUNT);
        setVisibility(count == 0 ? GONE : VISIBLE);
        columns = count == 1 ? 1 : (count == 2 || count == 4) ? 2 : 3;
        for (int i = 0; i < count; i++) {
            AttachmentModel<?> attachment = attachments.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageManager.getImageLoader().loadImage(image, attachment.getImageThumb());
            if (attachment.getRelatedData() instanceof VideoAttachment.Video) {
                TextView play = new TextView(getContext());
                play.setText("\u25B6");
                play.setTextColor(Color.WHITE);
                play.setTextSize(24);
                cell.addView(play, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            addView(cell);
        }
    }

    /** The side of a cell: a single picture takes two thirds of the width. */
    private int cellSize(int width) {
        return columns == 1 ? width * 2 / 3 : (width - gap * (columns - 1)) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = cellSize(width - getPaddingLeft() - getPaddingRight());
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (getChildCount() + columns - 1) / columns;
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (size + gap);
            int top = getPaddingTop() + (i / columns) * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
