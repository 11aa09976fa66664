/*
 * Builds a six-week, Monday-first calendar grid for one month. Its 42 cells hold day numbers: the
 * month's own days are flagged in active, and the cells before and after are filled from the
 * previous and next months. The constructor takes a 1-based month, stores it zero-based and fills
 * the grid at once.
 */
package instat.ott.ui.dialog.datePickerDialog;

import java.util.Calendar;

public class MonthModel {

    int[] days;
    int month;
    int year;
    int previousYear;
    int previousMonth;
    boolean[] active;

    public MonthModel(int year, int month) {
        this.year = year;
        this.month  = month-1;
        days = new int[6*7];
        active = new boolean[6*7];
        makeDays();

    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int[] getDays() {
        return days;
    }
    public boolean[] getActive() {
        return active;
    }

    public void makeDays() {
        previousYear = year;
        Calendar mCalendar = Calendar.getInstance();
        Calendar mCalendarPrevios = Calendar.getInstance();
        mCalendar.set(year, month, 1);
        previousMonth = month - 1;
        if (month == 0) {
            previousYear = year - 1;
            previousMonth = 11;
        }
        mCalendarPrevios.set(previousYear, previousMonth, 1);
        int days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int previosMonthDay = mCalendarPrevios.getActualMaximum(Calendar.DAY_OF_MONTH);
        int startDay;
        // DAY_OF_WEEK is 1 for Sunday, so this maps Monday to column 1 and Sunday to column 7; a
        // month starting on Sunday has its day 1 at index 6.
        int mInt = (mCalendar.get(Calendar.DAY_OF_WEEK) - 1);
        if (mInt == 0) {
            startDay = 7;
        } else startDay = mInt;

        for (int i = 0; i < days; i++)
        {
            this.days[i + startDay - 1] = i + 1;
            this.active[i + startDay - 1] = true;
        }

        for (int i = 0; i < startDay - 1; i++) {

            this.days[((startDay - i -2))] = previosMonthDay - i;
        }
        // Trailing cells count up from 1. For example, a 31-day month starting on Sunday ends at
        // index 36, so cells 37 to 41 get 1 to 5.
        for (int i = days+startDay-1; i < this.days.length; i++) {

            this.days[i]= i-days-startDay+2;
        }
    }
}
