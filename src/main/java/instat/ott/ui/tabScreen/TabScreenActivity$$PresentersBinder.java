/*
 * Lets the Moxy library attach a presenter to TabScreenActivity. getPresenterFields returns one
 * field descriptor: its providePresenter asks the activity to build a TabScreenPresenter, and its
 * bind writes the presenter that Moxy hands back into the activity's presenter field.
 */
package instat.ott.ui.tabScreen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class TabScreenActivity$$PresentersBinder extends moxy.PresenterBinder<TabScreenActivity> {

    @Override
    public List<PresenterField<? super TabScreenActivity>> getPresenterFields() {
        List<PresenterField<? super TabScreenActivity>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }

    public class PresenterBinder extends PresenterField<TabScreenActivity> {

        public PresenterBinder() {
            super("presenter", null, TabScreenPresenter.class);
        }

        @Override
        public void bind(TabScreenActivity target, MvpPresenter presenter) {
            // The cast relies on the TabScreenPresenter class given to the constructor above.
            target.presenter = (TabScreenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TabScreenActivity target) {
            return target.provideTabScreenPresenter();
        }
    }

}
