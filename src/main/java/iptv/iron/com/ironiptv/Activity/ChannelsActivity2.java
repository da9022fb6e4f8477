package iptv.iron.com.ironiptv.Activity;

import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Live TV with the platform VideoView and MediaController, as VODActivity2 plays films; the list,
 * the category name and the filter are ChannelActivity's.
 */
public class ChannelsActivity2 extends ChannelActivity {

    private VideoView videoView;

    @Override
    protected View createPlayer() {
        videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        return videoView;
    }

    @Override
    protected void play(String url) {
        videoView.setVideoPath(url);
        videoView.start();
    }

    @Override
    protected void stopPlayer() {
        videoView.stopPlayback();
    }
}
