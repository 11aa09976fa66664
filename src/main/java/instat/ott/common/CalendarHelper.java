package instat.ott.common;

import java.util.Calendar;
import java.util.Date;

/**
 * Gives the date pickers a Calendar set to the date they open on.
 */
public class CalendarHelper {

    private final Date date;

    public CalendarHelper(Date date) {
        this.date = date;
    }

    /**
     * A new Calendar each call, in the default time zone. A null date opens on the current moment.
     */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        return calendar;
    }
}
