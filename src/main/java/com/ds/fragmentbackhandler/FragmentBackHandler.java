/*
 * A fragment that handles the back press of its host activity before the activity does.
 */
package com.ds.fragmentbackhandler;

public interface FragmentBackHandler {

    /**
     * True when the fragment used the press, so the activity does nothing more.
     */
    boolean onBackPressed();
}
