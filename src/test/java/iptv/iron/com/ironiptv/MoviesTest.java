/*
 * Robolectric tests that walk the movie screens in order: a language from the home screen, its
 * category grid, the film grid, the details screen, and then one of two player activities. The
 * "reader" preference is the shared state that picks the player. It is read when play is pressed,
 * so changing it mid-test redirects the next launch. VODActivity stores the playback position in
 * "player_prefs" under the video URL. When it is relaunched with that URL, it holds playback until
 * the dialog is answered.
 */
package iptv.iron.com.ironiptv;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import iptv.iron.com.ironiptv.Activity.CategorieVodActivity;
import iptv.iron.com.ironiptv.Activity.MovieDetailsActivity;
import iptv.iron.com.ironiptv.Activity.VODActivity;
import iptv.iron.com.ironiptv.Activity.VODActivity2;
import iptv.iron.com.ironiptv.Activity.VodFilmsActivity;
import iptv.iron.com.ironiptv.Model.ChaineVOD;
import iptv.iron.com.ironiptv.Utils.PreferenceManger;
import iptv.iron.com.ironiptv.widget.media.IjkVideoView2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MoviesTest extends AppTestSupport {

    /**
     * Serves as the video URL and also as the key under which VODActivity saves its position in
     * "player_prefs".
     */
    private static final String FAST_ROAD = "http://media.example/vod/fast-road.mp4";

    /** Taps the movie category at position, after filtering by filter, in the first language. */
    private Intent openCategory(String filter, int position) throws Exception {
        // Index 0 picks the first language that openLanguage offers under the movies button.
        CategorieVodActivity categories = launch(CategorieVodActivity.class, openLanguage(R.id.btn_movies, 0));
        GridView grid = waitForGrid(categories.findViewById(R.id.gridView1));
        ((EditText) categories.findViewById(R.id.myFilter)).setText(filter);
        // The filter text is set before the tap, so position counts rows of the filtered grid.
        // With "COM" and 0, the test below expects a category whose only film is "Happy Days".
        grid.performItemClick(null, position, position);
        return waitForStart();
    }

    @Test
    public void moviesListsLanguagesAndOpensTheirCategories() throws Exception {
        Intent intent = openLanguage(R.id.btn_movies, 1);
        assertEquals(CategorieVodActivity.class.getName(), intent.getComponent().getClassName());
        // The second language (index 1) is expected to carry id 2.
        assertEquals(2, intent.getIntExtra("id", 0));
    }

    @Test
    public void leavingBeforeTheLanguagesComeShowsNoToast() throws Exception {
        leaveHomeBeforeTheAnswer(R.id.btn_movies);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoriesFilterAndOpenTheirFilms() throws Exception {
        Intent intent = openCategory("COM", 0);
        assertEquals(VodFilmsActivity.class.getName(), intent.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(intent.getBooleanExtra("isSerie", true));
        ArrayList<ChaineVOD> films = intent.getParcelableArrayListExtra("allChaines");
        assertEquals(1, films.size());
        assertEquals("Happy Days", films.get(0).getNomChaine());
    }

    @Test
    public void unknownLanguageShowsTheToast() throws Exception {
        launch(CategorieVodActivity.class, new Intent().putExtra("id", 99));
        // The toast follows the server answer rather than the launch, so the test waits for it
        // before reading the text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please Verify your internet connexion", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filmsFilterAndOpenTheirDetails() throws Exception {
        // An empty filter keeps every category, and position 0 opens the first one.
        VodFilmsActivity films = launch(VodFilmsActivity.class, openCategory("", 0));
        ((EditText) films.findViewById(R.id.myFilter)).setText("road");
        GridView grid = films.findViewById(R.id.gridView1);
        // "road" keeps both "Fast Road" and "Last Road Home", so the match ignores case. Position
        // 1 of the filtered grid is then "Last Road Home".
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent details = nextStarted();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Last Road Home", details.getStringExtra("nomFilm"));
        assertEquals("http://media.example/vod/last-road-home.mp4", details.getStringExtra("url"));
    }

    @Test
    public void detailsShowTheNameAndPlayWithTheChosenPlayer() throws Exception {
        VodFilmsActivity films = launch(VodFilmsActivity.class, openCategory("", 0));
        ((GridView) films.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        // Position 0 of the unfiltered grid is "Fast Road", whose URL is FAST_ROAD.
        MovieDetailsActivity details = launch(MovieDetailsActivity.class, nextStarted());
        assertEquals("Fast Road", ((TextView) details.findViewById(R.id.nom_film)).getText().toString());

        // With no "reader" stored, play opens VODActivity.
        details.findViewById(R.id.btn_play).performClick();
        Intent player = nextStarted();
        assertEquals(VODActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(FAST_ROAD, player.getStringExtra("url"));

        // The details screen is already running, so the next click seeing VODActivity2 shows the
        // preference is read on each press.
        PreferenceManger.getInstance(details).putStringPreference("reader", "2");
        details.findViewById(R.id.btn_play).performClick();
        assertEquals(VODActivity2.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void vodActivitySavesThePositionThenResumesOrRestarts() throws Exception {
        Intent intent = new Intent().putExtra("url", FAST_ROAD);
        ActivityController<VODActivity> first = Robolectric.buildActivity(VODActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(video(first.get()).isPlaying());
        first.pause().stop().destroy();
        // After destroy, idling again and finding no scheduled task shows the activity leaves
        // nothing posted on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // The position is stored as a string of milliseconds. It must be at least 2000 of the five
        // seconds played.
        int saved = Integer.parseInt(RuntimeEnvironment.getApplication()
                .getSharedPreferences("player_prefs", Context.MODE_PRIVATE).getString(FAST_ROAD, "0"));
        assertTrue(saved >= 2000);

        // Pressing btn_no resumes from the saved position. Btn_yes, below, restarts near zero.
        VODActivity resumed = answerDialog(intent, R.id.btn_no);
        assertTrue(video(resumed).isPlaying());
        assertTrue(video(resumed).getCurrentPosition() >= saved);

        VODActivity restarted = answerDialog(intent, R.id.btn_yes);
        assertTrue(video(restarted).isPlaying());
        assertTrue(video(restarted).getCurrentPosition() < 1000);
    }

    /**
     * Relaunches with a URL that has a saved position, so a dialog is expected and the video must
     * stay paused until a button is pressed.
     */
    private VODActivity answerDialog(Intent intent, int button) {
        VODActivity vod = launch(VODActivity.class, intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(video(vod).isPlaying());
        dialog.findViewById(button).performClick();
        // The click's effects are posted to the main looper, so it is drained before checking that
        // the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return vod;
    }

    private static IjkVideoView2 video(VODActivity vod) {
        return vod.findViewById(R.id.video_view11);
    }

    @Test
    public void vodActivity2PlaysAndBackFinishes() {
        VODActivity2 vod = launch(VODActivity2.class, new Intent().putExtra("url", FAST_ROAD));
        VideoView video = vod.findViewById(R.id.videoView11);
        // The shadow records the path handed to the platform VideoView, proving the URL extra
        // reached it.
        assertEquals(FAST_ROAD, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        vod.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(vod.isFinishing());
    }
}
