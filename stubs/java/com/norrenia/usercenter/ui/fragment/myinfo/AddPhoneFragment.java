/*
 * Stand-in for the user center's phone-number binding, a screen that this repo names only by
 * class: it shows its name and arguments (StandInFragment).
 */
package com.norrenia.usercenter.ui.fragment.myinfo;

import com.norrenia.stubs.modules.StandInFragment;

public class AddPhoneFragment extends StandInFragment {
}
