/*
 * Shows the events of a match next to the video player and runs a "watch all" mode that plays the
 * episodes of each event in turn. onCreateView loads the presenter's filtered events into
 * MatchEventsAdapter, and tapping a row plays that event's episodes. In watch-all, each
 * end-of-episode callback from the shared HLSPlayer steps the adapter with getNext or getPrevious.
 * isStartShow picks both the list order and that step direction. The unselect message on EventBus
 * clears the selection, and its watch-all flag marks posts that must not cancel watch-all. The
 * filter dialog, swipe refresh on live matches and refreshAdapter all reload the list.
 */
package instat.ott.ui.fragments.matchDataEventsFragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.galsavo.ott_api.models.MatchEvents.MatchEvent;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.MetricsHelper;
import instat.ott.eventBusMessage.MessageMatchUnselectVideoEpisodes;
import instat.ott.model.Constants;
import instat.ott.model.EventsFilters;
import instat.ott.ui.adapter.MatchEventsAdapter;
import instat.ott.ui.dialog.filterEventsDialog.FilterEventsDialog;
import instat.ott.ui.matchScreen.MatchScreenActivity;

import java.util.List;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.instat.hlsplayer.HLSPlayer;

public class MatchDataEventsFragment extends MvpAppCompatFragment implements MatchDataEventsView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.filterQTYTextView)
    TextView filterQTYTextView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress_bar)
    ProgressPieView progressWatchAll;
    @BindView(R.id.watchAllQTYView)
    TextView watchAllQTYView;
    @BindView(R.id.shape_like)
    PorterShapeImageView shape_like;
    @BindView(R.id.white_like)
    ImageView white_like;
    @BindView(R.id.gray_like)
    ImageView gray_like;
    @BindView(R.id.watchAllView)
    TextView watchAllView;
    @BindView(R.id.startTextView)
    TextView startTextView;
    @BindView(R.id.finalTextView)
    TextView finalTextView;
    @BindView(R.id.likedImageView)
    ImageView likedImageView;

    @BindView(R.id.arrowStartFrameLayout)
    FrameLayout arrowStartFrameLayout;
    @BindView(R.id.arrowFinalFrameLayout)
    FrameLayout arrowFinalFrameLayout;

    @BindView(R.id.like_click_area)
    FrameLayout like_click_area;

    @BindView(R.id.startClickArea)
    LinearLayout startClickArea;
    @BindView(R.id.finalClickArea)
    LinearLayout finalClickArea;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.stopWatchAll)
    ImageView stopWatchAll;

    private Unbinder unbinder;

    /**
     * Player of the activity's video fragment, set in initWatchAll; it outlives this view.
     */
    HLSPlayer player;
    Boolean likeOn = false;
    /**
     * True while events play one after another; call setWatchAllMode after every change so the
     * controls follow.
     */
    boolean isWatchAll = false;
    /**
     * Event whose episodes are playing; while it is null, the end-of-episode callback does
     * nothing.
     */
    MatchEvent currentMatchEvent;
    /**
     * Visible height of the scroll view, refreshed on each layout pass and used to centre the
     * playing row.
     */
    int nestedScrollHeight = 0;

    @InjectPresenter
    MatchDataEventsPresenter presenter;

    private MatchEventsAdapter eventsAdapter;

    @ProvidePresenter
    MatchDataEventsPresenter provideMatchDataEmptyPresenter() {
        return new MatchDataEventsPresenter();
    }

    /**
     * The arguments bundle stays empty because the match comes from MatchScreenActivity, so any
     * other host activity fails the casts in onCreateView.
     */
    public static MatchDataEventsFragment newInstance() {

        Bundle args = new Bundle();

        MatchDataEventsFragment fragment = new MatchDataEventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LocaleHelper.set(getResources(), presenter.getQueryPreferences().getLanguage());
        View view = inflater.inflate(R.layout.fragment_match_data_events, container, false);
        unbinder = ButterKnife.bind(this, view);
        Lexics.getInstance().bindView(view);
        // Registered here and unregistered in onDestroyView, so messages arrive only while the
        // view exists; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // Must come first, because the following lines read the match back from the presenter.
        presenter.setMatchInfo(((MatchScreenActivity) getActivity()).getMatchInfo());
        List<MatchEvent> matchEvents =presenter.getFilteredEvents();
        eventsAdapter = new MatchEventsAdapter(presenter.getMatchInfo().getMatch(),matchEvents);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(eventsAdapter);
        recyclerView.setNestedScrollingEnabled(true);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // With change animations off, a row rebound by a selection change updates in place without
        // a cross-fade.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        eventsAdapter.setListener((position, event) -> {
            // The post comes before the new selection. When posted on the main thread, a MAIN-mode
            // handler runs at once, so a plain message clears the old selection before the tapped
            // one is set. A message flagged as watch-all is ignored by getAction.
            EventBus.getDefault().post(isWatchAll?new MessageMatchUnselectVideoEpisodes(true):new MessageMatchUnselectVideoEpisodes());
            eventsAdapter.setSelectedEventId(event.getIndex());
            currentMatchEvent = event;
            isWatchAll = false;
            setWatchAllMode();
            ((MatchScreenActivity) getActivity()).setVideoEpisodes("TYPE_PLAYER", presenter.getEpisodesByEvent(event));
        });
        initWatchAll();
        // Live matches open in final-first order, with the list reversed.
        if (presenter.getMatchInfo().getMatch().isLive()) {
            refreshStartFinal(false);
            isStartShow = false;
        }
        // Pull-to-refresh is enabled only for live matches. The spinner is hidden straight after
        // the call, without waiting for refreshEvents.
        swipeRefreshLayout.setEnabled(presenter.getMatchInfo().getMatch().isLive());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshEvents();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }

    private void initWatchAll() {
        // This listener is never removed, so the stored height follows every resize.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                nestedScrollHeight = nestedScrollView.getHeight();
            }
        });
        SpannableString content = new SpannableString(Lexics.getInstance().get(2454));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        watchAllView.setText(content);
        // The player belongs to the video fragment, so the callback below can fire for as long as
        // it stays attached.
        player = ((MatchScreenActivity) getActivity()).getMatchVideoFragment().getPlayer();
        player.setAdditionalListenerr(new HLSPlayer.AdditionalPlayerListener() {
            // Each time an episode ends in watch-all, the code steps to the next event in the
            // current direction, plays its episodes, scrolls the list and updates the progress
            // pie. Running out of events stops watch-all.
            @Override
            public void onEnd() {
                D.d("MatchDataEventsFragment","player onEnd");
                if(currentMatchEvent!=null){
                    D.d("MatchDataEventsFragment","currentMatchEvent!=null");
                    if(isWatchAll){
                        // In watch-all mode, move on to the next event in the current sort direction
                        D.d("MatchDataEventsFragment","try eventsAdapter getNext getPrevious");
                        currentMatchEvent =   isStartShow?eventsAdapter.getNext():eventsAdapter.getPrevious();
                        if (currentMatchEvent != null&&isWatchAll) {
                            D.d("MatchDataEventsFragment","set eventsAdapter getNext getPrevious");
                            ((MatchScreenActivity) getActivity()).setVideoEpisodes("TYPE_PLAYER", presenter.getEpisodesByEvent(currentMatchEvent));
                            // The target scroll is the row's y minus half the scroll height plus
                            // getPx(29). For example, y=800, height 600 and a getPx result of 87
                            // give a scroll to 800-300+87=587.
                            float position = recyclerView.getChildAt(eventsAdapter.getSelectedPosition()+0).getY();
                            nestedScrollView.smoothScrollTo
                                    (0,(int)position-(nestedScrollHeight/2)+MetricsHelper.getPx(29));
                            progressWatchAll.setProgress(eventsAdapter.getPositionPercent(isStartShow));
                        } else {
                            D.d("MatchDataEventsFragment","MessageMatchUnselectVideoEpisodes");
                            // No further event: leave watch-all and restore the video.
                            setStopWatchAll();
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.stopWatchAll)
    public void setStopWatchAll() {
        EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
        isWatchAll = false;
        ((MatchScreenActivity) requireActivity()).restoreVideo();
        setWatchAllMode();
    }

    @OnClick(R.id.watchAllView)
    public void onWatchAllClick() {
        isWatchAll = true;
        eventsAdapter.setSelectedEventId(-1);
        setWatchAllMode();
        ((MatchScreenActivity)requireActivity()).storeVideo();
        EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes(true));
        currentMatchEvent = isStartShow?eventsAdapter.getNext():eventsAdapter.getPrevious();
        if (currentMatchEvent != null) {
            ((MatchScreenActivity) requireActivity()).setVideoEpisodes("TYPE_PLAYER", presenter.getEpisodesByEvent(currentMatchEvent));
        } else {
            setStopWatchAll();
        }
        progressWatchAll.setProgress(eventsAdapter.getPositionPercent(isStartShow));
    }

    /**
     * While watch-all runs, this disables the order toggles and the watch-all link and sets their
     * alpha to 0.2, and it shows the stop button and the pie. INVISIBLE rather than GONE keeps the
     * layout from shifting.
     */
    void setWatchAllMode() {
        startClickArea.setClickable(!isWatchAll);
        finalClickArea.setClickable(!isWatchAll);
        watchAllView.setClickable(!isWatchAll);
        startClickArea.setAlpha(isWatchAll ? 0.2f : 1);
        finalClickArea.setAlpha(isWatchAll ? 0.2f : 1);
        watchAllView.setAlpha(isWatchAll ? 0.2f : 1);
        stopWatchAll.setVisibility(isWatchAll ? View.VISIBLE : View.INVISIBLE);
        progressWatchAll.setVisibility(isWatchAll ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Stops delivery to a fragment whose views ButterKnife has just cleared.
        EventBus.getDefault().unregister(this);
        // The player outlives this view; onCreateView sets the episode-end callback again.
        player.setAdditionalListenerr(null);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageMatchUnselectVideoEpisodes message) {
        if (message != null&&eventsAdapter!=null) {
            // Flagged messages come from starting watch-all or from tapping during it. Any other
            // message, from this fragment or elsewhere, clears the selection and ends watch-all.
            if(message.isWatchAll()) return;
            eventsAdapter.setSelectedEventId(-1);
            isWatchAll = false;
            // Skips view updates when the bound views are gone.
            if(watchAllView!=null){
                setWatchAllMode();
            }
        }
    }

    /**
     * Both the count badge and the liked icon open the filter dialog.
     */
    @OnClick({R.id.filterQTYTextView,R.id.likedImageView})
    public void onFilterClick() {
        showFiltersDialog();
    }

    @OnClick(R.id.startClickArea)
    public void onStartClick() {
        refreshStartFinal(true);
        isStartShow = true;
    }

    @OnClick(R.id.finalClickArea)
    public void onFinalClick() {
        refreshStartFinal(false);
        isStartShow = false;
    }
    /**
     * true means start-first order with a normal layout and getNext steps; false means final-first
     * order with a reversed layout and getPrevious steps.
     */
    boolean isStartShow = true;

    private void refreshStartFinal(boolean isStartTrue) {
        isStartShow = isStartTrue;
        arrowStartFrameLayout.setVisibility(isStartTrue ? View.VISIBLE : View.GONE);
        arrowFinalFrameLayout.setVisibility(isStartTrue ? View.GONE : View.VISIBLE);
        // The active side gets plain white text and the inactive side the half-transparent colour.
        startTextView.setTextColor(isStartTrue ? App.getApp().getColor(R.color.white) : App.getApp().getColor(R.color.white_transparent_0_5));
        finalTextView.setTextColor(!isStartTrue ? App.getApp().getColor(R.color.white) : App.getApp().getColor(R.color.white_transparent_0_5));
        // The layout swap is posted rather than run directly, and the runnable reads isStartShow
        // only when it runs. It retries every 100 ms while recyclerView is not yet bound.
        mHandler.postDelayed(runnable, 1);
    }

    @Override
    public void refreshAdapter() {
        // Reloads the filtered events after Constants.FORA_REFRESH_EVENTS_DATA milliseconds. A
        // Handler built without arguments uses the calling thread's looper, so the caller needs
        // one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<MatchEvent> matchEvents =presenter.getFilteredEvents();
                eventsAdapter.setRefreshEvents(matchEvents);
            }
        },Constants.FORA_REFRESH_EVENTS_DATA);


    }

    private Handler mHandler = new Handler();
    // Re-applies the layout direction once the list view is bound, retrying until then
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (recyclerView == null) {
                mHandler.postDelayed(runnable, 100);
            } else {
                // A new manager replaces the current one. In final-first mode, reverseLayout lays
                // items out from the bottom, so the last event appears at the top.
                LinearLayoutManager linearVerticalManager = new LinearLayoutManager(getContext());
                linearVerticalManager.setReverseLayout(!isStartShow);
                linearVerticalManager.setStackFromEnd(!isStartShow);
                recyclerView.setLayoutManager(linearVerticalManager);
            }
        }
    };

    @Override
    public void showFiltersDialog() {
        presenter.showFilterDialog(false);
        new FilterEventsDialog(presenter.getEventsFilters(), presenter.getMatchInfo(), new FilterEventsDialog.ApplyListener() {
            @Override
            public void onApply(EventsFilters filters) {
                // New filters change the list contents, so this ends watch-all and clears the
                // selection before reloading.
                presenter.setNewFilter(filters);
                isWatchAll = false;
                setWatchAllMode();
                List<MatchEvent> matchEvents =presenter.getFilteredEvents();
                eventsAdapter.setSelectedEventId(-1);
                eventsAdapter.setRefreshEvents(matchEvents);
                // When every filter is checked, the count badge is hidden and the liked icon gets
                // the dimmed tint; otherwise the badge shows and the icon is white.
                filterQTYTextView.setVisibility(filters.isAllFiltersChecked()?View.INVISIBLE:View.VISIBLE);
                likedImageView.setImageTintList(filters.isAllFiltersChecked()?ColorStateList.valueOf(App.getApp().getColor(R.color.white_transparent_0_6)):ColorStateList.valueOf(App.getApp().getColor(R.color.white)));
            }
        }).show(getChildFragmentManager(), "");
    }

    @Override
    public void setEventsQty(int size) {
        // One count feeds both views; for example, 12 gives "12", and "12 " followed by lexic
        // 19779 and a full stop.
        filterQTYTextView.setText(String.valueOf(size));
        watchAllQTYView.setText(String.valueOf(size) + " " + Lexics.getInstance().get(19779) + ".");
    }

    @Override
    public void showProgress(boolean show) {
        ((MatchScreenActivity) requireActivity()).showProgress(show);
    }
}
