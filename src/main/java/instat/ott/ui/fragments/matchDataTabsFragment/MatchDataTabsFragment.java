/*
 * Shows a match's data as five pages in a view pager that is switched by a row of tab buttons,
 * each button selecting a fixed page index. onCreateView applies the stored language, binds views
 * and fills the adapter in a fixed order. It hides the events tab when the match info from the
 * host activity has no events. The host later calls setFullVideoDuration, setTournamentVideo and
 * onRefreshMatchInfo, which rely on the views and match info set up by onCreateView. The video and
 * events child fragments are created once in the constructor, so those calls reach the instances
 * placed in the pager.
 */
package instat.ott.ui.fragments.matchDataTabsFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.customView.CustomViewPager;
import instat.ott.model.MatchInfoBundle;
import instat.ott.ui.adapter.ViewPagerAdapter;
import instat.ott.ui.fragments.matchDataEmptyFragment.MatchDataEmptyFragment;
import instat.ott.ui.fragments.matchDataEventsFragment.MatchDataEventsFragment;
import instat.ott.ui.fragments.matchDataStatsFragment.MatchDataStatsFragment;
import instat.ott.ui.fragments.matchDataToVideoFragment.MatchDataToVideoFragment;
import instat.ott.ui.fragments.matchDataTournametVideos.MatchDataTournamentVideosFragment;
import instat.ott.ui.matchScreen.MatchScreenActivity;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class MatchDataTabsFragment extends MvpAppCompatFragment implements MatchDataTabsView{

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @InjectPresenter
    MatchDataTabsPresenter presenter;
    @BindView(R.id.btnVideo)
    Button btnVideo;
    @BindView(R.id.btnEvents)
    Button btnEvents;
    @BindView(R.id.btnTournamentVideo)
    Button btnTournamentVideo;
    @BindView(R.id.btnStatistics)
    Button btnStatistics;
    @BindView(R.id.btnLanguages)
    Button btnLanguages;
    @BindView(R.id.btnEvents_divider)
    View btnEvents_divider;
    @BindView(R.id.btnTournamentVideo_divider)
    View btnTournamentVideo_divider;

    /**
     * Kept as fields so setFullVideoDuration and onRefreshMatchInfo reach the same instances the
     * adapter shows.
     */
    MatchDataToVideoFragment matchDataToVideoFragment;
    MatchDataEventsFragment matchDataEventsFragment;
    /**
     * Match info read from the hosting activity in onCreateView; null until then.
     */
    MatchInfoBundle mib;

    private Unbinder unbinder;
    private ViewPagerAdapter adapter;

    public MatchDataTabsFragment() {
        matchDataToVideoFragment = MatchDataToVideoFragment.newInstance();
        matchDataEventsFragment = MatchDataEventsFragment.newInstance();
    }

    @ProvidePresenter
    MatchDataTabsPresenter provideMatchDataTabsPresenter() {
        return new MatchDataTabsPresenter();
    }


    public static MatchDataTabsFragment newInstance() {
        Bundle args = new Bundle();
        MatchDataTabsFragment fragment = new MatchDataTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applied before inflating, so views are built under the stored language; Moxy must
        // already have injected the presenter at this point.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View view = inflater.inflate(R.layout.fragment_match_data_tabs, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);

        adapter = new ViewPagerAdapter(getChildFragmentManager());

        // The cast requires the host to be MatchScreenActivity; any other host throws
        // ClassCastException.
        mib = ((MatchScreenActivity) getActivity()).getMatchInfo();
        boolean hasEvents = mib.getEvents() != null && !mib.getEvents().isEmpty();
        D.d("HASEVENTS::",(hasEvents? "TRUE" : "FALSE"));
        // Both branches add five pages in the same order, so the indices 0 to 4 used by the click
        // handlers line up; on tablets page 3 is an empty page and the statistics button is
        // hidden.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            btnStatistics.setVisibility(View.GONE);
            adapter.addFragment(matchDataToVideoFragment);
            adapter.addFragment(matchDataEventsFragment);
            adapter.addFragment(MatchDataTournamentVideosFragment.newInstance());
            adapter.addFragment(MatchDataEmptyFragment.newInstance());
            adapter.addFragment(MatchDataEmptyFragment.newInstance());
            // With five pages, a limit of 5 keeps every page alive once created, so switching tabs
            // does not rebuild them.
            viewPager.setOffscreenPageLimit(5);
        } else {
            adapter.addFragment(matchDataToVideoFragment);
            adapter.addFragment(matchDataEventsFragment);
            adapter.addFragment(MatchDataTournamentVideosFragment.newInstance());
            adapter.addFragment(MatchDataStatsFragment.newInstance());
            adapter.addFragment(MatchDataEmptyFragment.newInstance());
            viewPager.setOffscreenPageLimit(5);
        }
        viewPager.setAdapter(adapter);
        // Paging is turned off, so page changes come from the tab buttons' setCurrentItem calls.
        viewPager.setPagingEnabled(false);

        // Video is page 0, the page the pager opens on, so its button starts selected.
        btnVideo.setSelected(true);

        // A null or empty list hides Events here; page 1 stays in the adapter.
        if(!hasEvents){
            // With the events tab gone, the video tab takes the filled background;
            // onRefreshMatchInfo sets it back to transparent.
            btnVideo.setBackgroundResource(R.drawable.background_btn_tab_fill);
            btnEvents.setVisibility(View.GONE);
            btnEvents_divider.setVisibility(View.GONE);
        }


        return view;
    }


    @OnClick(R.id.btnVideo)
    public void clickBtnVideo(View view) {
        // Every handler clears all five buttons first so exactly one is selected, then scrolls
        // smoothly to the page index matching the adapter order built in onCreateView.
        unSelectAll();
        btnVideo.setSelected(true);
        viewPager.setCurrentItem(0, true);
    }

    @OnClick(R.id.btnEvents)
    public void clickBtnEvents(View view) {
        unSelectAll();
        btnEvents.setSelected(true);
        viewPager.setCurrentItem(1, true);
    }

    @OnClick(R.id.btnTournamentVideo)
    public void clickBtnTournamentVideo(View view) {
        unSelectAll();
        btnTournamentVideo.setSelected(true);
        viewPager.setCurrentItem(2, true);
    }

    @OnClick(R.id.btnStatistics)
    public void clickBtnStatistics(View view) {
        unSelectAll();
        btnStatistics.setSelected(true);
        viewPager.setCurrentItem(3, true);

    }

    @OnClick(R.id.btnLanguages)
    public void clickBtnLanguages(View view) {
        unSelectAll();
        btnLanguages.setSelected(true);
        // Page 4 is an empty page in both layouts.
        viewPager.setCurrentItem(4, true);
    }

    private void unSelectAll() {
        btnVideo.setSelected(false);
        btnEvents.setSelected(false);
        btnTournamentVideo.setSelected(false);
        btnStatistics.setSelected(false);
        btnLanguages.setSelected(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView failed before binding; unbind clears the view
        // fields, so they are null after this.
        if(unbinder !=null)
            unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onLoadComplete() {

    }

    public void setFullVideoDuration(long ms){
        // Forwards to the video page's fragment instance created in the constructor.
        matchDataToVideoFragment.setFullVideoDuration(ms);
    }

    public void setTournamentVideo(){
        // Reveals the tournament video tab and its divider; needs the views bound by onCreateView.
        btnTournamentVideo.setVisibility(View.VISIBLE);
        btnTournamentVideo_divider.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the bundle fetched in onCreateView. Before onCreateView mib is null and this throws.
     * Needs a non-empty list, like the check at creation.
     */
    public void onRefreshMatchInfo(){
        if (mib.getEvents() != null && !mib.getEvents().isEmpty()) {
            btnVideo.setBackgroundResource(R.color.transparent);
            btnEvents.setVisibility(View.VISIBLE);
            btnEvents_divider.setVisibility(View.VISIBLE);

            // Runs only when events exist, after the events tab has been shown again.
            matchDataEventsFragment.refreshAdapter();
        }
    }

}
