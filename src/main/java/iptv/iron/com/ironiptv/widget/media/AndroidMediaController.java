/*
 * Passes useFastForward to MediaController; with false, as ChannelActivity gives, the rewind and
 * fast-forward buttons are left out.
 */
package iptv.iron.com.ironiptv.widget.media;

import android.content.Context;
import android.widget.MediaController;

/**
 * The platform's playback controls for IjkVideoView2.
 */
public class AndroidMediaController extends MediaController {

    public AndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }
}
