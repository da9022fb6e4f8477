package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DefaultHttpDataSourceFactory, which no registry serves. It keeps the user
 * agent that HTTP sources are to send; the bandwidth meter measures nothing here.
 */
public class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {

    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }
}
