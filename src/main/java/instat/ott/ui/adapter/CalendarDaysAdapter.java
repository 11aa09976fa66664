/*
 * Lists every day of the selected date's year as cells with a short weekday name and a day number,
 * and highlights the selected day. setSelectedDate rebuilds the year and records an offset that
 * getSelectedPosition adds to the day of year for the caller to scroll to. Tapping a cell moves
 * the selection, reports it to the listener and redraws.
 */
package instat.ott.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarDaysAdapter extends RecyclerView.Adapter<CalendarDaysAdapter.ViewHolder> {

    private Date selectedDate;

    /**
     * The formats take the locale from LocaleHelper once, when the adapter is built. compareFormat
     * cuts dates down to the day for the selected check.
     */
    private SimpleDateFormat outNameFormat = new SimpleDateFormat("EE", LocaleHelper.getLocale());
    private SimpleDateFormat outNumFormat = new SimpleDateFormat("d", LocaleHelper.getLocale());
    private SimpleDateFormat compareFormat = new SimpleDateFormat("dd-MM-yyyy", LocaleHelper.getLocale());
    private List<Date>  list = new ArrayList<>();
    /**
     * Offset used by getSelectedPosition. It is -4 at first and after moving to an earlier date,
     * and 2 after moving to the same date or a later one.
     */
    private int scrollK = -4;
    private onSelectListener listener;

    public CalendarDaysAdapter(Date selectedDate) {
        this.selectedDate = selectedDate;

        bindCalendar();

    }

    public List<Date> getList(){
        return list;
    }

    /**
     * Day of year plus scrollK. For example, 15 March in a non-leap year is day 74, which gives 70
     * with -4 or 76 with 2. The result is not clamped to the list bounds.
     */
    public int getSelectedPosition(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        return calendar.get(Calendar.DAY_OF_YEAR) + scrollK;

    }

    public void setSelectedDate(Date selectedDate) {
        // The old selection is compared before it is replaced, so the offset reflects the
        // direction of the move.
        if(this.selectedDate.getTime() >  selectedDate.getTime()){
            scrollK = -4;
        }else {
            scrollK = 2;
        }
        this.selectedDate = selectedDate;
        bindCalendar();
    }

    private void bindCalendar() {

        // A new list replaces the old one, so a list that getList returned earlier still holds the
        // previous year.
        list = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        // The walk starts at day 1 of the selected year, and selectedDate's time of day carries
        // into every entry.
        calendar.set(Calendar.DAY_OF_YEAR, 1);

        // Every day of the selected date's year
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_YEAR); i++) {

            // getActualMaximum gives 365 or 366, so a leap year includes 29 February. Each getTime
            // call yields a separate Date.
            calendar.set(Calendar.DAY_OF_YEAR, i);
            list.add(calendar.getTime());
        }


    }

    public void setListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_calendar_days, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Date date = list.get(position);
        holder.dayName.setText(outNameFormat.format(date));
        holder.dayNum.setText(outNumFormat.format(date));

        // Dates match on day, month and year only; the time is ignored.
        if(compareFormat.format(selectedDate).equals(compareFormat.format(date))){
            holder.dayName.setTextColor(App.getApp().getColor(R.color.white));
            holder.dayNum.setTextColor(App.getApp().getColor(R.color.white));
        }else{
            holder.dayName.setTextColor(App.getApp().getColor(R.color.white_transparent_0_4));
            holder.dayNum.setTextColor(App.getApp().getColor(R.color.white_transparent_0_4));
        }

        // Taps do nothing until a listener is set. After that, the tapped date becomes selected
        // and every cell rebinds to move the highlight; the list and scrollK stay as they are.
        holder.view.setOnClickListener(view -> {
            if(listener != null) {
                selectedDate = date;
                listener.onSelect(date);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface onSelectListener{
        void onSelect(Date date);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dayName)
        TextView dayName;

        @BindView(R.id.dayNum)
        TextView dayNum;

        @BindView(R.id.view)
        LinearLayout view;


        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
