/*
 * Shows one page per group of matches. The constructor keeps only the map's value lists, in the
 * map's iteration order. Each page then shows a vertical list of its group through a nested
 * adapter. A tap on a match in any page is forwarded to the single listener held here.
 */
package instat.ott.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.common.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchesOfTheDayViewPagerAdapter extends RecyclerView.Adapter<MatchesOfTheDayViewPagerAdapter.ViewHolder> {

    Context context;
    List<List<Match>> matches = new ArrayList<>();
    public OnSelectMatchListener onSelectMatchListener;

    public MatchesOfTheDayViewPagerAdapter(Context c, Map<String, List<Match>> matchesMap){
        this.context =c;
        // The keys are dropped, and page index is the position in values() iteration, so page
        // order depends on the Map implementation passed in.
        this.matches.addAll(matchesMap.values());

    }

    public void setOnSelectMatchListener(OnSelectMatchListener listener) {
        onSelectMatchListener = listener;
    }

    @NonNull
    @Override
    public MatchesOfTheDayViewPagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_matches_of_day_view_pager,parent,false);
        return new MatchesOfTheDayViewPagerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchesOfTheDayViewPagerAdapter.ViewHolder holder, int position) {

        // A new nested adapter and layout manager are made on every bind, so a recycled page never
        // keeps the previous group's matches.
        MatchesAdapterTournamentVideos adapter = new MatchesAdapterTournamentVideos(matches.get(position));
        holder.dayMatchesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.dayMatchesRecyclerView.setAdapter(adapter);
        adapter.setListener(match -> {
            // The field is read when the tap happens, not at bind time, so a listener set after
            // pages are bound still gets the click; with none set the tap is ignored.
            if (onSelectMatchListener != null) {
                onSelectMatchListener.onSelectMatch(match);
            }
        });
    }


    @Override
    public int getItemCount() {
        return matches.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.dayMatchesRecyclerView)
        MyRecyclerView dayMatchesRecyclerView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnSelectMatchListener {
        void onSelectMatch(Match match);
    }
}
