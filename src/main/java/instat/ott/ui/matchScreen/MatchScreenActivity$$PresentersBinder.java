/*
 * Tells Moxy how to supply and attach MatchScreenActivity's single presenter: one field binder
 * builds it through the activity's providePresenter and writes it into the activity's presenter
 * field.
 */
package instat.ott.ui.matchScreen;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class MatchScreenActivity$$PresentersBinder extends moxy.PresenterBinder<MatchScreenActivity> {
  @Override
  public List<PresenterField<? super MatchScreenActivity>> getPresenterFields() {
    List<PresenterField<? super MatchScreenActivity>> presenters = new ArrayList<PresenterField<? super MatchScreenActivity>>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  public class PresenterBinder extends PresenterField<MatchScreenActivity> {
    public PresenterBinder() {
      super("presenter", null, MatchScreenPresenter.class);
    }

    @Override
    public void bind(MatchScreenActivity target, MvpPresenter presenter) {
      // The cast is needed because Moxy hands over a raw MvpPresenter; the instance is the one
      // providePresenter built.
      target.presenter = (MatchScreenPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MatchScreenActivity target) {
      return target.providePresenter();
    }
  }
}
