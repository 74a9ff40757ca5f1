/*
 * Binds the tms_block_welfarelottery layout: a ConsecutiveScrollerLayout root holding top and
 * bottom Space views and an inner ConsecutiveScrollerLayout. Unlike the other block bindings here,
 * the root is kept only in the private rootView field, reachable through getRoot, with no public
 * alias.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * 福利彩票块
 */
public final class TmsBlockWelfarelotteryBinding implements ViewBinding {
    @NonNull
    private final ConsecutiveScrollerLayout rootView;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ConsecutiveScrollerLayout concentContainer;
    @NonNull
    public final Space topSpace;

    private TmsBlockWelfarelotteryBinding(@NonNull ConsecutiveScrollerLayout rootView,
            @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
            @NonNull Space topSpace) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.concentContainer = concentContainer;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TmsBlockWelfarelotteryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TmsBlockWelfarelotteryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches the view. When attachToParent is true the view is added
        // afterwards, so viewGroup must then be non-null.
        View root = layoutInflater.inflate(R.layout.tms_block_welfarelottery, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TmsBlockWelfarelotteryBinding bind(@NonNull View view) {
        // Three lookups run in order, and id tracks the current one so a failure names that view
        // in the exception.
        int id = R.id.bottom_space;
        Space bottomSpace = view.findViewById(id);
        if (bottomSpace != null) {
            id = R.id.concent_container;
            ConsecutiveScrollerLayout concentContainer = view.findViewById(id);
            if (concentContainer != null) {
                id = R.id.top_space;
                Space topSpace = view.findViewById(id);
                if (topSpace != null) {
                    // The root is cast inline, only after all three children are found; a root
                    // that is not a ConsecutiveScrollerLayout throws ClassCastException here.
                    return new TmsBlockWelfarelotteryBinding((ConsecutiveScrollerLayout) view, bottomSpace, concentContainer, topSpace);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
