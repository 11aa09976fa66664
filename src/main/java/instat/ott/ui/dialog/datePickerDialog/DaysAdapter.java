/*
 * Fills one month's grid. Each cell shows an entry of monthModel.getDays() and is dimmed or
 * brighter according to the matching getActive() flag. Today appears in bold white, and checkedDay
 * appears in bold white on a blue background. Only active cells are clickable. A tap builds a
 * Calendar for that day and passes it to the listener; the cell is restyled only after
 * setCheckedDay is called.
 */
package instat.ott.ui.dialog.datePickerDialog;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;

import java.util.Calendar;

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.ViewHolder> {

    Calendar checkedDay;
    /**
     * Read once in the constructor and compared on every bind.
     */
    Calendar today;
    /**
     * Replaces the selection and redraws every cell, because the old and new checked cells can be
     * anywhere in the grid.
     */
    public void setCheckedDay(Calendar checkedDay) {
        this.checkedDay = checkedDay;
        notifyDataSetChanged();
    }

    private OnClickListener listener;
    MonthModel monthModel;

    public DaysAdapter(MonthModel monthModel){
        this.monthModel = monthModel;
        today = Calendar.getInstance();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
        return new DaysAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getDays() and getActive() are read as parallel arrays indexed by position, and
        // getItemCount uses the length of getDays().
        holder.date_item.setText(String.valueOf(monthModel.getDays()[position]));
        int color = monthModel.getActive()[position] ?
                ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white_transparent_0_6) :
                ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white_transparent_0_1);
        holder.date_item.setTextColor(color);
        // Restores the typeface and background captured when the holder was created, because a
        // recycled cell may still carry the checked look.
        holder.date_item.setTypeface(holder.defaultTypeface);
        holder.date_item.setBackground(holder.defaultBackground);

        // Today is highlighted only on an active cell, so the same day number in an inactive cell
        // stays plain.
        if ((monthModel.getYear() == today.get(Calendar.YEAR)) &&
                (monthModel.getMonth() == today.get(Calendar.MONTH)) &&
                (monthModel.getDays()[position] == today.get(Calendar.DAY_OF_MONTH)) && monthModel.getActive()[position]){
            holder.date_item.setTextAppearance(R.style.montserrat600);
            holder.date_item.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white));
        }

        if (checkedDay != null){
            // The checked style is applied after the today style, so it wins when both match and
            // also adds the blue background.
            if (monthModel.getActive()[position])
                if (monthModel.getYear() == checkedDay.get(Calendar.YEAR) &&
                        monthModel.getMonth() == checkedDay.get(Calendar.MONTH)) {
                    if (monthModel.getDays()[position] == checkedDay.get(Calendar.DAY_OF_MONTH)) {
                        holder.date_item.setTextAppearance(R.style.montserrat600);
                        holder.date_item.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white));
                        holder.date_item.setBackgroundResource(R.drawable.background_checked_date_blue_datapicker);
                    }
                }
        }

        // Clearing the click listener matters for a recycled holder that was bound to an active
        // cell before.
        if (!monthModel.getActive()[position])
            holder.date_item.setOnClickListener(null);
        else
            holder.date_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        // A fresh Calendar keeps the current time of day; only its year, month and
                        // day are replaced.
                        Calendar activeDate = Calendar.getInstance();
                        activeDate.set(monthModel.getYear(),
                                monthModel.getMonth(),
                                monthModel.getDays()[position]);

                        listener.onSelectDate(activeDate);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return monthModel.getDays().length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_item)
        TextView date_item;
        /**
         * Captured straight after binding, before any bind restyles the cell, so onBindViewHolder
         * can reset to them.
         */
        Drawable defaultBackground;
        Typeface defaultTypeface;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = date_item.getBackground();
            defaultTypeface = date_item.getTypeface();
        }
    }

    public interface OnClickListener{
        void onSelectDate(Calendar calendar);
    }
}
