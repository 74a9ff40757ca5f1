/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseItemProvider, which no registry serves,
 * written for this build: binds the rows of one view type of a MultipleItemRvAdapter. mContext is
 * set by the adapter before the provider's first row is made.
 */
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;

    /** The view type whose rows this provider makes and binds. */
    public abstract int viewType();

    /** The row layout. */
    public abstract int layout();

    public abstract void convert(V helper, T data, int position);
}
