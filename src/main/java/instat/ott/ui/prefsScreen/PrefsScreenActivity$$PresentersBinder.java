/*
 * Tells Moxy how to create and inject the activity's presenter. A single PresenterField describes
 * the presenter field and its PrefsScreenPresenter type. It obtains a new instance through the
 * activity's providePresenter and assigns it back to that field.
 */
package instat.ott.ui.prefsScreen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PrefsScreenActivity$$PresentersBinder extends moxy.PresenterBinder<instat.ott.ui.prefsScreen.PrefsScreenActivity> {

    @Override
    public List<PresenterField<? super instat.ott.ui.prefsScreen.PrefsScreenActivity>> getPresenterFields() {
        // The list has one entry because the activity declares one injected presenter.
        List<PresenterField<? super instat.ott.ui.prefsScreen.PrefsScreenActivity>> presenters = new ArrayList<>(1);
        presenters.add(new instat.ott.ui.prefsScreen.PrefsScreenActivity$$PresentersBinder.PresenterBinder());
        return presenters;
    }


    public class PresenterBinder extends PresenterField<instat.ott.ui.prefsScreen.PrefsScreenActivity> {
        public PresenterBinder() {
            // The field name and presenter class passed here are used to match and store the
            // instance; the tag is null.
            super("presenter", null, PrefsScreenPresenter.class);
        }

        @Override
        public void bind(instat.ott.ui.prefsScreen.PrefsScreenActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter always returns a PrefsScreenPresenter.
            target.presenter = (PrefsScreenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(instat.ott.ui.prefsScreen.PrefsScreenActivity target) {
            return target.providePresenter();
        }
    }

}
