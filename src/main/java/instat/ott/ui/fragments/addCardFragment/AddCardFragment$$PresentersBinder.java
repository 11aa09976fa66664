/*
 * Tells the presenter library how to fill AddCardFragment's single presenter field.
 * getPresenterFields returns one PresenterBinder, which obtains an instance from the fragment's
 * provideAddCardPresenter and assigns it back to target.presenter.
 */
package instat.ott.ui.fragments.addCardFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AddCardFragment$$PresentersBinder extends moxy.PresenterBinder<AddCardFragment> {
    public AddCardFragment$$PresentersBinder() {
        super();
    }

    @NonNull
    @Override
    public List<PresenterField<? super AddCardFragment>> getPresenterFields() {
        List<PresenterField<? super AddCardFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<AddCardFragment> {
        public PresenterBinder() {
            super("presenter", null, AddCardPresenter.class);
        }

        @Override
        public void bind(@NonNull AddCardFragment target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns a new AddCardPresenter.
            target.presenter = (AddCardPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull AddCardFragment target) {
            // Delegates to the fragment's @ProvidePresenter method so that construction stays in
            // the fragment.
            return target.provideAddCardPresenter();
        }
    }
}
