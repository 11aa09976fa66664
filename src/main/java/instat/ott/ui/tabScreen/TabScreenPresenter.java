package instat.ott.ui.tabScreen;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Search.ItemModel;
import com.galsavo.ott_api.models.Search.SearchRequest;
import com.galsavo.ott_api.models.Search.SearchResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.D;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tab pager once and runs the toolbar's search. Each answer carries its query text, so
 * the screen can drop answers to texts no longer in the search field.
 */
public class TabScreenPresenter extends BasePresenter<TabScreenView> {

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().setupViewPager();
    }

    /**
     * Searches every sport by name. An empty text asks too; its answer clears the lists while the
     * field is empty.
     */
    public void searchRequest(String txt) {
        new API().makeSearch(new SearchRequest(txt, null), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <R> void onComplete(R response) {
                SearchResponse searchResponse = (SearchResponse) response;
                List<ItemModel> data = searchResponse == null ? new ArrayList<>() : searchResponse.getAll();
                int tourCount = searchResponse == null ? 0 : searchResponse.getTournaments().size();
                int playerCount = searchResponse == null ? 0 : searchResponse.getPlayers().size();
                getViewState().setupSearchAdapter(data, data.size(), tourCount, playerCount, txt);
            }

            @Override
            public void onError(Throwable error) {
                D.d("SEARCH", String.valueOf(error));
                getViewState().setupSearchAdapter(new ArrayList<>(), 0, 0, 0, txt);
            }
        });
    }
}
