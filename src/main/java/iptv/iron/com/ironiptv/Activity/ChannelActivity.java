/*
 * Sets up a fullscreen, landscape, screen-on player and the channel drawer from the starting
 * intent's extras, then plays "url". The player is reached only through createPlayer, play and
 * stopPlayer, which ChannelsActivity2 overrides, so onCreate must add the player view before the
 * first play. mUrl tracks the channel last asked for: a drawer tap replaces it, onStop releases
 * the player, and onRestart plays mUrl again.
 */
package iptv.iron.com.ironiptv.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import iptv.iron.com.ironiptv.Adapter.NavDrawerListAdapter;
import iptv.iron.com.ironiptv.Model.Chaine;
import iptv.iron.com.ironiptv.R;
import iptv.iron.com.ironiptv.Utils.Constants;
import iptv.iron.com.ironiptv.widget.media.AndroidMediaController;
import iptv.iron.com.ironiptv.widget.media.IjkVideoView2;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Live TV with the ijk player: plays "url", and lists "allChaines" in a drawer under the name of the
 * category at "position" in Constants.CONSTCATEGORIES, with a filter box; a tapped row is played.
 */
public class ChannelActivity extends AppCompatActivity {

    /**
     * Positions passed to getItem are those of the shown list, so after filtering they count
     * within the narrowed rows.
     */
    NavDrawerListAdapter NavAdapter;
    private IjkVideoView2 mVideoView;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        // The same flags are given as both value and mask, so only these two are set and no other
        // window flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Bundle extras = getIntent().getExtras();
        ((FrameLayout) findViewById(R.id.video_frame)).addView(createPlayer());

        TextView nameCategorie = findViewById(R.id.name_categorie);
        // Constants.CONSTCATEGORIES must already hold an entry at "position", or get throws
        // IndexOutOfBoundsException.
        nameCategorie.setText(Constants.CONSTCATEGORIES.get(extras.getInt("position")).getNomCategorie());

        NavAdapter = new NavDrawerListAdapter(this, extras.<Chaine>getParcelableArrayList("allChaines"));
        ListView listNavDrawer = findViewById(R.id.list_channels);
        listNavDrawer.setAdapter(NavAdapter);
        listNavDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mUrl = ((Chaine) NavAdapter.getItem(position)).getUrlChaine();
                play(mUrl);
            }
        });
        final EditText myFilter = findViewById(R.id.myFilter);
        myFilter.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                NavAdapter.filter(myFilter.getText().toString());
            }
        });

        // Played last, once the player view and the list exist.
        mUrl = extras.getString("url");
        play(mUrl);
    }

    /** The view that plays the channels; the ijk libraries are loaded first, as VODActivity does. */
    protected View createPlayer() {
        // The native libraries load before IjkVideoView2 creates an IjkMediaPlayer in
        // setVideoPath; loadLibrariesOnce makes any later call do nothing.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        mVideoView = new IjkVideoView2(this);
        mVideoView.setMediaController(new AndroidMediaController(this, false));
        return mVideoView;
    }

    /**
     * Each call opens the stream anew; with IjkVideoView2 the start is kept until the stream is
     * prepared.
     */
    protected void play(String url) {
        mVideoView.setVideoPath(url);
        mVideoView.start();
    }

    /**
     * stopPlayback already releases the player and clears its pending start; the release after it
     * finds no player and only resets the flags.
     */
    protected void stopPlayer() {
        mVideoView.stopPlayback();
        mVideoView.release(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlayer();
    }

    /** Back from the background, the channel that was stopped in onStop plays again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        play(mUrl);
    }
}
