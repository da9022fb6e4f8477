package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's DataSource, which no registry serves: the type DemoApplication names. */
public interface DataSource {

    /** Makes data sources. */
    interface Factory {
    }
}
