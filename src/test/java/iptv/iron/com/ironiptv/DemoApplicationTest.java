/*
 * Checks that DemoApplication.buildDataSourceFactory wraps an HTTP source factory whose user agent
 * names the app and the device's Android release.
 */
package iptv.iron.com.ironiptv;

import android.os.Build;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import iptv.iron.com.ironiptv.player.DemoApplication;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DemoApplicationTest {

    @Test
    public void dataSourceFactoryCarriesTheUserAgent() {
        // Robolectric creates the application class named in the manifest, so the cast holds only
        // while that class is DemoApplication.
        DemoApplication app = (DemoApplication) RuntimeEnvironment.getApplication();
        DefaultDataSourceFactory factory =
                (DefaultDataSourceFactory) app.buildDataSourceFactory(new DefaultBandwidthMeter());
        DefaultHttpDataSourceFactory http = (DefaultHttpDataSourceFactory) factory.baseDataSourceFactory;
        // The release is read from Build at run time, so the expected string follows whatever SDK
        // Robolectric simulates.
        assertEquals("iron-IPTV/1 (Android " + Build.VERSION.RELEASE + ")", http.userAgent);
    }
}
