/*
 * Application subclass that builds ExoPlayer data source factories sharing one user agent string.
 * onCreate sets that string, and both builders pass it along with the caller's bandwidth meter to
 * the HTTP factory, so they rely on onCreate having already run.
 */
package iptv.iron.com.ironiptv.player;

import android.app.Application;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

/**
 * Extension of {@link Application} with some helper methods used by the demo application.
 */
public class DemoApplication extends Application {

    protected String userAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        userAgent = Util.getUserAgent(this, "iron-IPTV");
    }

    public DataSource.Factory buildDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // DefaultDataSourceFactory hands http and https URIs to the HTTP factory and opens local
        // schemes, such as file or asset, itself.
        return new DefaultDataSourceFactory(this, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter));
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
    }

    public boolean useExtensionRenderers() {
        // The only flavor is IRON-IPTV, so this returns false.
        return BuildConfig.FLAVOR.equals("withExtensions");
    }
}
