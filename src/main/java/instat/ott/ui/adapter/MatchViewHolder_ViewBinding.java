/*
 * Connects a MatchViewHolder to the views of one inflated match row through Butterknife, and
 * disconnects it again. The constructor looks up each required id in source and stores the view,
 * cast to the field's type, in the holder. unbind clears those same fields. The binding holds the
 * holder reference from construction until unbind, which may run only once.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class MatchViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    private MatchViewHolder target;

    /**
     * Every lookup is required. If source has no view with that id, or the view cannot be cast to
     * the named class, Butterknife throws an exception whose message includes the quoted field
     * description. A layout that lacks an id therefore fails here at construction, not later when
     * the field is first used.
     */
    public MatchViewHolder_ViewBinding(MatchViewHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.teamsImages = Utils.findRequiredViewAsType(source, R.id.teamsImages, "field 'teamsImages'", LinearLayout.class);
        target.team1Image = Utils.findRequiredViewAsType(source, R.id.team1Image, "field 'team1Image'", ImageView.class);
        target.team2Image = Utils.findRequiredViewAsType(source, R.id.team2Image, "field 'team2Image'", ImageView.class);
        target.txtTeam1Name = Utils.findRequiredViewAsType(source, R.id.txtTeam1Name, "field 'txtTeam1Name'", TextView.class);
        target.txtTeam1Score = Utils.findRequiredViewAsType(source, R.id.txtTeam1Score, "field 'txtTeam1Score'", TextView.class);
        target.txtTeam2Name = Utils.findRequiredViewAsType(source, R.id.txtTeam2Name, "field 'txtTeam2Name'", TextView.class);
        target.txtTeam2Score = Utils.findRequiredViewAsType(source, R.id.txtTeam2Score, "field 'txtTeam2Score'", TextView.class);
        target.sportIcon = Utils.findRequiredViewAsType(source, R.id.sportIcon, "field 'sportIcon'", ImageView.class);
        target.countryIcon = Utils.findRequiredViewAsType(source, R.id.countryIcon, "field 'countryIcon'", ImageView.class);
        target.txtTournament = Utils.findRequiredViewAsType(source, R.id.txtTournament, "field 'txtTournament'", TextView.class);
        target.liveStatus = Utils.findRequiredViewAsType(source, R.id.liveStatus, "field 'liveStatus'", TextView.class);
        target.hlsStatus = Utils.findRequiredViewAsType(source, R.id.hlsStatus, "field 'hlsStatus'", TextView.class);
        target.isAvailable = Utils.findRequiredViewAsType(source, R.id.isAvailable, "field 'isAvailable'", LinearLayout.class);
        // isPayed is looked up as a TextView here, while MatchesAdapter.ViewHolder uses a
        // CardView. The view passed as source must therefore hold a TextView under this id.
        target.isPayed = Utils.findRequiredViewAsType(source, R.id.isPayed, "field 'isPayed'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        target.favIconTeam1 = Utils.findRequiredViewAsType(source, R.id.favIconTeam1, "field 'favIconTeam1'", ImageView.class);
        target.favIconTeam2 = Utils.findRequiredViewAsType(source, R.id.favIconTeam2, "field 'favIconTeam2'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The reference is copied to a local and the field is cleared before the views are nulled,
        // so a repeated call finds null and throws instead of running again. Nulling every field
        // drops the holder's references to the row's views.
        MatchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.image = null;
        target.teamsImages = null;
        target.team1Image = null;
        target.team2Image = null;
        target.txtTeam1Name = null;
        target.txtTeam1Score = null;
        target.txtTeam2Name = null;
        target.txtTeam2Score = null;
        target.sportIcon = null;
        target.countryIcon = null;
        target.txtTournament = null;
        target.liveStatus = null;
        target.hlsStatus = null;
        target.isAvailable = null;
        target.isPayed = null;
        target.txtStatus = null;
        target.favIconTeam1 = null;
        target.favIconTeam2 = null;
    }
}
