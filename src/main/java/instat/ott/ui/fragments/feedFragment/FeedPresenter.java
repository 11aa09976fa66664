package instat.ott.ui.fragments.feedFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Favorites.FavoritesItem;
import com.galsavo.ott_api.models.Favorites.FavoritesRequest;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.Matches.MatchesRequest;
import com.galsavo.ott_api.models.Matches.MatchesResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.AccountSession;
import instat.ott.common.ActiveFilter;
import instat.ott.common.D;
import instat.ott.common.MatchesHelper;
import instat.ott.common.TimeHelper;
import instat.ott.model.sports.Sport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Matches of the selected day for the feed: the user's favourites first, then the rest. The
 * request carries the day, the sport and tournament of ActiveFilter, "only available" as sub_only
 * and the selected stream tab.
 */
public class FeedPresenter extends BasePresenter<FeedView> {

    private Date selectedDate = Calendar.getInstance().getTime();
    /**
     * Constants.streamLife, streamFinished or streamSoon; -1 asks for every stream state.
     */
    private int selectedStream = -1;
    private List<Match> matches = new ArrayList<>();
    private List<FavoritesItem> favoritesItemList = new ArrayList<>();
    private int favAmount = 0;
    /**
     * Number of the last request; an answer to an older one (another day or filter) is dropped.
     */
    private int requestNum = 0;

    /**
     * Every new day reloads the feed.
     */
    public void setSelectedDate(Date date) {
        selectedDate = date;
        getMatchesFromServer();
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedStream(int stream) {
        selectedStream = stream;
        getMatchesFromServer();
    }

    public List<Match> getMatches() {
        return matches;
    }

    public List<FavoritesItem> getFavoritesItemList() {
        return favoritesItemList;
    }

    /**
     * Number of favourite matches at the head of getMatches().
     */
    public int getFavAmount() {
        return favAmount;
    }

    /**
     * Sports kept in Realm by the launch screen.
     */
    public List<Sport> getSports() {
        DBService dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();
        List<Sport> sports = new ArrayList<>();
        dbService.getAll(Sport.class).subscribe(res -> sports.addAll((List) dbService.getCopyListRealm(res)));
        return sports;
    }

    /**
     * Full reload behind the progress view: favourites, then matches.
     */
    public void getMatchesFromServer() {
        getViewState().showProgress(true);
        loadFavorites(false);
    }

    /**
     * Pull-to-refresh: the same reload, updating the list in place.
     */
    public void refreshMatches() {
        loadFavorites(true);
    }

    private void loadFavorites(boolean isUpdate) {
        int num = ++requestNum;
        new API().getFavorites(new FavoritesRequest(AccountSession.getInstance().getUserId()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <R> void onComplete(R response) {
                if (num != requestNum) return;
                if (response != null) favoritesItemList = (List<FavoritesItem>) response;
                loadMatches(num, isUpdate);
            }

            @Override
            public void onError(Throwable error) {
                // Without favourites the feed still loads, with no favourite header.
                D.d("FEED", String.valueOf(error));
                if (num == requestNum) loadMatches(num, isUpdate);
            }
        });
    }

    private void loadMatches(int num, boolean isUpdate) {
        ActiveFilter filter = ActiveFilter.getInstance();
        MatchesRequest request = new MatchesRequest(AccountSession.getInstance().getUserId(),
                filter.isShowAvailable(),
                TimeHelper.getDateYyMMdd(selectedDate),
                TimeHelper.getGMTinMinutes(),
                filter.getSport() == null ? null : filter.getSport().getId(),
                filter.getTournament() == null ? null : filter.getTournament().getId(),
                1000, 0);
        if (selectedStream != -1) request.getParams().setStreamStatus(selectedStream);

        new API().getMatches(request, new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <R> void onComplete(R response) {
                if (num != requestNum) return;
                List<Match> list = MatchesHelper.prepareMatchesStatus(((MatchesResponse) response).getBroadcast());
                // Favourite matches first, each part in the server's order.
                List<Match> favorites = new ArrayList<>();
                List<Match> others = new ArrayList<>();
                for (Match match : list) {
                    if (isFavorite(match)) favorites.add(match);
                    else others.add(match);
                }
                favAmount = favorites.size();
                favorites.addAll(others);
                matches = favorites;

                getViewState().showProgress(false);
                if (isUpdate) getViewState().updateMatchesList(matches);
                else getViewState().setupMatchesList(matches);
            }

            @Override
            public void onError(Throwable error) {
                if (num != requestNum) return;
                D.d("FEED", String.valueOf(error));
                matches = new ArrayList<>();
                favAmount = 0;
                getViewState().showProgress(false);
                getViewState().setupMatchesList(matches);
            }
        });
    }

    /**
     * The rules of FeedPageFragment's groups: a favourite of the match's sport that is its
     * tournament (type 1), one of its teams (type 2) or a player of one of its teams (type 3).
     */
    private boolean isFavorite(Match match) {
        for (FavoritesItem item : favoritesItemList) {
            if (!item.getSport().equals(match.getSport())) continue;
            switch (item.getType()) {
                case 1:
                    if (item.getId().equals(match.getTournament().getId())) return true;
                    break;
                case 2:
                    if (item.getId().equals(match.getTeam1().getId()) || item.getId().equals(match.getTeam2().getId()))
                        return true;
                    break;
                case 3:
                    if (item.getTeamId() != null && (item.getTeamId().equals(match.getTeam1().getId()) || item.getTeamId().equals(match.getTeam2().getId())))
                        return true;
                    break;
            }
        }
        return false;
    }
}
