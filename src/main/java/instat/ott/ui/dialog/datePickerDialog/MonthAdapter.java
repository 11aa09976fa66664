/*
 * Supplies one page per MonthModel, and each page hosts a seven-column grid backed by its own
 * DaysAdapter. checkedDay is held here and handed to each new DaysAdapter. A day tap updates
 * checkedDay, redraws that page's grid and forwards the date to the listener.
 */
package instat.ott.ui.dialog.datePickerDialog;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.Lexics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MonthAdapter  extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {

    List<MonthModel> monthModels;
    Calendar checkedDay;
    private OnClickListener listener;

    public MonthAdapter(List<MonthModel> monthModels, Calendar checkedDay){
        this.monthModels = monthModels;
        this.checkedDay = checkedDay;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MonthAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_datepicker_container, parent, false);
        Lexics.getInstance().bindView(view);
        return new MonthAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new DaysAdapter and GridLayoutManager are built on every bind, so a recycled page
        // picks up the current checkedDay instead of keeping the previous month's state.
        DaysAdapter daysAdapter = new DaysAdapter(monthModels.get(position));
        holder.date_item_container.setLayoutManager(new GridLayoutManager(App.getApp().getApplicationContext(), 7));
        holder.date_item_container.setAdapter(daysAdapter);
        // With checkedDay null, the grid shows no selected day.
        if (checkedDay != null)
            daysAdapter.setCheckedDay(checkedDay);

        daysAdapter.setListener(new DaysAdapter.OnClickListener() {
            @Override
            public void onSelectDate(Calendar calendar) {
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy");
                // Only this page's adapter is redrawn; other pages that are already bound keep
                // their earlier selection until they are bound again.
                checkedDay = calendar;
                daysAdapter.setCheckedDay(checkedDay);
                if (listener != null){
                    listener.onSelectDate(checkedDay);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return monthModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_item_container)
        RecyclerView date_item_container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnClickListener{
        void onSelectDate(Calendar calendar);
    }
}
