package instat.ott.ui.tabScreen;

import com.galsavo.ott_api.models.Search.ItemModel;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state. Each call becomes a command that is recorded, forwarded to all attached views
 * and then handled by its strategy.
 */
public class TabScreenView$$State extends MvpViewState<TabScreenView> implements TabScreenView {
  @Override
  public void setupViewPager() {
    TabScreenView$$State.SetupViewPagerCommand setupViewPagerCommand = new TabScreenView$$State.SetupViewPagerCommand();
    viewCommands.beforeApply(setupViewPagerCommand);
    // With no view attached the command stays queued and is applied once a view attaches.
    if (hasNotView()) {
      return;
    }
    for (TabScreenView view : views) {
      view.setupViewPager();
    }
    viewCommands.afterApply(setupViewPagerCommand);
  }

  @Override
  public void setupSearchAdapter(List<ItemModel> data, int dataCount, int tourCount, int playerCount, String header_txt) {
    TabScreenView$$State.SetupSearchAdapterCommand setupSearchAdapterCommand = new TabScreenView$$State.SetupSearchAdapterCommand(data, dataCount, tourCount, playerCount, header_txt);
    viewCommands.beforeApply(setupSearchAdapterCommand);
    if (hasNotView()) {
      return;
    }
    for (TabScreenView view : views) {
      view.setupSearchAdapter(data, dataCount, tourCount, playerCount, header_txt);
    }
    viewCommands.afterApply(setupSearchAdapterCommand);
  }

  public class SetupViewPagerCommand extends ViewCommand<TabScreenView> {
    SetupViewPagerCommand() {
      super("setupViewPager", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(TabScreenView mvpView) {
      mvpView.setupViewPager();
    }
  }

  public class SetupSearchAdapterCommand extends ViewCommand<TabScreenView> {
    public final List<ItemModel> data;
    public final int dataCount;
    public final int tourCount;
    public final int playerCount;
    public final String header_txt;

    SetupSearchAdapterCommand(List<ItemModel> data, int dataCount, int tourCount, int playerCount, String header_txt) {
      super("setupSearchAdapter", OneExecutionStateStrategy.class);
      this.data = data;
      this.dataCount = dataCount;
      this.tourCount = tourCount;
      this.playerCount = playerCount;
      this.header_txt = header_txt;
    }

    @Override
    public void apply(TabScreenView mvpView) {
      mvpView.setupSearchAdapter(data, dataCount, tourCount, playerCount, header_txt);
    }
  }
}
