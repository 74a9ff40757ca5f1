/*
 * Stand-in for the user center's content list of a reading or sharing daily task (argument
 * day_task_key), a screen that this repo names only by class: it shows its name and arguments
 * (StandInFragment).
 */
package com.norrenia.usercenter.ui.fragment.daytask.fragment;

import com.norrenia.stubs.modules.StandInFragment;

public class DayTaskDetailFragment extends StandInFragment {
}
