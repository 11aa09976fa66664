/*
 * Tells Moxy how to fill FeedFragment's presenter field. getPresenterFields returns a one-item
 * list whose entry names the field, gives its presenter class, builds the instance through the
 * fragment's provideFeedPresenter and writes the finished presenter back into the fragment.
 */
package instat.ott.ui.fragments.feedFragment;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class FeedFragment$$PresentersBinder extends moxy.PresenterBinder<FeedFragment> {

    @Override
    public List<PresenterField<? super FeedFragment>> getPresenterFields() {
        List list__PresenterFields = new ArrayList(1);
        list__PresenterFields.add(new PresenterBinder());
        return list__PresenterFields;
    }

    public class PresenterBinder extends PresenterField<FeedFragment> {

        public PresenterBinder() {
            // The tag is null here; FeedPresenter.class is the type Moxy creates and looks up.
            super("presenter", null, FeedPresenter.class);
        }

        @Override
        public void bind(FeedFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only ever returns a FeedPresenter.
            target.presenter = (FeedPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FeedFragment target) {
            // Defers creation to the fragment's @ProvidePresenter method instead of a no-argument
            // constructor.
            return target.provideFeedPresenter();
        }
    }
}
