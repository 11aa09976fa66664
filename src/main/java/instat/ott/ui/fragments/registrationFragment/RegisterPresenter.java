package instat.ott.ui.fragments.registrationFragment;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registration by e-mail and password. The countries (Realm Location) back the phone-code lookup,
 * the cities are suggested as the user types.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    private static final String CLIENT_ID = "ott-android";

    private final DBService dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();
    private List<Location> countries = new ArrayList<>();
    private boolean countriesRequested;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        dbService.getAll(Location.class).subscribe(res -> {
            countries = dbService.getCopyListRealm(res);
            if (countries.isEmpty()) requestCountries();
        }, e -> requestCountries());
    }

    private void requestCountries() {
        if (countriesRequested) return;
        countriesRequested = true;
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
                countries = list;
                dbService.setOrUpdateArray(list).subscribe(saved -> {
                }, Throwable::printStackTrace);
            }

            @Override
            public void onError(Throwable e) {
                countriesRequested = false;
            }
        });
    }

    /**
     * The phone code as typed, without "+"; the first country with that code.
     */
    public Location getCountryByCode(String code) {
        if (countries.isEmpty()) requestCountries();
        for (Location country : countries) {
            if (country.getPhoneCode() != null && country.getPhoneCode().replace("+", "").equals(code))
                return country;
        }
        return null;
    }

    public void getCities(Location country, String name) {
        new API().getCitiesList(new CitiesListRequest(country == null ? null : country.getId(), name), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @SuppressWarnings("unchecked")
            @Override
            public <R> void onComplete(R r) {
                getViewState().onCitiesSuggestion((List<CityItem>) r);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The wrapper's arguments go out by position as email, password, client_id, response_type,
     * redirect_uri, scope, lang; a null one is left out. The e-mail is kept as the login to offer.
     */
    public void registerFast(String email, String password) {
        new API().makeRegister(email, password, CLIENT_ID, null, null, null, getQueryPreferences().getLanguage(), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <R> void onComplete(R r) {
                getViewState().showProgress(false);
                getQueryPreferences().setUserLogin(email);
                getQueryPreferences().setUserPassword("");
                getViewState().onRegisterSuccess(email);
            }

            /**
             * A refusal of the server (the e-mail is taken: the form lets nothing else through) is
             * code 2; no answer at all is the general error, which leaves the screen.
             */
            @Override
            public void onError(Throwable e) {
                getViewState().showProgress(false);
                if (e instanceof IOException) {
                    getViewState().onRegisterError(1, true);
                } else {
                    getViewState().onRegisterError(2, false);
                }
            }
        });
    }
}
