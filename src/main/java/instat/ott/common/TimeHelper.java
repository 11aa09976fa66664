package instat.ott.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time and date texts of the player, the match video selector and the date pickers.
 */
public class TimeHelper {

    public enum Type {
        /**
         * Short month name, e.g. "Mar".
         */
        Little,
        /**
         * Full month name, e.g. "March".
         */
        Full
    }

    /**
     * Milliseconds (player positions) as a clock text; the part below a second is dropped. For
     * example, 3723999 gives "1:02:03".
     */
    public static String microsForTime(int millis) {
        return secondForTime(millis / 1000);
    }

    /**
     * Seconds as "m:ss", or "h:mm:ss" from one hour on. For example, 65 gives "1:05" and 3723
     * gives "1:02:03". A negative value counts as 0.
     */
    public static String secondForTime(int seconds) {
        if (seconds < 0) seconds = 0;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        if (hours > 0) return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /**
     * The month name alone (stand-alone form) in the app language.
     */
    public static String getMonth(Date date, Type type) {
        String pattern = type == Type.Little ? "LLL" : "LLLL";
        return new SimpleDateFormat(pattern, LocaleHelper.getLocale()).format(date);
    }

    /**
     * Offset of the device's time zone from GMT at this moment, in minutes (daylight saving
     * included). For example, Moscow gives 180 and New York in winter -300.
     */
    public static int getGMTinMinutes() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
    }

    /**
     * The day key "yyyy-MM-dd" in the default time zone, the same key as Match.getDateToSort, so a
     * match's day can be found among matches grouped by that key.
     */
    public static String getDateYyMMdd(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
