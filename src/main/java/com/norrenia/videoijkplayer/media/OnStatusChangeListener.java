/*
 * Told each time the player's MediaVideoView changes state; the status is one of the
 * MediaVideoView.STATE_* values (0 once the player is idle again after a release).
 */
package com.norrenia.videoijkplayer.media;

public interface OnStatusChangeListener {

    void onStatusChange(int status);
}
