/*
 * Robolectric tests of the series screens: a language from the home screen, its series grid, the
 * episode grid in VodFilmsActivity with isSerie set, and the player. Episodes skip the details
 * screen and open the player chosen by the "reader" preference directly.
 */
package iptv.iron.com.ironiptv;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import iptv.iron.com.ironiptv.Activity.CategorieSerieActivity;
import iptv.iron.com.ironiptv.Activity.VODActivity;
import iptv.iron.com.ironiptv.Activity.VODActivity2;
import iptv.iron.com.ironiptv.Activity.VodFilmsActivity;
import iptv.iron.com.ironiptv.Model.ChaineVOD;
import iptv.iron.com.ironiptv.Utils.PreferenceManger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SeriesTest extends AppTestSupport {

    /** Taps the first series of the first language. */
    private Intent openFirstSeries() throws Exception {
        CategorieSerieActivity series = launch(CategorieSerieActivity.class, openLanguage(R.id.btn_series, 0));
        GridView grid = waitForGrid(series.findViewById(R.id.gridView1));
        // The first language is expected to list exactly two series before the first one is
        // tapped.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        return waitForStart();
    }

    @Test
    public void seriesListsLanguagesAndOpensTheirSeries() throws Exception {
        Intent intent = openLanguage(R.id.btn_series, 1);
        assertEquals(CategorieSerieActivity.class.getName(), intent.getComponent().getClassName());
        // As with movies, language index 1 is expected to carry id 2.
        assertEquals(2, intent.getIntExtra("id", 0));
    }

    @Test
    public void leavingBeforeTheLanguagesComeShowsNoToast() throws Exception {
        leaveHomeBeforeTheAnswer(R.id.btn_series);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seriesOpenTheirEpisodes() throws Exception {
        Intent intent = openFirstSeries();
        assertEquals(VodFilmsActivity.class.getName(), intent.getComponent().getClassName());
        // The default is false, so this passes only if the extra is present and true.
        assertTrue(intent.getBooleanExtra("isSerie", false));
        assertEquals("Harbour Watch", intent.getStringExtra("nomFilm"));
        ArrayList<ChaineVOD> episodes = intent.getParcelableArrayListExtra("allChaines");
        assertEquals(2, episodes.size());
        // Episodes keep their order: index 1 is "Harbour Watch 1x02".
        assertEquals("Harbour Watch 1x02", episodes.get(1).getNomChaine());
    }

    @Test
    public void episodeOpensTheChosenPlayer() throws Exception {
        VodFilmsActivity episodes = launch(VodFilmsActivity.class, openFirstSeries());
        // In series mode the episode grid hides its filter box.
        assertEquals(View.GONE, episodes.findViewById(R.id.myFilter).getVisibility());
        GridView grid = episodes.findViewById(R.id.gridView1);
        // Without a stored "reader", episode 1x02 opens VODActivity.
        grid.performItemClick(null, 1, 1);
        Intent player = nextStarted();
        assertEquals(VODActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://media.example/series/harbour-watch-102.mp4", player.getStringExtra("url"));

        // After "reader" becomes "2", tapping episode 0 opens VODActivity2 with the 1x01 URL.
        PreferenceManger.getInstance(episodes).putStringPreference("reader", "2");
        grid.performItemClick(null, 0, 0);
        player = nextStarted();
        assertEquals(VODActivity2.class.getName(), player.getComponent().getClassName());
        assertEquals("http://media.example/series/harbour-watch-101.mp4", player.getStringExtra("url"));
    }
}
