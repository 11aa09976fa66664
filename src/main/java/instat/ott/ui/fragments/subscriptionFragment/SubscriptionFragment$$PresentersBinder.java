/*
 * Tells the Moxy framework how to create and attach the presenter of SubscriptionFragment.
 * getPresenterFields returns a single field descriptor. Its providePresenter asks the fragment for
 * a new presenter, and its bind casts that presenter and stores it in the fragment's presenter
 * field.
 */
package instat.ott.ui.fragments.subscriptionFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class SubscriptionFragment$$PresentersBinder extends moxy.PresenterBinder<SubscriptionFragment> {

    public class PresenterBinder extends PresenterField<SubscriptionFragment> {
        public PresenterBinder() {
            super("presenter", null, SubscriptionPresenter.class);
        }

        @Override
        public void bind(SubscriptionFragment target, MvpPresenter presenter) { target.presenter = (SubscriptionPresenter) presenter; }

        @Override
        public MvpPresenter<?> providePresenter(SubscriptionFragment target) { return target.provideSubscriptionPresenter(); }
    }

    @Override
    public List<PresenterField<? super SubscriptionFragment>> getPresenterFields() {
        // Capacity 1 matches the one annotated presenter field in the fragment.
        List<PresenterField<? super SubscriptionFragment>> list = new ArrayList<>(1);
        list.add(new PresenterBinder());
        return list;
    }
}
