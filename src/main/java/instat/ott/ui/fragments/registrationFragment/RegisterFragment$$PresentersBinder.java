/*
 * Registers RegisterFragment's single presenter with Moxy. getPresenterFields returns one
 * PresenterField, which gets the presenter by calling the fragment's provideRegisterPresenter and
 * injects it by assigning the fragment's presenter field.
 */
package instat.ott.ui.fragments.registrationFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class RegisterFragment$$PresentersBinder extends moxy.PresenterBinder<RegisterFragment> {

    public RegisterFragment$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super RegisterFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super RegisterFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }


    public class PresenterBinder extends PresenterField<RegisterFragment> {

        public PresenterBinder() {
            super("presenter", null, RegisterPresenter.class);
        }

        @Override
        public void bind(RegisterFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below supplies the instance from
            // provideRegisterPresenter, which returns a RegisterPresenter.
            target.presenter = (RegisterPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RegisterFragment target) {
            return target.provideRegisterPresenter();
        }

    }
}
