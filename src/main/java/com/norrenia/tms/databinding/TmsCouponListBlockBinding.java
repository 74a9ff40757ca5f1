/*
 * Binds the tms_coupon_list_block layout, whose root ConsecutiveScrollerLayout holds top and
 * bottom Space views, an inner ConsecutiveScrollerLayout and a content RecyclerView. inflate
 * builds the tree, and bind checks the four children in order before constructing the binding. A
 * missing child causes a NullPointerException naming its ID. getRoot and the public rootView field
 * return the same object.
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

public final class TmsCouponListBlockBinding implements ViewBinding {
    @NonNull
    private final ConsecutiveScrollerLayout rootView_;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ConsecutiveScrollerLayout concentContainer;
    /**
     * Filled from recycler_content. This binding only supplies the reference; it sets no adapter
     * or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerContent;
    @NonNull
    public final ConsecutiveScrollerLayout rootView;
    @NonNull
    public final Space topSpace;

    private TmsCouponListBlockBinding(@NonNull ConsecutiveScrollerLayout rootView_,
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
    public static TmsCouponListBlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TmsCouponListBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the block root itself. An explicit
        // addView attaches it when requested, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.tms_coupon_list_block, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TmsCouponListBlockBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the message names the view that failed; it still
        // holds R.id.recycler_content if the RecyclerView is missing, for example.
        int id = R.id.bottom_space;
        Space bottomSpace = view.findViewById(id);
        if (bottomSpace != null) {
            id = R.id.concent_container;
            ConsecutiveScrollerLayout concentContainer = view.findViewById(id);
            if (concentContainer != null) {
                id = R.id.recycler_content;
                RecyclerView recyclerContent = view.findViewById(id);
                if (recyclerContent != null) {
                    // The root is the passed view cast, not found by ID, and this one object fills
                    // both rootView_ and rootView.
                    ConsecutiveScrollerLayout rootView = (ConsecutiveScrollerLayout) view;
                    id = R.id.top_space;
                    Space topSpace = view.findViewById(id);
                    if (topSpace != null) {
                        return new TmsCouponListBlockBinding(rootView, bottomSpace, concentContainer, recyclerContent, rootView, topSpace);
                    }
                }
            }
        }
        // Reached only after a null lookup. The resource name of the last ID tried becomes the
        // message text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
