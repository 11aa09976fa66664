/*
 * Lets Moxy fill the widget's presenter field. getPresenterFields returns one field descriptor:
 * Moxy calls its providePresenter to have the widget build the presenter, then calls bind to write
 * that instance back into the widget's field.
 */
package instat.ott.customView.upToolBar;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class UpToolBarWidget$$PresentersBinder extends PresenterBinder<UpToolBarWidget> {

    @Override
    public List<PresenterField<? super UpToolBarWidget>> getPresenterFields() {
        List<PresenterField<? super UpToolBarWidget>> list = new ArrayList<>(1);

        list.add(new UpToolBarPresenterBinder());

        return list;
    }

    public class UpToolBarPresenterBinder extends PresenterField<UpToolBarWidget> {

        public UpToolBarPresenterBinder() {
            // The string names the widget field that bind assigns, and the class tells Moxy which
            // presenter type this field holds.
            super("upToolBarPresenter", null, UpToolBarPresenter.class);
        }

        @Override
        public void bind(UpToolBarWidget target, MvpPresenter presenter) {
            // The cast holds because the presenter comes from providePresenter, which always
            // builds an UpToolBarPresenter.
            target.upToolBarPresenter = (UpToolBarPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UpToolBarWidget target) {
            return target.provideUpToolBarPresenter();
        }
    }
}
