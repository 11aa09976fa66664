/*
 * Holds a year and a month, stored zero-based as Calendar expects by subtracting one from the
 * 1-based argument.
 */
package instat.ott.ui.dialog.datePickerDialog;

public class YMModel {
    int year;
    int month;

    public YMModel(int year, int month) {
        this.year = year;
        this.month = month-1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }
}
