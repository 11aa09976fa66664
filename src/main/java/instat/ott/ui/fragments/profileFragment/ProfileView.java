package instat.ott.ui.fragments.profileFragment;

import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Search.ItemModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

/**
 * Each command replaces an earlier one of the same name, so a recreated view gets the latest
 * profile, colour, match list and progress state.
 */
@AddToEndSingle
public interface ProfileView extends MvpView {

    void setupMatchesList(List<Match> list);

    void setProfileColor(String color);

    void showProgress(Boolean value);

    void setData(ItemModel item);
}
