package instat.ott.customView.upToolBar;

import androidx.lifecycle.Observer;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.common.ActiveFilter;
import instat.ott.eventBusMessage.MessageRefreshFeed;
import instat.ott.eventBusMessage.MessageScoreVisibility;

import org.greenrobot.eventbus.EventBus;

/**
 * Toolbar switches "hide score" and "only available". Both are kept in ActiveFilter; a change made
 * anywhere (toolbar, feed, filter screens) comes back through ActiveFilter's LiveData, moves the
 * switch and, for the score, tells the lists to redraw with MessageScoreVisibility. A toolbar change
 * of "only available" reloads the feed with MessageRefreshFeed.
 */
public class UpToolBarPresenter extends BasePresenter<UpToolBarView> {

    private final Observer<Boolean> hideScoreObserver = val -> {
        getViewState().showHideScore(val);
        EventBus.getDefault().post(new MessageScoreVisibility());
    };

    private final Observer<Boolean> showAvailableObserver = val -> getViewState().showAvailable(val);

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showHideScore(ActiveFilter.getInstance().isHideScore());
        getViewState().showAvailable(ActiveFilter.getInstance().isShowAvailable());
        // observeForever must run on the main thread. A value set before this point is delivered at
        // once, which only repeats the state just shown.
        ActiveFilter.getInstance().isHideScoreLive().observeForever(hideScoreObserver);
        ActiveFilter.getInstance().isShowAvailableLive().observeForever(showAvailableObserver);
    }

    public void onShowHideChange(boolean val) {
        ActiveFilter.getInstance().setHideScore(val);
    }

    public void onShowAvailableChange(boolean val) {
        ActiveFilter.getInstance().setShowAvailable(val);
        EventBus.getDefault().post(new MessageRefreshFeed());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActiveFilter.getInstance().isHideScoreLive().removeObserver(hideScoreObserver);
        ActiveFilter.getInstance().isShowAvailableLive().removeObserver(showAvailableObserver);
    }
}
