/*
 * Attaches a MatchesAdapter.ViewHolder to the views of one match row with Butterknife, and
 * detaches it later. The constructor resolves every required id in source and assigns each view,
 * cast to the field's declared type, into the holder. unbind nulls those same fields. Since every
 * lookup is required, the row layout must contain both the match card views and the separator
 * views. The holder reference is kept from construction until the single allowed unbind.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import instat.ott.R;

public class MatchesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MatchesAdapter.ViewHolder target;

    public MatchesAdapter$ViewHolder_ViewBinding(MatchesAdapter.ViewHolder target, View source) {
        this.target = target;

        // If an id is missing from source, or its view is of a different class, Butterknife throws
        // during construction with the quoted field text in the message. onBindViewHolder
        // therefore never meets a null field.
        target.match_card_body = Utils.findRequiredViewAsType(source, R.id.match_card_body, "field 'match_card_body'", RelativeLayout.class);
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
        // isPayed is cast to the AndroidX CardView to match the field type in
        // MatchesAdapter.ViewHolder. A layout that puts another view class under this id fails
        // here.
        target.isPayed = Utils.findRequiredViewAsType(source, R.id.isPayed, "field 'isPayed'", CardView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
        target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
        target.separator_text = Utils.findRequiredViewAsType(source, R.id.separator_text, "field 'separator_text'", TextView.class);
        // Fetched as a plain View without a cast, so any view class satisfies this id.
        target.separator_line = Utils.findRequiredView(source, R.id.separator_line, "field 'separator_line'");
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a second call sees null and throws
        // IllegalStateException.
        MatchesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.match_card_body = null;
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
        target.separator = null;
        target.separator_text = null;
        target.separator_line = null;
    }
}
