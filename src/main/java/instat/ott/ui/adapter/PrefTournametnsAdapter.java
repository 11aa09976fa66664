/*
 * Shows a searchable list of checkable tournaments. setTournaments keeps the given list as
 * fullList and shows a copy of it. filter rebuilds the shown list from fullList by title. On
 * tablets, both pad an odd-length shown list with one new Tournament. Toggling a box stores the
 * state on the Tournament and hands it to the listener.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Tournaments.Tournament;

import instat.ott.R;
import instat.ott.common.ImageBinder;

import java.util.ArrayList;
import java.util.List;

public class PrefTournametnsAdapter extends RecyclerView.Adapter<PrefTournametnsAdapter.ViewHolder> {

    private List<Tournament> list;
    private List<Tournament> fullList;
    private OnSelectListener listener;
    /**
     * Only decides whether an odd-length shown list gets one extra new Tournament appended.
     */
    private Boolean isTablet = false;

    public PrefTournametnsAdapter(Boolean isTablet) {
        this.isTablet = isTablet;
    }

    /**
     * list is a copy of fullList here, so padding stays out of fullList; filter later replaces
     * list with a new one. This method does not notify, so the caller refreshes.
     */
    public void setTournaments(List<Tournament> list) {
        this.fullList = list;
        this.list = new ArrayList<>(list);
        // With 5 tournaments on a tablet the shown list has 6 entries, the last a new Tournament;
        // with 4, or on a phone, it matches fullList.
        if (isTablet && list.size() % 2 != 0) {
            this.list.add(new Tournament());
        }
    }

    public List<Tournament> getList() {
        return list;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Matching is a case-insensitive substring test on the title, run against fullList, so an
     * empty query restores every tournament. fullList starts null, so setTournaments must run
     * first.
     */
    public void filter(String query) {
        list = new ArrayList<>();
        for (Tournament tournament : fullList) {
            if (tournament.getTitle().toLowerCase().contains(query.toLowerCase())) {
                list.add(tournament);
            }
        }
        // Padding is applied again because the filtered list is new; for example, 3 matches on a
        // tablet give 4 rows.
        if (isTablet && list.size() % 2 != 0) {
            list.add(new Tournament());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_check_tournament, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tournament item = list.get(position);

        // Each item kind sets all five views' visibility, because a recycled holder may last have
        // shown the other kind.
        if (item.isEmptyView()) {
            holder.check.setVisibility(View.INVISIBLE);
            holder.txtTitle.setVisibility(View.INVISIBLE);
            holder.txtSubTitle.setVisibility(View.INVISIBLE);
            holder.sport_image.setVisibility(View.INVISIBLE);
            holder.countryIcon.setVisibility(View.INVISIBLE);
            return;
        } else {
            holder.check.setVisibility(View.VISIBLE);
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtSubTitle.setVisibility(View.VISIBLE);
            holder.sport_image.setVisibility(View.VISIBLE);
            holder.countryIcon.setVisibility(View.VISIBLE);
        }

        // The old handler is detached first so that setChecked on a recycled row does not write
        // into the item that row showed before or notify the listener.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(item.isChecked());
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state is stored on the Tournament itself, and fullList holds the same
                // objects, so it survives scrolling and filtering. listener is not null-checked,
                // so it must be set before any toggle.
                item.setChecked(isChecked);
                listener.onSelect(item);
            }
        });
        holder.txtTitle.setText(item.getTitle());
        holder.txtSubTitle.setText(item.getSubTitle());

        ImageBinder.bindSportImage(item.getSport(), holder.sport_image);
        ImageBinder.bindFlagImage(item.getCountryId(), holder.countryIcon);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnSelectListener {
        void onSelect(Tournament item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLayout)
        RelativeLayout itemLayout;
        @BindView(R.id.check)
        CheckBox check;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.sport_image)
        ImageView sport_image;
        @BindView(R.id.countryIcon)
        ImageView countryIcon;
        @BindView(R.id.txtSubTitle)
        TextView txtSubTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
