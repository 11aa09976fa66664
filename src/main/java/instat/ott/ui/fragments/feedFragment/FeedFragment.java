/*
 * Shows a list of matches for a chosen date, stream tab and sport, and hands these choices to a
 * FeedPresenter that loads the data and calls back setupMatchesList, updateMatchesList and
 * showProgress. The date can change through previous/next buttons and a dialog on tablets, through
 * a horizontal day strip or a calendar picker on other devices, or through a swipe of a three-page
 * pager; each of these paths ends in onMatchDateChange. Only the middle pager page receives match
 * data, and the side pages exist to catch a swipe. Filter state lives in the ActiveFilter
 * singleton, and onResume reloads when it changed after filterTime was stamped.
 */
package instat.ott.ui.fragments.feedFragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ActiveFilter;
import instat.ott.common.AnalyticsHelper;
import instat.ott.common.CalendarHelper;
import instat.ott.common.Lexics;
import instat.ott.common.Limits;
import instat.ott.common.LocaleHelper;
import instat.ott.customView.CustomViewPager;
import instat.ott.eventBusMessage.MessageRefreshFeed;
import instat.ott.model.Constants;
import instat.ott.model.sports.Sport;
import instat.ott.ui.adapter.CalendarDaysAdapter;
import instat.ott.ui.adapter.ViewPagerAdapter;
import instat.ott.ui.dialog.SportDialogFeed;
import instat.ott.ui.dialog.datePickerDialog.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedFragment extends MvpAppCompatFragment implements FeedView {

    private Unbinder unbinder;

    private ViewPagerAdapter adapterFeed;
    /**
     * Change stamp taken from ActiveFilter when the view is built and after each reload in
     * onResume; comparing against it detects filter edits made while the fragment was away.
     */
    private Long filterTime;

    @BindView(R.id.feedSlide)
    CustomViewPager feedSlide;
    @BindView(R.id.subTabs)
    TabLayout subTabs;
    @BindView(R.id.calendarRV)
    RecyclerView calendarRV;
    @BindView(R.id.btnCalendar)
    RelativeLayout btnCalendar;
    @BindView(R.id.calendarView)
    RelativeLayout calendarView;
    @BindView(R.id.monthTextView)
    TextView monthTextView;
    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;
    @BindView(R.id.isHideScore)
    Switch isHideScore;

    @BindView(R.id.prevDateBtn)
    ImageView prevDateBtn;
    @BindView(R.id.nextDateBtn)
    ImageView nextDateBtn;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.sportTxt)
    TextView sportTxt;

    private SimpleDateFormat sdt = new SimpleDateFormat("EEE dd.MM.yyyy", LocaleHelper.getLocale());

    @InjectPresenter
    FeedPresenter presenter;

    @ProvidePresenter
    FeedPresenter provideFeedPresenter() {
        return new FeedPresenter();
    }

    /**
     * The Bundle stays empty; nothing reads arguments back.
     */
    public static FeedFragment newInstance() {
        Bundle args = new Bundle();
        FeedFragment fragment = new FeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);
        // Registration here pairs with the unregister in onDestroyView, so getAction only fires
        // while the view exists.
        EventBus.getDefault().register(this);
        Date date = Calendar.getInstance().getTime();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The presenter gets today's date before any listener or adapter below reads
        // getSelectedDate.
        presenter.setSelectedDate(date);
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            prevDateBtn.setOnClickListener(v -> {
                Date newDate = new Date();
                // Steps back by a fixed 24 hours from the presenter's current date, so the time of
                // day carries over; the next button below adds the same amount.
                newDate.setTime(presenter.getSelectedDate().getTime() - TimeUnit.DAYS.toMillis(1));
                onMatchDateChange(newDate);
            });
            nextDateBtn.setOnClickListener(v -> {
                Date newDate = new Date();
                newDate.setTime(presenter.getSelectedDate().getTime() + TimeUnit.DAYS.toMillis(1));
                onMatchDateChange(newDate);
            });
            // Falls back to lexic 13824 when ActiveFilter holds no sport.
            sportTxt.setText(Lexics.getInstance().get(ActiveFilter.getInstance().getSport() == null ? 13824 : ActiveFilter.getInstance().getSport().getLexic()));
            dateTextView.setText(sdt.format(date));
            dateTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // c is shared with the outer method, so it is reset to the current selection
                    // each time; without this the dialog would open on the date the view was
                    // created with.
                    c.setTime(presenter.getSelectedDate());
                    DatePickerDialog dialog = new DatePickerDialog(c, new DatePickerDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(Calendar calendar) {
                            onMatchDateChange(calendar.getTime());
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    dialog.show(getChildFragmentManager(), "");
                }
            });
        }
        // Tablets use the date row set up above, so the day strip, month label and calendar button
        // are hidden.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            calendarView.setVisibility(View.GONE);
            monthTextView.setVisibility(View.GONE);
            btnCalendar.setVisibility(View.GONE);
        }
        // Tab 0 is shrunk to a width of 1 pixel so that it is hidden; it stands for the
        // no-stream-filter state that the tab listener falls back to.
        subTabs.getTabAt(0).select();
        ViewGroup slidingTabStrip = (ViewGroup) subTabs.getChildAt(0);
        TabLayout.TabView tab = (TabLayout.TabView) slidingTabStrip.getChildAt(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        tab.setLayoutParams(layoutParams);
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            subTabs.setSelectedTabIndicatorHeight(2);
        } else {
            subTabs.setSelectedTabIndicatorHeight(5);
        }
        isHideScore.setChecked(ActiveFilter.getInstance().isHideScore());
        // The switch writes straight into ActiveFilter; nothing here reloads, so the change takes
        // effect through whatever reads the filter later.
        isHideScore.setOnCheckedChangeListener((compoundButton, b) -> ActiveFilter.getInstance().setHideScore(b));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        calendarRV.setLayoutManager(mLayoutManager);
        CalendarDaysAdapter adapter = new CalendarDaysAdapter(presenter.getSelectedDate());
        calendarRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Takes the month from the second visible day, not the first; for example, if item
                // 3 is the first visible one, the label shows the month of item 4.
                int pos = mLayoutManager.findFirstVisibleItemPosition() + 1;
                setMonth(adapter.getList().get(pos));
            }
        });
        adapter.setListener(selectedDate -> {
            onMatchDateChange(selectedDate);
        });
        calendarRV.setAdapter(adapter);
        // Starts the strip with today's cell in view; getSelectedPosition comes from the date
        // passed to the adapter.
        calendarRV.scrollToPosition(adapter.getSelectedPosition());
        subTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restores the indicator after onTabReselected hid it; on tablets this also
                // replaces the height of 2 set above.
                subTabs.setSelectedTabIndicatorHeight(5);
                // Position 1 selects streamLife, 2 selects streamFinished and 3 selects
                // streamSoon; the hidden tab 0 or any other position sends -1.
                if (tab.getPosition() == 1)
                    presenter.setSelectedStream(Constants.streamLife);
                else if (tab.getPosition() == 2)
                    presenter.setSelectedStream(Constants.streamFinished);
                else if (tab.getPosition() == 3)
                    presenter.setSelectedStream(Constants.streamSoon);
                else presenter.setSelectedStream(-1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the active tab again clears the stream filter by moving to the hidden
                // tab 0 and hiding the indicator.
                subTabs.selectTab(subTabs.getTabAt(0));
                subTabs.setSelectedTabIndicatorHeight(0);
            }
        });
        filterTime = ActiveFilter.getInstance().getChanged();
        adapterFeed = new ViewPagerAdapter(getChildFragmentManager());
        // Three identical pages; index 1 is the one that every data and clear call below targets.
        adapterFeed.addFragment(FeedPageFragment.newInstance());
        adapterFeed.addFragment(FeedPageFragment.newInstance());
        adapterFeed.addFragment(FeedPageFragment.newInstance());
        // ViewPager raises limits below 1 to 1, so both side pages are still created next to the
        // middle one.
        feedSlide.setOffscreenPageLimit(0);
        feedSlide.setAdapter(adapterFeed);
        feedSlide.setPagingEnabled(true);
        // Three pages: swiping to a side page shifts the date by a day, then snaps back to the middle one
        feedSlide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Landing on page 0 means a swipe toward the earlier day: the date moves back 24
                // hours, the day strip is moved and redrawn on that date, and the new date is
                // loaded; page 2 does the same one day forward.
                if (position == 0) {
                    Date newDate = new Date();
                    newDate.setTime(presenter.getSelectedDate().getTime() - TimeUnit.DAYS.toMillis(1));
                    if (calendarRV.getAdapter() != null) {
                        ((CalendarDaysAdapter) calendarRV.getAdapter()).setSelectedDate(newDate);
                        calendarRV.scrollToPosition(((CalendarDaysAdapter) calendarRV.getAdapter()).getSelectedPosition());
                        ((CalendarDaysAdapter) calendarRV.getAdapter()).notifyDataSetChanged();
                    }
                    onMatchDateChange(newDate);
                } else if (position == 2) {
                    Date newDate = new Date();
                    newDate.setTime(presenter.getSelectedDate().getTime() + TimeUnit.DAYS.toMillis(1));
                    if (calendarRV.getAdapter() != null) {
                        ((CalendarDaysAdapter) calendarRV.getAdapter()).setSelectedDate(newDate);
                        calendarRV.scrollToPosition(((CalendarDaysAdapter) calendarRV.getAdapter()).getSelectedPosition());
                        ((CalendarDaysAdapter) calendarRV.getAdapter()).notifyDataSetChanged();
                    }
                    onMatchDateChange(newDate);
                }
                ((FeedPageFragment) Objects.requireNonNull(adapterFeed.getItem(1))).clearView();
                feedSlide.setCurrentItem(1, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starting on the middle page leaves room to swipe either way.
        feedSlide.setCurrentItem(1, false);
        // Must run after adapterFeed is built, because setSportFilter clears page 1 through it.
        initSportFilter();
        return view;
    }

    /**
     * Common end point for every date change. It updates the presenter, the date label, the month
     * label and the middle page, but not the day strip; callers that show the strip move it
     * themselves before calling.
     */
    public void onMatchDateChange(Date date) {
        presenter.setSelectedDate(date);
        dateTextView.setText(sdt.format(date));
        // Runs 100 ms later and reads the presenter's date at that time, so a further change
        // within the delay is the one shown.
        new Handler().postDelayed(() -> setMonth(presenter.getSelectedDate()), 100);
        ((FeedPageFragment) Objects.requireNonNull(adapterFeed.getItem(1))).clearAdapter();
        AnalyticsHelper.onAnalytics(getClass().getName(), "Список матчей " + sdt.format(date));
    }

    public void setMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // LLLL gives the stand-alone month name in the app locale, followed by the year.
        SimpleDateFormat str_date = new SimpleDateFormat("LLLL yyyy", LocaleHelper.getLocale());
        monthTextView.setText(str_date.format(date));
    }

    /**
     * Passes pos to the presenter as is, without the tab-position mapping used by the tab
     * listener.
     */
    public void onMatchTypeChange(Integer pos) {
        presenter.setSelectedStream(pos);
    }

    @OnClick(R.id.btnCalendar)
    public void clickBtnCalendar(View view) {
        // The picker opens on the currently selected date.
        CalendarHelper calendarHelper = new CalendarHelper(presenter.getSelectedDate());
        LocaleHelper.set(getResources(), LocaleHelper.getLocale().getLanguage());
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
            Calendar newDate = Calendar.getInstance();
            // newDate starts as now, so set keeps the current time of day; monthOfYear is
            // zero-based, as Calendar.set expects.
            newDate.set(year, monthOfYear, dayOfMonth);
            if (calendarRV.getAdapter() != null) {
                ((CalendarDaysAdapter) calendarRV.getAdapter()).setSelectedDate(newDate.getTime());
                calendarRV.scrollToPosition(((CalendarDaysAdapter) calendarRV.getAdapter()).getSelectedPosition());
                ((CalendarDaysAdapter) calendarRV.getAdapter()).notifyDataSetChanged();
            }
            onMatchDateChange(newDate.getTime());
        }, calendarHelper.getCalendar(), LocaleHelper.getLocale());
        datePickerDialog.setTablet(App.getApp().getResources().getBoolean(R.bool.isTablet));
        datePickerDialog.setOkColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.calendar_blue));
        datePickerDialog.setAccentColor(ContextCompat.getColor(App.getApp().getApplicationContext(), R.color.mdtp_accent_color));
        datePickerDialog.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
        datePickerDialog.show(getChildFragmentManager(), "");
    }

    @OnClick(R.id.sportBtn)
    public void onSportFilter() {
        // Without loaded matches there is nothing to choose from, so the dialog is not shown.
        if (presenter.getMatches().isEmpty()) {
            return;
        }
        // The set keeps each sport id once.
        HashSet<Integer> sportsList = new HashSet<>();
        for (Match m : presenter.getMatches()) {
            sportsList.add(m.getSport());
        }
        // A null sport means no sport filter; it is stored as id -1 and the label falls back to
        // lexic 13824.
        new SportDialogFeed(sportsList, ActiveFilter.getInstance().getSport(), sport -> {
            presenter.getQueryPreferences().setCurrentSportId(sport == null ? -1 : sport.getId());
            setSportFilter(sport);
        }).show(getChildFragmentManager(), "");
    }

    private void setSportFilter(Sport sport) {
        ActiveFilter.getInstance().setSport(sport);
        // Reload is started before the middle page is emptied, then the label is rebuilt from the
        // sport now held in ActiveFilter.
        presenter.getMatchesFromServer();
        ((FeedPageFragment) Objects.requireNonNull(adapterFeed.getItem(1))).clearAdapter();
        sportTxt.setText(ActiveFilter.getInstance().getSport() == null ? Lexics.getInstance().get(13824) : Lexics.getInstance().get(ActiveFilter.getInstance().getSport().getLexic()));
    }

    private void initSportFilter() {
        // Restores the saved sport by matching its id against the presenter's sports; if none
        // matches, the filter and label stay as they were.
        Integer currentSport = presenter.getQueryPreferences().getCurrentSportId();
        for (Sport s : presenter.getSports()) {
            if (s.getId() == currentSport) setSportFilter(s);
        }
    }

    @Override
    public void setupMatchesList(List<Match> matchList) {
        // Grouping by tournament id counts distinct tournaments. For example, 12 matches across 4
        // tournaments take the expandable layout if the tournament limit is 4 or less or the match
        // limit is 12 or less; otherwise they take the flat list along with the favorites count.
        Map<Integer, List<Match>> listGroupByName = matchList.stream().collect(Collectors.groupingBy((Match w) -> w.getTournament().getId()));
        if (listGroupByName.size() >= Limits.getTournamentsGroupingAmount() || matchList.size() >= Limits.getMatchGroupingAmount())
            (((FeedPageFragment) Objects.requireNonNull(adapterFeed.getItem(1)))).setMatchAdapterExpandable(matchList, presenter.getFavoritesItemList());
        else
            (((FeedPageFragment) Objects.requireNonNull(adapterFeed.getItem(1)))).setupMatchesList(matchList, presenter.getFavAmount());
    }

    @Override
    public void updateMatchesList(List<Match> matchList) {
        // Same choice as setupMatchesList; only the flat branch differs, updating the existing
        // list instead of setting up a new one, while the expandable branch rebuilds either way.
        Map<Integer, List<Match>> listGroupByName = matchList.stream().collect(Collectors.groupingBy((Match w) -> w.getTournament().getId()));
        if (listGroupByName.size() >= Limits.getTournamentsGroupingAmount() || matchList.size() >= Limits.getMatchGroupingAmount())
            (((FeedPageFragment) Objects.requireNonNull(adapterFeed.getItem(1)))).setMatchAdapterExpandable(matchList, presenter.getFavoritesItemList());
        else
            (((FeedPageFragment) Objects.requireNonNull(adapterFeed.getItem(1)))).updateMatchesList(matchList, presenter.getFavAmount());
    }

    @Override
    public void showProgress(Boolean isShow) {
        fLProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the pager's space in the layout while the progress
        // overlay shows.
        feedSlide.setVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter.onDestroy runs on every view teardown, before the bound views are released.
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.onAnalytics(getClass().getName(), "Список матчей " + sdt.format(presenter.getSelectedDate()));
        // Reloads only when ActiveFilter changed after the last stamp, then stamps again so the
        // same change does not cause a second reload.
        if (ActiveFilter.getInstance().isChanged(filterTime)) {
            presenter.getMatchesFromServer();
            filterTime = ActiveFilter.getInstance().getChanged();
        }
    }

    /**
     * Delivered on the main thread, so the presenter can update the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageRefreshFeed o) {
        presenter.refreshMatches();
    }

}
