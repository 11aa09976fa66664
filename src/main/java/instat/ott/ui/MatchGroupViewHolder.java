/*
 * Renders one collapsible header for a group of matches in an expandable list. bind fills the
 * header from the group and its first match. expand and collapse, which the GroupViewHolder base
 * calls when the group opens or closes, switch the header between a highlighted look and a muted
 * one. Tablet and phone differ, read each time from the isTablet boolean resource, in arrow
 * rotation, hiding mode, count text and the extra tournament image.
 */
package instat.ott.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsavo.expandablerecyclerview.viewholders.GroupViewHolder;
import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ImageBinder;
import instat.ott.common.Lexics;
import instat.ott.common.SportHelper;
import instat.ott.model.MatchGroup;
import instat.ott.model.MatchItemPrepared;

import java.util.List;

public class MatchGroupViewHolder extends GroupViewHolder {

    @BindView(R.id.txtTournament)
    TextView txtTournament;

    @BindView(R.id.expand_imageView)
    ImageView expand_imageView;

    @BindView(R.id.bodyArea)
    LinearLayout bodyArea;

    @BindView(R.id.sportIcon)
    ImageView sportIcon;

    @BindView(R.id.countryIcon)
    ImageView countryIcon;

    @BindView(R.id.favIcon)
    ImageView favIcon;

    @BindView(R.id.liveStatus)
    TextView liveStatus;

    @BindView(R.id.matchesQTY)
    TextView matchesQTY;

    @BindView(R.id.teamImage)
    ImageView teamImage;

    public MatchGroupViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields through MatchGroupViewHolder_ViewBinding; every id except
        // teamImage must exist in itemView, or the lookup throws.
        ButterKnife.bind(this, itemView);

    }

    /**
     * On tablets the count gets a lexicon word chosen by size: one word for more than one match,
     * another for one or zero. For example, 3 matches give "3 " plus the first word, while phones
     * show only "3".
     */
    public void bind(MatchGroup matchGroup) {

        boolean isTablet = App.getApp().getResources().getBoolean(R.bool.isTablet);

        List<MatchItemPrepared> matchList = matchGroup.getItems();

        // Sport, country and tournament come from the first match only, so the group must hold at
        // least one item; an empty list throws IndexOutOfBoundsException here.
        Match match = matchList.get(0).getMatch();

        txtTournament.setText(matchGroup.getTitle());

        // INVISIBLE rather than GONE keeps the icon's space in the row for sports SportHelper does
        // not accept.
        sportIcon.setVisibility(SportHelper.isAvailableSport(match.getSport()) ? View.VISIBLE : View.INVISIBLE);
        ImageBinder.bindSportImage(match.getSport(), sportIcon);

        // Country
        ImageBinder.bindFlagImage(match.getCountryId(), countryIcon);

        // A non-favorite group hides the star as GONE on tablets, so its neighbours close the gap,
        // and as INVISIBLE on phones, where the space is kept.
        favIcon.setVisibility(isTablet ? matchGroup.isFavorite() ? View.VISIBLE : View.GONE : matchGroup.isFavorite() ? View.VISIBLE : View.INVISIBLE);


        // Live Status
        liveStatus.setVisibility(hasLive(matchGroup.getItems()) ? View.VISIBLE : View.INVISIBLE);


        //matches quantity
        matchesQTY.setText(isTablet ? matchGroup.getItems().size() > 1 ? String.valueOf(matchGroup.getItems().size()) + " " + Lexics.getInstance().get(Integer.valueOf(15773)) : String.valueOf(matchGroup.getItems().size()) + " " + Lexics.getInstance().get(Integer.valueOf(9854)) : String.valueOf(matchGroup.getItems().size()));

        //Tablet stuff
        if (isTablet) {
            // teamImage is bound as optional and is read only on tablets; the tournament image is
            // looked up by sport and tournament id.
            ImageBinder.bindTourImage(match.getSport(), match.getTournament().getId(), teamImage);
        }


    }

    /**
     * Returns true as soon as any match is live, and false for an empty list.
     */
    private Boolean hasLive(List<MatchItemPrepared> matchGroup) {
        for (MatchItemPrepared prepared : matchGroup) {
            if (prepared.getMatch().isLive())
                return true;
        }
        return false;
    }


    @Override
    public void expand() {
        super.expand();

        expand_imageView.setVisibility(View.VISIBLE);
        // The rotation is absolute, not relative to the last state. Expanded is 180 degrees on
        // phones and 270 on tablets, and collapse sets 0 and 90.
        expand_imageView.setRotation(App.getApp().getResources().getBoolean(R.bool.isTablet)? 270f :180f);

        // Expanded look is a blue background with white tints. collapse undoes each of these
        // lines, so a change here needs its counterpart there.
        bodyArea.setBackground(App.getApp().getDrawable(R.drawable.blue_btn_background));
        sportIcon.setImageTintList(ColorStateList.valueOf(App.getApp().getColor(R.color.white)));
        liveStatus.setBackground(null);
        favIcon.setImageTintList(ColorStateList.valueOf(App.getApp().getColor(R.color.white)));
        matchesQTY.setTextColor(App.getApp().getColor(R.color.white));
        expand_imageView.setImageTintList(ColorStateList.valueOf(App.getApp().getColor(R.color.white)));


    }

    @Override
    public void collapse() {
        super.collapse();

        // Tablets hide the arrow while collapsed and show it only when expanded; phones always
        // show it.
        expand_imageView.setVisibility(App.getApp().getResources().getBoolean(R.bool.isTablet) ? View.INVISIBLE : View.VISIBLE);
        expand_imageView.setRotation(App.getApp().getResources().getBoolean(R.bool.isTablet) ?90f:0);

        bodyArea.setBackground(App.getApp().getResources().getBoolean(R.bool.isTablet) ? App.getApp().getDrawable(R.drawable.background_gray_corner_blue_gradient)  : App.getApp().getDrawable(R.drawable.background_gray_corner));
        // A null tint restores the sport icon's own colours, and liveStatus gets back the
        // background that expand removed.
        sportIcon.setImageTintList(null);
        liveStatus.setBackground(App.getApp().getDrawable(R.drawable.background_gray_light_corner));
        favIcon.setImageTintList(ColorStateList.valueOf(App.getApp().getColor(R.color.white_transparent_0_5)));
        matchesQTY.setTextColor(App.getApp().getColor(R.color.white_transparent_0_5));
        expand_imageView.setImageTintList(ColorStateList.valueOf(App.getApp().getColor(R.color.white_transparent_0_5)));


    }
}
