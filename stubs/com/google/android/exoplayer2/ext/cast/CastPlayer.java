// Stand-in for com.google.android.exoplayer2.ext.cast.CastPlayer (ExoPlayer's cast extension, not
// served on Maven Central). There is no cast device here, so no cast session ever appears: the
// listener is never called, and the player stays idle with no available commands (ExoPlayer's
// SimpleBasePlayer then ignores pause, setMediaItem, prepare and the like).
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.framework.CastContext;

public class CastPlayer extends SimpleBasePlayer {

    public CastPlayer(CastContext castContext) {
        super(Looper.getMainLooper());
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
    }

    @Override
    protected State getState() {
        return new State.Builder().setAvailableCommands(Commands.EMPTY).build();
    }
}
