/*
 * Lets Moxy create and attach the presenter for MatchFilterFragment: getPresenterFields returns a
 * list with a single PresenterField. That field's providePresenter asks the fragment's
 * provideMatchPresenter for a new instance, and its bind stores the presenter Moxy supplies into
 * the fragment's package-visible presenter field.
 */
package instat.ott.ui.fragments.filtersFragments.matchFilter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class MatchFilterFragment$$PresentersBinder extends moxy.PresenterBinder<MatchFilterFragment> {
  @Override
  public List<moxy.presenter.PresenterField<? super MatchFilterFragment>> getPresenterFields() {
    List<moxy.presenter.PresenterField<? super MatchFilterFragment>> presenters = new ArrayList<>(1);
    presenters.add(new PresenterBinder());
    return presenters;
  }

  /**
   * bind presenter MatchFilterPresenter to field MatchFilterFragment.presenter
   */
  public class PresenterBinder extends PresenterField<MatchFilterFragment> {
    public PresenterBinder() {
      super("presenter", null, MatchFilterPresenter.class);
    }

    @Override
    public void bind(MatchFilterFragment target, MvpPresenter presenter) {
      // The cast expects the MatchFilterPresenter made by providePresenter, and another type would
      // throw ClassCastException.
      target.presenter = (MatchFilterPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MatchFilterFragment target) {
      return target.provideMatchPresenter();
    }
  }
}
