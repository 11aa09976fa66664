package instat.ott.ui.fragments.favoritesFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Favorites.FavoritesItem;
import com.galsavo.ott_api.models.Favorites.FavoritesRequest;
import com.galsavo.ott_api.models.Favorites.UpdateFavoriteRequest;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.AccountSession;
import instat.ott.common.D;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's favorites and removes one when the fragment swipes it away. The fragment reads
 * the loaded items straight from list.
 */
public class FavPresenter extends BasePresenter<FavView> {

    public List<FavoritesItem> list = new ArrayList<>();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getFavorites();
    }

    /**
     * Replaces list with the server's answer, then has the view rebuild its adapters.
     */
    public void getFavorites() {
        getViewState().showProgress(true);
        new API().getFavorites(new FavoritesRequest(AccountSession.getInstance().getUserId()), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {
                // A null body counts as an empty list.
                list = response != null ? (List<FavoritesItem>) response : new ArrayList<>();
                getViewState().setupAdapter();
                getViewState().showProgress(false);
            }

            @Override
            public void onError(Throwable error) {
                D.d("FAV", error.getLocalizedMessage());
                getViewState().showProgress(false);
                getViewState().onGetFavoritesError();
            }
        });
    }

    /**
     * The row is already gone from the screen; the server is told, and a failure reloads the list
     * so the row comes back.
     */
    public void removeFavorite(FavoritesItem item) {
        list.remove(item);
        new API().updateFavorite(new UpdateFavoriteRequest(AccountSession.getInstance().getUserId(), item.getId(), item.getType(), item.getSport(), false), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <CR> void onComplete(CR response) {

            }

            @Override
            public void onError(Throwable error) {
                D.d("FAV", error.getLocalizedMessage());
                getFavorites();
            }
        });
    }
}
