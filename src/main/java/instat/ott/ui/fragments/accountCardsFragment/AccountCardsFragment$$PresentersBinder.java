/*
 * Tells the Moxy library how to fill the fragment's one presenter field: getPresenterFields
 * returns a single entry, which creates the presenter through the fragment's
 * provideAccountCardsPresenter and then stores the instance in the fragment's presenter field.
 */
package instat.ott.ui.fragments.accountCardsFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AccountCardsFragment$$PresentersBinder extends moxy.PresenterBinder<AccountCardsFragment> {

    @Override
    public List<PresenterField<? super AccountCardsFragment>> getPresenterFields() {
        // Capacity 1 because the fragment has exactly one @InjectPresenter field.
        List<PresenterField<? super AccountCardsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<AccountCardsFragment> {
        public PresenterBinder() {
            super("presenter", null, AccountCardsPresenter.class);
        }

        @Override
        public void bind(AccountCardsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter always returns an AccountCardsPresenter.
            target.presenter = (AccountCardsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountCardsFragment target) {
            return target.provideAccountCardsPresenter();
        }
    }
}
