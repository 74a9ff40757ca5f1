/*
 * Binds the tms_eshop_list_block layout: a ConsecutiveScrollerLayout root with top and bottom
 * Space views, an inner ConsecutiveScrollerLayout and a RecyclerView. The inflate overloads
 * produce the root and hand it to bind. bind resolves the children in a fixed order, throws a
 * NullPointerException naming the first absent ID, and otherwise calls the private constructor.
 * The root is reachable both through getRoot and the public rootView field, which hold the same
 * object.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * 电商列表
 */
public final class TmsEshopListBlockBinding implements ViewBinding {
    @NonNull
    private final ConsecutiveScrollerLayout rootView_;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ConsecutiveScrollerLayout concentContainer;
    /**
     * Comes from the recycler_content ID. No adapter or layout manager is attached here, so the
     * caller must configure it before items can show.
     */
    @NonNull
    public final RecyclerView recyclerContent;
    @NonNull
    public final ConsecutiveScrollerLayout rootView;
    @NonNull
    public final Space topSpace;

    private TmsEshopListBlockBinding(@NonNull ConsecutiveScrollerLayout rootView_,
            @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
            @NonNull RecyclerView recyclerContent, @NonNull ConsecutiveScrollerLayout rootView,
            @NonNull Space topSpace) {
        this.rootView_ = rootView_;
        this.bottomSpace = bottomSpace;
        this.concentContainer = concentContainer;
        this.recyclerContent = recyclerContent;
        this.rootView = rootView;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static TmsEshopListBlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TmsEshopListBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params; with attachToRoot false the
        // root itself is returned. A true attachToParent then adds it via addView and needs a
        // non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.tms_eshop_list_block, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TmsEshopListBlockBinding bind(@NonNull View view) {
        // Before each lookup id takes the next ID, so when one returns null the throw below
        // reports that exact view; if top_space is absent, for example, id equals R.id.top_space.
        int id = R.id.bottom_space;
        Space bottomSpace = view.findViewById(id);
        if (bottomSpace != null) {
            id = R.id.concent_container;
            ConsecutiveScrollerLayout concentContainer = view.findViewById(id);
            if (concentContainer != null) {
                id = R.id.recycler_content;
                RecyclerView recyclerContent = view.findViewById(id);
                if (recyclerContent != null) {
                    // The root is cast directly instead of searched for, and throws
                    // ClassCastException if it is not a ConsecutiveScrollerLayout. The same
                    // reference becomes both rootView_ and rootView.
                    ConsecutiveScrollerLayout rootView = (ConsecutiveScrollerLayout) view;
                    id = R.id.top_space;
                    Space topSpace = view.findViewById(id);
                    if (topSpace != null) {
                        return new TmsEshopListBlockBinding(rootView, bottomSpace, concentContainer, recyclerContent, rootView, topSpace);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
