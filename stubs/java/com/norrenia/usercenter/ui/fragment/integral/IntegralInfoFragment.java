/*
 * Stand-in for the user center's points details, a screen that this repo names only by class: it
 * shows its name and arguments (StandInFragment).
 */
package com.norrenia.usercenter.ui.fragment.integral;

import com.norrenia.stubs.modules.StandInFragment;

public class IntegralInfoFragment extends StandInFragment {
}
