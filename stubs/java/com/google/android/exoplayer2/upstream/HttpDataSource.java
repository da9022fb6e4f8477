package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's HttpDataSource, which no registry serves: the type DemoApplication names. */
public interface HttpDataSource extends DataSource {

    /** Makes HTTP data sources. */
    interface Factory extends DataSource.Factory {
    }
}
