/*
 * Connects the fragment to its Moxy presenter. getPresenterFields returns one field descriptor;
 * the framework uses it to create the presenter through the fragment's provideMatchVideoPresenter
 * and then writes that instance into the fragment's presenter field.
 */
package instat.ott.ui.fragments.matchVideoPlayerFragment;

public class MatchVideoFragment$$PresentersBinder extends moxy.PresenterBinder<instat.ott.ui.fragments.matchVideoPlayerFragment.MatchVideoFragment> {

    public class PresenterBinder extends moxy.presenter.PresenterField<instat.ott.ui.fragments.matchVideoPlayerFragment.MatchVideoFragment> {

        public PresenterBinder() {
            // The tag "presenter" and the MatchVideoPresenter class identify this single presenter
            // field to Moxy.
            super("presenter", null, instat.ott.ui.fragments.matchVideoPlayerFragment.MatchVideoPresenter.class);        }

        @Override
        public void bind(instat.ott.ui.fragments.matchVideoPlayerFragment.MatchVideoFragment target, moxy.MvpPresenter presenter) {
                // The cast holds because providePresenter below returns the result of
                // provideMatchVideoPresenter, which is typed as MatchVideoPresenter.
                target.presenter = (instat.ott.ui.fragments.matchVideoPlayerFragment.MatchVideoPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(instat.ott.ui.fragments.matchVideoPlayerFragment.MatchVideoFragment delegateView) {
            return delegateView.provideMatchVideoPresenter();
        }

    }

    @Override
    public java.util.List<moxy.presenter.PresenterField<? super instat.ott.ui.fragments.matchVideoPlayerFragment.MatchVideoFragment>> getPresenterFields() {
        // Capacity one matches the single injected presenter this fragment declares.
        java.util.List<moxy.presenter.PresenterField<? super instat.ott.ui.fragments.matchVideoPlayerFragment.MatchVideoFragment>> presenters = new java.util.ArrayList<>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }

}
