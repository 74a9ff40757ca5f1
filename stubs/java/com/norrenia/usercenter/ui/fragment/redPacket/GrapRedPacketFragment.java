/*
 * Stand-in for the user center's red-packet grabbing (argument red_packet_id), a screen that this
 * repo names only by class: it shows its name and arguments (StandInFragment).
 */
package com.norrenia.usercenter.ui.fragment.redPacket;

import com.norrenia.stubs.modules.StandInFragment;

public class GrapRedPacketFragment extends StandInFragment {
}
