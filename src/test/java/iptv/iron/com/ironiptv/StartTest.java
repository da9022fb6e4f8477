/*
 * Robolectric tests of the launcher screen and the home screen. VerifActivity is expected to
 * switch Wi-Fi on and to start nothing until a MAC address can be read. After that it finishes and
 * starts SplashActivity, whose grid lists the live categories. The home screen's two reader
 * buttons write the "reader" preference that the player tests depend on.
 */
package iptv.iron.com.ironiptv;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import iptv.iron.com.ironiptv.Activity.SplashActivity;
import iptv.iron.com.ironiptv.Activity.VerifActivity;
import iptv.iron.com.ironiptv.Model.Categorie;
import iptv.iron.com.ironiptv.Utils.PreferenceManger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestSupport {

    @Test
    public void launcherWaitsForTheIdentifierThenHomeShowsLiveCategories() throws Exception {
        // Wi-Fi starts off and without a MAC address, so the first pass of VerifActivity cannot
        // get an identifier.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(null);
        shadowOf(wifi).setConnectionInfo(info);
        VerifActivity verif = Robolectric.buildActivity(VerifActivity.class).setup().get();
        // Setup must have switched Wi-Fi back on, while no activity is started yet.
        assertTrue(wifi.isWifiEnabled());
        assertNull(nextStarted());

        shadowOf(info).setMacAddress("02:11:22:33:44:55");
        shadowOf(wifi).setConnectionInfo(info);
        // Work may finish on other threads, so the loop sleeps briefly, drains the main looper,
        // and gives up after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!verif.isFinishing()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            long start = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            // Each drain must take under a second, so the main thread must not block while the
            // identifier is being resolved.
            assertTrue("the main thread waited", System.currentTimeMillis() - start < 1000);
        }
        Intent home = nextStarted();
        assertEquals(SplashActivity.class.getName(), home.getComponent().getClassName());

        GridView grid = waitForGrid(launch(SplashActivity.class, home).findViewById(R.id.gridView1));
        // Three live categories are expected, the third named "Adult".
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("Adult", ((Categorie) grid.getAdapter().getItem(2)).getNomCategorie());
    }

    @Test
    public void pickingPlayer2StoresReader2() {
        // The home screen is launched with a null intent, so the reader buttons work without any
        // extras.
        SplashActivity home = launch(SplashActivity.class, null);
        home.findViewById(R.id.reader2).performClick();
        assertEquals("2", PreferenceManger.getInstance(home).getStringPreference("reader"));
        home.findViewById(R.id.reader1).performClick();
        assertEquals("1", PreferenceManger.getInstance(home).getStringPreference("reader"));
    }
}
