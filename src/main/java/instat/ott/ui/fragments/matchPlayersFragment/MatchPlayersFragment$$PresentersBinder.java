/*
 * Moxy uses this binder to create MatchPlayersFragment's presenter and hand it back.
 * getPresenterFields returns one PresenterBinder. Its providePresenter asks the fragment to build
 * the presenter, and bind writes the result into the fragment's package-visible presenter field.
 */
package instat.ott.ui.fragments.matchPlayersFragment;

public class MatchPlayersFragment$$PresentersBinder extends moxy.PresenterBinder<instat.ott.ui.fragments.matchPlayersFragment.MatchPlayersFragment> {
  @Override
  public java.util.List<moxy.presenter.PresenterField<? super instat.ott.ui.fragments.matchPlayersFragment.MatchPlayersFragment>> getPresenterFields() {
    java.util.List<moxy.presenter.PresenterField<? super instat.ott.ui.fragments.matchPlayersFragment.MatchPlayersFragment>> list = new java.util.ArrayList<>(1);
    list.add(new PresenterBinder());
    return list;
  }

  public class PresenterBinder extends moxy.presenter.PresenterField<instat.ott.ui.fragments.matchPlayersFragment.MatchPlayersFragment> {
    public PresenterBinder() {
      // The string names the field being filled, and the class tells Moxy which presenter type
      // this field holds.
      super("presenter", null, MatchPlayersPresenter.class);
    }

    @Override
    public void bind(instat.ott.ui.fragments.matchPlayersFragment.MatchPlayersFragment target,
                     moxy.MvpPresenter presenter) {
      // The cast holds because providePresenter returns the MatchPlayersPresenter built by the
      // fragment.
      target.presenter = (MatchPlayersPresenter) presenter;
    }

    @Override
    public moxy.MvpPresenter<?> providePresenter(instat.ott.ui.fragments.matchPlayersFragment.MatchPlayersFragment target) {
      return target.provideMatchPlayersPresenter();
    }

  }
}
