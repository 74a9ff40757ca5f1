/*
 * A text that shows its first lines only, with a tip below it ("全文" / "收起") that expands or
 * folds it. The tip shows only when the text is longer than the folded lines.
 */
package com.norrenia.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrenia.core.R;
import com.norrenia.core.utils.StringUtil;

public class MyCollapseeView extends LinearLayout {
    private static final int COLLAPSED_LINES = 5;
    private final TextView content;
    private final TextView tips;
    private boolean collapsed = true;

    public MyCollapseeView(Context context) {
        this(context, null);
    }

    public MyCollapseeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        tips = new TextView(context);
        addView(content);
        addView(tips);
        tips.setOnClickListener(v -> {
            collapsed = !collapsed;
            updateState();
        });
    }

    public void setText(CharSequence text) {
        collapsed = true;
        content.setText(text);
        updateState();
        // The line count is known once the text is laid out at the view's width.
        content.post(this::updateState);
    }

    public void setTextColor(int color) {
        content.setTextColor(color);
    }

    public void setTipsColor(int color) {
        tips.setTextColor(color);
    }

    private void updateState() {
        content.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        tips.setText(collapsed ? R.string.core_collapse_expand : R.string.core_collapse_fold);
        tips.setVisibility(fullLineCount() > COLLAPSED_LINES ? VISIBLE : GONE);
    }

    /**
     * The lines the whole text takes at the content's width; 0 before the view is laid out.
     */
    private int fullLineCount() {
        int width = content.getWidth() - content.getPaddingLeft() - content.getPaddingRight();
        if (width <= 0) {
            return 0;
        }
        return StringUtil.measureTextViewHeight(content, content.getText().toString(), width, Integer.MAX_VALUE)[0];
    }
}
