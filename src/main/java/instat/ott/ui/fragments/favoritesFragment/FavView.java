/*
 * Declares four view callbacks, for progress, adapter setup, list refresh and load error, all
 * under the add-to-end strategy.
 */
package instat.ott.ui.fragments.favoritesFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEnd;

@AddToEnd
public interface FavView extends MvpView {

    void showProgress(Boolean isShow);
    void setupAdapter();
    void notifyDataSetChanged();
    void onGetFavoritesError();
}
