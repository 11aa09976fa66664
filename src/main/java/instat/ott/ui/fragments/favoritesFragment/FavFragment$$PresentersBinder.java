/*
 * Tells the Moxy presenter machinery how to fill FavFragment's presenter field. getPresenterFields
 * returns a one-element list holding the inner PresenterBinder, whose providePresenter asks the
 * fragment for a new FavPresenter and whose bind casts that presenter into the fragment's field.
 */
package instat.ott.ui.fragments.favoritesFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class FavFragment$$PresentersBinder extends moxy.PresenterBinder<FavFragment> {
    @Override
    public List<PresenterField<? super FavFragment>> getPresenterFields() {
        List<PresenterField<? super FavFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<FavFragment> {
        public PresenterBinder() {
            super("presenter", null, FavPresenter.class);
        }

        @Override
        public void bind(FavFragment target, MvpPresenter presenter) {
            // The cast matches the FavPresenter.class passed to the constructor above.
            target.presenter = (FavPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FavFragment target) {
            return target.providePresenter();
        }
    }
}
