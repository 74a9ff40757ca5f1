/*
 * Stand-in for ijkplayer's IMediaPlayer type, which no registry serves. Only the type is kept: the
 * app's player callbacks hand one on and no caller touches its members. Playback itself goes
 * through the framework's MediaPlayer (MediaVideoView implements this type).
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
