/*
 * Moxy view state for the card screen, which stands between the presenter and the fragment. Each
 * call wraps its arguments in a command, records it with beforeApply, passes the call to every
 * attached view, then calls afterApply. All five commands use AddToEndStrategy, so each call is
 * appended and kept. A view that attaches later, for example after the fragment is recreated, gets
 * the recorded calls replayed in order. With no view attached, the command is still recorded and
 * the method returns early.
 */
package instat.ott.ui.fragments.accountCardsFragment;

import com.galsavo.ott_api.models.Card.Card;

import instat.ott.model.location.Location;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public class AccountCardsView$$State extends MvpViewState<AccountCardsView> implements AccountCardsView {


    @Override
    public void bindCard(List<Card> card) {
        BindCardCommand bindCardCommand = new BindCardCommand(card);
        // The command is recorded before the view check, so calls made while no view is attached
        // are kept for replay.
        viewCommands.beforeApply(bindCardCommand);

        // With no attached view, afterApply is skipped and only the recording remains.
        if (hasNotView()) {
            return;
        }

        // Several views can be attached at once, and each gets the same arguments.
        for (AccountCardsView view : views) {
            view.bindCard(card);
        }

        viewCommands.afterApply(bindCardCommand);
    }

    @Override
    public void onError(String error) {
        OnErrorCommand onErrorCommand = new OnErrorCommand(error);
        viewCommands.beforeApply(onErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountCardsView view : views) {
            view.onError(error);
        }

        viewCommands.afterApply(onErrorCommand);
    }

    @Override
    public void showProgress(Boolean isShow) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(isShow);
        viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountCardsView view : views) {
            view.showProgress(isShow);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void addressNeeded(Boolean value) {
        AddressNeededCommand addressNeededCommand = new AddressNeededCommand(value);
        viewCommands.beforeApply(addressNeededCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountCardsView view : views) {
            view.addressNeeded(value);
        }

        viewCommands.afterApply(addressNeededCommand);
    }

    @Override
    public void setCountry(Location location) {
        SetCountryCommand setCountryCommand = new SetCountryCommand(location);
        viewCommands.beforeApply(setCountryCommand);

        if (hasNotView()) {
            return;
        }

        for (AccountCardsView view : views) {
            view.setCountry(location);
        }

        viewCommands.afterApply(setCountryCommand);
    }

    /**
     * Holds the exact list that was passed in, and replay hands that same list to the view.
     */
    public class BindCardCommand extends ViewCommand<AccountCardsView> {
        public final List<Card> card;

        BindCardCommand(List<Card> card) {
            // The name identifies the command, and the strategy class decides how it joins the
            // queue: appended at the end.
            super("bindCard", AddToEndStrategy.class);
            this.card = card;
        }

        @Override
        public void apply(AccountCardsView mvpView) {
            mvpView.bindCard(card);
        }
    }

    /**
     * Replaying this command after recreation calls onError on the new view with the same message.
     */
    public class OnErrorCommand extends ViewCommand<AccountCardsView> {
        public final String error;

        OnErrorCommand(String error) {
            super("onError", AddToEndStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AccountCardsView mvpView) {
            mvpView.onError(error);
        }
    }

    /**
     * Each progress change is appended, so a later view sees the show and hide calls in order.
     */
    public class ShowProgressCommand extends ViewCommand<AccountCardsView> {
        public final Boolean isShow;

        ShowProgressCommand(Boolean isShow) {
            super("showProgress", AddToEndStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(AccountCardsView mvpView) {
            mvpView.showProgress(isShow);
        }
    }

    /**
     * Replay restores the fragment's addressNeeded flag on a recreated view.
     */
    public class AddressNeededCommand extends ViewCommand<AccountCardsView> {
        public final Boolean value;

        AddressNeededCommand(Boolean value) {
            super("addressNeeded", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(AccountCardsView mvpView) {
            mvpView.addressNeeded(value);
        }
    }

    /**
     * Replay restores the remembered country on a recreated view.
     */
    public class SetCountryCommand extends ViewCommand<AccountCardsView> {
        public final Location location;

        SetCountryCommand(Location location) {
            super("setCountry", AddToEndStrategy.class);
            this.location = location;
        }

        @Override
        public void apply(AccountCardsView mvpView) {
            mvpView.setCountry(location);
        }
    }
}
