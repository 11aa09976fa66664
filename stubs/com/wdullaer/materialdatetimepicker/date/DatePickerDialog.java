// Stand-in for com.wdullaer.materialdatetimepicker.date.DatePickerDialog (wdullaer's
// MaterialDateTimePicker). The served 4.2.3 lacks the members the app calls
// (newInstance(listener, Calendar, Locale), setTablet), so this is a small dialog fragment on
// Android's own date picker with just those members.
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    public enum Version {
        VERSION_2
    }

    private OnDateSetListener listener;
    private Calendar calendar;
    private Locale locale;
    private Integer okColor;

    public static DatePickerDialog newInstance(OnDateSetListener listener, Calendar calendar, Locale locale) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.calendar = calendar;
        dialog.locale = locale;
        return dialog;
    }

    public void setTablet(boolean isTablet) {
    }

    public void setOkColor(int color) {
        okColor = color;
    }

    /**
     * Ignored here, unlike the library, where the accent colour tints the dialog's header and
     * selected day.
     */
    public void setAccentColor(int color) {
    }

    /**
     * Ignored: the library picks its layout by this version, while this stub always shows
     * Android's own picker.
     */
    public void setVersion(Version version) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar date = calendar != null ? calendar : Calendar.getInstance(locale != null ? locale : Locale.getDefault());
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireContext(),
                (view, year, month, dayOfMonth) -> {
                    if (listener != null) {
                        listener.onDateSet(this, year, month, dayOfMonth);
                    }
                },
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (okColor != null) {
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(okColor));
        }
        return dialog;
    }
}
