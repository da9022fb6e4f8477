package iptv.iron.com.ironiptv;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import iptv.iron.com.ironiptv.Activity.SplashActivity;
import iptv.iron.com.ironiptv.Utils.Constants;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test talks to the stand-in server from stubs/ on this machine; the media player knows every
 * stream and records the ones it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected StubServer server;
    protected final List<DataSource> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        Constants.CATEGORIES_BASE_URL = server.baseUrl();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                opened.add(source);
                return new ShadowMediaPlayer.MediaInfo(600000, 0);
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the server's answers come from other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens a section of the home screen and taps the language at position in its grid. */
    protected static Intent openLanguage(int sectionButton, int position) throws Exception {
        SplashActivity home = launch(SplashActivity.class, null);
        home.findViewById(sectionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitForGrid(home.findViewById(R.id.gridView)).performItemClick(null, position, position);
        return nextStarted();
    }

    /**
     * Opens a section of the home screen on a server that holds its answer, leaves, then lets the
     * failure come to a fragment that has no activity any more.
     */
    protected static void leaveHomeBeforeTheAnswer(int sectionButton) throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            Constants.CATEGORIES_BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            ActivityController<SplashActivity> home = Robolectric.buildActivity(SplashActivity.class).setup();
            home.get().findViewById(sectionButton).performClick();
            home.pause().stop().destroy();
        }
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static GridView waitForGrid(final GridView grid) throws Exception {
        waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    /** The next activity started, once one is. */
    protected static Intent waitForStart() throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The stream that the media player opened last. */
    protected DataSource lastOpened() {
        return opened.get(opened.size() - 1);
    }
}
