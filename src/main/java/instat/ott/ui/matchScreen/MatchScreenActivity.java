/*
 * Shows one match: a header with teams, score, tournament and date, a video player fragment, and a
 * tabs fragment with match data, all fed from the MatchInfoBundle held by MatchScreenPresenter.
 * The presenter is built from the intent extra and reports back through the MatchScreenView
 * callbacks onLoadComplete, onRefreshMatchPopup, onRefreshEvents and onError. For live matches a
 * Scheduler keeps asking the presenter for fresh info and popup data. A video mode string, set
 * from sensor orientation on phones, drives layout changes, and the size listener installed by
 * setVideoEpisodes reads that string. EventBus carries navigation messages out and the auth-lost
 * message in.
 */
package instat.ott.ui.matchScreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Layout;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galsavo.ott_api.models.Matches.Match;
import com.galsavo.ott_api.models.ProfileTeam.ProfileTeam;
import com.galsavo.ott_api.models.VideoContent.VideoContent;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.ActiveFilter;
import instat.ott.common.ImageBinder;
import instat.ott.common.LanguageHelper;
import instat.ott.common.Lexics;
import instat.ott.common.MetricsHelper;
import instat.ott.common.OrientationManager;
import instat.ott.common.Scheduler;
import instat.ott.common.SportHelper;
import instat.ott.eventBusMessage.MessageAuthLost;
import instat.ott.eventBusMessage.MessageMatchSelectVideoEpisodes;
import instat.ott.eventBusMessage.MessageProfile;
import instat.ott.eventBusMessage.MessageTabChange;
import instat.ott.model.Constants;
import instat.ott.model.MatchInfoBundle;
import instat.ott.model.MatchVideoBundle;
import instat.ott.ui.dialog.AuthLostDialog;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.VideoQualityDialog;
import instat.ott.ui.fragments.matchDataStatsFragment.MatchDataStatsFragment;
import instat.ott.ui.fragments.matchDataTabsFragment.MatchDataTabsFragment;
import instat.ott.ui.fragments.matchVideoPlayerFragment.MatchVideoFragment;
import instat.ott.ui.launchScreen.LaunchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.instat.hlsplayer.VideoClip;
import tv.instat.hlsplayer.VideoSources;

public class MatchScreenActivity extends MvpAppCompatActivity implements MatchScreenView, OrientationManager.OrientationListener {
    /**
     * Filled by Moxy during super.onCreate through the generated binder, so it can't be read
     * before that call.
     */
    @InjectPresenter
    MatchScreenPresenter presenter;


