/*
 * Stand-in for the message center's page shown for a message it cannot open, a screen that this
 * repo names only by class: it shows its name and arguments (StandInFragment).
 */
package com.norrenia.messagecenter.ui.fragment;

import com.norrenia.stubs.modules.StandInFragment;

public class DefaultMessageClickFragment extends StandInFragment {
}
