// Stand-in for com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener (ExoPlayer's
// cast extension, not served on Maven Central), the interface HLSPlayer implements.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
