/*
 * Lists the teams of one sport as rows with a name and an icon, and tracks which team the user
 * picked. Binding a row hides it when the team id is 0. Once a selection exists, the selected
 * team's name is set in bold and the rest in regular. The icon is loaded by team id and sport. A
 * tap tells the listener, stores the team as selectedTeam and redraws the rows of the old and new
 * selection.
 */
package instat.ott.ui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.ProfileTeam.SimpleTeam;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ImageBinder;

import java.util.List;

public class SimpleTeamAdapter extends RecyclerView.Adapter<SimpleTeamAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied.
     */
    List<SimpleTeam> teams;
    int sport;
    OnTeamClickListener listener;

    /**
     * Null until the first tap; while it is null, onBindViewHolder leaves the typeface as the
     * layout defines it.
     */
    SimpleTeam selectedTeam;

    public SimpleTeamAdapter(List<SimpleTeam> teams, int sport, OnTeamClickListener listener) {
        this.teams = teams;
        this.sport = sport;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_simple_team, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SimpleTeam team = teams.get(position);
        // A team with id 0 keeps its space as an INVISIBLE row and skips the rest of the binding.
        if (team.getId() == 0) {
            holder.item.setVisibility(View.INVISIBLE);
            return;
        }
        holder.item.setVisibility(View.VISIBLE);

        if (selectedTeam != null) {
            int teamId = team.getId();
            int selectedTeamId = selectedTeam.getId();

            Typeface typeface;
            if (teamId == selectedTeamId) {
                typeface = ResourcesCompat.getFont(App.getApp(), R.font.montserrat_bold_700);
            } else {
                typeface = ResourcesCompat.getFont(App.getApp(), R.font.montserrat_regular_400);
            }

            holder.teamTextView.setTypeface(typeface);
        }

        holder.teamTextView.setText(team.getName());

        ImageBinder.bindImageTeamById(team.getId(), sport, holder.teamIcon);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener hears of the tap before selectedTeam changes.
                if (listener != null) {
                    listener.onSelect(team);
                }
                // Both searches keep the last row with a matching id and stay -1 if none matches.
                // With ids [5, 7, 9], 7 selected and a tap on 9, previousPosition is 1 and
                // currentPosition is 2, so exactly those two rows are rebound with new fonts.
                int previousPosition = -1;
                int currentPosition = -1;
                if (selectedTeam != null) {
                    for (int i = 0; i < teams.size(); i++) {
                        if (teams.get(i).getId().equals(selectedTeam.getId())) {
                            previousPosition = i;
                        }
                    }
                }

                selectedTeam = team;

                for (int i = 0; i < teams.size(); i++) {
                    if (teams.get(i).getId().equals(selectedTeam.getId())) {
                        currentPosition = i;
                    }
                }

                notifyItemChanged(previousPosition);
                notifyItemChanged(currentPosition);
            }
        });
    }


    @Override
    public int getItemCount() {
        return teams.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.teamTextView)
        TextView teamTextView;
        @BindView(R.id.item)
        RelativeLayout item;
        @BindView(R.id.teamIcon)
        ImageView teamIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTeamClickListener {
        void onSelect(SimpleTeam team);
    }
}
