/*
 * Fills one match card with team names and scores, live and favourite markers, start time, a
 * preview picture over the team logos, availability labels, sport icon, country flag and
 * tournament name. setCorrectGMT must come before bind to choose the time string, and a listener
 * must be set before the card is tapped because the click handler calls it directly. Preview
 * pictures load through one lazily built Picasso shared by every holder.
 */
package instat.ott.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.expandablerecyclerview.viewholders.ChildViewHolder;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeam;
import com.galsavo.ott_api.request.RequestAPI;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ActiveFilter;
import instat.ott.common.ImageBinder;
import instat.ott.common.SportHelper;
import instat.ott.model.Constants;

public class MatchViewHolder extends ChildViewHolder {

    @BindView(R.id.txtTeam1Score)
    TextView txtTeam1Score;
    @BindView(R.id.txtTeam1Name)
    TextView txtTeam1Name;
    @BindView(R.id.txtTeam2Name)
    TextView txtTeam2Name;
    @BindView(R.id.txtTeam2Score)
    TextView txtTeam2Score;
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.txtTournament)
    TextView txtTournament;
    @BindView(R.id.team1Image)
    ImageView team1Image;
    @BindView(R.id.team2Image)
    ImageView team2Image;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.teamsImages)
    LinearLayout teamsImages;
    @BindView(R.id.cardView)
    LinearLayout cardView;
    @BindView(R.id.isPayed)
    TextView isPayed;
    @BindView(R.id.isAvailable)
    LinearLayout isAvailable;
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.countryIcon)
    ImageView countryIcon;

    /**
     * Read only inside bind, so changing it affects the card at the next bind.
     */
    private boolean correctGMT = false;

    /**
     * All holders, and MatchesAdapter, share one Picasso, which downloads through the preview
     * picture client from RequestAPI.
     */
    Picasso picasso = getSharedPicasso();

    private static Picasso sharedPicasso;

    /**
     * Synchronized lazy creation: the first call builds the instance on the application context,
     * and every later call, from any holder, returns that same instance.
     */
    static synchronized Picasso getSharedPicasso() {
        if (sharedPicasso == null) {
            sharedPicasso = new Picasso.Builder(App.getApp())
                    .downloader(new OkHttp3Downloader(new RequestAPI().getPreviewPictureClient()))
                    .build();
        }
        return sharedPicasso;
    }
    @BindView(R.id.favIconTeam1)
    ImageView favIconTeam1;
    @BindView(R.id.favIconTeam2)
    ImageView favIconTeam2;
    @BindView(R.id.liveStatus)
    TextView liveStatus;
    @BindView(R.id.hlsStatus)
    TextView hlsStatus;

    private Match match;

    public MatchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setCorrectGMT(boolean correctGMT) {
        this.correctGMT = correctGMT;
    }

    public Match getMatch() {
        return match;
    }

    private MatchesAdapter.OnClickListener listener;

    public void setListener(MatchesAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    public void bind(Match match) {
        this.match = match;
        // The listener field is read at tap time, so it may be set after bind.
        cardView.setOnClickListener(view -> listener.onSelect(match));
        txtTeam1Name.setText(match.getTeam1().getName());
        txtTeam2Name.setText(match.getTeam2().getName());
        // Scores are hidden when the active filter hides scores or the match is soon or future;
        // INVISIBLE keeps the score slots' space in the layout.
        if (ActiveFilter.getInstance().isHideScore() || match.getStreamType() == Constants.streamSoon || match.getStreamType() == Constants.streamFuture) {
            txtTeam1Score.setVisibility(View.INVISIBLE);
            txtTeam2Score.setVisibility(View.INVISIBLE);
        } else {
            txtTeam1Score.setVisibility(View.VISIBLE);
            // A null score shows as empty text rather than failing.
            txtTeam1Score.setText(match.getTeam1().getScore() != null ? match.getTeam1().getScore().toString() : "");
            txtTeam2Score.setVisibility(View.VISIBLE);
            txtTeam2Score.setText(match.getTeam2().getScore() != null ? match.getTeam2().getScore().toString() : "");
        }

        liveStatus.setVisibility(match.isLive() ? View.VISIBLE : View.GONE);
        hlsStatus.setVisibility(View.GONE);

        favIconTeam1.setVisibility(match.getTeam1().isFavorite() ? View.VISIBLE : View.GONE);
        favIconTeam2.setVisibility(match.getTeam2().isFavorite() ? View.VISIBLE : View.GONE);
        txtStatus.setText(correctGMT ? match.getTimeStringGMTCorrect() : match.getTimeString());
        // Team logos are always bound, and this also makes the preview image invisible; the
        // preview is shown again below only when a URL exists, so a recycled card never shows a
        // previous match's picture.
        bindTeamsLogo(match);
        if (match.getPreviewUrl() != null) {
            image.setVisibility(View.VISIBLE);
            picasso.load(match.getPreviewUrl())
                    .placeholder(R.color.gray_bg)
                    .error(R.color.gray_bg)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
        }

        // The paid label shows for unavailable matches, and the region label shows only for
        // matches that are available but not in this country: available and in country shows
        // neither, unavailable shows only the paid label.
        isPayed.setVisibility(match.isAvailable() ? View.GONE : View.VISIBLE);
        if (match.isAvailable()) {
            isAvailable.setVisibility(match.isAvailableInCountry() ? View.GONE : View.VISIBLE);
        } else {
            isAvailable.setVisibility(View.GONE);
        }

        // Unsupported sports hide the icon, but the image is still bound below.
        sportIcon.setVisibility(SportHelper.isAvailableSport(match.getSport()) ? View.VISIBLE : View.GONE);
        ImageBinder.bindSportImage(match.getSport(), sportIcon);

        ImageBinder.bindFlagImage(match.getCountryId(), countryIcon);

        if (match.getTournament() != null) {
            txtTournament.setVisibility(View.VISIBLE);
            txtTournament.setText(match.getTournament().getName());
        } else {
            txtTournament.setVisibility(View.GONE);
        }
    }

    private void bindTeamsLogo(Match match) {
        // bind depends on this reset to hide any earlier preview when the new match has no preview
        // URL.
        image.setVisibility(View.INVISIBLE);
        teamsImages.setVisibility(View.VISIBLE);
        ProfileTeam profileTeamLeft = new ProfileTeam(match.getTeam1(), match.getSport());
        ProfileTeam profileTeamRight = new ProfileTeam(match.getTeam2(), match.getSport());
        ImageBinder.bindImage(profileTeamLeft, team1Image);
        ImageBinder.bindImage(profileTeamRight, team2Image);
    }

    public interface OnClickListener {
        void onSelectMatch(Match match);
    }
}
