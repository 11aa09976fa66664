/*
 * Moxy presenter binder for AccountEditFragment: it declares the fragment's one presenter field,
 * has Moxy build the presenter through the fragment's provideAccountEditPresenter, and writes the
 * instance that Moxy holds into that field.
 */
package instat.ott.ui.fragments.accountEditFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AccountEditFragment$$PresentersBinder extends moxy.PresenterBinder<AccountEditFragment> {

    @NonNull
    @Override
    public List<PresenterField<? super AccountEditFragment>> getPresenterFields() {
        // Sized for the single presenter field the fragment declares.
        List<PresenterField<? super AccountEditFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<AccountEditFragment> {
        public PresenterBinder() {
            // The tag "presenter" is the field's name, and Moxy keys the held presenter by it, so
            // a recreated fragment is bound to the same presenter instead of a new one.
            super("presenter", null, AccountEditPresenter.class);
        }

        @Override
        public void bind(@NonNull AccountEditFragment target, @NonNull MvpPresenter presenter) {
            target.presenter = (AccountEditPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull AccountEditFragment target) {
            // Used by Moxy when it holds no presenter for this tag yet; later binds reuse the held
            // one.
            return target.provideAccountEditPresenter();
        }
    }
}
