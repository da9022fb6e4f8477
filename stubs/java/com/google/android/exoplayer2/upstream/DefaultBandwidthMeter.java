package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DefaultBandwidthMeter, which no registry serves. It is handed on to the
 * factories and measures nothing.
 */
public class DefaultBandwidthMeter {
}
