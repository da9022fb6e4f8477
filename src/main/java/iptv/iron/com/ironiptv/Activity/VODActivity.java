/*
 * Plays the video URL passed as the "url" extra in a full-screen Ijk video view and keeps the
 * playback position for each URL in the "player_prefs" shared preferences. onCreate loads the
 * native player libraries and attaches the media controller. It then starts from the beginning, or
 * shows a dialog offering to resume or restart when a position is already saved for that URL. A
 * handler poll that runs every 2 seconds toggles the loading spinner and writes the current
 * position back under the URL key, so the next launch for the same URL finds it. The lifecycle
 * callbacks pause, resume, stop and release the player, and onDestroy removes the poll.
 */
package iptv.iron.com.ironiptv.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.widget.Settings;
import iptv.iron.com.ironiptv.widget.media.AndroidMediaController;
import iptv.iron.com.ironiptv.widget.media.IjkVideoView2;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VODActivity extends AppCompatActivity {
    private static final String TAG = "VideoActivity";
    // Immersive sticky full screen with hidden navigation
    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    /**
     * Main-thread handler that drives the position poll; onDestroy removes positionPoll from it.
     */
    Handler pollHandler;
    Runnable positionPoll;
    private View mContentView;
    private Uri mVideoUri;
    /**
     * mMediaUrl is both the stream to play and the preference key for its saved position;
     * restoredText holds that saved position in milliseconds as a string, or null when none
     * exists.
     */
    String mMediaUrl,restoredText;
    /**
     * Set to 1 once a path has been handed to the view. The poll shows the spinner for a
     * non-playing view only when this is 1, so the spinner stays hidden while the resume dialog
     * waits for a choice.
     */
    public int verif = 0;
    private Settings mSettings;
    private AndroidMediaController mMediaController;
    private IjkVideoView2 mVideoView;
    private boolean mBackPressed;
    public CircularProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        ButterKnife.bind(this);
        progress = findViewById(R.id.progress23);
        progress.setVisibility(View.INVISIBLE);
        enterFullScreen();

        // The launching intent must carry a "url" extra.
        mMediaUrl =getIntent().getExtras().getString("url");
        mSettings = new Settings(this);

        try {
            mVideoView.stopPlayback();
            mVideoView.release(true);
        }catch (Exception e){

        }
            // Native ijkplayer libraries must be loaded before the view is given a path to play.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            mVideoView = findViewById(R.id.video_view11);
            mMediaController = new AndroidMediaController(this, false);
            mVideoView.setMediaController(mMediaController);
            SharedPreferences restore = getSharedPreferences("player_prefs", Context.MODE_PRIVATE);
            // For example, if an earlier poll stored "65000" for this URL, restoredText is "65000"
            // and the resume dialog is shown instead of starting playback.
            restoredText = restore.getString(mMediaUrl,null);
            // No saved position, so playback starts at zero with the spinner visible until the
            // poll sees the view playing.
            if(restoredText==null){
                progress.setVisibility(View.VISIBLE);
                mVideoView.setVideoPath(mMediaUrl);
                verif=1;
                mVideoView.start();

        }else
            if(restoredText!=null){
                displayResumeDialog();
            }


        pollHandler = new Handler();
        positionPoll = new Runnable(){
            public void run() {
                Log.d("foo","bar");
        // Spinner hides as soon as playback is running, and it reappears when playback stalls
        // after a path has been set.
        if(mVideoView.isPlaying()){
            progress.setVisibility(View.INVISIBLE);
        }
        if(!mVideoView.isPlaying() && verif==1){
            progress.setVisibility(View.VISIBLE);
        }
                // A zero position is not stored, so a previously saved value survives until
                // playback reports a nonzero position. This covers, for example, the time the
                // resume dialog is still open.
                if(!String.valueOf(mVideoView.getCurrentPosition()).equals("0")) {
                    SharedPreferences.Editor prefEditor = getSharedPreferences("player_prefs", Context.MODE_PRIVATE).edit();
                    // At 65 seconds into playback, "65000" is written under the URL key. apply()
                    // saves asynchronously and does not block the main thread.
                    prefEditor.putString(mMediaUrl, String.valueOf(mVideoView.getCurrentPosition()));
                    prefEditor.apply();
                    Log.d("test22",String.valueOf(mVideoView.getCurrentPosition()));
                }
                // Re-posts itself, so the poll keeps running at 2-second intervals until onDestroy.
                pollHandler.postDelayed(positionPoll, 2000);
            }
        };
        // A zero delay makes the first poll run on the next pass of the main loop; each run then
        // schedules the next.
        pollHandler.postDelayed(positionPoll, 0);
    }


    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            mContentView.setSystemUiVisibility(FULL_SCREEN_FLAGS);
        }
    };
    /**
     * Requests a full-screen window, locks the screen to landscape and keeps the screen on while
     * this window is visible.
     */
    private void enterFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    }


    /**
     * Stops playback and releases the player whenever the activity leaves the screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.stopPlayback();
        mVideoView.release(true);
    }

    /**
     * Removing the callbacks ends the self-rescheduling poll, which would otherwise keep posting
     * itself every 2 seconds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pollHandler.removeCallbacks(positionPoll);
        mVideoView.stopPlayback();
    }

    /**
     * Runs after onCreate as well as when returning to the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mVideoView.stopPlayback();
    }
    /**
     * Builds a non-cancelable dialog with a bold, centred French title asking whether to resume
     * from the last position. The two image buttons come from the alertd layout: the view with id
     * btn_no resumes and btn_yes restarts. Both buttons set the path and verif, show the spinner
     * and dismiss the dialog.
     */
    void displayResumeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        TextView tv = new TextView(getApplicationContext());
        tv.setText("Voulez-vous reprendre le film \u00e0 partir de la derni\u00e8re position ?");
        tv.setBackgroundColor(Color.WHITE);
        tv.setPadding(10,15,15,10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(22);
        tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        builder.setCustomTitle(tv);
        builder.setCancelable(false);

        LayoutInflater factory = getLayoutInflater();
        final View dialogView = factory.inflate(R.layout.alertd, null,false);
        final ImageButton resumeButton = dialogView.findViewById(R.id.btn_no);
        final ImageButton restartButton = dialogView.findViewById(R.id.btn_yes);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.show();
        // The message view is styled only after show(), because the dialog's views exist only once
        // it is displayed.
        TextView messageText = dialog.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);
        messageText.setTextSize(20);
        messageText.setTypeface(messageText.getTypeface(), Typeface.BOLD);
        resumeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    verif=1;
                    mVideoView.setVideoPath(mMediaUrl);
                    // Seeks to the saved position, for example "65000" to 65 seconds. A
                    // non-numeric value throws NumberFormatException, which is caught before
                    // dismiss(), so the dialog then stays open.
                    mVideoView.seekTo(Integer.parseInt(restoredText));
                    progress.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Restart ignores the saved value. The poll overwrites it once the new playback reports a
        // nonzero position.
        restartButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    verif=1;
                    mVideoView.setVideoPath(mMediaUrl);
                    mVideoView.start();
                    progress.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        resumeButton.setFocusable(true);
        resumeButton.setFocusableInTouchMode(true);
        // The resume button takes focus first, so remote or D-pad navigation starts there. The
        // focus listeners below swap each button between its normal and highlighted drawable.
        resumeButton.requestFocus();
        resumeButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    resumeButton.setBackgroundResource(R.drawable.reprendre2);
                }
                else {
                    resumeButton.setBackgroundResource(R.drawable.reprendre);
                }
            }
        });
        restartButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    restartButton.setBackgroundResource(R.drawable.recomancer2);
                }
                else {
                    restartButton.setBackgroundResource(R.drawable.recomancer);
                }
            }
        });



    }

}
