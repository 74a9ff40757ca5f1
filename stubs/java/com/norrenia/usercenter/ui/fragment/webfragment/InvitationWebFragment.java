/*
 * Stand-in for the user center's invite-a-friend web page, a screen that this repo names only by
 * class: it shows its name and arguments (StandInFragment).
 */
package com.norrenia.usercenter.ui.fragment.webfragment;

import com.norrenia.stubs.modules.StandInFragment;

public class InvitationWebFragment extends StandInFragment {
}
