/*
 * Stand-in for ijkplayer (tv.danmaku.ijk.media.player, native, not served): the player interface's
 * listener types that the app's players use.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }
}
