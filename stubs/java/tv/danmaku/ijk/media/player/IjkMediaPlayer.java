package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer, which no registry serves. It loads no native library and
 * hands playback to the platform's android.media.MediaPlayer.
 */
public class IjkMediaPlayer extends MediaPlayer {

    /** The platform player needs no native library of its own, so nothing is loaded. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    /** No native profiler runs behind the platform player. */
    public static void native_profileBegin(String libName) {
    }
}
