package instat.ott.ui.tabScreen;

import com.galsavo.ott_api.models.Search.ItemModel;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

/**
 * Each command reaches the attached view once: the pager is built a single time, and a search
 * result is shown once.
 */
@OneExecution
public interface TabScreenView extends MvpView {

    void setupViewPager();

    void setupSearchAdapter(List<ItemModel> data, int dataCount, int tourCount, int playerCount, String header_txt);
}
