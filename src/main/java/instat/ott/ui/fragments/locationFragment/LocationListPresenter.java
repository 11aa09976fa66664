/*
 * Work starts once, when the first view attaches: progress is shown, then the model's mode picks
 * either the Realm read of countries or a city request. Countries fetched from the server are
 * written to Realm without waiting for the write and are shown at once. Results and failures reach
 * the view through its one-execution view state, so each is delivered once even if the view
 * attaches late.
 */
package instat.ott.ui.fragments.locationFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.Location.CitiesListRequest;
import com.galsavo.ott_api.models.Location.CityItem;
import com.galsavo.ott_api.models.Location.CountriesListRequest;
import com.galsavo.ott_api.models.Location.CountryItem;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.base.mvp.BasePresenter;
import instat.ott.model.location.Location;
import instat.ott.model.location.SharedLocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the countries (kept as Realm Location after the first request) or, out of country mode,
 * the cities of the country chosen in SharedLocationModel.
 */
public class LocationListPresenter extends BasePresenter<LocationListView> {

    /**
     * Supplies the mode and the chosen country; both are read from it on each call, not cached
     * here.
     */
    private final SharedLocationModel sharedLocationModel;
    private final DBService dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();

    public LocationListPresenter(SharedLocationModel sharedLocationModel) {
        this.sharedLocationModel = sharedLocationModel;
    }

    public Boolean isCountrySelect() {
        return sharedLocationModel.isCountrySelect();
    }

    public Location getSelectedCountry() {
        return sharedLocationModel.getCountry();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showProgress(true);
        if (isCountrySelect()) {
            // An empty table and a failed read both fall back to the server request.
            dbService.getAll(Location.class).subscribe(res -> {
                List<Location> kept = dbService.getCopyListRealm(res);
                if (kept.isEmpty()) requestCountries();
                else getViewState().setupLocationList(kept);
            }, e -> requestCountries());
        } else {
            requestCities();
        }
    }

    private void requestCountries() {
        new API().getCountriesList(new CountriesListRequest(), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @SuppressWarnings("unchecked")
            @Override
            public <R> void onComplete(R r) {
                List<Location> list = new ArrayList<>();
                for (CountryItem item : (List<CountryItem>) r)
                    list.add(new Location(item));
                // The write is started but not awaited: the list is shown whether or not it
                // succeeds, and a failed write only prints its stack trace.
                dbService.setOrUpdateArray(list).subscribe(saved -> {
                }, Throwable::printStackTrace);
                getViewState().setupLocationList(list);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the progress is hidden first, then the view is told of the error.
                getViewState().showProgress(false);
                getViewState().onError();
            }
        });
    }

    private void requestCities() {
        Location country = getSelectedCountry();
        // With no chosen country the request carries a null country id; the second argument is
        // always null.
        new API().getCitiesList(new CitiesListRequest(country == null ? null : country.getId(), null), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @SuppressWarnings("unchecked")
            @Override
            public <R> void onComplete(R r) {
                List<Location> list = new ArrayList<>();
                // Cities are turned into Location objects but never stored, so each time the city
                // list opens the server is asked again.
                for (CityItem item : (List<CityItem>) r)
                    list.add(new Location(item));
                getViewState().setupLocationList(list);
            }

            @Override
            public void onError(Throwable e) {
                getViewState().showProgress(false);
                getViewState().onError();
            }
        });
    }
}
