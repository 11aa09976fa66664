/*
 * Shows a list of year-month entries, one TextView per item. The item at mainPosition gets a white
 * style with its short month name and year, while the others show the full month name in a faded
 * style, and the first and last items are kept invisible. A click reports the item's position to
 * the listener set by setListener, and setMainPosition moves the highlight and rebinds every item.
 * One Calendar is reused to turn each entry into a Date.
 */
package instat.ott.ui.dialog.datePickerDialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.TimeHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YearMonthAdapter extends RecyclerView.Adapter<YearMonthAdapter.ViewHolder> {
    List<YMModel> monthModels;
    Calendar calendar;
    Calendar checkedDay;
    int mainPosition = 0;
    /**
     * Three pattern letters print the full year, as any count other than two does.
     */
    static SimpleDateFormat yearFormat = new SimpleDateFormat("yyy");
    static  SimpleDateFormat monthYearFormat = new SimpleDateFormat("MMM, yyy");

    public YearMonthAdapter(List<YMModel> monthModels, Calendar day) {
        this.monthModels = monthModels;
        this.checkedDay = day;
        this.calendar = Calendar.getInstance();
    }


    public void setMainPosition(int mainPosition) {
        // Stored one past the argument: setMainPosition(3) highlights adapter position 4.
        this.mainPosition = mainPosition + 1;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    private OnClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year_month, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // INVISIBLE, not GONE, so the two end items keep their space in the list.
        if(position != 0 && position != monthModels.size()-1) {
            holder.year_month_item.setVisibility(View.VISIBLE);
        }
        else holder.year_month_item.setVisibility(View.INVISIBLE);


        // The month is already zero-based from YMModel, and the day is pinned to 1.
        calendar.set(monthModels.get(position).getYear(), monthModels.get(position).getMonth(),1);

        Date date = calendar.getTime();
        // Each branch sets text, style, background and color, so a recycled holder never keeps the
        // look of its previous item.
        if (position == mainPosition) {
            holder.year_month_item.setTextAppearance(R.style.montserrat600);
            holder.year_month_item.setText(TimeHelper.getMonth(date, TimeHelper.Type.Little) + ", " + yearFormat.format(date));
            holder.year_month_item.setBackgroundResource(R.drawable.background_data_white_0_1);
            holder.year_month_item.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white));
        }
        else {
            holder.year_month_item.setText(TimeHelper.getMonth(date, TimeHelper.Type.Full));
            holder.year_month_item.setTextAppearance(R.style.montserrat500);
            holder.year_month_item.setBackgroundResource(R.drawable.background_gray_corner);
            holder.year_month_item.setTextColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.white_transparent_0_4));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this item was bound.
                if (listener != null) listener.onSelectDate(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return monthModels.size();
    }

    public interface OnClickListener {
        void onSelectDate(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.year_month_item)
        TextView year_month_item;


        public ViewHolder( View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
