/*
 * setVideoPath leads to openVideo, which releases any previous player, builds a new IjkMediaPlayer
 * and prepares it asynchronously. Its onPrepared sets mPrepared and applies the kept seek and
 * start. The control calls that reach the player check mPrepared first, and until then they answer
 * 0, -1 or false. release clears mPrepared but clears the pending start only when asked, so
 * reopening a path keeps a start that was already requested.
 */
package iptv.iron.com.ironiptv.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view that plays through IjkMediaPlayer. Like the platform VideoView, a start() or seekTo()
 * given before the media is prepared is kept and applied once it is. Playback does not wait for the
 * drawing surface: the surface is handed to the player whenever it exists.
 */
public class IjkVideoView2 extends SurfaceView implements MediaController.MediaPlayerControl, SurfaceHolder.Callback {
    private static final String TAG = "IjkVideoView2";

    /**
     * Kept after release so that resume can open the same stream again.
     */
    private String mPath;
    private IjkMediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private MediaController mMediaController;
    /**
     * True only from onPrepared until the next release.
     */
    private boolean mPrepared;
    private boolean mStartWhenPrepared;
    /**
     * Pending seek in milliseconds; 0 means none.
     */
    private int mSeekWhenPrepared;

    public IjkVideoView2(Context context) {
        this(context, null);
    }

    public IjkVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setVideoPath(String path) {
        mPath = path;
        // A seek kept for the previous stream is not carried over to the new one.
        mSeekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        // release(false) keeps mStartWhenPrepared, so when ChannelActivity switches channels
        // during playback, the new stream starts as soon as it is prepared.
        release(false);
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                // A kept seek to 0 cannot be told apart from no seek, so it is skipped.
                if (mSeekWhenPrepared != 0) {
                    seekTo(mSeekWhenPrepared);
                }
                // The start follows the seek so that playback begins at the kept position.
                if (mStartWhenPrepared) {
                    start();
                }
            }
        });
        try {
            mMediaPlayer.setDataSource(mPath);
            // If there is no surface yet, surfaceCreated hands it over later.
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "Unable to open " + mPath, e);
            release(false);
        }
    }

    public void setMediaController(MediaController controller) {
        mMediaController = controller;
        controller.setMediaPlayer(this);
        controller.setAnchorView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The controls appear only after preparation, and every touch is consumed either way.
        if (mMediaController != null && mPrepared) {
            mMediaController.show();
        }
        return true;
    }

    @Override
    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
        }
        // Set even when prepared, so that a start given before preparation is applied in
        // onPrepared.
        mStartWhenPrepared = true;
    }

    @Override
    public void pause() {
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        // Clearing the flag cancels a start that is still waiting for preparation.
        mStartWhenPrepared = false;
    }

    /** Opens the last path again when the player was released, as after onStop. */
    public void resume() {
        // Does nothing while a player exists, prepared or not.
        if (mMediaPlayer == null && mPath != null) {
            openVideo();
        }
    }

    @Override
    public void seekTo(int msec) {
        if (mPrepared) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        // -1 is the value the controller gets while the length is unknown.
        return mPrepared ? mMediaPlayer.getDuration() : -1;
    }

    public void stopPlayback() {
        if (mPrepared) {
            mMediaPlayer.stop();
        }
        release(true);
    }

    /** Frees the player; with cleartargetstate a start asked for earlier is forgotten too. */
    public void release(boolean cleartargetstate) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        if (cleartargetstate) {
            mStartWhenPrepared = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    @Override
    public int getBufferPercentage() {
        // No buffering is reported, so the controller shows no buffered part.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
