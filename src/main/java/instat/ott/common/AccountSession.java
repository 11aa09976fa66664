/*
 * Holds account state for the process in one lazily created instance: token, user id, tournament
 * preferences, user info, saved cards, a store-availability flag, a geo country and a short
 * payment block. Callers reach it through getInstance and read or replace each piece.
 * setUserInfoResponse also updates the geo country, and setCardList notifies a single registered
 * Listener. Nothing here is persisted, so every value returns to its default when the process
 * restarts.
 */
package instat.ott.common;

import com.galsavo.ott_api.models.Card.Card;
import com.galsavo.ott_api.models.Tournaments.Tournament;
import com.galsavo.ott_api.models.UserInfo.UserInfoResponse;
import com.galsavo.ott_api.models.UserPreferences.UserPreferences;

import java.util.ArrayList;
import java.util.List;

public class AccountSession {
    private static AccountSession instance = null;
    private String token = null;
    /**
     * Defaults to -1 until setUserId is called.
     */
    private Integer userId = -1;
    private List<UserPreferences> prefs = new ArrayList<>();
    private UserInfoResponse userInfoResponse;
    private List<Card> cardList = new ArrayList<>();

    private Boolean _isGooglePlayAvailable = false;
    /**
     * Default until setUserInfoResponse supplies a country or setUserGeoCountry is called.
     */
    private String userGeoCountry = "RU";

    /**
     * Epoch seconds until which isPaymentBlock reports true; 0 means no block.
     */
    private Long _paymentBlockTime = 0L;


    public List<Card> getCardList() {
        return cardList;
    }

    public void setCardList(List<Card> cardList) {
        // Only one listener is kept, and notification is skipped when none is set.
        if (listener != null) listener.onCardListChanged();
        this.cardList = cardList;
    }

    public interface Listener {
        void onCardListChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Listener listener;



    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static AccountSession getInstance() {
        if(instance == null)
            instance = new AccountSession();
        return instance;
    }
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public List<UserPreferences> getPrefs() {
        return prefs;
    }

    /**
     * An unchecked tournament removes the first preference with the same sport and tournament id.
     * A checked one appends a new entry without looking for an existing one, so checking twice
     * leaves two entries and a later uncheck removes only one.
     */
    public void updatePrefs(Tournament tournament){
        if(!tournament.isChecked()) {
            for (int i = 0; i < prefs.size(); i++) {
                if ((prefs.get(i).getSport().equals(tournament.getSport())) && (prefs.get(i).getTournamentId().equals(tournament.getId()))) {
                    prefs.remove(i);
                    break;
                }
            }
        }
        else
            prefs.add(new UserPreferences(tournament));
    }

    public Boolean isPref(Tournament tournament){
        for (int i = 0; i < prefs.size(); i++) {
            if ((prefs.get(i).getSport().equals(tournament.getSport())) && (prefs.get(i).getTournamentId().equals(tournament.getId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first match, then recurses to rescan from index 0, so each match costs one call
     * and one full rescan. With no match the loop simply ends.
     */
    public void clearPrefBySportId(Integer id){
        for (int i = 0; i < prefs.size(); i++) {
            if ((prefs.get(i).getSport().equals(id))) {
                prefs.remove(i);
                clearPrefBySportId(id);
                break;
            }
        }
    }

    public void addPrefs(List<UserPreferences> prefs1){
        prefs.addAll(prefs1);
    }



    public UserInfoResponse getUserInfoResponse() {
        return userInfoResponse;
    }

    /**
     * The geo country follows the user's country, by its two-letter code.
     */
    public void setUserInfoResponse(UserInfoResponse userInfoResponse) {
        this.userInfoResponse = userInfoResponse;
        // A null response, or one without a country, leaves the previous geo country in place.
        if (userInfoResponse != null && userInfoResponse.getCountry() != null)
            userGeoCountry = userInfoResponse.getCountry().getIso1();
    }

    public Boolean isGooglePlayAvailable() {
        return _isGooglePlayAvailable;
    }

    public void setGooglePlayAvailable(Boolean value) {
        _isGooglePlayAvailable = value;
    }

    public Boolean isPaymentBlock() {
        // Seconds since the epoch, the same unit that setPaymentBlock stores.
        Long now = System.currentTimeMillis() / 1000;
        return (now < _paymentBlockTime);
    }

    public void clearPaymentBlock() {
        _paymentBlockTime = 0L;
    }

    public void setPaymentBlock() {
        // Blocks for five minutes: a call at t=1000 stores 1300, so isPaymentBlock is true through
        // 1299 and false from 1300 on.
        _paymentBlockTime = (System.currentTimeMillis() / 1000) + 5*60;
    }

    public String getUserGeoCountry() {
        return userGeoCountry;
    }

    public void setUserGeoCountry(String value) {
        userGeoCountry = value;
    }
}
