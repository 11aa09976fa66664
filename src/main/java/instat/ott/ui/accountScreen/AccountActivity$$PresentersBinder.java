/*
 * Tells Moxy how to fill AccountActivity's @InjectPresenter field. A single PresenterField
 * describes the field named presenter. It creates a fresh AccountPresenter when Moxy asks for one
 * and writes the instance Moxy hands back into the activity.
 */
package instat.ott.ui.accountScreen;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AccountActivity$$PresentersBinder extends moxy.PresenterBinder<AccountActivity> {

    @Override
    @NonNull
    public List<PresenterField<? super AccountActivity>> getPresenterFields() {
        // Capacity one matches the single injected field.
        List<PresenterField<? super AccountActivity>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;

    }


    public class PresenterBinder extends PresenterField<AccountActivity> {


        public PresenterBinder() {
            super(
                    "presenter",
                    null,
                    AccountPresenter.class);
        }

        @Override
        public void bind(@NonNull AccountActivity target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter creates only AccountPresenter instances.
            target.presenter = (AccountPresenter) presenter;
        }

        @Override
        @NonNull
        public MvpPresenter<?> providePresenter(@NonNull AccountActivity delegateTarget) {
            return new AccountPresenter();
        }
    }


}
