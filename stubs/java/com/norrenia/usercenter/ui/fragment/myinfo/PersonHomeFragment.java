/*
 * Stand-in for the user center's home page of a user (argument user_id), a screen that this repo
 * names only by class: it shows its name and arguments (StandInFragment).
 */
package com.norrenia.usercenter.ui.fragment.myinfo;

import com.norrenia.stubs.modules.StandInFragment;

public class PersonHomeFragment extends StandInFragment {
}
