/*
 * Hosts the app's main screen: a pager that cannot be swiped, holding feed, favourites and account
 * pages, plus a profile container shown in place of the pager. The toolbar listener opens search,
 * voice search, a date picker and sport or tournament filters. The bottom buttons and
 * MessageTabChange events both switch pages through the same click handlers, which set the toolbar
 * buttons, the backgrounds and activeTab. Search results come back from the presenter through
 * setupSearchAdapter and are split by item type into grouped lists on phones, or three collapsible
 * lists on tablets. Tapping a result posts a MessageProfile, which this activity receives to open
 * the profile navigation graph. activeTab is shared state: it decides which tab is restored when a
 * profile closes and the header colour after search closes.
 */
package instat.ott.ui.tabScreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Search.ItemModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.app.DBService;
import instat.ott.common.ActiveFilter;
import instat.ott.common.CalendarHelper;
import instat.ott.common.D;
import instat.ott.common.LanguageHelper;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.ServiceTools;
import instat.ott.common.UpdateManager;
import instat.ott.customView.CustomViewPager;
import instat.ott.customView.upToolBar.UpToolBarWidget;
import instat.ott.eventBusMessage.MessageAuthLost;
import instat.ott.eventBusMessage.MessageProfile;
import instat.ott.eventBusMessage.MessageRefreshFav;
import instat.ott.eventBusMessage.MessageTabChange;
import instat.ott.model.SearchGroup;
import instat.ott.model.SearchItemModelPrepared;
import instat.ott.model.sports.Sport;
import instat.ott.service.GooglePaymentsAvailabilityService;
import instat.ott.service.RefreshTokenService;
import instat.ott.ui.adapter.SearchAdapter;
import instat.ott.ui.adapter.SearchAdapterNew;
import instat.ott.ui.adapter.ViewPagerAdapter;
import instat.ott.ui.dialog.AuthLostDialog;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.SportDialog;
import instat.ott.ui.dialog.tournamentDialogView.TournamentDialog;
import instat.ott.ui.filtersScreen.FiltersScreenActivity;
import instat.ott.ui.fragments.accountFragment.AccountFragment;
import instat.ott.ui.fragments.favoritesFragment.FavFragment;
import instat.ott.ui.fragments.feedFragment.FeedFragment;
import instat.ott.ui.launchScreen.LaunchActivity;
import instat.ott.ui.prefsScreen.PrefsScreenActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabScreenActivity extends MvpAppCompatActivity implements TabScreenView {

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    @BindView(R.id.header)
    UpToolBarWidget header;

    @BindView(R.id.btnFullSearch)
    Button btnFullSearch;

    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;

    @BindView(R.id.rvSearchTour)
    RecyclerView rvSearchTour;
    @BindView(R.id.rvSearchPlayer)
    RecyclerView rvSearchPlayer;
    @BindView(R.id.rvSearchTeam)
    RecyclerView rvSearchTeam;

    @BindView(R.id.tourArrow)
    ImageView tourArrow;
    @BindView(R.id.playerArrow)
    ImageView playerArrow;
    @BindView(R.id.teamArrow)
    ImageView teamArrow;

    @BindView(R.id.tourClickArea)
    ConstraintLayout tourClickArea;
    @BindView(R.id.playerClickArea)
    ConstraintLayout playerClickArea;
    @BindView(R.id.teamClickArea)
    ConstraintLayout teamClickArea;

    @BindView(R.id.tabletSearchContainer)
    LinearLayout tabletSearchContainer;

    @BindView(R.id.homeBtn)
    LinearLayout homeBtn;

    @BindView(R.id.favBtn)
    LinearLayout favBtn;

    @BindView(R.id.accountBtn)
    LinearLayout accountBtn;

    /**
     * Container for the profile navigation graph; its visibility is the flag that onBackPressed
     * and deactivateFragmentProfile check to tell whether a profile is open.
     */
    @BindView(R.id.fragmentProfile)
    View fragmentProfile;

    private Unbinder unbinder;
    private ViewPagerAdapter adapter;
    /**
     * Phone search list, rebuilt for every accepted result set.
     */
    private SearchAdapterNew searchAdapter;
    /**
     * Tablet-only lists, one per result type, each rebuilt for every accepted result set.
     */
    private SearchAdapter searchAdapterTour;
    private SearchAdapter searchAdapterPlayer;
    private SearchAdapter searchAdapterTeam;

    /**
     * Expanded state of the three tablet result sections; all start expanded, are flipped by the
     * section header clicks and are not reset when new results arrive.
     */
    boolean tourOpen = true;
    boolean playerOpen = true;
    boolean teamOpen = true;

    /**
     * Date shown by the feed page; it starts as the moment the activity is constructed and is
     * replaced by picks from the calendar dialog, which also opens on it.
     */
    private Date activeDate = Calendar.getInstance().getTime();
    /**
     * Index of the selected pager page: 0 feed, 1 favourites, 2 account, matching the addFragment
     * order in setupViewPager.
     */
    private Integer activeTab = 0;

    /**
     * Replaced on every onStart by checkUpdates; the update listener reads this field to start the
     * update.
     */
    UpdateManager updateManager;

    @InjectPresenter
    TabScreenPresenter presenter;

    @ProvidePresenter
    TabScreenPresenter provideTabScreenPresenter() {
        return new TabScreenPresenter();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, TabScreenActivity.class);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs only when the system restores saved state; if the stored access token equals the
        // empty string, LaunchActivity is started and this activity finishes.
        if (APIConfig.getInstance().getAccessToken().equals("")) {
            Intent intent = new Intent(this, LaunchActivity.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is locked from the isTablet resource: landscape on tablets, portrait
        // otherwise.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_tabs);

        // Binding must come before any use of the annotated views below; the Unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this);

        // Lexics.bindView is given the window's root view, not just the header.
        Lexics.getInstance().bindView(header.getRootView());

        // Matched by unregister in onDestroy, so the @Subscribe handlers receive events for the
        // whole life of the activity, including while it is stopped.
        EventBus.getDefault().register(this);

        // Initial state: no profile open and the feed button selected, matching activeTab's
        // default of 0.
        fragmentProfile.setVisibility(View.GONE);
        homeBtn.setSelected(true);

        initUpToolBar();
    }

    private void initUpToolBar() {
        UpToolBarWidget.UpToolBarViewListener listener = new UpToolBarWidget.UpToolBarViewListener() {
            @Override
            public void onBack() {

            }

            @Override
            public void onOpenFilters() {
                startActivity(PrefsScreenActivity.newIntent(getApplicationContext(), true));
            }

            @Override
            public void onOpenEdit() {
                // Only the account page (index 2) handles edit; the cast relies on setupViewPager
                // adding AccountFragment third. On other pages the tap does nothing.
                if (viewPager.getCurrentItem() == 2) {
                    ((AccountFragment) adapter.getItem(2)).onEditBtn();
                }
            }

            @Override
            public void onOpenSearch() {
                // Tablets show the three-section container and phones the single grouped list;
                // onCloseSearch hides the same one.
                if (App.getApp().getResources().getBoolean(R.bool.isTablet))
                    tabletSearchContainer.setVisibility(View.VISIBLE);
                else
                    rvSearch.setVisibility(View.VISIBLE);

                setBackground(header, R.color.black);

                // An empty query is sent as soon as search opens; setupSearchAdapter accepts the
                // answer only if the header's search text still equals the query.
                presenter.searchRequest("");
            }

            @Override
            public void onOpenVoiceSearch() {
                // If starting the speech intent throws, for example because no activity handles
                // it, an info dialog built from two Lexics strings is shown instead.
                try {
                    Intent speechToTextIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    speechToTextIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

                    // Request code 700 is what onActivityResult checks to pick up the recognised
                    // text.
                    startActivityForResult(speechToTextIntent, 700);
                }catch (Exception e) { new InfoDialog(Lexics.getInstance().get(15090),
                        Lexics.getInstance().get(15091)).show(getSupportFragmentManager(), "");

                }
            }

            @Override
            public void onCloseSearch() {
                if (App.getApp().getResources().getBoolean(R.bool.isTablet))
                    tabletSearchContainer.setVisibility(View.GONE);
                else
                    rvSearch.setVisibility(View.GONE);

                // Only the feed tab (activeTab 0) has a transparent header; the other tabs keep it
                // black.
                setBackground(header, activeTab == 0 ? R.color.transparent : R.color.black);
            }

            @Override
            public void onListenerTxtSearch(String txt) {
                // Each text change issues a new request; answers for older text are dropped in
                // setupSearchAdapter.
                presenter.searchRequest(txt);
            }

            @Override
            public void onOpenCalendar() {
                // The helper is seeded with activeDate, so the picker opens on the date chosen
                // last.
                CalendarHelper calendarHelper = new CalendarHelper(activeDate);

                // Re-applies the current locale's language to the resources before the dialog is
                // built; the same locale is passed to newInstance.
                LocaleHelper.set(getResources(), LocaleHelper.getLocale().getLanguage());

                com.wdullaer.materialdatetimepicker.date.DatePickerDialog calendarDialog =
                        com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                                (view, year, monthOfYear, dayOfMonth) -> {
                                    // Calendar.getInstance starts from the current time and
                                    // set(year, month, day) changes only the date, so the stored
                                    // date keeps the present time of day. The month is zero-based
                                    // in both the picker and Calendar: picking 5 March calls
                                    // set(y, 2, 5).
                                    Calendar cal = Calendar.getInstance();
                                    cal.set(year, monthOfYear, dayOfMonth);
                                    activeDate = cal.getTime();
                                    // adapter is null until setupViewPager has run; otherwise page
                                    // 0, the FeedFragment, receives the new date.
                                    if (adapter != null)
                                        ((FeedFragment) adapter.getItem(0)).onMatchDateChange(activeDate);
                                },
                                calendarHelper.getCalendar(), LocaleHelper.getLocale());

                calendarDialog.setTablet(App.getApp().getResources().getBoolean(R.bool.isTablet));
                calendarDialog.setOkColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.yellow));
                calendarDialog.setAccentColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.mdtp_accent_color));

                calendarDialog.setVersion(DatePickerDialog.Version.VERSION_2);
                calendarDialog.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onOpenSportFilter() {
                // The dialog starts from the current filter sport. On a pick the shared
                // ActiveFilter is updated first, then the feed page's onResume is called directly
                // so that it runs with the new filter.
                SportDialog dialog = new SportDialog(ActiveFilter.getInstance().getSport(), sport -> {
                    ActiveFilter.getInstance().setSport(sport);

                    if (adapter != null) {
                        ((FeedFragment) adapter.getItem(0)).onResume();
                    }
                });

                dialog.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onOpenTournamentFilter() {
                TournamentDialog pickerDialog = new TournamentDialog(
                        ActiveFilter.getInstance().getSport(),
                        ActiveFilter.getInstance().getTournament(),
                        tournament -> {
                            ActiveFilter.getInstance().setTournament(tournament);
                            // A picked tournament also sets the filter sport: the Sport whose id
                            // equals the tournament's sport is looked up, and the copy from
                            // getCopyObjRealm is stored. A null tournament leaves the sport as it
                            // was.
                            if (tournament != null) {
                                DBService dbService = App.getApp().getComponentsHolder().getAppComponent().getDBService();
                                dbService.getObjectByParamInt(Sport.class, "id", tournament.getSport())
                                        .subscribe(sport -> ActiveFilter.getInstance().setSport((Sport) dbService.getCopyObjRealm(sport)));
                            }
                            // This call follows subscribe and is not inside the subscriber, so
                            // whether the feed sees the new sport depends on when the lookup
                            // emits.
                            if (adapter != null)
                                ((FeedFragment) adapter.getItem(0)).onResume();
                        });
                pickerDialog.show(getSupportFragmentManager(), "");
            }
        };

        header.setListener(listener);
    }

    /**
     * Tablet-only: hides the search container and closes the header's search, but only while the
     * container is showing; on phones it does nothing.
     */
    public void hideSearch() {
        if (App.getApp().getResources().getBoolean(R.bool.isTablet) && tabletSearchContainer.getVisibility() == View.VISIBLE){
            tabletSearchContainer.setVisibility(View.GONE);
            header.closeSearch();
        }
    }

    /**
     * Also called with a null view from deactivateFragmentProfile and the MessageTabChange
     * handler, so the view argument is never read.
     */
    @OnClick(R.id.homeBtn)
    public void clickHomeBtn(View view){
        header.setVisibility(View.VISIBLE);
        header.setAvailableEdit(false);
        header.setAvailableSearch(true);
        hideSearch();

        // The sport, tournament and calendar buttons and the show/hide button are offered for the
        // feed tab on phones only.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)){
            header.setAvailableSportTourCalBtn(false);
            header.setAvailableShowHideBtn(false);
        } else {
            header.setAvailableSportTourCalBtn(true);
            header.setAvailableShowHideBtn(true);
        }

        viewPager.setVisibility(View.VISIBLE);
        homeBtn.setSelected(true);
        favBtn.setSelected(false);
        accountBtn.setSelected(false);
        activeTab = 0;
        // Passing false switches pages without a scroll animation.
        viewPager.setCurrentItem(activeTab, false);

        // The feed tab uses a gradient page background with a transparent header; the other two
        // tabs use the plain background with a black header.
        setBackground(parentLayout, R.drawable.background_with_header_gradient);
        setBackground(header, R.color.transparent);
        deactivateFragmentProfile();
        D.d("TAB", "homeBtn");
    }

    @OnClick(R.id.favBtn)
    public void clickFavBtn(View view){
        header.setVisibility(View.VISIBLE);
        header.setAvailableEdit(false);
        header.setAvailableSearch(true);
        header.setAvailableSportTourCalBtn(false);
        header.setAvailableShowHideBtn(false);

        viewPager.setVisibility(View.VISIBLE);
        homeBtn.setSelected(false);
        favBtn.setSelected(true);
        accountBtn.setSelected(false);
        hideSearch();
        activeTab = 1;
        viewPager.setCurrentItem(activeTab, false);

        setBackground(parentLayout, R.drawable.background);
        setBackground(header, R.color.black);
        deactivateFragmentProfile();

        // Tells subscribers to refresh favourites every time this tab is chosen.
        EventBus.getDefault().post(new MessageRefreshFav());
        D.d("TAB", "favBtn");
    }

    @OnClick(R.id.accountBtn)
    public void clickAccountBtn(View view){
        hideSearch();
        // The account tab hides the header but enables its edit action, which onOpenEdit routes to
        // AccountFragment.
        header.setVisibility(View.GONE);
        header.setAvailableEdit(true);
        header.setAvailableSearch(false);
        header.setAvailableSportTourCalBtn(false);
        header.setAvailableShowHideBtn(false);

        viewPager.setVisibility(View.VISIBLE);
        homeBtn.setSelected(false);
        favBtn.setSelected(false);
        accountBtn.setSelected(true);
        activeTab = 2;
        viewPager.setCurrentItem(activeTab, false);

        setBackground(parentLayout, R.drawable.background);
        setBackground(header, R.color.black);
        deactivateFragmentProfile();
        D.d("TAB", "accountBtn");
    }

    /**
     * Resolves the id through ContextCompat.getDrawable, so both colour ids such as R.color.black
     * and drawable ids such as R.drawable.background work.
     */
    void setBackground(View view, int id) {
        view.setBackground(ContextCompat.getDrawable(getApplicationContext(), id));
    }

    @OnClick(R.id.btnFullSearch)
    public void clickFullSearch(View view) {
        startActivity(FiltersScreenActivity.newIntent(this, "TYPE_ADDITIONAL_SEARCH", null));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void setupViewPager() {
        // The order of addFragment fixes the page indexes used elsewhere: 0 feed, 1 favourites, 2
        // account.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(FeedFragment.newInstance());
        adapter.addFragment(FavFragment.newInstance());
        adapter.addFragment(AccountFragment.newInstance());

        // With three pages and a limit of 3, every page stays attached, so the getItem casts
        // elsewhere reach created fragments.
        int limit = 3;
        viewPager.setOffscreenPageLimit(limit);

        viewPager.setAdapter(adapter);
        // Swiping is turned off; pages change only through setCurrentItem in the tab handlers.
        viewPager.setPagingEnabled(false);
    }

    /**
     * Hides the pager while a profile is shown and clears the home and favourites selection; the
     * account button's selection is left as it is.
     */
    public void deactivateViewPage() {
        viewPager.setVisibility(View.GONE);

        homeBtn.setSelected(false);
        favBtn.setSelected(false);
    }

    /**
     * Does nothing unless a profile is showing. It hides the profile first and then replays the
     * click handler for activeTab to restore the header and backgrounds. That handler calls back
     * here, but the container is already gone, so the second call returns at once.
     */
    private void deactivateFragmentProfile() {
        if (fragmentProfile.getVisibility() == View.VISIBLE) {
            fragmentProfile.setVisibility(View.GONE);
            if (activeTab == 0) clickHomeBtn(null);
            else if (activeTab == 1) clickFavBtn(null);
            else if (activeTab == 2) clickAccountBtn(null);
        }
    }

    /**
     * Receives results from the presenter; header_txt is the query they belong to. If the field
     * text has moved on, for example results for "ba" arriving after the field reads "bar", they
     * are discarded.
     */
    @Override
    public void setupSearchAdapter(List<ItemModel> data, int dataCount, int tourCount, int playerCount, String header_txt) {
        //Don't handle old search request
        if (!header_txt.equals(header.getSearchFieldText())) return;

        // Tablets take the three-list path and skip the grouped phone list.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            setupTabletSearchAdapter(data);
            return;
        }

        String txtTour = Lexics.getInstance().get(14974);
        String txtPlayer = Lexics.getInstance().get(14975);
        String txtTeam = Lexics.getInstance().get(14973);

        if (searchAdapter == null) searchAdapter = new SearchAdapterNew(new ArrayList<>());
        List<SearchGroup> sectionList = new ArrayList<>();

        List<SearchItemModelPrepared> listChild1 = new ArrayList<>();
        List<SearchItemModelPrepared> listChild2 = new ArrayList<>();
        List<SearchItemModelPrepared> listChild3 = new ArrayList<>();

        // 1 - tournament, 2 - team, 3 - player
        for (ItemModel item : data) {
            // Item types other than 1, 2 and 3 match no case and are dropped.
            switch (item.getType()) {
                case 1: {
                    listChild1.add(new SearchItemModelPrepared(item));
                    break;
                }
                case 2: {
                    listChild2.add(new SearchItemModelPrepared(item));
                    break;
                }
                case 3: {
                    listChild3.add(new SearchItemModelPrepared(item));
                    break;
                }
            }
        }

        // Sections are added in the order tournament, player, team, so listChild3 (type 3) comes
        // before listChild2 (type 2).
        sectionList.add(new SearchGroup(txtTour, listChild1));
        sectionList.add(new SearchGroup(txtPlayer, listChild3));
        sectionList.add(new SearchGroup(txtTeam, listChild2));

        // A new adapter replaces the old one for every accepted result, so group state from the
        // previous list is not carried over.
        searchAdapter = new SearchAdapterNew(sectionList);
        // Tapping a result posts a MessageProfile, which this activity's own subscriber turns into
        // an openProfile call.
        searchAdapter.setListener((position, item) ->
                EventBus.getDefault().post(new MessageProfile(item.getId(), item.getType(), item.getSport())));

        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdapter);

        // After the next layout pass each group is toggled once, walking from the last index to
        // the first.
        rvSearch.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        for (int i = searchAdapter.getGroups().size() - 1; i >= 0; i--) {
                            searchAdapter.toggleGroup(i);
                        }

                        // Run only once after the first layout
                        rvSearch.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    }
                }
        );
    }

    /**
     * Splits results by type exactly as the phone path does, but into three separate adapters,
     * each bound to its own list.
     */
    private void setupTabletSearchAdapter(List<ItemModel> data) {
        if (searchAdapterTour == null) searchAdapterTour = new SearchAdapter(new ArrayList<>());
        if (searchAdapterPlayer == null) searchAdapterPlayer = new SearchAdapter(new ArrayList<>());
        if (searchAdapterTeam == null) searchAdapterTeam = new SearchAdapter(new ArrayList<>());

        List<SearchItemModelPrepared> listChild1 = new ArrayList<>();
        List<SearchItemModelPrepared> listChild2 = new ArrayList<>();
        List<SearchItemModelPrepared> listChild3 = new ArrayList<>();

        // 1 - tournament, 2 - team, 3 - player
        for (ItemModel item : data) {
            switch (item.getType()) {
                case 1: {
                    listChild1.add(new SearchItemModelPrepared(item));
                    break;
                }
                case 2: {
                    listChild2.add(new SearchItemModelPrepared(item));
                    break;
                }
                case 3: {
                    listChild3.add(new SearchItemModelPrepared(item));
                    break;
                }
            }
        }

        searchAdapterTour = new SearchAdapter(listChild1);
        searchAdapterPlayer = new SearchAdapter(listChild3);
        searchAdapterTeam = new SearchAdapter(listChild2);

        searchAdapterTour.setListener(item -> EventBus.getDefault().post(new MessageProfile(item.getId(), item.getType(), item.getSport())));
        searchAdapterPlayer.setListener(item -> EventBus.getDefault().post(new MessageProfile(item.getId(), item.getType(), item.getSport())));
        searchAdapterTeam.setListener(item -> EventBus.getDefault().post(new MessageProfile(item.getId(), item.getType(), item.getSport())));

        rvSearchTour.setLayoutManager(new LinearLayoutManager(this));
        rvSearchTour.setAdapter(searchAdapterTour);

        rvSearchPlayer.setLayoutManager(new LinearLayoutManager(this));
        rvSearchPlayer.setAdapter(searchAdapterPlayer);

        rvSearchTeam.setLayoutManager(new LinearLayoutManager(this));
        rvSearchTeam.setAdapter(searchAdapterTeam);

        // An empty section's header is drawn at 30% opacity but stays clickable; for example,
        // results with no players give playerClickArea an alpha of 0.3.
        if (listChild1.isEmpty()) tourClickArea.setAlpha(0.3f);
        else tourClickArea.setAlpha(1f);

        if (listChild3.isEmpty()) playerClickArea.setAlpha(0.3f);
        else playerClickArea.setAlpha(1f);

        if (listChild2.isEmpty()) teamClickArea.setAlpha(0.3f);
        else teamClickArea.setAlpha(1f);
    }

    /**
     * Flips one section between shown and hidden; a rotation of 360 draws the arrow as at 0
     * degrees, while 180 turns it upside down.
     */
    @OnClick(R.id.tourClickArea)
    public void tourClick(){
        tourOpen = !tourOpen;

        rvSearchTour.setVisibility(tourOpen ? View.VISIBLE : View.GONE);
        tourArrow.setRotation(tourOpen ? 360 : 180);
    }

    /**
     * Same toggle as tourClick, for the player list.
     */
    @OnClick(R.id.playerClickArea)
    public void playerClick(){
        playerOpen = !playerOpen;

        rvSearchPlayer.setVisibility(playerOpen ? View.VISIBLE : View.GONE);
        playerArrow.setRotation(playerOpen ? 360 : 180);
    }

    /**
     * Same toggle as tourClick, for the team list.
     */
    @OnClick(R.id.teamClickArea)
    public void teamClick(){
        teamOpen = !teamOpen;

        rvSearchTeam.setVisibility(teamOpen ? View.VISIBLE : View.GONE);
        teamArrow.setRotation(teamOpen ? 360 : 180);
    }

    /**
     * Shows a profile in place of the pager. putInt unboxes each argument, so none may be null.
     * setGraph with the bundle restarts the nav_profile graph with these arguments, replacing any
     * profile shown before.
     */
    public void openProfile(Integer pId, Integer pType, Integer pSport) {
        deactivateViewPage();
        fragmentProfile.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putInt("extra_param_id", pId);
        bundle.putInt("extra_param_type", pType);
        bundle.putInt("extra_param_sport", pSport);

        NavController navController = Navigation.findNavController(findViewById(R.id.fragmentProfile));
        navController.setGraph(R.navigation.nav_profile, bundle);

        // The profile view never offers the sport, tournament and calendar buttons, and keeps the
        // show/hide button on phones only.
        header.setAvailableSportTourCalBtn(false);

        if (App.getApp().getResources().getBoolean(R.bool.isTablet))
            header.setAvailableShowHideBtn(false);
        else
            header.setAvailableShowHideBtn(true);

        // The header's search is closed whenever a profile opens.
        header.closeSearch();
    }

    @Override
    public void onBackPressed() {
        // Back first closes tablet search, then closes an open profile (returning to activeTab's
        // page), and only otherwise falls through to the default behaviour.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet) && tabletSearchContainer.getVisibility() == View.VISIBLE){
            header.closeSearch();
        } else if(fragmentProfile.getVisibility() == View.VISIBLE){
            deactivateFragmentProfile();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        //Setup Toolbar
        header.init(getMvpDelegate());

        // Runs on every start, so a new UpdateManager and listener are built each time the
        // activity becomes visible.
        checkUpdates();


    }

    private void checkUpdates() {
        updateManager = UpdateManager.Builder(this);
        updateManager.addUpdateInfoListener(new UpdateManager.UpdateInfoListener() {
            @Override
            public void onReceiveVersionCode(int code) {
                D.d("InAppUpdateManager", "onReceiveVersionCode: " + code);
                // Even version codes start mode 1 and odd ones mode 0: code 42 gives mode(1), code
                // 43 gives mode(0).
                updateManager.mode(code%2 == 0 ? 1 : 0).start();
            }

            @Override
            public void onReceiveStalenessDays(int staleDays) {
                D.d("InAppUpdateManager", "onReceiveStalenessDays: " + staleDays);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 700 matches the voice search request; only the first recognised phrase is put into the
        // header's search field.
        if (requestCode == 700 && resultCode == RESULT_OK) {
            List<String> result_text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (header != null) header.setVoiceSearchText(result_text.get(0));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageProfile msg) {
        if(msg == null) return;

        // On tablets the header is hidden while a profile is open; on phones it keeps its current
        // visibility.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            header.setVisibility(View.GONE);
        }

        super.onPostResume();
        openProfile(msg.getProfileId(), msg.getType(), msg.getSport());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageTabChange msg) {
        if(msg == null) return;
        super.onPostResume();

        // The flags are checked independently, so if more than one is set each handler runs in
        // turn and the last one decides the tab, with account winning over favourites and
        // favourites over home.
        if(msg.isHome()) clickHomeBtn(null);
        if(msg.isFav()) clickFavBtn(null);
        if(msg.isAccount()) clickAccountBtn(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageAuthLost msg){
        // The dialog is given the current orientation; its OK button starts LaunchActivity with
        // the log-out intent, and this activity is not finished here.
        new AuthLostDialog(getResources().getConfiguration().orientation,
                new AuthLostDialog.OnClickListener() {
                    @Override
                    public void onOkClick() {
                        startActivity(LaunchActivity.newIntentLogOut(TabScreenActivity.this));
                    }
                }).show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The presenter is resumed before the language check, which reads its query preferences;
        // if the language has changed, LaunchActivity is started and this activity finishes.
        presenter.onResume();

        //Restart when the language has been changed
        if (LanguageHelper.checkLanguageOnRestart(presenter.getQueryPreferences())) {
            startActivity(LaunchActivity.newIntent(TabScreenActivity.this));
            finish();
        }

        // Each service is started only while ServiceTools reports it as not running, so resuming
        // the screen does not call startService again for a running service.
        if (!ServiceTools.isServiceRunning(App.getApp(), GooglePaymentsAvailabilityService.class))
            App.getApp().startService(new Intent(App.getApp(), GooglePaymentsAvailabilityService.class));

        if (!ServiceTools.isServiceRunning(App.getApp(), RefreshTokenService.class))
            App.getApp().startService(new Intent(App.getApp(), RefreshTokenService.class));

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        //State is not saved
    }
}
