/*
 * Binds the tms_block_topnews layout. inflate builds it, and bind looks up its top and bottom
 * Space views and the inner ConsecutiveScrollerLayout, throwing a NullPointerException naming the
 * first ID not found. The root ConsecutiveScrollerLayout is stored twice: in the private field
 * behind getRoot and in the public rootView field.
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
 * 顶头新闻块
 */
public final class TmsBlockTopnewsBinding implements ViewBinding {
    @NonNull
    private final ConsecutiveScrollerLayout rootView_;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ConsecutiveScrollerLayout concentContainer;
    @NonNull
    public final ConsecutiveScrollerLayout rootView;
    @NonNull
    public final Space topSpace;

    private TmsBlockTopnewsBinding(@NonNull ConsecutiveScrollerLayout rootView_,
            @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
            @NonNull ConsecutiveScrollerLayout rootView, @NonNull Space topSpace) {
        this.rootView_ = rootView_;
        this.bottomSpace = bottomSpace;
        this.concentContainer = concentContainer;
        this.rootView = rootView;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static TmsBlockTopnewsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TmsBlockTopnewsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // Attaching, if requested, is done by addView and then needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.tms_block_topnews, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TmsBlockTopnewsBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception below names whichever view was
        // missing; it holds R.id.concent_container, for example, when the inner scroller is
        // absent.
        int id = R.id.bottom_space;
        Space bottomSpace = view.findViewById(id);
        if (bottomSpace != null) {
            id = R.id.concent_container;
            ConsecutiveScrollerLayout concentContainer = view.findViewById(id);
            if (concentContainer != null) {
                // The root is cast directly rather than looked up, so a root of any other type
                // throws ClassCastException. The same reference is passed for both root fields.
                ConsecutiveScrollerLayout rootView = (ConsecutiveScrollerLayout) view;
                id = R.id.top_space;
                Space topSpace = view.findViewById(id);
                if (topSpace != null) {
                    return new TmsBlockTopnewsBinding(rootView, bottomSpace, concentContainer, rootView, topSpace);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
