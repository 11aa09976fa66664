/*
 * Drives a profile screen for one player, team or tournament, given by id, type and sport. On the
 * first view attach it shows progress and starts two requests side by side: the profile, whose
 * answer in turn triggers the card-colour request, and the first page of matches. Later pages come
 * from getMatches(false), which keeps an offset and a hasMore flag across calls; the loaded
 * profile in data is also what changeFavorite toggles.
 */
package instat.ott.ui.fragments.profileFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Color.ProfileColor;
import com.galsavo.ott_api.models.Color.ProfileColorRequest;
import com.galsavo.ott_api.models.Favorites.UpdateFavoriteRequest;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Matches.MatchesRequest;
import com.galsavo.ott_api.models.Matches.MatchesResponse;
import com.galsavo.ott_api.models.ProfilePlayer.ProfilePlayer;
import com.galsavo.ott_api.models.ProfilePlayer.ProfilePlayerRequest;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeam;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeamRequest;
import com.galsavo.ott_api.models.ProfileTournament.ProfileTournament;
import com.galsavo.ott_api.models.ProfileTournament.ProfileTournamentRequest;
import com.galsavo.ott_api.models.Search.ItemModel;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.AccountSession;
import instat.ott.common.ActiveFilter;
import instat.ott.common.D;
import instat.ott.common.MatchesHelper;
import instat.ott.common.TimeHelper;
import instat.ott.model.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one player, team or tournament profile, its card colour and its matches, a page at a time.
 */
public class ProfilePresenter extends BasePresenter<ProfileView> {

    /**
     * Matches asked for per page; a shorter page means the list is complete.
     */
    private static final int PAGE_LIMIT = 20;

    /**
     * Identify the profile; type is compared with the Constants profile kinds to choose requests.
     */
    private final int id;
    private final int type;
    private final int sport;

    /**
     * Null until the profile answer arrives; changeFavorite does nothing before that.
     */
    private ItemModel data;
    private final List<Match> matches = new ArrayList<>();
    /**
     * offset counts matches loaded so far and is sent as the next page's start; hasMore turns
     * false after a short page.
     */
    private int offset = 0;
    private boolean hasMore = true;

    public ProfilePresenter(int id, int type, int sport) {
        this.id = id;
        this.type = type;
        this.sport = sport;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Progress is shared by the profile and match requests; either one failing hides it.
        getViewState().showProgress(true);
        requestProfile();
        getMatches(true);
    }

    public ItemModel getData() {
        return data;
    }

    /**
     * The profile kind picks the request; its answer carries no sport, so the one the profile was
     * opened with is set on it.
     */
    private void requestProfile() {
        UniversalRequestAPI.OnResponse onResponse = new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {
                if (response instanceof ProfilePlayer) ((ProfilePlayer) response).setSport(sport);
                if (response instanceof ProfileTeam) ((ProfileTeam) response).setSport(sport);
                if (response instanceof ProfileTournament) ((ProfileTournament) response).setSport(sport);
                // Null or any other answer type leaves data unset, and then no colour request
                // follows.
                if (!(response instanceof ItemModel)) return;
                data = (ItemModel) response;
                getViewState().setData(data);
                requestProfileColor();
            }

            @Override
            public void onError(Throwable error) {
                D.d("PROFILE", error.getLocalizedMessage());
                getViewState().showProgress(false);
            }
        };

        // Any type that is neither player nor team is requested as a tournament.
        if (type == Constants.typeProfilePlayer) {
            new API().getProfilePlayer(new ProfilePlayerRequest(id, sport), onResponse);
        } else if (type == Constants.typeProfileTeam) {
            new API().getProfileTeam(new ProfileTeamRequest(id, sport), onResponse);
        } else {
            new API().getProfileTournament(new ProfileTournamentRequest(id, sport), onResponse);
        }
    }

    private void requestProfileColor() {
        new API().getProfileColor(new ProfileColorRequest(id, sport, type), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {
                // Without a colour the card keeps its own background.
                if (response != null && ((ProfileColor) response).getColor() != null)
                    getViewState().setProfileColor(((ProfileColor) response).getColor());
            }

            @Override
            public void onError(Throwable error) {
                // A colour failure is only logged; progress is left as it is.
                D.d("PROFILE", error.getLocalizedMessage());
            }
        });
    }

    /**
     * fromStart drops the loaded pages and asks for the first one again (first load, filter
     * change); otherwise the next page is asked for, unless the last one was already short.
     */
    public void getMatches(boolean fromStart) {
        if (fromStart) {
            offset = 0;
            hasMore = true;
        }
        // After a short page a non-fromStart call returns here without a request and without
        // showing progress.
        if (!hasMore) return;

        getViewState().showProgress(true);

        // The tournament id goes into the constructor, while player and team ids are set on the
        // params just after; for other kinds that slot is null.
        MatchesRequest request = new MatchesRequest(AccountSession.getInstance().getUserId(),
                ActiveFilter.getInstance().isShowAvailable(), null, TimeHelper.getGMTinMinutes(), sport,
                type == Constants.typeProfileTournament ? id : null, PAGE_LIMIT, offset);
        if (type == Constants.typeProfilePlayer) request.getParams().setPlayerId(id);
        if (type == Constants.typeProfileTeam) request.getParams().setTeamId(id);

        new API().getMatches(request, new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {
                // A null answer or a null broadcast list counts as an empty page, which ends
                // paging.
                List<Match> page = new ArrayList<>();
                if (response != null && ((MatchesResponse) response).getBroadcast() != null)
                    page = ((MatchesResponse) response).getBroadcast();
                MatchesHelper.prepareMatchesStatus(page);

                // fromStart is the value of this call, so the old list is cleared only when the
                // first page arrives and stays shown until then.
                if (fromStart) matches.clear();
                matches.addAll(page);
                offset += page.size();
                // Example: pages of 20 then 7 move offset 0 to 20 to 27; the 7 sets hasMore false.
                hasMore = page.size() >= PAGE_LIMIT;
                // The same matches list object is sent each time, with all pages so far.
                getViewState().setupMatchesList(matches);
            }

            @Override
            public void onError(Throwable error) {
                D.d("PROFILE", error.getLocalizedMessage());
                getViewState().showProgress(false);
            }
        });
    }

    /**
     * The flag flips at once, so the fragment can show the matching button right after this call;
     * a failed request flips it back.
     */
    public void changeFavorite() {
        if (data == null) return;
        // A null flag counts as not favourite, so it becomes true.
        boolean isFavorite = !Boolean.TRUE.equals(data.isFavorite());
        data.setFavorite(isFavorite);
        new API().updateFavorite(new UpdateFavoriteRequest(AccountSession.getInstance().getUserId(), id, type, sport, isFavorite), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {

            }

            @Override
            public void onError(Throwable error) {
                D.d("PROFILE", error.getLocalizedMessage());
                // Restores the earlier flag and sends the profile again so the view matches it.
                data.setFavorite(!isFavorite);
                getViewState().setData(data);
            }
        });
    }
}
