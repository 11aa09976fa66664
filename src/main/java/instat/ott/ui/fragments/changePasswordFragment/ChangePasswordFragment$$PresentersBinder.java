/*
 * Tells the presenter library how to fill ChangePasswordFragment's single presenter field.
 * getPresenterFields returns one PresenterBinder. Its providePresenter asks the fragment to build
 * the presenter, and its bind assigns the result to target.presenter.
 */
package instat.ott.ui.fragments.changePasswordFragment;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ChangePasswordFragment$$PresentersBinder extends moxy.PresenterBinder<ChangePasswordFragment> {
    public ChangePasswordFragment$$PresentersBinder() {
        super();
    }

    @NonNull
    @Override
    public List<PresenterField<? super ChangePasswordFragment>> getPresenterFields() {
        List<PresenterField<? super ChangePasswordFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<ChangePasswordFragment> {
        public PresenterBinder() {
            super("presenter", null, ChangePasswordPresenter.class);
        }

        @Override
        public void bind(@NonNull ChangePasswordFragment target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter below returns the ChangePasswordPresenter
            // built by the fragment.
            target.presenter = (ChangePasswordPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ChangePasswordFragment target) {
            // Despite its name, provideCountryListPresenter builds a ChangePasswordPresenter from
            // the UserInfoResponse in the fragment's arguments.
            return target.provideCountryListPresenter();
        }
    }
}
