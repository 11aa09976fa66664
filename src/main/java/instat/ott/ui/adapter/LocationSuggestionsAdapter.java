/*
 * Supplies CityItem rows for an ArrayAdapter, showing each city's name in the text1 view of the
 * given layout. The position helpers read the list passed to the constructor directly.
 */
package instat.ott.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galsavo.ott_api.models.Location.CityItem;

import java.util.List;

public class LocationSuggestionsAdapter extends ArrayAdapter<CityItem> {
    private Context context;
    private int layoutResourceId;
    /**
     * The list handed to ArrayAdapter is kept here as well, and the position helpers index it
     * directly.
     */
    private List<CityItem> arrayList;


    public LocationSuggestionsAdapter(@NonNull Context context, int layoutResourceId, List<CityItem> arrayList) {
        super(context, layoutResourceId, arrayList);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.arrayList = arrayList;

    }

    @NonNull
    @Override
    public View getView(int position,@Nullable View convertView, @NonNull ViewGroup parent) {
        View row = convertView;
        try {
            // A recycled row is reused, and only a null convertView causes a new inflate.
            if (row == null) {
                row = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
            }
            CityItem currentCity = getItem(position);
            // The layout passed in must contain a TextView with id android.R.id.text1.
            TextView location = row.findViewById(android.R.id.text1);
            location.setText(currentCity.getName());
        }catch (NullPointerException e ){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return row;
    }

    public String getItemNameAtPosition(int position){
        CityItem item;
        // Throws IndexOutOfBoundsException for a position outside the constructor's list.
        item = arrayList.get(position);
        return item.getName();
    }

    public int getItemIDAtPosition(int position){
        CityItem item;
        // Same lookup as the name helper, returning the item's id instead of its name.
        item = arrayList.get(position);
        return item.getId();
    }

}
