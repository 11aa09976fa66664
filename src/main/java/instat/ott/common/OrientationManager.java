package instat.ott.common;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows the device's orientation sensor and tells the listener each time the screen side that
 * points up changes. Used by the match screen on phones, whose activity is locked to portrait, to
 * switch the video to full screen when the phone is turned.
 */
public class OrientationManager extends OrientationEventListener {

    public enum ScreenOrientation {
        PORTRAIT, REVERSED_PORTRAIT, LANDSCAPE, REVERSED_LANDSCAPE
    }

    public interface OrientationListener {
        void onOrientationChange(ScreenOrientation screenOrientation);
    }

    private final OrientationListener listener;

    /**
     * Null until the first sensor reading, so the first reading is always reported.
     */
    private ScreenOrientation screenOrientation;

    /**
     * rate is a SensorManager delay constant, e.g. SENSOR_DELAY_NORMAL.
     */
    public OrientationManager(Context context, int rate, OrientationListener listener) {
        super(context, rate);
        this.listener = listener;
    }

    /**
     * orientation is the clockwise turn of the device from its natural position, in degrees. Each
     * quarter is centred on its angle: 315..44 portrait, 45..134 reversed landscape (the device's
     * top points right), 135..224 reversed portrait, 225..314 landscape. A device lying flat gives
     * ORIENTATION_UNKNOWN and changes nothing.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) return;
        ScreenOrientation newOrientation = toScreenOrientation(orientation);
        if (newOrientation != screenOrientation) {
            screenOrientation = newOrientation;
            if (listener != null) listener.onOrientationChange(newOrientation);
        }
    }

    static ScreenOrientation toScreenOrientation(int orientation) {
        if (orientation >= 315 || orientation < 45) return ScreenOrientation.PORTRAIT;
        if (orientation < 135) return ScreenOrientation.REVERSED_LANDSCAPE;
        if (orientation < 225) return ScreenOrientation.REVERSED_PORTRAIT;
        return ScreenOrientation.LANDSCAPE;
    }
}
