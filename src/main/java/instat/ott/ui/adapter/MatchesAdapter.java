/*
 * Feeds a RecyclerView with match cards, and on phones adds a header row above the list and a
 * separator row after the favorite matches. getItemCount, getItemViewType and onBindViewHolder all
 * follow one layout rule, driven by endFavoritePosition and the tablet flag. getItemViewType also
 * sets delta, which onBindViewHolder uses to turn a row position back into a list index. Each
 * match row shows team names, logos, scores, status text, availability badges, sport and country
 * icons and the tournament. A tap on the card reports that match to the listener.
 */
package instat.ott.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeam;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ActiveFilter;
import instat.ott.common.ImageBinder;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.SportHelper;
import instat.ott.model.Constants;

import java.util.List;

public class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Matches in display order. setList stores the caller's reference as given.
     */
    private List<Match> list;
    Picasso picasso;
    private OnClickListener listener;

    /**
     * When true, the status line shows the match time, GMT-corrected if correctGMT is set.
     * Otherwise it shows a date, or a date and time for upcoming streams.
     */
    private final Boolean isFeed;

    private static final int TYPE_SEPARATOR = 0;
    private static final int TYPE_ITEM      = 1;

    /**
     * Offset between row positions and list indexes for rows before the separator. It is 1 when a
     * header occupies position 0, and 0 when endFavoritePosition is 0. getItemViewType writes it
     * and onBindViewHolder reads it.
     */
    private int delta = 0;
    /**
     * Number of favorite matches at the head of the list; the separator row follows right after
     * them. Any value of at least list.size(), such as this default with a shorter list, puts the
     * separator at the last row. A value of 0 removes both extra rows.
     */
    private int endFavoritePosition = 1000;
    private boolean correctGMT = false;

    public void setCorrectGMT(boolean correctGMT) {
        this.correctGMT = correctGMT;
    }

    public MatchesAdapter(Boolean isFeed) {
        this.isFeed = isFeed;
        // Adapters share the match rows' Picasso instance over the preview picture client.
        this.picasso = MatchViewHolder.getSharedPicasso();
    }

    public void setEndFavoritePosition(int endFavoritePosition) {
        this.endFavoritePosition = endFavoritePosition;
    }

    public void setList(List<Match> list) {
        this.list = list;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardView) LinearLayout      cardView;
        @BindView(R.id.image)    ImageView         image;

        @BindView(R.id.teamsImages) LinearLayout teamsImages;
        @BindView(R.id.team1Image) ImageView team1Image;
        @BindView(R.id.team2Image) ImageView team2Image;
        @BindView(R.id.txtTeam1Name)  TextView      txtTeam1Name;
        @BindView(R.id.txtTeam1Score) TextView      txtTeam1Score;
        @BindView(R.id.txtTeam2Name)  TextView      txtTeam2Name;
        @BindView(R.id.txtTeam2Score) TextView      txtTeam2Score;
        @BindView(R.id.sportIcon)     ImageView     sportIcon;
        @BindView(R.id.countryIcon)   ImageView     countryIcon;
        @BindView(R.id.txtTournament) TextView      txtTournament;
        @BindView(R.id.liveStatus)    TextView      liveStatus;
        @BindView(R.id.hlsStatus)     TextView      hlsStatus;
        @BindView(R.id.isAvailable)   LinearLayout  isAvailable;
        @BindView(R.id.isPayed)       CardView isPayed;
        @BindView(R.id.txtStatus)     TextView      txtStatus;
        @BindView(R.id.separator_text) TextView separator_text;
        @BindView(R.id.separator_line) View separator_line;
        @BindView(R.id.match_card_body) RelativeLayout match_card_body;
        @BindView(R.id.separator)  LinearLayout separator;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.separator_text) TextView separator_text;
        @BindView(R.id.separator_line) View separator_line;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and separator rows share the adapter_match_header layout, and onBindViewHolder
        // tells them apart by position. Each inflated view is handed to Lexics before its holder
        // is built.
        if (viewType == TYPE_SEPARATOR) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_match_header, parent, false);
            Lexics.getInstance().bindView(view);
            return new HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_matches, parent, false);
            Lexics.getInstance().bindView(view);
            return new ViewHolder(view);
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Tablets get no header or separator rows, so every position is a match. delta is left
        // unchanged because the tablet path in onBindViewHolder does not use it.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) return TYPE_ITEM;

        // When endFavoritePosition is not 0, getItemCount still reports two rows for an empty
        // list. Both become separators whose contents are hidden.
        if (list.isEmpty()) {
            delta = 1;
            return TYPE_SEPARATOR;
        }

        // A header row on top and a separator row right after the favorite matches
        if (endFavoritePosition >= list.size()) {
            // Favorites fill the whole list. For example, a list of 3 with the default 1000 gives
            // 5 rows: separators at 0 and 4, and matches at 1 to 3.
            delta = 1;

            if (position == 0)  return TYPE_SEPARATOR;
            if (position == getItemCount() - 1) return TYPE_SEPARATOR;
        }
        else if (endFavoritePosition != 0) {
            // Here the separator sits at endFavoritePosition + 1. For example, endFavoritePosition
            // 2 with 5 matches gives 7 rows, with separators at 0 and 3.
            delta = 1;

            if (position == 0)  return TYPE_SEPARATOR;
            if (position == endFavoritePosition + 1) return TYPE_SEPARATOR;
        }

        // With endFavoritePosition 0 neither branch above runs, so delta is reset here.
        // onBindViewHolder then indexes the list by position directly.
        if (endFavoritePosition == 0) delta = 0;

        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderBase, int position) {
        // A header row takes one of three forms: everything hidden for an empty list, the text
        // Lexics returns for 15201 at position 0, or only the line for the separator after the
        // favorites.
        if (holderBase instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) holderBase;

            if (list.isEmpty()) {
                holder.separator_text.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.GONE);
            } else if (position == 0) {
                holder.separator_text.setText(Lexics.getInstance().get(15201));
                holder.separator_text.setVisibility(View.VISIBLE);
                holder.separator_line.setVisibility(View.GONE);
            } else {
                holder.separator_text.setVisibility(View.GONE);
                holder.separator_line.setVisibility(View.VISIBLE);
            }

            return;
        }

        // Any other holder type is left unbound.
        if (!(holderBase instanceof ViewHolder)) return;

        ViewHolder holder = (ViewHolder) holderBase;

        Match match;

        // Maps a row to a list index. With endFavoritePosition 2 and delta 1, positions 1–2 give
        // matches 0–1 and positions 4–6 give matches 2–4, skipping the header and separator.
        // Tablets have neither row, so their positions are list indexes.
        if (endFavoritePosition == 0 || App.getApp().getResources().getBoolean(R.bool.isTablet))
            match = list.get(position);
        else if (position <= endFavoritePosition)
            match = list.get(position - delta);
        else
            match = list.get(position - delta - 1);

        // The lambda captures this row's match, so a recycled holder reports whichever match was
        // bound to it most recently.
        holder.cardView.setOnClickListener(v -> listener.onSelect(match));

        holder.txtTeam1Name.setText(match.getTeam1().getName());
        holder.txtTeam2Name.setText(match.getTeam2().getName());

        // Scores are hidden with INVISIBLE rather than GONE, so the row keeps its width. They are
        // hidden when the active filter hides scores or the stream is soon or future. A null score
        // shows as empty text.
        if ( ActiveFilter.getInstance().isHideScore()
         ||  match.getStreamType().intValue() == Constants.streamSoon
         ||  match.getStreamType().intValue() == Constants.streamFuture )
        {
            holder.txtTeam1Score.setVisibility(View.INVISIBLE);
            holder.txtTeam2Score.setVisibility(View.INVISIBLE);
        }
        else {
            holder.txtTeam1Score.setVisibility(View.VISIBLE);
            holder.txtTeam1Score.setText(
                match.getTeam1().getScore() == null ? "" : match.getTeam1().getScore().toString());

            holder.txtTeam2Score.setVisibility(View.VISIBLE);
            holder.txtTeam2Score.setText(
                match.getTeam2().getScore() == null ? "" : match.getTeam2().getScore().toString());
        }

        // A live match shows the live badge in place of the status text. The HLS badge is hidden
        // on every bind.
        holder.liveStatus.setVisibility(match.isLive() ? View.VISIBLE : View.GONE);
        holder.hlsStatus.setVisibility(View.GONE);
        holder.txtStatus.setVisibility(match.isLive() ? View.GONE : View.VISIBLE);

        // Feed lists show the time, using the GMT-corrected string once setCorrectGMT(true) is
        // called. Other lists show date and time for soon or future streams and only the date
        // otherwise, both in the current locale.
        if (isFeed) {
            holder.txtStatus.setText(correctGMT ? match.getTimeStringGMTCorrect() : match.getTimeString());
        } else if (match.getStreamType().intValue() == Constants.streamSoon
                   || match.getStreamType().intValue() == Constants.streamFuture )
        {
            holder.txtStatus.setText(match.getDateTimeString(LocaleHelper.getLocale()));
        } else
            holder.txtStatus.setText(match.getDateString(LocaleHelper.getLocale()));

        // Runs before the preview check and hides the preview image. Only a match with a preview
        // URL makes it visible again below.
        bindTeamsLogo(holder, match);

        // Without a preview URL, the image stays INVISIBLE from bindTeamsLogo. While loading and
        // on failure, the gray background color is shown, and the callback takes no action.
        if (match.getPreviewUrl() != null) {
            holder.image.setVisibility(View.VISIBLE);
            picasso.load(match.getPreviewUrl())
                    .placeholder(R.color.gray_bg)
                    .error(R.color.gray_bg)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        }

        // The paid badge shows for unavailable matches. The country notice shows only for matches
        // that are available but not in the country, so at most one of the two appears.
        holder.isPayed.setVisibility(match.isAvailable() ? View.GONE : View.VISIBLE);

        if (match.isAvailable()) {
            holder.isAvailable.setVisibility(match.isAvailableInCountry() ? View.GONE : View.VISIBLE);
        } else {
            holder.isAvailable.setVisibility(View.GONE);
        }

        // The sport icon is bound every time but is shown only for sports that SportHelper
        // accepts.
        holder.sportIcon.setVisibility(SportHelper.isAvailableSport(match.getSport()) ? View.VISIBLE : View.GONE);
        ImageBinder.bindSportImage(match.getSport(), holder.sportIcon);
        ImageBinder.bindFlagImage(match.getCountryId(), holder.countryIcon);

        if (match.getTournament() != null) {
            holder.txtTournament.setVisibility(View.VISIBLE);
            holder.txtTournament.setText(match.getTournament().getName());
        } else {
            holder.txtTournament.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the preview image to INVISIBLE and shows the two team logos. Each team is wrapped
     * with the match's sport in a ProfileTeam for ImageBinder.
     */
    private void bindTeamsLogo(ViewHolder holder, Match match) {
        holder.image.setVisibility(View.INVISIBLE);
        holder.teamsImages.setVisibility(View.VISIBLE);

        ProfileTeam team1 = new ProfileTeam(match.getTeam1(), match.getSport());
        ProfileTeam team2 = new ProfileTeam(match.getTeam2(), match.getSport());

        ImageBinder.bindImage(team1, holder.team1Image);
        ImageBinder.bindImage(team2, holder.team2Image);
    }

    @Override
    public int getItemCount() {
        // The row count mirrors getItemViewType. It is the list size on tablets or when
        // endFavoritePosition is 0, and two more otherwise, for the header and the separator. list
        // is read directly, so setList must be called first.
        int baseCount = list.size();

        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) return baseCount;

        if (endFavoritePosition == 0) return baseCount;
        
        return baseCount + 2;
    }

    /**
     * Receives the match of a tapped card. MatchesAdapterTournamentVideos also uses it to wrap its
     * own listener.
     */
    public interface OnClickListener {
        void onSelect(Match match);
    }
}
