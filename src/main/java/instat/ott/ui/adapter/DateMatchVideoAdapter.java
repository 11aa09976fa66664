/*
 * Shows a list of date strings in which one index, currentPosition, is drawn as selected with
 * white text and a visible arrow, while every other row gets semi-transparent text and no arrow.
 * Each row is inflated from adapter_date_item and given a fixed pixel width chosen at
 * construction. Row taps are reported to the onDatePositionChanged listener when one is set, and
 * the highlight moves when setCurrentPosition is called.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.MetricsHelper;

import java.util.List;

public class DateMatchVideoAdapter extends RecyclerView.Adapter<DateMatchVideoAdapter.ViewHolder> {
    /**
     * Index of the highlighted row; it is not range-checked against dates, so a value outside the
     * list simply highlights no row.
     */
    int currentPosition;
    List<String> dates;

    /**
     * Width in pixels applied to every row's layout params in onBindViewHolder.
     */
    int itemWidthPx = 0;

    public void setListener(DateMatchVideoAdapter.onDatePositionChanged listener) {
        this.listener = listener;
    }

    DateMatchVideoAdapter.onDatePositionChanged listener;

    public DateMatchVideoAdapter(List<String> dates, int currentPosition, int itemWidthPx) {
        this.dates = dates;
        this.currentPosition = currentPosition;
        this.itemWidthPx = itemWidthPx;
    }

    /**
     * The old and the new index are both notified, so the old row is redrawn plain and the new one
     * highlighted; moving from 2 to 5 rebinds rows 2 and 5 only.
     */
    public void setCurrentPosition(int pos){
        notifyItemChanged(currentPosition);
        currentPosition = pos;
        notifyItemChanged(currentPosition);
    }

    @NonNull
    @Override
    public DateMatchVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_date_item, parent, false);
        return new DateMatchVideoAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull DateMatchVideoAdapter.ViewHolder holder, int position) {
        // Layout params are rebuilt on every bind so that recycled rows always get the configured
        // width and the fixed height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                itemWidthPx,
                MetricsHelper.getPx(27) //Высота вьюшки
        );
        holder.itemView.setLayoutParams(params);

        holder.dateTextView.setText(dates.get(position));
        if(position == currentPosition) {
            holder.dateTextView.setTextColor(App.getApp().getColor(R.color.white));
            holder.arrowFrameLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.dateTextView.setTextColor(App.getApp().getColor(R.color.white_transparent_0_5));
            holder.arrowFrameLayout.setVisibility(View.GONE);
        }
        // The click reports the position this row had when it was bound; with no listener set, a
        // tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onPositionChanged(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.arrowFrameLayout)
        FrameLayout arrowFrameLayout;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onPositionChanged(getAbsoluteAdapterPosition());
                    }
                    setCurrentPosition(getAbsoluteAdapterPosition());
                }
            });
        }
    }

    public interface onDatePositionChanged{
        void onPositionChanged(int pos);
    }
}
