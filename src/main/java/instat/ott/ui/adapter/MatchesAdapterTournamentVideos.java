/*
 * Shows a fixed list of matches as feed-style rows, each held by a MatchViewHolder over the
 * adapter_matches_feed layout. Every bind turns on GMT-corrected times, binds the match and
 * installs a listener. That listener forwards taps to the MatchAdapterExpandable listener set
 * here, and ignores taps while none is set.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;

import java.util.List;

public class MatchesAdapterTournamentVideos extends RecyclerView.Adapter<MatchViewHolder> {

    List<Match> matches;
    private MatchAdapterExpandable.OnClickListener listener;

    public void setListener(MatchAdapterExpandable.OnClickListener listener) {
        this.listener = listener;
    }

    public MatchesAdapterTournamentVideos(List<Match> matches) {
        this.matches = matches;
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_matches_feed, parent, false);

        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchViewHolder holder, int position) {
        // Called before bind on every row, so recycled holders all get the same setting.
        holder.setCorrectGMT(true);

        holder.bind(matches.get(position));
        // A new wrapper is made on each bind and reads the listener field at tap time. A listener
        // set after binding therefore still receives taps.
        holder.setListener(new MatchesAdapter.OnClickListener() {
            @Override
            public void onSelect(Match match) {
                if (listener != null)
                    listener.onSelect(match);
            }
        });
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public interface OnClickListener {
        void onSelect(Match match);
    }
}
