/*
 * Moxy binder for LoginFragment. It lists one PresenterField, which builds the presenter through
 * the fragment's provideLoginPresenter and assigns it to the fragment's presenter field.
 */
package instat.ott.ui.fragments.loginFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * Supplies the single presenter field named "presenter" for injection into LoginFragment.
 */
public class LoginFragment$$PresentersBinder extends moxy.PresenterBinder<LoginFragment> {

    @Override
    public List<PresenterField<? super LoginFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super LoginFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }


    public class PresenterBinder extends PresenterField<LoginFragment> {

        public PresenterBinder() {
            super("presenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(LoginFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns a new LoginPresenter.
            target.presenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginFragment target) {
            // The presenter takes the fragment's is_logOut / is_relogin arguments.
            return target.provideLoginPresenter();
        }

    }
}
