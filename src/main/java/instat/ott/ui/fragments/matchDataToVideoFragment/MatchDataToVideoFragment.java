/*
 * Shows the video-choice panel and the per-team player lists for a match, and passes each choice
 * to the hosting match screen as a type string plus an episode list from the presenter. The view
 * is built in onCreateView from the activity's match bundle. The presenter later calls
 * onPopupUpdated, which hides the progress overlay, re-sends the current video type and builds
 * either the two player pages or the empty state. EventBus messages keep the selector's highlight
 * in step with playback, and the host activity is cast to MatchScreenActivity throughout.
 */
package instat.ott.ui.fragments.matchDataToVideoFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.MetricsHelper;
import instat.ott.customView.CustomViewPager;
import instat.ott.customView.MatchVideoSelector;
import instat.ott.eventBusMessage.MessageMatchSelectVideoEpisodes;
import instat.ott.eventBusMessage.MessageMatchUnselectVideoEpisodes;
import instat.ott.model.MatchInfoBundle;
import instat.ott.ui.adapter.ViewPagerAdapter;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.fragments.matchPlayersFragment.MatchPlayersFragment;
import instat.ott.ui.matchScreen.MatchScreenActivity;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchDataToVideoFragment extends MvpAppCompatFragment implements MatchDataToVideoView {

    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;

    @BindView(R.id.matchVideoSelector)
    MatchVideoSelector matchVideoSelector;

    @BindView(R.id.playersView)
    LinearLayout playersView;

    @BindView(R.id.playersViewEmpty)
    LinearLayout playersViewEmpty;

    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * Assigned through the presenter binder from provideMatchDataToVideoPresenter, and must
     * already be set when onCreateView runs, since that method reads preferences from it.
     */
    @InjectPresenter
    MatchDataToVideoPresenter presenter;

    /**
     * Held from onCreateView to onDestroyView so the bound view fields can be cleared there.
     */
    private Unbinder unbinder;

    @ProvidePresenter
    MatchDataToVideoPresenter provideMatchDataToVideoPresenter() {
        return new MatchDataToVideoPresenter();
    }

    /**
     * Arguments stay empty because the match data comes from the host activity in onCreateView,
     * not from the bundle.
     */
    public static MatchDataToVideoFragment newInstance() {
        Bundle args = new Bundle();

        MatchDataToVideoFragment fragment = new MatchDataToVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The language is applied to the resources before the layout is inflated and its texts are
        // bound.
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View rootView = inflater.inflate(R.layout.fragment_match_data_video_to_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Lexics.getInstance().bindView(rootView);

        // Paired with unregister in onDestroyView; EventBus rejects a second registration of the
        // same subscriber, so the two calls must stay balanced when the view is recreated.
        EventBus.getDefault().register(this);


        // Requires the host to be MatchScreenActivity. The bundle is handed to the presenter first
        // because the lines below read its type back from the presenter.
        MatchInfoBundle matchInfoBundle = ((MatchScreenActivity)getActivity()).getMatchInfo();
        presenter.setMatchInfoBundle(matchInfoBundle);

        matchVideoSelector.bindView(matchInfoBundle);
        matchVideoSelector.setIsSelectable(true);
        matchVideoSelector.setSelectedByType(presenter.getMatchInfoBundle().getType());

        initMatchActions();

        return rootView;
    }

    /**
     * Each selector action sends the host a type string with the matching presenter list.
     * onPopupUpdated calls these same listener methods to replay the current type, so these
     * strings must stay equal to its switch cases.
     */
    private void initMatchActions() {

        matchVideoSelector.setListener(new MatchVideoSelector.VideoSelectorListener() {
            @Override
            public void onVideoFullMatch() {
                ((MatchScreenActivity)getActivity()).setVideoEpisodes("TYPE_FULL", presenter.getBaseVideoList());
            }

            @Override
            public void onVideoClearMatch() {
                ((MatchScreenActivity)getActivity()).setVideoEpisodes("TYPE_CLEAR", presenter.getClearVideoList());
            }

            @Override
            public void onVideoOverviewMatch() {
                ((MatchScreenActivity)getActivity()).setVideoEpisodes("TYPE_OVERVIEW", presenter.getOverviewVideoList());
            }

            @Override
            public void onVideoGoalsMatch() {
                ((MatchScreenActivity)getActivity()).setVideoEpisodes("TYPE_GOALS", presenter.getGoalsVideoList());
            }

            @Override
            public void onVideoLiveNow() {
                ((MatchScreenActivity)getActivity()).setVideoEpisodes("TYPE_LIVE", presenter.getLiveVideoList());
            }

            @Override
            public void onVideoLiveBegining() {
                ((MatchScreenActivity)getActivity()).setVideoEpisodes("TYPE_LIVE_START", presenter.getBaseVideoList());
            }

            @Override
            public void onVideoLiveFromPause() {
                ((MatchScreenActivity)getActivity()).setVideoEpisodes("TYPE_LIVE_RESUME", presenter.getResumeVideoList());
            }
        });
    }

    /**
     * Called by the presenter once match data is refreshed. Firing the listener for the bundle's
     * type pushes the fresh list to the host; for example, type TYPE_GOALS calls
     * onVideoGoalsMatch, and any unknown type falls back to the full-match list.
     */
    @Override
    public void onPopupUpdated(){
        showProgress(false);
        matchVideoSelector.updateActions(presenter.getMatchInfoBundle());
        switch (presenter.getMatchInfoBundle().getType()) {
            case "TYPE_FULL":
                matchVideoSelector.getListener().onVideoFullMatch();
                break;
            case "TYPE_CLEAR":
                matchVideoSelector.getListener().onVideoClearMatch();
                break;
            case "TYPE_OVERVIEW":
                matchVideoSelector.getListener().onVideoOverviewMatch();
                break;
            case "TYPE_GOALS":
                matchVideoSelector.getListener().onVideoGoalsMatch();
                break;
            case "TYPE_LIVE":
                matchVideoSelector.getListener().onVideoLiveNow();
                break;
            case "TYPE_LIVE_START":
                matchVideoSelector.getListener().onVideoLiveBegining();
                break;
            case "TYPE_LIVE_RESUME":
                matchVideoSelector.getListener().onVideoLiveFromPause();
                break;
            default:
                matchVideoSelector.getListener().onVideoFullMatch();
        }

        // Without popup data, or with no players on either side, only the empty panel is shown and
        // no pages are built.
        if (presenter.getMatchInfoBundle().getMatchPopup() == null) {
            playersView.setVisibility(View.GONE);
            playersViewEmpty.setVisibility(View.VISIBLE);
            return;
        }

        if (presenter.getMatchInfoBundle().getMatchPopup().getData().getPlayers1().size() == 0
                && presenter.getMatchInfoBundle().getMatchPopup().getData().getPlayers2().size() == 0) {
            playersView.setVisibility(View.GONE);
            playersViewEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // Both pages get the same bundle and popup and differ only in index and background color;
        // the tab titles below follow the same order, team1 then team2.
        MatchPlayersFragment mTSF1 = MatchPlayersFragment.newInstance(
                presenter.getMatchInfoBundle(),
                presenter.getMatchInfoBundle().getMatchPopup(),
                1, R.color.gray_bg
        );

        MatchPlayersFragment mTSF2 = MatchPlayersFragment.newInstance(
                presenter.getMatchInfoBundle(),
                presenter.getMatchInfoBundle().getMatchPopup(),
                2, R.color.white
        );

        // A tapped player with data sends that player's episodes as TYPE_PLAYER; a null item, or
        // one without data, shows an info dialog with texts from Lexics instead.
        mTSF1.setListener((view, item) -> {
            if(item!=null && item.getData()!=null){
                ((MatchScreenActivity)getActivity()).setVideoEpisodes("TYPE_PLAYER", presenter.getPlayerVideoList(item));
            } else {
                new InfoDialog(Lexics.getInstance().get(737), Lexics.getInstance().get(15195)).show(getChildFragmentManager(), "");
            }
        });

        mTSF2.setListener((view, item) -> {
            if(item!=null && item.getData()!=null){
                ((MatchScreenActivity)getActivity()).setVideoEpisodes("TYPE_PLAYER", presenter.getPlayerVideoList(item));
            } else {
                new InfoDialog(Lexics.getInstance().get(737), Lexics.getInstance().get(15195)).show(getChildFragmentManager(), "");
            }
        });

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        viewPagerAdapter.addFragment(mTSF1, presenter.getMatchInfoBundle().getMatch().getTeam1().getABCName());
        viewPagerAdapter.addFragment(mTSF2, presenter.getMatchInfoBundle().getMatch().getTeam2().getABCName());

        // The pager gets a fixed height sized for the longer team list. With 11 and 14 players,
        // sizeList is 14, so the height is 14 * getPx(46) + getPx(66).
        int sizeList = presenter.getMatchInfoBundle().getMatchPopup().getData().getPlayers1().size();
        if(sizeList < presenter.getMatchInfoBundle().getMatchPopup().getData().getPlayers2().size())
            sizeList = presenter.getMatchInfoBundle().getMatchPopup().getData().getPlayers2().size();
        D.d("MOB-426", "p1:" + presenter.getMatchInfoBundle().getMatchPopup().getData().getPlayers1().size()+
                " p2:" + presenter.getMatchInfoBundle().getMatchPopup().getData().getPlayers2().size()+" height:"+sizeList);

        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, sizeList * MetricsHelper.getPx(46)+MetricsHelper.getPx(66)));
        // A limit of 2 covers both pages, so neither team page is destroyed when tabs are
        // switched.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        tabs.setupWithViewPager(viewPager);

        // On tablets the indicator matches the tab content rather than the full tab width.
        if(App.getApp().getResources().getBoolean(R.bool.isTablet)){
            tabs.setTabIndicatorFullWidth(false);
        }
    }

    /**
     * Unregisters from EventBus before the view fields are cleared; the null check skips unbinding
     * when no binding was made.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null)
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

    @Override
    public void showProgress(Boolean show) {
        if(show){
            fLProgressBar.setVisibility(View.VISIBLE);
        } else {
            fLProgressBar.setVisibility(View.GONE);
        }
    }

    // ----------- EVENT BUS -----------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageMatchUnselectVideoEpisodes message) {
        // Clears every highlighted choice. The field check skips messages that arrive after the
        // view bindings were cleared.
        if (message == null)
            return;
        if(matchVideoSelector!=null)
            matchVideoSelector.unSelectAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageMatchSelectVideoEpisodes message) {
        if (message == null)
            return;
        if(matchVideoSelector!=null){
            matchVideoSelector.setSelectedByType(message.getType());
            // A negative time leaves the continue option unchanged; otherwise the time is
            // converted with intValue, which keeps only the low 32 bits of large values.
            if(message.getTime()>=0)
                matchVideoSelector.setContinueAvailable(message.getTime().intValue());
        }
    }

    /**
     * Valid only while the view is bound, because the selector field is cleared in onDestroyView
     * and is not checked here.
     */
    public void setFullVideoDuration(long full_video_duration){
        matchVideoSelector.setFullVideoDuration(full_video_duration);
    }
}
