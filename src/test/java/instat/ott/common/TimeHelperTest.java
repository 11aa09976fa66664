/*
 * Checks TimeHelper's date keys, zone offsets, clock strings and month names. Where a result
 * depends on the JVM default zone, the test changes that zone, and after each test it restores the
 * zone saved when the test instance was created.
 */
package instat.ott.common;

import static org.junit.Assert.assertEquals;

import com.galsavo.ott_api.models.Matches.Match;
import com.google.gson.Gson;

import instat.ott.app.App;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeHelperTest {

    /**
     * JUnit creates a new instance for each test method, so this holds the zone in force before
     * that test changed it.
     */
    private final TimeZone savedZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void dayKeyIsTheMatchesDayKeyInTheLocalZone() {
        // 20:00 UTC is already the next day in Tokyo; the tournament videos find the match's day by
        // comparing the two keys.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        // Only the date is set. 20:00 UTC on the 5th is 05:00 on the 6th in Tokyo (UTC+9), so both
        // date keys must read 2024-03-06.
        Match match = new Gson().fromJson("{\"date\":\"2024-03-05 20:00:00\"}", Match.class);
        assertEquals("2024-03-06", TimeHelper.getDateYyMMdd(match.getDate()));
        assertEquals(match.getDateToSort(), TimeHelper.getDateYyMMdd(match.getDate()));
        // zoneOffset changes the default zone as a side effect, and the @After restores it. +05:30
        // gives 330 minutes and -03:00 gives -180.
        assertEquals(330, zoneOffset("GMT+05:30"));
        assertEquals(-180, zoneOffset("GMT-03:00"));
    }

    private int zoneOffset(String zone) {
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        return TimeHelper.getGMTinMinutes();
    }

    @Test
    public void clockTexts() {
        // Seconds are zero-padded but the leading unit is not. 59 s gives 0:59, and 3723 s, which
        // is 1 h 2 min 3 s, gives 1:02:03 with the hour shown.
        assertEquals("0:59", TimeHelper.secondForTime(59));
        assertEquals("1:02:03", TimeHelper.secondForTime(3723));
        // Milliseconds are cut down to whole seconds, not rounded.
        assertEquals("1:05", TimeHelper.microsForTime(65999));
        // Negative input shows as 0:00.
        assertEquals("0:00", TimeHelper.secondForTime(-5));
    }

    @Test
    public void monthNamesShortAndFull() {
        // The month name follows the language stored in the app's query preferences, so English is
        // set first.
        App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences().setLanguage("en");
        Calendar march = Calendar.getInstance();
        march.set(2024, Calendar.MARCH, 1);
        assertEquals("Mar", TimeHelper.getMonth(march.getTime(), TimeHelper.Type.Little));
        assertEquals("March", TimeHelper.getMonth(march.getTime(), TimeHelper.Type.Full));
    }
}
