/*
 * Stand-in for the user center's coin wallet history, a screen that this repo names only by class:
 * it shows its name and arguments (StandInFragment).
 */
package com.norrenia.usercenter.ui.fragment.redPacket.wallet.fragment;

import com.norrenia.stubs.modules.StandInFragment;

public class WalletHistoryFragment extends StandInFragment {
}
