/*
 * Holds typed references to the views of the tms_block_video layout: thumbnail, play and logo
 * images, duration and state buttons, a title, a RecyclerView and several containers inside a
 * ConsecutiveScrollerLayout root. The inflate overloads build that tree and pass its root to bind.
 * bind looks up every child by ID in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing ID. rootView and the private rootView_ behind
 * getRoot always hold the same object.
 */
package com.norrenia.tms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenia.tms.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

/**
 * 视频块
 */
public final class TmsBlockVideoBinding implements ViewBinding {
    /**
     * Backs getRoot. bind sets it from the cast root view, as it does the public rootView.
     */
    @NonNull
    private final ConsecutiveScrollerLayout rootView_;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final QMUIRoundButton buttonDuration;
    @NonNull
    public final ConsecutiveScrollerLayout concentContainer;
    @NonNull
    public final LinearLayout contentVideoLayout;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final ImageView imagePlay;
    /**
     * Typed as QMUIRadiusImageView2, so bind throws ClassCastException if the layout
     * declares image_thumb with another class.
     */
    @NonNull
    public final QMUIRadiusImageView2 imageThumb;
    @NonNull
    public final RecyclerView recyclerMultiply;
    @NonNull
    public final ConsecutiveScrollerLayout rootView;
    /**
     * Typed as QMUIRoundButton, so the text_state view in the layout must be of that class for
     * bind to succeed.
     */
    @NonNull
    public final QMUIRoundButton textState;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final QMUIRoundFrameLayout videoContainer;

    private TmsBlockVideoBinding(@NonNull ConsecutiveScrollerLayout rootView_,
            @NonNull Space bottomSpace, @NonNull QMUIRoundButton buttonDuration,
            @NonNull ConsecutiveScrollerLayout concentContainer,
            @NonNull LinearLayout contentVideoLayout, @NonNull ImageView imageLogo,
            @NonNull ImageView imagePlay, @NonNull QMUIRadiusImageView2 imageThumb,
            @NonNull RecyclerView recyclerMultiply, @NonNull ConsecutiveScrollerLayout rootView,
            @NonNull QMUIRoundButton textState, @NonNull TextView textTitle,
            @NonNull Space topSpace, @NonNull QMUIRoundFrameLayout videoContainer) {
        this.rootView_ = rootView_;
        this.bottomSpace = bottomSpace;
        this.buttonDuration = buttonDuration;
        this.concentContainer = concentContainer;
        this.contentVideoLayout = contentVideoLayout;
        this.imageLogo = imageLogo;
        this.imagePlay = imagePlay;
        this.imageThumb = imageThumb;
        this.recyclerMultiply = recyclerMultiply;
        this.rootView = rootView;
        this.textState = textState;
        this.textTitle = textTitle;
        this.topSpace = topSpace;
        this.videoContainer = videoContainer;
    }

    @Override
    @NonNull
    public ConsecutiveScrollerLayout getRoot() {
        return this.rootView_;
    }

    @NonNull
    public static TmsBlockVideoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attachToRoot is false so the
     * returned View is the block root that bind expects. A true attachToParent then adds it
     * explicitly, which requires viewGroup to be non-null.
     */
    @NonNull
    public static TmsBlockVideoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.tms_block_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id first and nests the next lookup under a null check, so the first absent
     * view stops the chain and the throw below reports it. If recycler_multiply is missing, for
     * example, the checks for bottom_space through image_thumb pass, id equals
     * R.id.recycler_multiply and the message ends with that entry name. The root cast is never
     * reached in that case.
     */
    @NonNull
    public static TmsBlockVideoBinding bind(@NonNull View view) {
        int id = R.id.bottom_space;
        Space bottomSpace = view.findViewById(id);
        if (bottomSpace != null) {
            id = R.id.button_duration;
            QMUIRoundButton buttonDuration = view.findViewById(id);
            if (buttonDuration != null) {
                id = R.id.concent_container;
                ConsecutiveScrollerLayout concentContainer = view.findViewById(id);
                if (concentContainer != null) {
                    id = R.id.content_video_layout;
                    LinearLayout contentVideoLayout = view.findViewById(id);
                    if (contentVideoLayout != null) {
                        id = R.id.image_logo;
                        ImageView imageLogo = view.findViewById(id);
                        if (imageLogo != null) {
                            id = R.id.image_play;
                            ImageView imagePlay = view.findViewById(id);
                            if (imagePlay != null) {
                                id = R.id.image_thumb;
                                QMUIRadiusImageView2 imageThumb = view.findViewById(id);
                                if (imageThumb != null) {
                                    id = R.id.recycler_multiply;
                                    RecyclerView recyclerMultiply = view.findViewById(id);
                                    if (recyclerMultiply != null) {
                                        // The root is cast partway through the chain, only after
                                        // the earlier lookups have succeeded. The view passed in
                                        // must itself be a ConsecutiveScrollerLayout.
                                        ConsecutiveScrollerLayout rootView = (ConsecutiveScrollerLayout) view;
                                        id = R.id.text_state;
                                        QMUIRoundButton textState = view.findViewById(id);
                                        if (textState != null) {
                                            id = R.id.text_title;
                                            TextView textTitle = view.findViewById(id);
                                            if (textTitle != null) {
                                                id = R.id.top_space;
                                                Space topSpace = view.findViewById(id);
                                                if (topSpace != null) {
                                                    id = R.id.video_container;
                                                    QMUIRoundFrameLayout videoContainer = view.findViewById(id);
                                                    if (videoContainer != null) {
                                                        // Arguments follow the constructor's field order.
                                                        // The two QMUIRoundButtons, the two ImageViews and
                                                        // the two Spaces share types, so a swap here would
                                                        // compile yet bind them to the wrong fields.
                                                        return new TmsBlockVideoBinding(rootView, bottomSpace, buttonDuration, concentContainer, contentVideoLayout, imageLogo, imagePlay, imageThumb, recyclerMultiply, rootView, textState, textTitle, topSpace, videoContainer);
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
        // Reached only when a lookup returned null. The numeric ID is turned into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
