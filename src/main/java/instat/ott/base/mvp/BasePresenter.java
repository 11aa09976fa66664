package instat.ott.base.mvp;

import instat.ott.app.App;
import instat.ott.preferences.QueryPreferences;
import moxy.MvpPresenter;
import moxy.MvpView;

/**
 * Base of the screens' presenters: the app's preferences, and the view's resume/pause for
 * presenters that poll or hold requests.
 */
public class BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    public QueryPreferences getQueryPreferences() {
        return App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences();
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
