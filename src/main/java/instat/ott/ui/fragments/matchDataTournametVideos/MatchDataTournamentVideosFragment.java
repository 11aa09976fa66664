/*
 * Shows the matches of the current match's tournament grouped by date: a horizontal date strip
 * above a pager with one page per date. Creating the view passes the host activity's match info to
 * the presenter, which starts loading. When loading ends, onTournamentVideosLoaded builds both
 * adapters, opens the page of the current match's date and links the pager and strip so that
 * choosing in one moves the other. Picking a match hands it to MatchesHelper, and the host
 * activity finishes when a new screen is started.
 */
package instat.ott.ui.fragments.matchDataTournametVideos;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galsavo.ott_api.models.Matches.Match;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.MatchesHelper;
import instat.ott.common.MetricsHelper;
import instat.ott.ui.adapter.DateMatchVideoAdapter;
import instat.ott.ui.adapter.MatchesOfTheDayViewPagerAdapter;
import instat.ott.ui.dialog.datePickerDialog.SpeedyLinearLayoutManager;
import instat.ott.ui.matchScreen.MatchScreenActivity;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class MatchDataTournamentVideosFragment extends MvpAppCompatFragment implements MatchDataTournamentVideosView {


    /**
     * Moxy sets this before onCreateView, which reads it at once.
     */
    @InjectPresenter
    MatchDataTournamentVideosPresenter presenter;
    private Unbinder unbinder;
    @BindView(R.id.dayMatchesViewPager)
    ViewPager2 dayMatchesViewPager;
    @BindView(R.id.datesRecyclerView)
    RecyclerView datesRecyclerView;
    MatchesOfTheDayViewPagerAdapter matchesOfTheDayViewPagerAdapter;
    DateMatchVideoAdapter dateMatchVideoAdapter;

    @ProvidePresenter
    MatchDataTournamentVideosPresenter provideMatchDataEmptyPresenter() {
        return new MatchDataTournamentVideosPresenter();
    }

    public static MatchDataTournamentVideosFragment newInstance() {
        Bundle args = new Bundle();
        MatchDataTournamentVideosFragment fragment = new MatchDataTournamentVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The locale is set before inflating so the layout's resources use the language from the
        // stored preferences.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View rootView = inflater.inflate(R.layout.fragment_match_data_tournament_videos, container, false);
        // The host must be a MatchScreenActivity, or the cast throws. Setting the match info
        // starts a new network load each time the view is created.
        presenter.setMatchInfo(((MatchScreenActivity) getActivity()).getMatchInfo());
        // The two @BindView fields are null until this bind and become null again when
        // onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, rootView);
        Lexics.getInstance().bindView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why the posted runnable checks
        // datesRecyclerView before use.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Reads the presenter's grouped matches, date labels and current position, so it relies on the
     * presenter having filled them before notifying.
     */
    @Override
    public void onTournamentVideosLoaded() {
        ((MatchScreenActivity) requireActivity()).setTournamentVideos();
        matchesOfTheDayViewPagerAdapter = new MatchesOfTheDayViewPagerAdapter(getContext(), presenter.getSortedGropingMatchesByDate());
        matchesOfTheDayViewPagerAdapter.setOnSelectMatchListener(new MatchesOfTheDayViewPagerAdapter.OnSelectMatchListener() {
            @Override
            public void onSelectMatch(Match match) {
                // Shifts the date on the same Match object the adapter holds before it is passed
                // on.
                match.correctDateByGMT();
                new MatchesHelper().onSelect(getContext(), match, getChildFragmentManager(), new MatchesHelper.CallBackListener() {
                    @Override
                    public void onLoading(Boolean show) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    // Ends the match screen once MatchesHelper starts another activity for the
                    // chosen match.
                    @Override
                    public void onStartActivityCommand() {
                        ((MatchScreenActivity)requireActivity()).finish();
                    }
                });
            }
        });
        dayMatchesViewPager.setAdapter(matchesOfTheDayViewPagerAdapter);
        D.d("MOB-426", "dayMatchesViewPager setCurrentItem " + presenter.getCurrentDatePosition());
        // Opens the page of the current match's date; this is page 0 when that date was not found
        // in the loaded data.
        dayMatchesViewPager.setCurrentItem(presenter.getCurrentDatePosition());
        // Keeps two pages on each side of the visible one built ahead of time.
        dayMatchesViewPager.setOffscreenPageLimit(2);
        datesRecyclerView.setLayoutManager(new SpeedyLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // With 5 dates and current position 2 the strip below scrolls to 1; with position 0 or 4
        // it scrolls to that position itself.
        D.d("MOB-426", "datesRecyclerView scrollToPosition " + presenter.getCurrentDatePosition());
        // Keep the previous date visible too, unless the current date is the first or the last one
        datesRecyclerView.scrollToPosition((presenter.getCurrentDatePosition() == 0 || presenter.getCurrentDatePosition() == presenter.getDates().size() - 1) ? presenter.getCurrentDatePosition() : presenter.currentDatePosition - 1);
        // Posted so it runs after layout, when getMeasuredWidth reports the strip's real width
        // instead of 0.
        datesRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (datesRecyclerView == null) return;
                int recyclerViewWidth = datesRecyclerView.getMeasuredWidth();
                // Each date cell is a third of a width: the strip's own width on tablets,
                // otherwise the full window width less MetricsHelper.getPx(30). For example, a
                // 1080 px window where getPx(30) gives 90 yields (1080 - 90) / 3 = 330 px per
                // cell.
                dateMatchVideoAdapter = new DateMatchVideoAdapter(presenter.getDates(), presenter.getCurrentDatePosition(), (App.getApp().getResources().getBoolean(R.bool.isTablet)) ? recyclerViewWidth / 3 : ((getWidth() - MetricsHelper.getPx(30)) / 3));
                datesRecyclerView.setAdapter(dateMatchVideoAdapter);
                // Registered only after the date adapter exists, because the callback calls
                // dateMatchVideoAdapter.
                dayMatchesViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        datesRecyclerView.scrollToPosition(position);
                        dateMatchVideoAdapter.setCurrentPosition(position);
                        super.onPageSelected(position);
                    }
                });
                // Tapping a date moves the pager, whose page callback above then scrolls the strip
                // and marks that date as current.
                dateMatchVideoAdapter.setListener(new DateMatchVideoAdapter.onDatePositionChanged() {
                    @Override
                    public void onPositionChanged(int position) {
                        dayMatchesViewPager.setCurrentItem(position);
                    }
                });
            }
        });

    }

    /**
     * Returns the width in pixels: display metrics before API 30, otherwise the bounds of the
     * maximum window metrics.
     */
    private int getWidth() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return getResources().getDisplayMetrics().widthPixels;
        } else {
            WindowManager wm = App.getApp().getApplicationContext().getSystemService(WindowManager.class);
            return wm.getMaximumWindowMetrics().getBounds().width();
        }
    }
}
