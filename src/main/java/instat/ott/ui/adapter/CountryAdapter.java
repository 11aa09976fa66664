/*
 * Lists locations with a flag and a name, showing the selected one in semi-bold and the rest in
 * regular weight. The selection starts with the value passed to the constructor and moves on each
 * row tap. The tap also tells the listener and rebinds every row. The location list is kept as
 * given and read at bind and count time.
 */
package instat.ott.ui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ImageBinder;
import instat.ott.model.location.Location;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    List<Location> locations;
    OnCountryClickListener listener;
    /**
     * Can be null; then binding sets no typeface.
     */
    Location selectedLocation;
    public CountryAdapter(List<Location> locations, Location selectedLocation) {
        this.locations = locations;
        this.selectedLocation = selectedLocation;
    }

    public void setListener(OnCountryClickListener listener) {
        this.listener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_country_cardsinfo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Location location = locations.get(position);

        if (selectedLocation != null) {
            // The selected row is found by comparing getId() values.
            Typeface font = ResourcesCompat.getFont(App.getApp(), location.getId() == selectedLocation.getId() ?
                    R.font.montserrat_semi_bold_600 :
                    R.font.montserrat_regular_400);
            holder.countryTextView.setTypeface(font);
        }

        holder.countryTextView.setText(location.getName());
        ImageBinder.bindFlagImage(location.getId(), holder.countryIcon);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelect(location);
                }
                // Unlike CalendarDaysAdapter, the selection moves even without a listener;
                // notifyDataSetChanged then restyles the old row and the new one.
                selectedLocation = location;
                notifyDataSetChanged();
            }
        });



    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.countryTextView) TextView countryTextView;
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.countryIcon)
        ImageView countryIcon;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCountryClickListener {
        void onSelect(Location location);
    }
}
