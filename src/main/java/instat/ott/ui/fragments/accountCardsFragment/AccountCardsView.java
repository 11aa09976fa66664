/*
 * Callbacks the presenter uses to update the card screen. @AddToEnd makes Moxy queue each call and
 * replay it, in order, to views that attach later.
 */
package instat.ott.ui.fragments.accountCardsFragment;

import com.galsavo.ott_api.models.Card.Card;

import instat.ott.model.location.Location;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEnd;

@AddToEnd
public interface AccountCardsView extends MvpView {
   void bindCard(List<Card> card);


    void onError(String error);

    void showProgress(Boolean isShow);

    void addressNeeded(Boolean value);

    void setCountry(Location location);
}