    @BindView(R.id.matchVideoView)
    RelativeLayout matchVideoView;
    @BindView(R.id.matchTabsView)
    NestedScrollView matchTabsView;
    @BindView(R.id.scrolledArea)
    CoordinatorLayout scrolledArea;
    @BindView(R.id.infoArea)
    CollapsingToolbarLayout infoArea;

    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.footer)
    LinearLayout footer;

    @BindView(R.id.team1Image)
    ImageView team1Image;
    @BindView(R.id.team1NameTxt)
    TextView team1NameTxt;
    @BindView(R.id.team1NameTxtFull)
    TextView team1NameTxtFull;

    @BindView(R.id.team2Image)
    ImageView team2Image;
    @BindView(R.id.team2NameTxt)
    TextView team2NameTxt;
    @BindView(R.id.team2NameTxtFull)
    TextView team2NameTxtFull;
    @BindView(R.id.txtTournament)
    TextView txtTournament;
    @BindView(R.id.dateTimeMain)
    TextView tvDateTimeMain;
    @BindView(R.id.dateTimeReserve)
    TextView tvDateTimeReserve;

    @BindView(R.id.matchScoreTxt)
    TextView matchScoreTxt;
    @BindView(R.id.matchScoreTxtFull)
    TextView matchScoreTxtFull;
    @BindView(R.id.matchTimeTxt)
    TextView matchTimeTxt;
    @BindView(R.id.sportIcon)
    ImageView sportIcon;
    @BindView(R.id.countryIcon)
    ImageView countryIcon;


    @BindView(R.id.fLProgressBar)
    FrameLayout fLProgressBar;

    @BindView(R.id.matchTablesView)
    RelativeLayout matchTablesView;

    private MatchVideoFragment matchVideoFragment;

    private MatchDataStatsFragment matchDataTablesFragment;
    private MatchDataTabsFragment matchDataTabsFragment;

    private Unbinder unbinder;
    /**
     * Intent extra key for the serialized MatchInfoBundle; newIntent writes it and
     * providePresenter reads it back.
     */
    public static final String MATCHINFO = "MATCHINFO";

    /**
     * Captured from the inflated layout in onCreate; the default video mode reuses this same
     * object, and onVideoSizeChange changes its height in place.
     */
    private RelativeLayout.LayoutParams defaultVideoLayout;
    private RelativeLayout.LayoutParams defaultTablesLayout;
    /**
     * Immersive sticky fullscreen flags, applied only in VIDEO_VIEW_SCREEN mode.
     */
    private static final int FULLSCREEN_UI_OPTIONS = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * System UI visibility read once at the end of onCreate and restored by each non-fullscreen
     * video mode.
     */
    private int DEFAULT_UI_OPTIONS;

    /**
     * Created only for live matches, so it stays null otherwise and onDestroy checks it.
     */
    private Scheduler scheduler;

    private OrientationManager orientationManager;

    @ProvidePresenter
    MatchScreenPresenter providePresenter() {
        // Reads back the bundle that newIntent stored under MATCHINFO.
        return new MatchScreenPresenter((MatchInfoBundle) getIntent().getSerializableExtra(MATCHINFO));
    }


    /**
     * Builds the launch intent, wrapping the match in a MatchInfoBundle that carries the given
     * type string.
     */
    public static Intent newIntent(Context packageContext, Match match, String type) {
        Intent intent = new Intent(packageContext, MatchScreenActivity.class);
        MatchInfoBundle matchInfoBundle = new MatchInfoBundle(match);
        matchInfoBundle.setType(type);
        intent.putExtra(MATCHINFO, matchInfoBundle);
        return intent;
    }

    /**
     * Same as the three-argument overload with the type fixed to TYPE_FULL.
     */
    public static Intent newIntent(Context packageContext, Match match) {
        Intent intent = new Intent(packageContext, MatchScreenActivity.class);
        MatchInfoBundle matchInfoBundle = new MatchInfoBundle(match);
        matchInfoBundle.setType("TYPE_FULL");
        intent.putExtra(MATCHINFO, matchInfoBundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because it lets Moxy inject presenter, which is read further down.
        super.onCreate(savedInstanceState);

        // Tablets are locked to landscape and phones to portrait; on phones, sensor handling later
        // switches between video modes.
        if (App.getApp().getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_match_view);
        // Binds the @BindView fields; they are null before this, and the layout params read below
        // depend on it.
        unbinder = ButterKnife.bind(this);

        // Registered so getAction receives MessageAuthLost; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Feeds onOrientationChange from the sensor at normal delay; disabled in onDestroy.
        orientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_NORMAL, this);
        orientationManager.enable();

        defaultVideoLayout = (RelativeLayout.LayoutParams) matchVideoView.getLayoutParams();
        defaultTablesLayout = (RelativeLayout.LayoutParams) matchTablesView.getLayoutParams();

        // Live matches refresh match info and popup data every REFRESH_LIVE_MATCH_DATA_PERIOD,
        // passing true to both requests.
        if (presenter.getMatchInfoBundle().getMatch().isLive()) {
            scheduler = new Scheduler(Constants.REFRESH_LIVE_MATCH_DATA_PERIOD, () -> {
                presenter.requestMatchInfo(true);
                presenter.requestMatchPopup(true);
            });
            scheduler.onResume();
        }

        // Captured after setContentView so it holds the window's normal look, which is restored
        // when leaving fullscreen.
        DEFAULT_UI_OPTIONS = getWindow().getDecorView().getSystemUiVisibility();
    }

    /**
     * Both helpers keep the screen on; they differ only in adding or clearing the fullscreen
     * window flag.
     */
    private void hideStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void showStatusBar() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onLoadComplete() {
        // Tapping a short team name posts a team profile message with that team's id and the match
        // sport, then closes this screen.
        team1NameTxt.setOnClickListener(v -> {
            EventBus.getDefault().post(new MessageProfile(presenter.getMatchInfoBundle().getMatch().getTeam1().getId(), Constants.typeProfileTeam, presenter.getMatchInfoBundle().getMatch().getSport()));
            finish();
        });

        team2NameTxt.setOnClickListener(v -> {
            EventBus.getDefault().post(new MessageProfile(presenter.getMatchInfoBundle().getMatch().getTeam2().getId(), Constants.typeProfileTeam, presenter.getMatchInfoBundle().getMatch().getSport()));
            finish();
        });

        // When the active filter hides scores, both score views keep the text the layout gives
        // them.
        if (!ActiveFilter.getInstance().isHideScore()) {
            matchScoreTxt.setText(presenter.getMatchInfoBundle().getMatch().getTeam1().getScore() + " - " + presenter.getMatchInfoBundle().getMatch().getTeam2().getScore());
            // The full view joins the scores with an em dash, the short view with a hyphen.
            matchScoreTxtFull.setText(presenter.getMatchInfoBundle().getMatch().getTeam1().getScore() + " — " + presenter.getMatchInfoBundle().getMatch().getTeam2().getScore());
        }

        // Matches with sport id 3 get 12 sp score text.
        if (presenter.getMatchInfoBundle().getMatch().getSport() == 3) {
            matchScoreTxt.setTextSize(12);
            matchScoreTxtFull.setTextSize(12);
        }

        // The match clock is shown only for live matches; onRefreshMatchPopup fills its text.
        if (presenter.getMatchInfoBundle().getMatch().isLive()) {
            matchTimeTxt.setVisibility(View.VISIBLE);
        } else {
            matchTimeTxt.setVisibility(View.GONE);
        }
        team1NameTxt.setText(presenter.getMatchInfoBundle().getMatch().getTeam1().getABCName());
        team1NameTxtFull.setText(presenter.getMatchInfoBundle().getMatch().getTeam1().getName());
        ImageBinder.bindImage(new ProfileTeam(presenter.getMatchInfoBundle().getMatch().getTeam1(), presenter.getMatchInfoBundle().getMatch().getSport()), team1Image);


        team2NameTxt.setText(presenter.getMatchInfoBundle().getMatch().getTeam2().getABCName());
        team2NameTxtFull.setText(presenter.getMatchInfoBundle().getMatch().getTeam2().getName());
        // Only the second team's full name is checked for ellipsizing, which may move the date
        // line to the reserve view.
        checkExceeded(team2NameTxtFull);
        ImageBinder.bindImage(new ProfileTeam(presenter.getMatchInfoBundle().getMatch().getTeam2(), presenter.getMatchInfoBundle().getMatch().getSport()), team2Image);

        // Both fragments are created after the data loads; setVideoEpisodes makes its own video
        // fragment if matchVideoFragment is still null.
        matchVideoFragment = MatchVideoFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentMatchVideo, matchVideoFragment).commit();

        matchDataTabsFragment = MatchDataTabsFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentMatchData, matchDataTabsFragment).commit();

        boolean isTablet = (App.getApp().getResources().getBoolean(R.bool.isTablet));
        // The sport icon is hidden for sports SportHelper doesn't list as available, though the
        // image is bound either way.
        sportIcon.setVisibility(SportHelper.isAvailableSport(presenter.getMatchInfoBundle().getMatch().getSport()) ? View.VISIBLE : View.GONE);
        ImageBinder.bindSportImage(presenter.getMatchInfoBundle().getMatch().getSport(), sportIcon);

        ImageBinder.bindFlagImage(presenter.getMatchInfoBundle().getMatch().getCountryId(), countryIcon);
        if (presenter.getMatchInfoBundle().getMatch().getTournament() != null) {
            txtTournament.setVisibility(View.VISIBLE);

            txtTournament.setText(presenter.getMatchInfoBundle().getMatch().getTournament().getName());
        } else {
            txtTournament.setVisibility(View.GONE);
        }

        // Time follows the device's 12/24-hour setting and the date uses the locale of the saved
        // app language, shown as time then date.
        String sTime = presenter.getMatchInfoBundle().getMatch().getTimeInFormat(DateFormat.is24HourFormat(this));
        String sDate = presenter.getMatchInfoBundle().getMatch().getDateStringMMMddYYYY(new Locale(presenter.getQueryPreferences().getLanguage()));
        tvDateTimeMain.setText(sTime + " " + sDate);
        // Hides the loading overlay once the header is filled.
        showProgress(false);
    }

    @Override
    public void onRefreshMatchPopup() {
        // Reads the latest popup data stored by the presenter; state must be non-null since
        // isEmpty is called on it.
        String status = presenter.getMatchInfoBundle().getMatchPopup().getData().getState();
        String score1 = presenter.getMatchInfoBundle().getMatchPopup().getData().getScore1();
        String score2 = presenter.getMatchInfoBundle().getMatchPopup().getData().getScore2();

        // An empty state shows the literal text live instead.
        matchTimeTxt.setText(status.isEmpty() ? "live" : status);

        // Same score filter as in onLoadComplete, but here both views use a hyphen.
        if (!ActiveFilter.getInstance().isHideScore()) {
            matchScoreTxt.setText(score1 + " - " + score2);
            matchScoreTxtFull.setText(score1 + " - " + score2);
        }
    }

    @Override
    public void onError(String error) {
        // The title comes from a Lexics lookup and the body is the presenter's error text.
        InfoDialog infoDialog = new InfoDialog(Lexics.getInstance().get(737), error);
        infoDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onRefreshEvents() {
        // Guarded because the tabs fragment exists only after onLoadComplete.
        if (matchDataTabsFragment != null)
            matchDataTabsFragment.onRefreshMatchInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate set up; the null checks cover a scheduler that is never created
        // for non-live matches.
        EventBus.getDefault().unregister(this);
        if (orientationManager != null)
            orientationManager.disable();
        if (scheduler != null)
            scheduler.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void showProgress(Boolean show) {
        if (show)
            fLProgressBar.setVisibility(View.VISIBLE);
        else
            fLProgressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.backBtn)
    public void clickBackBtn(View view) {
        finish();
    }

    @OnClick(R.id.homeBtn)
    public void clickHomeBtn(View view) {
        // Each nav button sets one of the three flags, so home, favorites and account send true in
        // first, second and third place, then the screen closes.
        EventBus.getDefault().post(new MessageTabChange(true, false, false));
        finish();
    }

    @OnClick(R.id.favBtn)
    public void clickFavBtn(View view) {
        EventBus.getDefault().post(new MessageTabChange(false, true, false));
        finish();
    }

    @OnClick(R.id.accountBtn)
    public void clickAccountBtn(View view) {
        EventBus.getDefault().post(new MessageTabChange(false, false, true));
        finish();
    }


    @OnClick(R.id.settingsBtn)
    public void clickSettingsBtn(View view) {

        // The quality dialog opens only when the video fragment exists and reports a non-empty
        // quality list; otherwise the tap does nothing.
        if (matchVideoFragment == null)
            return;
        List<Integer> qualityList = matchVideoFragment.getQualityList();
        if (qualityList == null)
            return;
        if (qualityList.size() > 0) {
            VideoQualityDialog videoQualityDialog = new VideoQualityDialog(matchVideoFragment.getActiveQuality(), qualityList, quality -> {
                // Checked again when the user picks a quality, because the choice arrives later
                // from the dialog.
                if (matchVideoFragment == null) return;
                matchVideoFragment.setQuality(quality);
            });
            videoQualityDialog.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Playback position saved by storeVideo; -1 until then.
     */
    Long storedPosition = -1L;

    public void setVideoEpisodes(String type, List<VideoClip> oldEpisodes, Long position) {
        // Saves position, narrowed to int, as the paused position and keeps the current paused
        // episode, so a later TYPE_LIVE_RESUME load starts there.
        presenter.getMatchInfoBundle().setPausedPosition(position.intValue(),presenter.getMatchInfoBundle().getPausedEpisode());
        setVideoEpisodes(type, oldEpisodes);
    }

    /**
     * The last episode list given to setVideoEpisodes, replayed by repeatVideoEpisodes.
     */
    List<VideoClip> oldEpisodes = new ArrayList<>();

    public void repeatVideoEpisodes() {
        // Replays the list with TYPE_PLAYER, so the start position is -1.
        setVideoEpisodes("TYPE_PLAYER", oldEpisodes);
    }

    /**
     * Snapshots the current bundle and player position; restoreVideo needs this to have run first,
     * since it reads storedMatchVideoBundle.
     */
    public void storeVideo() {
        storedMatchVideoBundle = getMatchVideoFragment().getMatchVideoBundle();
        storedPosition = matchVideoFragment.getPlayer().getPosition();
    }

    public void restoreVideo() {
        // Puts the saved position back into the bundle, reloads it into the player, and posts the
        // bundle's type with a -1 position.
        storedMatchVideoBundle.setStartPosition(storedPosition);
        matchVideoFragment.setMatchVideoBundle(storedMatchVideoBundle);
        EventBus.getDefault().post(new MessageMatchSelectVideoEpisodes(storedMatchVideoBundle.getType(), -1L));
    }

    MatchVideoBundle storedMatchVideoBundle;

    public void setVideoEpisodes(String type, List<VideoClip> oldEpisodes) {
        // Remembered so repeatVideoEpisodes can replay the same list.
        this.oldEpisodes = oldEpisodes;
        VideoSources videoSources = new VideoSources();

        // Sources from each video content entry are merged into one VideoSources; an empty content
        // list gives a bundle with no sources.
        for (VideoContent videoContent : presenter.getMatchInfoBundle().getVideoContent()) {
            videoSources.addSources(videoContent.getSource());
        }

        MatchVideoBundle matchVideoBundle = new MatchVideoBundle(videoSources, presenter.getMatchInfoBundle().getMatch(), type);

        // Only TYPE_LIVE_RESUME starts at the stored paused position; every other type gets -1.
        if (type.equals("TYPE_LIVE_RESUME")) {
            matchVideoBundle.setStartPosition(presenter.getMatchInfoBundle().getPausedPosition().longValue());
        } else {
            matchVideoBundle.setStartPosition(-1L);
        }

        matchVideoBundle.setEpisodes(oldEpisodes);

        // Creates the player if onLoadComplete hasn't, and adds it only when the container is
        // empty, so a second fragment isn't stacked there.
        if (matchVideoFragment == null) {
            matchVideoFragment = MatchVideoFragment.newInstance();
            if (getSupportFragmentManager().findFragmentById(R.id.fragmentMatchVideo) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragmentMatchVideo, matchVideoFragment).commit();
            }
        }
        matchVideoFragment.setMatchVideoBundle(matchVideoBundle);
        // The player listener is set again on each call.
        matchVideoFragment.setMatchPlayerListener(new MatchVideoFragment.MatchPlayerListener() {
            @Override
            public void onVideoSizeChange(int width, int height, int unAppliedRotationDegrees, float pixelWidthAndHeightRatio) {
                // Tablets keep their layout; on phones only the default mode is resized.
                boolean isTablet = (App.getApp().getResources().getBoolean(R.bool.isTablet));
                if (isTablet) return;

                if (orientation.equals("VIDEO_VIEW_DEFAULT")) {
                    // Fit the video view height to the video's aspect ratio
                    float scale = (float) matchVideoView.getWidth() / width;
                    // Example: a 1080 px wide view and a 1920×1080 video give a scale of 0.5625
                    // and a height of 607 px plus 8 dp. updateVideoView restores this modified
                    // defaultVideoLayout for the default mode.
                    defaultVideoLayout.height = (int) (scale * height) + MetricsHelper.getDP(8);
                    matchVideoView.setLayoutParams(defaultVideoLayout);
                    matchVideoFragment.fillBackground(false);
                }
            }

            @Override
            public void onReady(long duration) {
                // With no video bounds on the match, the player's full duration goes to the tabs
                // fragment, which onLoadComplete must already have created.
                if (presenter.getMatchInfoBundle().getMatch().getVideoBounds() == null)
                    matchDataTabsFragment.setFullVideoDuration(duration);
            }
        });

    }

    /**
     * Current video mode: VIDEO_VIEW_DEFAULT, VIDEO_VIEW_SCREEN, VIDEO_VIEW_WINDOW or
     * VIDEO_VIEW_MINI_WINDOW; the size listener and the system UI listener both read it.
     */
    String orientation = "VIDEO_VIEW_DEFAULT";

    public void updateVideoView(String orientation) {
        // Stored before the null check, so the mode is kept even when the views or the player
        // aren't ready yet.
        this.orientation = orientation;
        if (matchVideoView == null || matchVideoFragment == null) return;
        // The modes are separate ifs matched with equals; a string that matches none changes no
        // layout but is still forwarded to the fragments below.
        if (orientation.equals("VIDEO_VIEW_DEFAULT")) {
            getWindow().getDecorView().setSystemUiVisibility(DEFAULT_UI_OPTIONS);
            matchVideoView.setLayoutParams(defaultVideoLayout);
            matchVideoFragment.fillBackground(false);

            // Phones go back to portrait and show the footer; tablets keep landscape and leave the
            // footer as it is.
            boolean isTablet = (App.getApp().getResources().getBoolean(R.bool.isTablet));
            if (!isTablet) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                footer.setVisibility(View.VISIBLE);
            }
            matchTabsView.setVisibility(View.VISIBLE);
            infoArea.setVisibility(View.VISIBLE);
        }

        if (orientation.equals("VIDEO_VIEW_SCREEN")) {
            getWindow().getDecorView().setSystemUiVisibility(FULLSCREEN_UI_OPTIONS);
            // Re-enter fullscreen whenever the system bars reappear while the video is fullscreen
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
                if (this.orientation.equals("VIDEO_VIEW_SCREEN"))
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        getWindow().getDecorView().setSystemUiVisibility(FULLSCREEN_UI_OPTIONS);
                    }
            });
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The video fills the parent; the tabs turn INVISIBLE and keep their space, while the
            // footer and info area turn GONE.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            matchVideoView.setLayoutParams(layoutParams);
            matchTabsView.setVisibility(View.INVISIBLE);
            footer.setVisibility(View.GONE);
            matchVideoFragment.fillBackground(true);
            infoArea.setVisibility(View.GONE);
        }

        if (orientation.equals("VIDEO_VIEW_WINDOW")) {
            getWindow().getDecorView().setSystemUiVisibility(DEFAULT_UI_OPTIONS);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Window mode fills the area below the header, so the header stays visible with normal
            // system UI.
            layoutParams.addRule(RelativeLayout.BELOW, header.getId());
            matchVideoView.setLayoutParams(layoutParams);
            matchTabsView.setVisibility(View.INVISIBLE);
            matchVideoFragment.fillBackground(false);
            infoArea.setVisibility(View.GONE);
        }

        if (orientation.equals("VIDEO_VIEW_MINI_WINDOW")) {
            getWindow().getDecorView().setSystemUiVisibility(DEFAULT_UI_OPTIONS);
            // Floating 355×200 dp player in the bottom-end corner; the margins of 20 are raw
            // pixels, since setMargins takes pixels.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(MetricsHelper.getDP(355), MetricsHelper.getDP(200));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            layoutParams.setMargins(0, 0, 20, 20);
            matchVideoView.setLayoutParams(layoutParams);
            matchTabsView.setVisibility(View.INVISIBLE);
            matchVideoFragment.fillBackground(false);
        }

        // Unless the early return fired, the mode is forwarded to the player controls and, if it
        // exists, the stats fragment.
        matchVideoFragment.updateControlsVideoView(orientation);
        if (matchDataTablesFragment != null)
            matchDataTablesFragment.onChangeVideoView(orientation);
    }

    public MatchInfoBundle getMatchInfo() {
        return presenter.getMatchInfoBundle();
    }

    public void setTournamentVideos() {
        // Needs onLoadComplete to have created the tabs fragment.
        matchDataTabsFragment.setTournamentVideo();
    }

    // Moves the date/time to the reserve view when the team name gets ellipsized
    private void checkExceeded(final TextView textView) {
        final ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                Layout layout = textView.getLayout();
                // The layout is null before the first measure, so the listener stays until a pass
                // provides one and then removes itself.
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0)
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            tvDateTimeReserve.setText(tvDateTimeMain.getText());
                            tvDateTimeMain.setVisibility(View.GONE);
                        }
                    vto.removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the app language changed while the screen was away, the app restarts from the launch
        // screen and this screen closes.
        if (LanguageHelper.checkLanguageOnRestart(presenter.getQueryPreferences())) {
            startActivity(LaunchActivity.newIntent(this));
            finish();
        }
    }

    @Override
    public void onOrientationChange(OrientationManager.ScreenOrientation screenOrientation) {
        // Sensor orientation drives the video mode only on phones.
        boolean isTablet = (App.getApp().getResources().getBoolean(R.bool.isTablet));
        if (isTablet) return;
        switch (screenOrientation) {
            case PORTRAIT:
                showStatusBar();
                updateVideoView("VIDEO_VIEW_DEFAULT");
            case REVERSED_PORTRAIT:
                showStatusBar();
                updateVideoView("VIDEO_VIEW_DEFAULT");
                break;
            // Either landscape direction hides the status bar and goes fullscreen; the portrait
            // cases return to the default view.
            case REVERSED_LANDSCAPE:
                hideStatusBar();
                updateVideoView("VIDEO_VIEW_SCREEN");
                break;
            case LANDSCAPE:
                hideStatusBar();
                updateVideoView("VIDEO_VIEW_SCREEN");
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    public MatchVideoFragment getMatchVideoFragment() {
        return matchVideoFragment;
    }

    /**
     * Runs on the main thread because it shows a dialog; the dialog gets the current configuration
     * orientation, and its OK starts the logout launch flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAction(MessageAuthLost messageAuthLost) {
        new AuthLostDialog(getResources().getConfiguration().orientation, new AuthLostDialog.OnClickListener() {
            @Override
            public void onOkClick() {
                startActivity(LaunchActivity.newIntentLogOut(MatchScreenActivity.this));
            }
        }).show(getSupportFragmentManager(), "");
    }
}
