/*
 * Stand-in for the message center's message list, a screen that this repo names only by class: it
 * shows its name and arguments (StandInFragment).
 */
package com.norrenia.messagecenter.ui.fragment;

import com.norrenia.stubs.modules.StandInFragment;

public class MessageCenterMainFragment extends StandInFragment {
}
