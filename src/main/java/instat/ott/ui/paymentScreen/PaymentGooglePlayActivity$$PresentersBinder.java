/*
 * Tells Moxy how to fill PaymentGooglePlayActivity's presenter field. Its single PresenterField
 * entry gets a new instance from the activity's own providePresenter method, and writes the
 * instance Moxy hands back into the field.
 */
package instat.ott.ui.paymentScreen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PaymentGooglePlayActivity$$PresentersBinder extends moxy.PresenterBinder<PaymentGooglePlayActivity> {

    public class PresenterBinder extends moxy.presenter.PresenterField<PaymentGooglePlayActivity> {

        public PresenterBinder() {
            super("presenter", null, PaymentPresenter.class);
        }

        @Override
        public void bind(PaymentGooglePlayActivity target, MvpPresenter presenter) {
            // The cast holds because this entry is declared for PaymentPresenter.class in the
            // constructor above.
            target.presenter = (PaymentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PaymentGooglePlayActivity target) {
            // Moxy uses this when it needs a new presenter, so the Match extra from the activity's
            // intent reaches the presenter's constructor.
            return target.providePresenter();
        }
    }

    @Override
    public List<PresenterField<? super PaymentGooglePlayActivity>> getPresenterFields() {
        List<PresenterField<? super PaymentGooglePlayActivity>> list = new ArrayList<>(1);
        // Capacity 1 matches the one presenter field the activity declares.
        list.add(new PresenterBinder());
        return list;
    }
}
