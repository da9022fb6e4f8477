/*
 * Drives the Live TV section against the stub server. It covers a category tap and the extras it
 * sends, the "reader" choice of ChannelsActivity2, and the password dialog at position 2. It also
 * covers playback, naming, filtering and switching in ChannelActivity, and the toasts when the
 * server is down or the screen is left early. Streams are checked through the media player records
 * that AppTestSupport keeps, or through the shadow of the platform VideoView.
 */
package iptv.iron.com.ironiptv;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import iptv.iron.com.ironiptv.Activity.ChannelActivity;
import iptv.iron.com.ironiptv.Activity.ChannelsActivity2;
import iptv.iron.com.ironiptv.Activity.SplashActivity;
import iptv.iron.com.ironiptv.Model.Chaine;
import iptv.iron.com.ironiptv.Utils.PreferenceManger;
import iptv.iron.com.ironiptv.widget.media.IjkVideoView2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveTvTest extends AppTestSupport {

    private static final String WORLD_NEWS = "http://media.example/live/world-news.m3u8";
    private static final String CITY_NEWS = "http://media.example/live/city-news.m3u8";

    /** Home's Live TV grid, filled from the server. */
    private GridView liveGrid() throws Exception {
        // Live TV is the first section shown, so gridView1 here is its grid; waitForGrid returns
        // once the category answer has filled it.
        return waitForGrid(launch(SplashActivity.class, null).findViewById(R.id.gridView1));
    }

    private Intent openCategory(int position) throws Exception {
        liveGrid().performItemClick(null, position, position);
        // The channels arrive from the server before the activity starts, so the test waits
        // instead of reading the next start at once.
        return waitForStart();
    }

    @Test
    public void categoryTapOpensChannelActivityWithItsChannels() throws Exception {
        Intent intent = openCategory(0);
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(WORLD_NEWS, intent.getStringExtra("url"));
        // ChannelActivity uses position to look up the category name.
        assertEquals(0, intent.getIntExtra("position", -1));
        ArrayList<Chaine> chaines = intent.getParcelableArrayListExtra("allChaines");
        assertEquals(3, chaines.size());
        assertEquals("City News", chaines.get(1).getNomChaine());
        // No log line captured by ShadowLog may carry the user parameter with the code value.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, log.msg.contains("user=code"));
        }
    }

    @Test
    public void reader2OpensChannelsActivity2WhichPlaysTheTappedChannel() throws Exception {
        // Set before the tap, because the screen is chosen when the category opens.
        PreferenceManger.getInstance(RuntimeEnvironment.getApplication()).putStringPreference("reader", "2");
        Intent intent = openCategory(1);
        assertEquals(ChannelsActivity2.class.getName(), intent.getComponent().getClassName());

        // Robolectric records the start without running it, so the screen is launched here with
        // the same intent.
        ChannelsActivity2 channels = launch(ChannelsActivity2.class, intent);
        VideoView video = (VideoView) ((FrameLayout) channels.findViewById(R.id.video_frame)).getChildAt(0);
        // The shadow of the platform VideoView records the path it was given.
        assertEquals("http://media.example/live/sport-one.m3u8", shadowOf(video).getVideoPath());
        ((ListView) channels.findViewById(R.id.list_channels)).performItemClick(null, 1, 1);
        // Row 1 of the second category's list is the tennis stream.
        assertEquals("http://media.example/live/tennis.m3u8", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
    }

    @Test
    public void adultCategoryAsksForThePassword() throws Exception {
        GridView grid = liveGrid();
        // Position 2 is a protected category: "0000" is refused with a toast and nothing starts,
        // while "1212" opens it.
        grid.performItemClick(null, 2, 2);
        answerPassword("0000");
        assertEquals("Wrong Password!", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        grid.performItemClick(null, 2, 2);
        answerPassword("1212");
        Intent intent = waitForStart();
        assertEquals(ChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://media.example/live/late-night.m3u8", intent.getStringExtra("url"));
    }

    private static void answerPassword(String password) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The password field is the first child of the dialog's custom panel.
        ViewGroup custom = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click left on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void channelActivityPlaysNamesFiltersAndSwitches() throws Exception {
        ChannelActivity channels = launch(ChannelActivity.class, openCategory(0));
        IjkVideoView2 video = (IjkVideoView2) ((FrameLayout) channels.findViewById(R.id.video_frame)).getChildAt(0);
        // Idling lets the shadow media player prepare, after which IjkVideoView2 carries out the
        // start it kept.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(WORLD_NEWS), lastOpened());
        assertTrue(video.isPlaying());
        // News is the name of category 0.
        assertEquals("News", ((TextView) channels.findViewById(R.id.name_categorie)).getText().toString());

        ((EditText) channels.findViewById(R.id.myFilter)).setText("CITY");
        // Filtering on "CITY" leaves one row, City News, so the match ignores case.
        ListView list = channels.findViewById(R.id.list_channels);
        assertEquals(1, list.getAdapter().getCount());
        // Row 0 of the narrowed list is City News, not World News.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(CITY_NEWS), lastOpened());
        assertTrue(video.isPlaying());
    }

    @Test
    public void serverDownShowsTheToast() throws Exception {
        // The server is stopped before the home screen asks for categories, so the request fails.
        server.stop();
        launch(SplashActivity.class, null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // This is the Live TV section's own wording, which differs from the toast on the movie
        // screens.
        assertEquals("Please Verify your internet connxion and retry", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheAnswerShowsNoToast() throws Exception {
        // The fragment's failure callback arrives after its activity is gone and must show
        // nothing.
        leaveHomeBeforeTheAnswer(R.id.btn_live);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
