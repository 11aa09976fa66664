/*
 * Tells Moxy how PaymentActivity gets its presenter: a single field entry tagged presenter, with
 * no presenter id, whose instance comes from the activity's providePresenter and is written back
 * into target.presenter. getPresenterFields builds a new one-entry list on each call.
 */
package instat.ott.ui.paymentScreen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class PaymentActivity$$PresentersBinder extends moxy.PresenterBinder<PaymentActivity> {

  public class PresenterBinder extends PresenterField<PaymentActivity> {
    public PresenterBinder() {
      super("presenter", null, PaymentPresenter.class);
    }

    @Override public void bind(PaymentActivity target, MvpPresenter presenter) {
      target.presenter = (PaymentPresenter) presenter;
    }

    @Override public MvpPresenter<?> providePresenter(PaymentActivity target) {
      return target.providePresenter();
    }
  }

  @Override public List<PresenterField<? super PaymentActivity>> getPresenterFields() {
    List<PresenterField<? super PaymentActivity>> presenters = new ArrayList<PresenterField<? super PaymentActivity>>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }
}
