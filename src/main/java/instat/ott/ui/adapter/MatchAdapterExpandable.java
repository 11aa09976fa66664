/*
 * Shows matches as collapsible groups: each group row binds a MatchGroup into a
 * MatchGroupViewHolder, and each child row binds the Match inside a MatchItemPrepared into a
 * MatchViewHolder inflated from the matches feed layout. Taps on a child card go through a per-row
 * lambda to the one OnClickListener held here, so the listener may be set or replaced after rows
 * are bound.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsavo.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.galsavo.expandablerecyclerview.models.ExpandableGroup;
import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.model.MatchGroup;
import instat.ott.model.MatchItemPrepared;
import instat.ott.ui.MatchGroupViewHolder;

import java.util.List;

public class MatchAdapterExpandable extends ExpandableRecyclerViewAdapter<MatchGroupViewHolder, MatchViewHolder> {

    private MatchAdapterExpandable.OnClickListener listener;

    public void setListener(MatchAdapterExpandable.OnClickListener listener) {
        this.listener = listener;
    }

    public MatchAdapterExpandable(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public MatchGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_group_type, parent, false);
        return new MatchGroupViewHolder(view);
    }

    @Override
    public MatchViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_feed, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(MatchViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast requires every group's items to be MatchItemPrepared; any other item type fails
        // here with ClassCastException.
        MatchItemPrepared matchItem = (MatchItemPrepared) group.getItems().get(childIndex);
        holder.bind(matchItem.getMatch());
        // The lambda reads the adapter's listener field at tap time instead of capturing it, so a
        // listener set later still gets taps, and while it is null taps do nothing.
        holder.setListener((MatchesAdapter.OnClickListener) match -> {
            if (listener != null) listener.onSelect(match);
        });
    }


    public interface OnClickListener {
        void onSelect(Match match);
    }

    public void removeItem(int flatPosition) {
        notifyItemRemoved(flatPosition);
    }

    @Override
    public void onBindGroupViewHolder(MatchGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.bind((MatchGroup) group);
    }

}
