/*
 * Connects AccountFragment's presenter field to Moxy. getPresenterFields lists one entry, and Moxy
 * uses it in two steps: providePresenter obtains the presenter from the fragment's factory method,
 * then bind writes it into the field.
 */
package instat.ott.ui.fragments.accountFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AccountFragment$$PresentersBinder extends moxy.PresenterBinder<AccountFragment> {

    @NonNull
    @Override
    public List<PresenterField<? super AccountFragment>> getPresenterFields() {
        // Capacity 1 matches the single presenter field the fragment declares.
        List<PresenterField<? super AccountFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<AccountFragment> {
        public PresenterBinder() {
            // The field name, a null tag and the presenter class describe the "presenter" field to
            // Moxy.
            super("presenter", null, AccountFragmentPresenter.class);
        }

        @Override
        public void bind(@NonNull AccountFragment target, @NonNull MvpPresenter presenter) {
            // The cast holds because the presenter Moxy passes in came from providePresenter
            // below.
            target.presenter = (AccountFragmentPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull AccountFragment target) {
            // Delegates to the fragment's @ProvidePresenter method, which always builds a plain
            // AccountFragmentPresenter.
            return target.provideAccountFragmentPresenter();
        }
    }
}
