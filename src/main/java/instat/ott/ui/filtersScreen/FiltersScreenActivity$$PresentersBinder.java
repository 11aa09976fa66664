/*
 * Registers FiltersScreenActivity's single presenter field with Moxy: the field descriptor creates
 * a FiltersScreenPresenter through the activity's providePresenter and assigns it to the
 * activity's presenter field.
 */
package instat.ott.ui.filtersScreen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class FiltersScreenActivity$$PresentersBinder extends moxy.PresenterBinder<FiltersScreenActivity> {

    @Override
    public List<PresenterField<? super FiltersScreenActivity>> getPresenterFields() {
        List<PresenterField<? super FiltersScreenActivity>> presenters = new ArrayList<PresenterField<? super FiltersScreenActivity>>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<FiltersScreenActivity> {


        public PresenterBinder() {
            // The tag "presenter" and the type FiltersScreenPresenter identify the field.
            super("presenter", null, FiltersScreenPresenter.class);
        }


        @Override
        public void bind(FiltersScreenActivity target, MvpPresenter presenter) {
            // Casts the generic presenter to the field's type before assigning it.
            target.presenter = (FiltersScreenPresenter) presenter;
        }


        @Override
        public MvpPresenter<?> providePresenter(FiltersScreenActivity target) {
            return target.providePresenter();
        }

    }

}
