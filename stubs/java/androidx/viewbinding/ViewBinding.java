/*
 * Stand-in for androidx.viewbinding's ViewBinding, which no registry serves here, written for this
 * build: the type that the generated binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    /** The root view of the bound layout. */
    @NonNull
    View getRoot();
}
