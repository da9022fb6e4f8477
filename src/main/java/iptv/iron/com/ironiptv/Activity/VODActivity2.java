/*
 * Alternate player that streams the "url" extra through the platform VideoView and MediaController
 * in a landscape, full-screen window. onCreate starts playback at once and shows an indeterminate,
 * cancelable progress dialog. The video's prepared listener dismisses that dialog. No playback
 * position is read or saved here, and the back key simply finishes the activity.
 */
package iptv.iron.com.ironiptv.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.ButterKnife;

import iptv.iron.com.ironiptv.Adapter.NavDrawerListAdapter;
import iptv.iron.com.ironiptv.Model.Categorie;
import iptv.iron.com.ironiptv.Model.Chaine;
import iptv.iron.com.ironiptv.R;

import java.util.ArrayList;
import java.util.List;

public class VODActivity2 extends AppCompatActivity {

    /**
     * The log tag uses ChannelActivity's simple name, not this class's.
     */
    private static final String TAG = ChannelActivity.class.getSimpleName();
    // Immersive sticky full screen with hidden navigation
    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    private View mContentView;
    private View mControlsView;
    VideoView videoView;
    ProgressDialog progressDialog ;
    FrameLayout frame;

    private String mMediaUrl;

    private int anPosCat;
    ArrayList<Chaine> AllChaines ;
    ListView listNavDrawer ;
    NavDrawerListAdapter NavAdapter;
    SQLiteDatabase db;
    private TextView NameCatgorie;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private ImageButton home,settings;
    private MediaController mediaControls;
    private int position;
    private int posCat,posCh;
    private String TAG_DATABASE="eiptv";
    private List<Categorie> categories = new ArrayList<Categorie>();

    private ImageButton Next_Categorie,previous_Categorie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod2);
        ButterKnife.bind(this);
        enterFullScreen();
        frame=findViewById(R.id.relativeLayoutLiveVideo1);

        // The launching intent must carry a "url" extra; it is the only input this screen reads.
        mMediaUrl =getIntent().getExtras().getString("url");
        try {
            Toast.makeText(getApplicationContext(),"player 2",Toast.LENGTH_SHORT).show();
            Log.d("******",mMediaUrl);
            // The playback view is held only in this local variable, which shadows the videoView
            // field.
            VideoView videoView=findViewById(R.id.videoView11);
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            // mediaControls starts as null in each new instance, so one controller is created and
            // attached per creation.
            if (mediaControls == null) {
                mediaControls = new MediaController(this);
                videoView.setMediaController(mediaControls);
            }
            videoView.setVideoPath(mMediaUrl);
            videoView.start();
            videoView.requestFocus();
            //we also set an setOnPreparedListener in order to know when the video file is ready for playback

            progressDialog = ProgressDialog.show(this, "Please wait ...", "Retrieving data ...", true);
            // Being cancelable lets the user close the wait dialog before the stream is prepared.
            progressDialog.setCancelable(true);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // close the progress bar dialog
                    progressDialog.dismiss();
                }
            });
        }catch (Exception e){
        }

    }

    /**
     * Back finishes the activity. Returning false for every key, back included, leaves the event
     * unconsumed, so the default handling still runs.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();

        }

        return false;
    }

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

    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Removal of status and navigation bar
            mContentView.setSystemUiVisibility(FULL_SCREEN_FLAGS);
        }
    };


}
