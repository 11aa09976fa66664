/*
 * Drives the saved-cards screen. On first attach it fills the country list for the add-card form
 * from Realm, or from the server when Realm holds none, and preselects the user's country.
 * getUserCards stores the cards in AccountSession and binds them to the view. setDefaultCard and
 * deleteCard share one callback. getCardToken parses the expiry, asks Stripe for a token and hands
 * its id to attachCard, which reads the list again on success. The screen learns every result only
 * through the view state.
 */
package instat.ott.ui.fragments.accountCardsFragment;

import android.content.Context;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.helpers.ApiHelper;
import com.galsavo.ott_api.models.Card.AttachCard.AttachCardRequest;
import com.galsavo.ott_api.models.Card.AttachCard.AttachCardResponse;
import com.galsavo.ott_api.models.Card.Card;
import com.galsavo.ott_api.models.Card.DeleteCardRequest;
import com.galsavo.ott_api.models.Card.SetDefaultCardRequest;
import com.galsavo.ott_api.models.Location.CountriesListRequest;
import com.galsavo.ott_api.models.Location.CountryItem;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.request.UniversalRequestAPI;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Address;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.AccountSession;
import instat.ott.model.location.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved cards: list, default card, deletion, and a new card, which Stripe turns into a
 * token that the server attaches. Every change ends by reading the list again.
 */
public class AccountCardsPresenter extends BasePresenter<AccountCardsView> {

    /**
     * Taken from the app component when the presenter is built; used for the Realm read and write
     * of Location rows.
     */
    private final DBService dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();
    /**
     * The countries of the card form, kept in Realm once read from the server.
     */
    private List<Location> locations = new ArrayList<>();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // A failed Realm read falls back to the server, the same as an empty table.
        dbService.getAll(Location.class).subscribe(res -> {
            List<Location> kept = dbService.getCopyListRealm(res);
            if (kept.isEmpty()) requestCountries();
            else setLocations(kept);
        }, e -> requestCountries());
    }

    /**
     * Empty until the Realm read or the server answer arrives; the field is replaced, not filled,
     * so a caller holding an older list does not see later data.
     */
    public List<Location> getLocations() {
        return locations;
    }

    private void requestCountries() {
        new API().getCountriesList(new CountriesListRequest(), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> void onComplete(T r) {
                List<Location> list = new ArrayList<>();
                for (CountryItem item : (List<CountryItem>) r)
                    list.add(new Location(item));
                // The Realm save runs without being awaited, and its failures are only printed;
                // the list is used in memory either way, so if the save failed the next first
                // attach asks the server again.
                dbService.setOrUpdateArray(list).subscribe(saved -> {
                }, Throwable::printStackTrace);
                setLocations(list);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list stays as it was, empty on a first load, and the view gets no
                // message.
                e.printStackTrace();
            }
        });
    }

    /**
     * The form opens on the user's own country when it is in the list.
     */
    private void setLocations(List<Location> list) {
        // Stored before the country check, so the list is kept even when no user info is loaded.
        locations = list;
        UserInfoResponse userInfo = AccountSession.getInstance().getUserInfoResponse();
        // Without session user info or a country the form keeps its default country.
        if (userInfo == null || userInfo.getCountry() == null) return;
        for (Location location : list) {
            // The first matching id wins: with a user country id of 7 and list ids 3, 7 and 9, the
            // view gets the second location and the loop stops.
            if (userInfo.getCountry().getId() != null && location.getId() == userInfo.getCountry().getId()) {
                getViewState().setCountry(location);
                return;
            }
        }
    }

    public void getUserCards() {
        new API().getCards(new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> void onComplete(T r) {
                // A null response becomes an empty list, so the session and the view always
                // receive a list.
                List<Card> cards = r != null ? (List<Card>) r : new ArrayList<>();
                // Stored in AccountSession before binding, so other screens that read the session
                // see the same cards.
                AccountSession.getInstance().setCardList(cards);
                getViewState().showProgress(false);
                getViewState().bindCard(cards);
            }

            @Override
            public void onError(Throwable e) {
                // Shows the app's default error text.
                getViewState().onError(App.getApp().getString(R.string.error_default));
            }
        });
    }

    public void setDefaultCard(Card card) {
        // card must be non-null; only its id is sent.
        new API().setDefaultCard(new SetDefaultCardRequest(card.getId()), cardChange());
    }

    public void deleteCard(Card card) {
        new API().deleteCard(new DeleteCardRequest(card.getId()), cardChange());
    }

    /**
     * The set-default and delete answers (a JSON boolean) are followed by the list as the server
     * now holds it, whatever they say.
     */
    private UniversalRequestAPI.OnResponse cardChange() {
        // onPrepare shows the progress; it is hidden later by the getUserCards call that a
        // completed change starts.
        return new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {
                getViewState().showProgress(true);
            }

            @Override
            public <T> void onComplete(T r) {
                getUserCards();
            }

            @Override
            public void onError(Throwable e) {
                getViewState().onError(App.getApp().getString(R.string.error_default));
            }
        };
    }

    /**
     * year and month are the form's "YY" and "MM". Stripe makes the card token, the server
     * attaches it to the user.
     */
    public void getCardToken(Context context, String number, String year, String month, String name,
                             String countryIso, String address, String postCode) {
        // Year "27" and month "03" give 2027 and 3. A non-number in either field shows the default
        // error and returns before the progress is shown or Stripe is called.
        int expYear, expMonth;
        try {
            expYear = 2000 + Integer.parseInt(year);
            expMonth = Integer.parseInt(month);
        } catch (NumberFormatException e) {
            getViewState().onError(App.getApp().getString(R.string.error_default));
            return;
        }
        Address cardAddress = new Address.Builder().setCountry(countryIso).setLine1(address).setPostalCode(postCode).build();
        // The fourth argument, the CVC, is null; the address carries the country ISO code, the
        // first line and the post code.
        CardParams cardParams = new CardParams(number, expMonth, expYear, null, name, cardAddress);
        getViewState().showProgress(true);
        // A Stripe client is built for each call from the context and the key from ApiHelper; the
        // card data goes to Stripe, and only the resulting token id reaches this app's server.
        new Stripe(context, ApiHelper.getStripeKey()).createCardToken(cardParams, new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                attachCard(token.getId());
            }

            @Override
            public void onError(Exception e) {
                // Shows Stripe's own message when it has one, otherwise the default text.
                getViewState().onError(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : App.getApp().getString(R.string.error_default));
            }
        });
    }

    private void attachCard(String token) {
        new API().attachCard(new AttachCardRequest(token), new UniversalRequestAPI.OnResponse() {
            @Override
            public void onPrepare() {

            }

            @Override
            public <T> void onComplete(T r) {
                AttachCardResponse response = (AttachCardResponse) r;
                // Only an explicit TRUE status counts as success; a null response or a null or
                // false status takes the error branch.
                if (response != null && Boolean.TRUE.equals(response.getStatus())) {
                    getUserCards();
                } else {
                    // Prefers the server's error text over the default one.
                    getViewState().onError(response != null && response.getError() != null ? response.getError() : App.getApp().getString(R.string.error_default));
                }
            }

            @Override
            public void onError(Throwable e) {
                getViewState().onError(App.getApp().getString(R.string.error_default));
            }
        });
    }
}
