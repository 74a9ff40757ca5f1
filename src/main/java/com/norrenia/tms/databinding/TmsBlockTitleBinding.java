/*
 * Holds typed references to every view in the tms_block_title layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind finds each required child by ID and throws a NullPointerException naming
 * the first one that is absent; otherwise it hands them all to the private constructor. The root
 * is a ConsecutiveScrollerLayout, exposed both through getRoot and the public rootView field,
 * which bind fills with the same object. The title row has left, center and right slots, each with
 * a LinearLayoutCompat, an AppCompatImageView, a default ImageView and a TextView.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

/**
 * 标题块
 */
public final class TmsBlockTitleBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns. bind stores the same object here
     * and in rootView, so these two fields always point to one view.
     */
    @NonNull
    private final ConsecutiveScrollerLayout rootView_;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final ConsecutiveScrollerLayout concentContainer;
    @NonNull
    public final AppCompatImageView imageCenter;
    @NonNull
    public final ImageView imageCenterDefault;
    @NonNull
    public final AppCompatImageView imageLeft;
    @NonNull
    public final ImageView imageLeftDefault;
    @NonNull
    public final AppCompatImageView imageRight;
    @NonNull
    public final ImageView imageRightDefault;
    @NonNull
    public final LinearLayoutCompat linearCenter;
    @NonNull
    public final LinearLayoutCompat linearLeft;
    @NonNull
    public final LinearLayoutCompat linearRight;
    @NonNull
    public final ConsecutiveScrollerLayout rootView;
    @NonNull
    public final TextView textCenter;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final RelativeLayout titleContainer;
    @NonNull
    public final Space topSpace;

    private TmsBlockTitleBinding(@NonNull ConsecutiveScrollerLayout rootView_,
            @NonNull Space bottomSpace, @NonNull ConsecutiveScrollerLayout concentContainer,
            @NonNull AppCompatImageView imageCenter, @NonNull ImageView imageCenterDefault,
            @NonNull AppCompatImageView imageLeft, @NonNull ImageView imageLeftDefault,
            @NonNull AppCompatImageView imageRight, @NonNull ImageView imageRightDefault,
            @NonNull LinearLayoutCompat linearCenter, @NonNull LinearLayoutCompat linearLeft,
            @NonNull LinearLayoutCompat linearRight, @NonNull ConsecutiveScrollerLayout rootView,
            @NonNull TextView textCenter, @NonNull TextView textLeft, @NonNull TextView textRight,
            @NonNull RelativeLayout titleContainer, @NonNull Space topSpace) {
        this.rootView_ = rootView_;
        this.bottomSpace = bottomSpace;
        this.concentContainer = concentContainer;
        this.imageCenter = imageCenter;
        this.imageCenterDefault = imageCenterDefault;
        this.imageLeft = imageLeft;
        this.imageLeftDefault = imageLeftDefault;
        this.imageRight = imageRight;
        this.imageRightDefault = imageRightDefault;
        this.linearCenter = linearCenter;
        this.linearLeft = linearLeft;
        this.linearRight = linearRight;
        this.rootView = rootView;
        this.textCenter = textCenter;
        this.textLeft = textLeft;
        this.textRight = textRight;
        this.titleContainer = titleContainer;
        this.topSpace = topSpace;
    }

    @Override
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return this.rootView_;
    }

    /**
     * No parent is given, so the root gets no parent-derived layout params and is attached
     * nowhere; the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static TmsBlockTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root's layout params can be generated from
     * it. attachToRoot is always false here, and attaching is left to the explicit addView below,
     * so a true attachToParent requires a non-null viewGroup.
     */
    @NonNull
    public static TmsBlockTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.tms_block_title, viewGroup, false);
        // Attaching after inflation keeps the returned View the layout root. With attachToRoot
        // true the inflater would return the parent instead, and bind would then search and cast
        // the wrong view.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child by ID in a fixed order, with one nested null check per view, so
     * only a complete set reaches the constructor. id always holds the ID being looked up, so a
     * failed check reports exactly that view. For example, if image_right is absent, id still
     * equals R.id.image_right and the message ends with that entry name. The view passed in must
     * itself be a ConsecutiveScrollerLayout, or the cast further down throws ClassCastException.
     */
    @NonNull
    public static TmsBlockTitleBinding bind(@NonNull View view) {
        // findViewById checks the view itself and then all its descendants, so with duplicate IDs
        // in the layout the first match found is the one bound.
        int id = R.id.bottom_space;
        Space bottomSpace = view.findViewById(id);
        if (bottomSpace != null) {
            id = R.id.concent_container;
            ConsecutiveScrollerLayout concentContainer = view.findViewById(id);
            if (concentContainer != null) {
                id = R.id.image_center;
                AppCompatImageView imageCenter = view.findViewById(id);
                if (imageCenter != null) {
                    id = R.id.image_center_default;
                    ImageView imageCenterDefault = view.findViewById(id);
                    if (imageCenterDefault != null) {
                        id = R.id.image_left;
                        AppCompatImageView imageLeft = view.findViewById(id);
                        if (imageLeft != null) {
                            id = R.id.image_left_default;
                            ImageView imageLeftDefault = view.findViewById(id);
                            if (imageLeftDefault != null) {
                                id = R.id.image_right;
                                AppCompatImageView imageRight = view.findViewById(id);
                                if (imageRight != null) {
                                    id = R.id.image_right_default;
                                    ImageView imageRightDefault = view.findViewById(id);
                                    if (imageRightDefault != null) {
                                        id = R.id.linear_center;
                                        LinearLayoutCompat linearCenter = view.findViewById(id);
                                        if (linearCenter != null) {
                                            id = R.id.linear_left;
                                            LinearLayoutCompat linearLeft = view.findViewById(id);
                                            if (linearLeft != null) {
                                                id = R.id.linear_right;
                                                LinearLayoutCompat linearRight = view.findViewById(id);
                                                if (linearRight != null) {
                                                    // The root is not looked up by ID: the passed view
                                                    // is cast directly, and this one object later fills
                                                    // both rootView_ and rootView.
                                                    ConsecutiveScrollerLayout rootView = (ConsecutiveScrollerLayout) view;
                                                    id = R.id.text_center;
                                                    TextView textCenter = view.findViewById(id);
                                                    if (textCenter != null) {
                                                        id = R.id.text_left;
                                                        TextView textLeft = view.findViewById(id);
                                                        if (textLeft != null) {
                                                            id = R.id.text_right;
                                                            TextView textRight = view.findViewById(id);
                                                            if (textRight != null) {
                                                                id = R.id.title_container;
                                                                RelativeLayout titleContainer = view.findViewById(id);
                                                                if (titleContainer != null) {
                                                                    id = R.id.top_space;
                                                                    Space topSpace = view.findViewById(id);
                                                                    if (topSpace != null) {
                                                                        // Arguments follow the constructor's parameter
                                                                        // order, which is the root and then the fields in
                                                                        // alphabetical order. Several views share a type, so
                                                                        // swapping two of them here would still compile but
                                                                        // bind the wrong widgets.
                                                                        return new TmsBlockTitleBinding(rootView, bottomSpace, concentContainer, imageCenter, imageCenterDefault, imageLeft, imageLeftDefault, imageRight, imageRightDefault, linearCenter, linearLeft, linearRight, rootView, textCenter, textLeft, textRight, titleContainer, topSpace);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // package:type/entry name, and throws Resources.NotFoundException instead if the ID has no
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
