/*
 * Stand-in for the user center's personal page (argument show_back), a screen that this repo names
 * only by class: it shows its name and arguments (StandInFragment).
 */
package com.norrenia.usercenter.ui.fragment.myinfo;

import com.norrenia.stubs.modules.StandInFragment;

public class MyInfoFragment extends StandInFragment {
}
