/*
 * Runs the match video player screen. It plays an HLS stream, draws playback controls over it, and
 * keeps the controls, seek bar, volume and watermark in step with the player through runnables on
 * a Handler. A MatchVideoBundle passed to setMatchVideoBundle loads its episodes into a
 * VideoClipController and the seek bar, then goes to the presenter; playVideo chooses the start
 * clip and position. VideoClipController converts between stream positions and the normalized
 * seek-bar scale over the selected episodes. ProgressUpdater ticks every 500 ms to advance clips
 * and to hide the controls when the timeToHideControlls countdown runs out; two slower runnables
 * store the position and refresh the video token.
 */
package instat.ott.ui.fragments.matchVideoPlayerFragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galsavo.ott_api.APIConfig;

import instat.ott.R;
import instat.ott.app.App;
import instat.ott.common.AccountSession;
import instat.ott.common.ActiveFilter;
import instat.ott.common.AnalyticsHelper;
import instat.ott.common.D;
import instat.ott.common.Lexics;
import instat.ott.common.LocaleHelper;
import instat.ott.common.MetricsHelper;
import instat.ott.common.TimeHelper;
import instat.ott.eventBusMessage.MessageMatchSelectVideoEpisodes;
import instat.ott.eventBusMessage.MessageMatchUnselectVideoEpisodes;
import instat.ott.model.Constants;
import instat.ott.model.MatchVideoBundle;
import instat.ott.ui.dialog.InfoDialog;
import instat.ott.ui.dialog.VideoAudioTracksDialog;
import instat.ott.ui.matchScreen.MatchScreenActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringJoiner;
import java.util.Timer;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import org.greenrobot.eventbus.EventBus;

import tv.instat.hlsplayer.HLSPlayer;
import tv.instat.hlsplayer.VideoClip;
import tv.instat.hlsplayer.VideoClipController;

public class MatchVideoFragment extends MvpAppCompatFragment implements MatchVideoView {
    @BindView(R.id.player)
    HLSPlayer instatHLSPlayer;
    @BindView(R.id.preloader)
    RelativeLayout preloader;
    @BindView(R.id.playerView)
    RelativeLayout playerView;
    @BindView(R.id.shadow)
    RelativeLayout shadow;
    @BindView(R.id.playerPause)
    ImageButton playerPause;
    @BindView(R.id.playerPlay)
    ImageButton playerPlay;
    @BindView(R.id.playerSeekBack)
    ImageView playerSeekBack;
    @BindView(R.id.playerSeekForward)
    ImageView playerSeekForward;
    @BindView(R.id.playerClipNext)
    ImageView playerClipNext;
    @BindView(R.id.playerClipPrev)
    ImageView playerClipPrev;
    /**
     * Its progress and max use the normalized scale of VideoClipController, not stream positions.
     * Every seek from the bar therefore goes through getOriginalPositionByNormalized.
     */
    @BindView(R.id.playerSeekBar)
    CustomSeekBar playerSeekBar;
    @BindView(R.id.playerVolume)
    ImageView playerVolume;
    @BindView(R.id.playerVolumeSB)
    SeekBar playerVolumeSB;
    @BindView(R.id.playerPosition)
    TextView playerPosition;
    @BindView(R.id.playerDuration)
    TextView playerDuration;
    @BindView(R.id.playerBar)
    RelativeLayout playerBar;
    @BindView(R.id.seekBarRelative)
    RelativeLayout seekBarRelative;
    @BindView(R.id.btnFullScreen)
    RelativeLayout btnFullScreen;
    @BindView(R.id.btnFullScreenAlt)
    RelativeLayout btnFullScreenAlt;
    @BindView(R.id.fullScreenAddition)
    RelativeLayout fullScreenAddition;
    @BindView(R.id.defaultViewMode)
    LinearLayout defaultViewMode;
    @BindView(R.id.defaultFromTablesViewMode)
    RelativeLayout defaultFromTablesViewMode;
    @BindView(R.id.miniViewMode)
    LinearLayout miniViewMode;
    @BindView(R.id.windowViewMode)
    RelativeLayout windowViewMode;
    @BindView(R.id.watermark)
    TextView watermark;
    @BindView(R.id.dividerDuration)
    TextView dividerDuration;
    @BindView(R.id.matchNameScore)
    TextView matchNameScore;
    @BindView(R.id.liveStatus)
    TextView liveStatus;
    @BindView(R.id.btnShareScreen)
    RelativeLayout btnShareScreen;
    @BindView(R.id.btnShareScreenStart)
    RelativeLayout btnShareScreenStart;
    @BindView(R.id.audioTracksBtn)
    TextView audioTracksBtn;
    /**
     * Made visible by the player's onEnd for a live match whose episode selection has finished.
     * While it is visible, taps on playerView do not reveal the controls.
     */
    @BindView(R.id.endLiveEpisodesBtns)
    LinearLayout endLiveEpisodesBtns;
    /**
     * Its label is set in onEnd from switchedPosition, the point this button resumes from.
     */
    @BindView(R.id.btnContinueFromTime)
    Button btnContinueFromTime;

    private Unbinder unbinder;

    /**
     * Created in onCreateView after the first run of the store and token updaters. The seek
     * handlers, playVideo, onStop/onResume and ProgressUpdater all read and advance it.
     */
    private VideoClipController videoClipController;
    private AudioManager audioManager;
    private Handler mHandler;


    /**
     * Countdowns in milliseconds, each lowered by 500 per ProgressUpdater tick. The show countdown
     * runs only while the watermark is gone, and the hide countdown only while it is visible.
     */
    private int timeToShowWaterMark = Constants.WATERMARK_SHOW_DELAY;
    private int timeToHideWaterMark = Constants.WATERMARK_HIDE_DELAY;
    private Runnable mProgressUpdater;
    private Runnable mVideoTokenUpdater;
    private Runnable mStorePositionUpdater;
    /**
     * False between onPause and onResume. A player error raised in that window sets
     * onActiveStateShowMatchVideoErrorDialog, and onResume shows the dialog instead.
     */
    private boolean isActiveState = true;
    private boolean onActiveStateShowMatchVideoErrorDialog = false;
    /**
     * Milliseconds left before ProgressUpdater hides the controls. After an interaction 3000 gives
     * six 500 ms ticks. 0 hides them on the next tick, and Integer.MAX_VALUE keeps them up while
     * casting.
     */
    private int timeToHideControlls = 3000;
    private MatchPlayerListener matchPlayerListener;

    /**
     * Set by Moxy from provideMatchVideoPresenter. onCreateView already reads it, so it is
     * expected to be injected before the view is created.
     */
    @InjectPresenter
    MatchVideoPresenter presenter;
    @BindView(R.id.blackBackground)
    RelativeLayout blackBackground;

    @ProvidePresenter
    MatchVideoPresenter provideMatchVideoPresenter() {
        return new MatchVideoPresenter();
    }

    /**
     * The arguments bundle is empty; the match data arrives later through setMatchVideoBundle.
     */
    public static MatchVideoFragment newInstance() {
        Bundle args = new Bundle();
        MatchVideoFragment fragment = new MatchVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * More than one display is treated as an attached external screen: view-mode buttons then
     * start casting, and ProgressUpdater forces full-screen mode.
     */
    private DisplayManager mDisplayManager;


    /**
     * Needs the bound views and videoClipController, so it must run after onCreateView. For a live
     * or storage match, the player's active quality is set to -1 before playback.
     */
    public void setMatchVideoBundle(MatchVideoBundle matchVideoBundle) {
        // Logs the match id, team names and tournament; a null tournament appears as the text null
        // through string concatenation.
        AnalyticsHelper.onAnalytics(getClass().getName()+":"+"id" + "=" + matchVideoBundle.getMatch().getId(),
                "Матч id: " + matchVideoBundle.getMatch().getId() + " команда 1: " + matchVideoBundle.getMatch().getTeam1().getName()
                        + " команда 2: " + matchVideoBundle.getMatch().getTeam2().getName()
                        + " турнир: " + (matchVideoBundle.getMatch().getTournament() != null ? matchVideoBundle.getMatch().getTournament().getName() : null));
        liveStatus.setVisibility(matchVideoBundle.getMatch().isLive() ? View.VISIBLE : View.GONE);

        if (matchVideoBundle.getMatch().isLive() || matchVideoBundle.getMatch().isStorage()) {
            instatHLSPlayer.setActiveQuality(-1);
        }


        // Builds the title as team1, score and team2 joined by spaces: scores 2 and 1 give "A 2 -
        // 1 B". With scores hidden the middle part is " - ", which yields "A  -  B" with doubled
        // spaces.
        StringJoiner joiner = new StringJoiner(" ");
        joiner.add(matchVideoBundle.getMatch().getTeam1().getName());

        if (!ActiveFilter.getInstance().isHideScore()) {
            joiner.add(matchVideoBundle.getMatch().getTeam1().getScore() + " - " + matchVideoBundle.getMatch().getTeam2().getScore());
        } else {
            joiner.add(" - ");
        }

        joiner.add(matchVideoBundle.getMatch().getTeam2().getName());
        matchNameScore.setText(joiner.toString());


        //Set Position
        if (instatHLSPlayer != null) {
            // Reads the bundle being replaced, because the presenter has not received the new one
            // yet. If that bundle is a live type, the live stream position is kept in
            // switchedPosition and becomes the new bundle's start, which onEnd and
            // btnContinueFromTime later reuse.
            if (presenter.getMatchVideoBundle() != null) {
                if (presenter.getMatchVideoBundle().getType().contains("_LIVE")) {
                    switchedPosition = instatHLSPlayer.getPosition();
                    matchVideoBundle.setStartPosition(switchedPosition);
                }
            }
        }

        // The clip controller and seek bar get the new episodes before the bundle reaches the
        // presenter, so playVideo, which reads the controller, sees the new clips if the presenter
        // triggers it.
        videoClipController.setVideoEpisodes(matchVideoBundle.getEpisodes());
        playerSeekBar.init(matchVideoBundle.getEpisodes());


        presenter.setMatchVideoBundle(matchVideoBundle);

        // Clears any end-of-episodes buttons left by an earlier onEnd, then resumes playback.
        endLiveEpisodesBtns.setVisibility(View.GONE);
        instatHLSPlayer.onContinue();
    }

    public MatchVideoBundle getMatchVideoBundle() {
        return presenter.getMatchVideoBundle();
    }

    public void setMatchPlayerListener(MatchPlayerListener matchPlayerListener) {
        this.matchPlayerListener = matchPlayerListener;
    }

    public List<Integer> getQualityList() {
        return instatHLSPlayer.getAvailableQualities();
    }

    public Integer getActiveQuality() {
        return instatHLSPlayer.getActiveQuality();
    }

    /**
     * onContinue after the quality change resumes playback, so choosing a quality also unpauses
     * the player.
     */
    public void setQuality(Integer quality) {
        instatHLSPlayer.setActiveQuality(quality);
        instatHLSPlayer.onContinue();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applies the saved language before inflating, so texts resolved from resources during
        // inflation use it.
        LocaleHelper.set(this.getResources(), presenter.getQueryPreferences().getLanguage());
        View v = inflater.inflate(R.layout.fragment_match_videoplayer, container, false);


        // Binds the @BindView fields and @OnClick handlers; every view access below depends on
        // this call.
        unbinder = ButterKnife.bind(this, v);
        Lexics.getInstance().bindView(v);


        // The window-mode button is only offered on tablets.
        if (!App.getApp().getResources().getBoolean(R.bool.isTablet))
            windowViewMode.setVisibility(View.GONE);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mHandler = new Handler();
        // Each updater reposts itself until onDestroyView. The store and token updaters run once
        // here, before videoClipController exists, so they must not touch it. The progress
        // updater is posted, so its first run comes after the rest of this method.
        mProgressUpdater = new ProgressUpdater();
        mHandler.post(mProgressUpdater);


        mStorePositionUpdater = new StorePositionUpdater();
        mStorePositionUpdater.run();

        mVideoTokenUpdater = new VideoTokenUpdater();
        mVideoTokenUpdater.run();

        // Needs audioManager, which is set above. It saves the default layout params and registers
        // the player listener and both seek-bar listeners.
        setupInstatPlayer();

        // The default quality from preferences; setMatchVideoBundle later replaces it with -1 for
        // live or storage matches.
        instatHLSPlayer.setActiveQuality(presenter.getQueryPreferences().getDefaultQuality());

        videoClipController = new VideoClipController();

        mDisplayManager = (DisplayManager) getContext().getSystemService(Context.DISPLAY_SERVICE);

        // Registered with the activity as lifecycle owner, so the callback lives as long as the
        // activity rather than the fragment's view.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (mDisplayManager.getDisplays().length > 1) {
                    // Back is ignored while an external display is attached
                } else {
                    // With a single display, back closes the whole activity instead of popping the
                    // fragment.
                    requireActivity().finish();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), callback);

        // The watermark shows the user id; ProgressUpdater decides when and where it appears.
        watermark.setText(AccountSession.getInstance().getUserId().toString());

        return v;
    }

    /**
     * true removes the black background's bottom margin and false leaves an 8 dp gap. It returns
     * early when the view is not bound.
     */
    public void fillBackground(Boolean fill) {
        if (blackBackground == null) return;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) blackBackground.getLayoutParams();
        if (fill)
            layoutParams.setMargins(0, 0, 0, 0);
        else
            layoutParams.setMargins(0, 0, 0, MetricsHelper.getDP(8));

    }

    /**
     * Layout params from the inflated layout, saved in setupInstatPlayer. updateControlsVideoView
     * restores them in default, window and mini modes; only full-screen mode builds new ones.
     */
    private RelativeLayout.LayoutParams defaultVideoLayout;
    private RelativeLayout.LayoutParams defaultPlayerSeekBarLayout;
    private RelativeLayout.LayoutParams defaultPlayerBarLayout;
    private RelativeLayout.LayoutParams defaultShadowLayout;

    private void setupInstatPlayer() {
        defaultVideoLayout = (RelativeLayout.LayoutParams) instatHLSPlayer.getLayoutParams();
        defaultPlayerSeekBarLayout = (RelativeLayout.LayoutParams) playerSeekBar.getLayoutParams();
        defaultPlayerBarLayout = (RelativeLayout.LayoutParams) playerBar.getLayoutParams();
        defaultShadowLayout = (RelativeLayout.LayoutParams) shadow.getLayoutParams();

        Map<String, String> map = new HashMap<>();
        map.put("Cookie", APIConfig.getInstance().getTokenForVideo());


        instatHLSPlayer.setListener(new HLSPlayer.PlayerListener() {
            @Override
            public void onVideoSizeChange(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                matchPlayerListener.onVideoSizeChange(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            @Override
            public void onError(int code) {
                // While the fragment is paused, the error dialog is deferred and onResume shows
                // it.
                if (isActiveState) {
                    onMatchVideoError();
                } else {
                    onActiveStateShowMatchVideoErrorDialog = true;
                }
            }

            @Override
            public void onReady(long duration) {
                matchPlayerListener.onReady(duration);
            }

            @Override
            public void onLoading(Boolean loading) {
                // The three live types never show the preloader, even while buffering. Other types
                // show it exactly while the player reports loading.
                if (presenter.getMatchVideoBundle().getType().equals("TYPE_LIVE") ||
                        presenter.getMatchVideoBundle().getType().equals("TYPE_LIVE_RESUME") ||
                        presenter.getMatchVideoBundle().getType().equals("TYPE_LIVE_START")) {
                    preloader.setVisibility(View.GONE);
                } else {
                    preloader.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            }


            @Override
            public void onEnd() {
                // Pauses and switches the buttons to play. For a live match in a non-live bundle
                // type, an episode selection, it offers to return to live or continue from
                // switchedPosition. timeToHideControlls = 0 then hides the other controls on the
                // next tick.
                clickPlayerPause(null);
                if (presenter.getMatchVideoBundle().getMatch().isLive()) {
                    if (presenter.getMatchVideoBundle().getType().equals("TYPE_LIVE") ||
                            presenter.getMatchVideoBundle().getType().equals("TYPE_LIVE_RESUME") ||
                            presenter.getMatchVideoBundle().getType().equals("TYPE_LIVE_START")) {
                    } else {
                        endLiveEpisodesBtns.setVisibility(View.VISIBLE);

                        timeToHideControlls = 0;
                        btnContinueFromTime.setText(Lexics.getInstance().get(13022) + " " + TimeHelper.microsForTime(switchedPosition.intValue()));
                    }
                }
            }
        });

        // The volume bar uses the music stream's own scale, so each progress step is one stream
        // volume step.
        playerVolumeSB.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        playerVolumeSB.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        playerVolumeSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flag 0 changes the volume without showing the system volume UI. fromUser is not
                // checked, so a hardware volume change applied by ProgressUpdater's setProgress
                // also arrives here and restarts the hide countdown.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

                timeToHideControlls = 3000;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. ProgressUpdater calls setProgress every tick, and without
                // this check each tick would seek the player to where it already is.
                if (!fromUser) return;
                onPlayerSeekMove(videoClipController.getOriginalPositionByNormalized(progress, playerSeekBar.getMax()));
                timeToHideControlls = 3000;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * -1 until a live bundle is replaced in setMatchVideoBundle; after that it holds the live
     * stream position at that moment, the resume point for btnContinueFromTime.
     */
    private Long switchedPosition = -1L;

    /**
     * Picks the clip and position to start from. A non-negative bundle start that lies inside an
     * episode makes that episode current. Any other start begins at episode 0, from the
     * controller's start in the clip when that is non-negative, otherwise from the bundle's start.
     */
    @Override
    public void playVideo(List<VideoClip> videoEpisodes) {
        Long pos = presenter.getMatchVideoBundle().getStartPosition();
        // Positions are milliseconds and are divided by 1000 before comparing with clip bounds,
        // both bounds inclusive. A start of 125500 gives 125, which matches a clip from 120 to
        // 180.
        int pos_sec = (int) (pos / 1000);
        int cur = 0;


        if (presenter.getMatchVideoBundle().getStartPosition() >= 0) {
            cur = 0;
            for (VideoClip videoClip : videoEpisodes) {
                if (pos_sec >= videoClip.getStart() && pos_sec <= videoClip.getEnd()) {
                    // Only the first source of the bundle is used; the current video token is
                    // passed with it.
                    instatHLSPlayer.setVideoEvent(presenter.getMatchVideoBundle().getSources().getSources().get(0), APIConfig.getInstance().getTokenForVideo(), pos);
                    videoClipController.setCurrentEpisode(cur);
                    playerSeekBar.invalidate();
                    return;
                }
                cur++;
            }
        } else {
            if (videoClipController.getOriginalStartPositionInClip() >= 0)
                pos = videoClipController.getOriginalStartPositionInClip();
        }
        // Reached when no episode contains the start position, or when it is negative; playback
        // then begins at the first episode.
        cur = 0;


        instatHLSPlayer.setVideoEvent(presenter.getMatchVideoBundle().getSources().getSources().get(0), APIConfig.getInstance().getTokenForVideo(), pos);
        videoClipController.setCurrentEpisode(cur);
        playerSeekBar.invalidate();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All three runnables repost themselves unconditionally; without these removals they would
        // keep running after the views are unbound.
        mHandler.removeCallbacks(mProgressUpdater);
        mHandler.removeCallbacks(mStorePositionUpdater);
        mHandler.removeCallbacks(mVideoTokenUpdater);
        restoreOrientation.cancel();
        // The player is destroyed before unbind, while the field still holds it.
        instatHLSPlayer.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // While casting, playback continues on the remote device, so nothing is paused. Otherwise
        // the position is saved into the controller so onResume can seek back to it.
        if (!instatHLSPlayer.isCastActive()) {
            instatHLSPlayer.onPause();
            videoClipController.setOriginalPosition(instatHLSPlayer.getPosition());
            clickPlayerPause(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActiveState = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        isActiveState = true;
        // Nothing to resume before a bundle has been set. playVideo reloads the stream at the
        // bundle's start; only after that does the seek return to the position saved in onStop.
        if (presenter.getMatchVideoBundle() == null) return;

        if (!instatHLSPlayer.isCastActive()) {
            playVideo(presenter.getMatchVideoBundle().getEpisodes());
            onPlayerSeekMove(videoClipController.getOriginalPosition());
            instatHLSPlayer.onContinue();
        }

        // Shows an error that arrived while paused, once, and clears the flag first.
        if (onActiveStateShowMatchVideoErrorDialog) {
            onActiveStateShowMatchVideoErrorDialog = false;
            onMatchVideoError();
        }
    }


    @Override
    public void showProgress(Boolean visible) {
        preloader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Negative positions are clamped to 0, so a position of -3000 seeks to 0. Callers may pass a
     * negative clip start from the controller.
     */
    public void onPlayerSeekMove(long position) {
        D.d("PLAYER", "onSeekMove :: " + position);
        if (position < 0)
            position = 0;

        instatHLSPlayer.seekTo(position);
    }


    @OnClick(R.id.playerView)
    public void clickShowControlls(View view) {
        // Taps toggle. While the countdown still runs, a tap sets it to 0 so the next tick hides
        // the controls. Once it has expired, a tap shows the controls and restarts a 3000 ms
        // countdown.
        if (endLiveEpisodesBtns.getVisibility() == View.VISIBLE) return;

        if (timeToHideControlls > 0) {
            timeToHideControlls = 0;
            return;
        }

        shadow.setVisibility(View.VISIBLE);


        if (instatHLSPlayer.isPlaying()) {
            playerPause.setVisibility(View.VISIBLE);
            playerPlay.setVisibility(View.GONE);
        } else {
            playerPlay.setVisibility(View.VISIBLE);
            playerPause.setVisibility(View.GONE);
        }

        // In the mini window only the shadow and play/pause are shown; seek, clip and bar controls
        // stay hidden.
        if (!currentVideoViewType.equals("VIDEO_VIEW_MINI_WINDOW")) {
            playerClipNext.setVisibility(View.VISIBLE);
            playerClipPrev.setVisibility(View.VISIBLE);
            playerSeekBack.setVisibility(View.VISIBLE);
            playerSeekForward.setVisibility(View.VISIBLE);
            playerPosition.setVisibility(View.VISIBLE);
            playerBar.setVisibility(View.VISIBLE);
            playerSeekBar.setVisibility(View.VISIBLE);
            seekBarRelative.setVisibility(View.VISIBLE);
        }

        // Reapplies mode-specific layout and mode buttons on top of the generic controls shown
        // above.
        updateControlsVideoView(currentVideoViewType);
        timeToHideControlls = 3000;
    }

    @OnClick(R.id.playerPlay)
    public void clickPlayerPlay(View view) {
        instatHLSPlayer.onContinue();
        playerPlay.setVisibility(View.GONE);
        playerPause.setVisibility(View.VISIBLE);
        timeToHideControlls = 3000;
    }

    @OnClick(R.id.playerClipPrev)
    public void clickPlayerClipPrev(View view) {
        // setPrevClip reports whether it moved; on the first clip nothing happens. Otherwise the
        // player jumps to the start of the newly current clip.
        if (videoClipController.setPrevClip()) {
            onPlayerSeekMove(videoClipController.getOriginalStartPositionInClip());
        }
    }

    @OnClick(R.id.playerClipNext)
    public void clickPlayerClipNext(View view) {
        // Same as the previous-clip handler, but forward; on the last clip nothing happens.
        if (videoClipController.setNextClip()) {
            onPlayerSeekMove(videoClipController.getOriginalStartPositionInClip());
        }
    }

    @OnClick(R.id.playerSeekForward)
    public void clickPlayerSeekForward(View view) {
        // Works in normalized units. With more than 10 left it jumps 10 ahead, so 50 of 120 goes
        // to 60. With 10 or fewer left it lands 5 before the end, so 112 of 120 goes to 115 and
        // 118 of 120 moves back to 115. At the very end it does nothing.
        if (playerSeekBar.getMax() - playerSeekBar.getProgress() > 10) {
            onPlayerSeekMove(videoClipController.getOriginalPositionByNormalized(playerSeekBar.getProgress() + 10, playerSeekBar.getMax()));
        } else if (playerSeekBar.getMax() != playerSeekBar.getProgress()) {
            onPlayerSeekMove(videoClipController.getOriginalPositionByNormalized(playerSeekBar.getMax() - 5, playerSeekBar.getMax()));
        } else {
            return;
        }
        playerPlay.setVisibility(View.GONE);
        playerPause.setVisibility(View.VISIBLE);
        timeToHideControlls = 3000;
    }

    @OnClick(R.id.playerSeekBack)
    public void clickPlayerSeekBack(View view) {
        // Steps 10 normalized units back, clamped at 0: 50 goes to 40 and 7 goes to 0.
        int progress = playerSeekBar.getProgress() > 10 ? playerSeekBar.getProgress() - 10 : 0;
        onPlayerSeekMove(videoClipController.getOriginalPositionByNormalized(progress, playerSeekBar.getMax()));
        playerPlay.setVisibility(View.GONE);
        playerPause.setVisibility(View.VISIBLE);
        timeToHideControlls = 3000;
    }

    @OnClick(R.id.playerPause)
    public void clickPlayerPause(View view) {
        // Also called with a null view from onEnd and onStop; it pauses the player and restarts
        // the hide countdown.
        instatHLSPlayer.onPause();
        playerPlay.setVisibility(View.VISIBLE);
        playerPause.setVisibility(View.GONE);
        timeToHideControlls = 3000;
    }

    private Timer restoreOrientation = new Timer();

    @OnClick(R.id.btnFullScreen)
    public void clickFullScreen(View view) {
        // With an external display attached, the button starts or stops casting instead of
        // changing the layout.
        if (mDisplayManager.getDisplays().length > 1) {
            btnShareScreen.performClick();
        } else {
            // Otherwise it toggles through the activity between full screen and the default view.
            if (!currentVideoViewType.equals("VIDEO_VIEW_SCREEN")) {
                ((MatchScreenActivity) requireActivity()).updateVideoView("VIDEO_VIEW_SCREEN");
            } else {
                ((MatchScreenActivity) requireActivity()).updateVideoView("VIDEO_VIEW_DEFAULT");
            }
        }
    }

    @OnClick(R.id.btnFullScreenAlt)
    public void clickFullScreenAlt(View view) {
        // This alternate button always returns to the default view, unless an external display
        // turns it into the cast toggle.
        if (mDisplayManager.getDisplays().length > 1) {
            btnShareScreen.performClick();
        } else {
            ((MatchScreenActivity) requireActivity()).updateVideoView("VIDEO_VIEW_DEFAULT");
        }
    }


    /**
     * Three outcomes. An active cast is ended and the controls hide on the next tick. A successful
     * new cast keeps the controls up. If no cast starts, the system cast settings are opened, and
     * an info dialog appears if that activity cannot be started.
     */
    @OnClick({R.id.btnShareScreen, R.id.btnShareScreenStart})
    public void clickShareScreen(View view) {

        D.d("HLSPlayer", "Start/Stop cast");

        LocaleHelper.set(this.getResources(), presenter.getQueryPreferences().getLanguage());

        if (instatHLSPlayer.isCastActive()) {
            instatHLSPlayer.endCast();
            timeToHideControlls = 0;
        } else if (instatHLSPlayer.onTryCast()) {
            timeToHideControlls = Integer.MAX_VALUE;

        } else {
            try {
                D.d("HLSPlayer", "Chromecast not available. Use projection");
                Intent intent = new Intent("android.settings.CAST_SETTINGS");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                D.d("HLSPlayer", "Chromecast not available. Projection not available");
                new InfoDialog(Lexics.getInstance().get(15090), "Video sharing not available").show(getChildFragmentManager(), "");
            }
        }


    }

    /**
     * Delegates to the host activity's settings handler.
     */
    @OnClick(R.id.settingsBtnAlt)
    public void clickSettingsBtnAlt(View view) {
        ((MatchScreenActivity) requireActivity()).clickSettingsBtn(null);
    }

    @OnClick({R.id.defaultViewMode, R.id.defaultViewModeIcon})
    public void clickDefaultViewMode(View view) {
        // Each view-mode button first checks for an external display and casts instead; otherwise
        // it asks the activity for its mode.
        if (mDisplayManager.getDisplays().length > 1) {
            btnShareScreen.performClick();
        } else {
            ((MatchScreenActivity) requireActivity()).updateVideoView("VIDEO_VIEW_DEFAULT");
        }

    }

    @OnClick(R.id.windowViewMode)
    public void clickWindowViewMode(View view) {
        if (mDisplayManager.getDisplays().length > 1) {
            btnShareScreen.performClick();
        } else {
            ((MatchScreenActivity) requireActivity()).updateVideoView("VIDEO_VIEW_WINDOW");
        }

    }

    @OnClick(R.id.miniViewMode)
    public void clickMiniViewMode(View view) {

        if (mDisplayManager.getDisplays().length > 1) {
            btnShareScreen.performClick();
        } else {
            ((MatchScreenActivity) requireActivity()).updateVideoView("VIDEO_VIEW_MINI_WINDOW");
        }

    }

    /**
     * Posts the unselect message, then a live selection with position -1, and hands the activity a
     * single clip whose bounds are both -1.
     */
    @OnClick(R.id.btnContinueLive)
    public void clickBtnContinueLive(View view) {
        EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
        EventBus.getDefault().post(new MessageMatchSelectVideoEpisodes("TYPE_LIVE", -1L));
        List<VideoClip> videoClips = new ArrayList<>();
        videoClips.add(new VideoClip(-1L, -1L));

        ((MatchScreenActivity) requireActivity()).setVideoEpisodes("TYPE_LIVE", videoClips);


        // The end-of-episodes buttons are hidden once a choice has been made.
        endLiveEpisodesBtns.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnContinueFromTime)
    public void clickBtnContinueFromTime(View view) {
        // Like continue-live, but resumes the live type from switchedPosition with one clip from 0
        // to -1.
        EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());

        EventBus.getDefault().post(new MessageMatchSelectVideoEpisodes("TYPE_LIVE_RESUME", switchedPosition));
        List<VideoClip> videoClips = new ArrayList<>();
        videoClips.add(new VideoClip(0L, -1L));
        ((MatchScreenActivity) requireActivity()).setVideoEpisodes("TYPE_LIVE_RESUME", videoClips, switchedPosition);

        endLiveEpisodesBtns.setVisibility(View.GONE);
    }

    @OnClick(R.id.audioTracksBtn)
    public void clickAudioTracksBtn(View view) {
        // With one audio track or none there is nothing to choose, so no dialog opens. The
        // dialog's callback switches the player to the chosen track.
        List<String> aTracks = instatHLSPlayer.getAvailableAudioTracks();
        if (aTracks.size() <= 1) return;
        new VideoAudioTracksDialog(instatHLSPlayer.getActiveAudioTrack(), aTracks, trackString -> {
            instatHLSPlayer.setActiveAudioTrack(trackString);

        }).show(getChildFragmentManager(), "");
    }

    /**
     * One of the four VIDEO_VIEW_* strings; any other value stored by updateControlsVideoView
     * changes no layout.
     */
    private String currentVideoViewType = "VIDEO_VIEW_DEFAULT";

    public void updateControlsVideoView(String type) {
        // Returns early before the view is bound, leaving currentVideoViewType unchanged.
        if (instatHLSPlayer == null) return;

        currentVideoViewType = type;

        //VIDEO_VIEW_DEFAULT
        if (currentVideoViewType.equals("VIDEO_VIEW_DEFAULT")) {
            instatHLSPlayer.setLayoutParams(defaultVideoLayout);

            playerSeekBar.setLayoutParams(defaultPlayerSeekBarLayout);

            playerBar.setLayoutParams(defaultPlayerBarLayout);

            shadow.setLayoutParams(defaultShadowLayout);

            btnFullScreen.setVisibility(View.VISIBLE);
            fullScreenAddition.setVisibility(View.INVISIBLE);
            defaultFromTablesViewMode.setVisibility(View.INVISIBLE);
            defaultViewMode.setVisibility(View.INVISIBLE);
            miniViewMode.setVisibility(View.GONE);

            // Phones keep the window button invisible rather than gone, so it keeps its space in
            // the layout.
            if (!App.getApp().getResources().getBoolean(R.bool.isTablet))
                windowViewMode.setVisibility(View.INVISIBLE);
            else
                windowViewMode.setVisibility(View.VISIBLE);


            playerSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white_transparent_0_3)));


            // Control sizes in dp: 35/45/50 in default mode against 60/75/80 in full-screen and
            // window modes.
            playerSeekBack.getLayoutParams().width = playerSeekBack.getLayoutParams().height = MetricsHelper.getDP(35);
            playerPlay.getLayoutParams().width = playerPlay.getLayoutParams().height = MetricsHelper.getDP(45);
            playerPause.getLayoutParams().width = playerPause.getLayoutParams().height = MetricsHelper.getDP(45);
            playerSeekForward.getLayoutParams().width = playerSeekForward.getLayoutParams().height = MetricsHelper.getDP(35);

            playerClipNext.getLayoutParams().width = playerClipNext.getLayoutParams().height = MetricsHelper.getDP(50);
            playerClipPrev.getLayoutParams().width = playerClipPrev.getLayoutParams().height = MetricsHelper.getDP(50);

            btnShareScreenStart.setVisibility(View.VISIBLE);
        }

        //VIDEO_VIEW_SCREEN
        if (currentVideoViewType.equals("VIDEO_VIEW_SCREEN")) {
            // Full screen replaces the saved params with new ones: the player fills the parent,
            // and the seek bar, bar and shadow are pinned to the bottom with fixed pixel margins.
            RelativeLayout.LayoutParams instatHLSPlayerParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
            instatHLSPlayer.setLayoutParams(instatHLSPlayerParams);


            RelativeLayout.LayoutParams playerSeekBarParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            playerSeekBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playerSeekBarParams.setMargins(MetricsHelper.getPx(15), 0, MetricsHelper.getPx(15), MetricsHelper.getPx(20));
            playerSeekBar.setLayoutParams(playerSeekBarParams);


            RelativeLayout.LayoutParams seekBarRelativeParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, MetricsHelper.getPx(2)
            );
            seekBarRelativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            seekBarRelativeParams.setMargins(MetricsHelper.getPx(22), 0, MetricsHelper.getPx(22), MetricsHelper.getPx(26));

            RelativeLayout.LayoutParams playerBarParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            playerBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            playerBarParams.setMargins(MetricsHelper.getPx(25), 0, 0, MetricsHelper.getPx(35));
            playerBar.setLayoutParams(playerBarParams);


            RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            shadow.setLayoutParams(shadowParams);


            btnFullScreen.setVisibility(View.INVISIBLE);
            fullScreenAddition.setVisibility(View.VISIBLE);
            defaultFromTablesViewMode.setVisibility(View.INVISIBLE);
            defaultViewMode.setVisibility(View.INVISIBLE);
            miniViewMode.setVisibility(View.GONE);
            windowViewMode.setVisibility(View.INVISIBLE);


            playerSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white_transparent_0_3)));


            playerSeekBack.getLayoutParams().width = playerSeekBack.getLayoutParams().height = MetricsHelper.getDP(60);
            playerPlay.getLayoutParams().width = playerPlay.getLayoutParams().height = MetricsHelper.getDP(75);
            playerPause.getLayoutParams().width = playerPause.getLayoutParams().height = MetricsHelper.getDP(75);
            playerSeekForward.getLayoutParams().width = playerSeekForward.getLayoutParams().height = MetricsHelper.getDP(60);

            playerClipNext.getLayoutParams().width = playerClipNext.getLayoutParams().height = MetricsHelper.getDP(80);
            playerClipPrev.getLayoutParams().width = playerClipPrev.getLayoutParams().height = MetricsHelper.getDP(80);

            btnShareScreenStart.setVisibility(View.GONE);
        }

        //VIDEO_VIEW_WINDOW
        if (currentVideoViewType.equals("VIDEO_VIEW_WINDOW")) {
            instatHLSPlayer.setLayoutParams(defaultVideoLayout);

            playerSeekBar.setLayoutParams(defaultPlayerSeekBarLayout);

            playerBar.setLayoutParams(defaultPlayerBarLayout);

            shadow.setLayoutParams(defaultShadowLayout);


            btnFullScreen.setVisibility(View.VISIBLE);
            fullScreenAddition.setVisibility(View.INVISIBLE);
            defaultFromTablesViewMode.setVisibility(View.INVISIBLE);
            defaultViewMode.setVisibility(View.VISIBLE);
            miniViewMode.setVisibility(View.VISIBLE);
            windowViewMode.setVisibility(View.INVISIBLE);


            playerSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white_transparent_0_3)));


            playerSeekBack.getLayoutParams().width = playerSeekBack.getLayoutParams().height = MetricsHelper.getDP(60);
            playerPlay.getLayoutParams().width = playerPlay.getLayoutParams().height = MetricsHelper.getDP(75);
            playerPause.getLayoutParams().width = playerPause.getLayoutParams().height = MetricsHelper.getDP(75);
            playerSeekForward.getLayoutParams().width = playerSeekForward.getLayoutParams().height = MetricsHelper.getDP(60);

            playerClipNext.getLayoutParams().width = playerClipNext.getLayoutParams().height = MetricsHelper.getDP(80);
            playerClipPrev.getLayoutParams().width = playerClipPrev.getLayoutParams().height = MetricsHelper.getDP(80);

            btnShareScreenStart.setVisibility(View.VISIBLE);
        }

        //VIDEO_VIEW_MINI_WINDOW
        if (currentVideoViewType.equals("VIDEO_VIEW_MINI_WINDOW")) {
            instatHLSPlayer.setLayoutParams(defaultVideoLayout);

            playerSeekBar.setLayoutParams(defaultPlayerSeekBarLayout);

            playerBar.setLayoutParams(defaultPlayerBarLayout);

            shadow.setLayoutParams(defaultShadowLayout);

            btnFullScreen.setVisibility(View.VISIBLE);
            fullScreenAddition.setVisibility(View.INVISIBLE);
            defaultFromTablesViewMode.setVisibility(View.VISIBLE);
            defaultViewMode.setVisibility(View.INVISIBLE);
            miniViewMode.setVisibility(View.GONE);
            windowViewMode.setVisibility(View.INVISIBLE);

            playerClipNext.setVisibility(View.INVISIBLE);
            playerClipPrev.setVisibility(View.INVISIBLE);
            playerSeekBack.setVisibility(View.INVISIBLE);
            playerSeekForward.setVisibility(View.INVISIBLE);
            playerPosition.setVisibility(View.INVISIBLE);

            playerSeekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.transparent)));

            playerBar.setVisibility(View.INVISIBLE);
            playerSeekBar.setVisibility(View.INVISIBLE);
            seekBarRelative.setVisibility(View.INVISIBLE);

            btnShareScreenStart.setVisibility(View.GONE);
        }

        // The seek bar re-reads the bundle's episodes after every layout change.
        if (presenter.getMatchVideoBundle() != null)
            playerSeekBar.init(presenter.getMatchVideoBundle().getEpisodes());
    }

    /**
     * Runs every 500 ms on the Handler. Each tick syncs volume, advances clips, recomputes the
     * normalized bar, counts down the control and watermark timers, and checks for an external
     * display.
     */
    private class ProgressUpdater implements Runnable {
        private final static int TIME_UPDATE_MS = 500;

        @Override
        public void run() {
            // Until a bundle exists, a tick only reschedules itself.
            if (instatHLSPlayer != null && presenter.getMatchVideoBundle() != null) {


                playerVolumeSB.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                if (playerVolumeSB.getProgress() == 0) {
                    playerVolume.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_mute));
                } else {
                    playerVolume.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume));
                }


                // The controller gets the current position before the clip checks below, which
                // rely on it.
                videoClipController.setOriginalPosition(instatHLSPlayer.getPosition());

                Long maxDuration = 1L;
                Long originalDuration = instatHLSPlayer.getDuration();
                Long originalPosition = instatHLSPlayer.getPosition();

                //Set Position on play
                if (!videoClipController.isStarted() && instatHLSPlayer.isPlaying()) {
                    if (videoClipController.getOriginalStartPositionInClip() < 0) {
                        D.d("PLAYER", "AUTOPOSITION LIVE");
                        if (originalDuration > Constants.LIVE_PLAY_DELAY) {
                            onPlayerSeekMove(originalDuration - Constants.LIVE_PLAY_DELAY);
                        }
                    }
                    videoClipController.setIsStarted(true);
                }

                //Set End Clip List
                if (instatHLSPlayer.isPlaying() && !videoClipController.isCurrentClip()) {
                    if (videoClipController.setNextClip()) {
                        D.d("PLAYER", "AUTOPOSITION START CLIP");
                        onPlayerSeekMove(videoClipController.getOriginalStartPositionInClip());
                    } else {
                        D.d("PLAYER", "ON END LOADED CLIP LIST");
                        instatHLSPlayer.onEndClipList();
                    }
                }


                // The duration is raised to the position when it lags behind, so duration 9000
                // with position 9400 becomes 9400 before normalizing.
                originalDuration = originalDuration < originalPosition ? originalPosition : originalDuration;

                //Set Normalized Position
                maxDuration = videoClipController.getNormalizedDuration(originalDuration);
                Long normalizedPosition = videoClipController.getNormalizedPosition(originalPosition);

                // Values are narrowed to int for the SeekBar, and the same normalized numbers feed
                // the position and duration labels.
                playerSeekBar.setMax(maxDuration.intValue());
                playerSeekBar.setProgress(normalizedPosition.intValue());


                //Set Text View Values
                playerPosition.setText(TimeHelper.secondForTime(normalizedPosition.intValue()));
                playerDuration.setText(TimeHelper.secondForTime(maxDuration.intValue()));

                //Chrome Cast Controlls
                if (instatHLSPlayer.isCastActive())
                    timeToHideControlls = Integer.MAX_VALUE;

                // One tick is 500 ms, so 3000 hides the controls on the sixth tick.
                timeToHideControlls -= TIME_UPDATE_MS;


                if (timeToHideControlls <= 0) {
                    if (instatHLSPlayer.isPlaying()) {
                        playerPause.setVisibility(View.VISIBLE);
                        playerPlay.setVisibility(View.GONE);
                    } else {
                        playerPlay.setVisibility(View.VISIBLE);
                        playerPause.setVisibility(View.GONE);
                    }

                    shadow.setVisibility(View.GONE);

                    playerPause.setVisibility(View.INVISIBLE);
                    playerPlay.setVisibility(View.INVISIBLE);
                    playerSeekBack.setVisibility(View.INVISIBLE);
                    playerSeekForward.setVisibility(View.INVISIBLE);
                    playerClipNext.setVisibility(View.INVISIBLE);
                    playerClipPrev.setVisibility(View.INVISIBLE);

                    playerBar.setVisibility(View.INVISIBLE);
                    playerSeekBar.setVisibility(View.INVISIBLE);
                    seekBarRelative.setVisibility(View.INVISIBLE);

                    defaultFromTablesViewMode.setVisibility(View.INVISIBLE);
                    defaultViewMode.setVisibility(View.INVISIBLE);
                    // In window mode the mini button stays invisible and keeps its space; other
                    // modes remove it.
                    miniViewMode.setVisibility(currentVideoViewType.equals("VIDEO_VIEW_WINDOW") ? View.INVISIBLE : View.GONE);
                    windowViewMode.setVisibility(View.INVISIBLE);
                    fullScreenAddition.setVisibility(View.INVISIBLE);

                }


                // Checked every tick, so attaching a second display switches to full screen within
                // about 500 ms.
                if (mDisplayManager.getDisplays().length > 1) {
                    if (!currentVideoViewType.equals("VIDEO_VIEW_SCREEN")) {
                        ((MatchScreenActivity) requireActivity()).updateVideoView("VIDEO_VIEW_SCREEN");
                    }
                    btnFullScreenAlt.setVisibility(View.INVISIBLE);
                } else {
                    btnFullScreenAlt.setVisibility(View.VISIBLE);
                }


                // Show Org watermark
                if (presenter.getMatchVideoBundle().getMatch().getTournament() != null) {
                    if (Constants.WATERMARK_TORNAMENTS_IDS.contains(presenter.getMatchVideoBundle().getMatch().getTournament().getId())) {
                        if (watermark.getVisibility() == View.GONE) {
                            timeToShowWaterMark -= TIME_UPDATE_MS;
                        }
                        if (watermark.getVisibility() == View.VISIBLE) {
                            timeToHideWaterMark -= TIME_UPDATE_MS;
                        }

                        if (timeToShowWaterMark <= 0) {
                            D.d("WATERMARK", "SHOW");
                            watermark.setVisibility(View.VISIBLE);
                            Random random = new Random();

                            int width = playerView.getWidth();
                            int height = playerView.getHeight();

                            // nextInt(width) minus the watermark width: for a 1000 px player and a
                            // 200 px watermark, X ranges from -200 to 799.
                            watermark.setX(random.nextInt(width) - watermark.getWidth());
                            watermark.setY(random.nextInt(height) - watermark.getHeight());
                            // Both countdowns reset at each switch, so the next phase always runs
                            // its full length.
                            timeToShowWaterMark = Constants.WATERMARK_SHOW_DELAY;
                            timeToHideWaterMark = Constants.WATERMARK_HIDE_DELAY;
                        }

                        if (timeToHideWaterMark <= 0) {
                            D.d("WATERMARK", "HIDE");
                            watermark.setVisibility(View.GONE);
                            timeToShowWaterMark = Constants.WATERMARK_SHOW_DELAY;
                            timeToHideWaterMark = Constants.WATERMARK_HIDE_DELAY;
                        }
                    }
                }

                // The track label drops the "audio-1:" prefix, so "audio-1:eng" shows as "eng".
                audioTracksBtn.setText(instatHLSPlayer.getActiveAudioTrack().replace("audio-1:", ""));

                // Both branches repost, so the loop ends only when onDestroyView removes the
                // callback.
                mHandler.postDelayed(mProgressUpdater, TIME_UPDATE_MS);
            } else {
                mHandler.postDelayed(mProgressUpdater, TIME_UPDATE_MS);
            }
        }
    }

    /**
     * Every 10 s, hands the player position to the presenter while a bundle is set. onCreateView
     * runs it once directly, then it reposts itself.
     */
    private class StorePositionUpdater implements Runnable {
        private final static int TIME_UPDATE_MS = 10000;

        @Override
        public void run() {
            if (instatHLSPlayer != null && presenter.getMatchVideoBundle() != null) {
                presenter.storeVideoPosition(instatHLSPlayer.getPosition());
                mHandler.postDelayed(mStorePositionUpdater, TIME_UPDATE_MS);
            } else {
                mHandler.postDelayed(mStorePositionUpdater, TIME_UPDATE_MS);
            }
        }
    }

    /**
     * Every 10 s, pushes the current APIConfig video token into the player, so a changed token
     * reaches it within about 10 s.
     */
    private class VideoTokenUpdater implements Runnable {
        private final static int TIME_UPDATE_MS = 10000;

        @Override
        public void run() {
            if (instatHLSPlayer != null) {
                instatHLSPlayer.updateToken(APIConfig.getInstance().getTokenForVideo());
            }

            mHandler.postDelayed(mVideoTokenUpdater, TIME_UPDATE_MS);
        }
    }

    /**
     * Set by the host through setMatchPlayerListener. The player listener calls it without a null
     * check, so it must be set before the player reports a size change or readiness.
     */
    public interface MatchPlayerListener {
        void onVideoSizeChange(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);
        /**
         * Receives the duration that the player passes to its own onReady.
         */
        void onReady(long position);
    }

    public HLSPlayer getPlayer() {
        return instatHLSPlayer;
    }

    /**
     * Same as the continue-live button, called with the fragment's root view.
     */
    @OnClick(R.id.goPlayFromLive)
    public void onPlayFromLiveClick() {
        clickBtnContinueLive(getView());
    }

    @OnClick(R.id.repeatEvent)
    public void onRepeatEventClick() {
        // Hides the end-of-episodes buttons and asks the activity to replay the selected episodes.
        endLiveEpisodesBtns.setVisibility(View.GONE);
        ((MatchScreenActivity) getActivity()).repeatVideoEpisodes();
    }

    /**
     * OK closes the whole activity; cancel leaves the screen open with the stalled player.
     */
    private void onMatchVideoError() {
        new InfoDialog(Lexics.getInstance().get(737), "Match video stream not respond. Try later.", new InfoDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                requireActivity().finish();
            }

            @Override
            public void onCancelClick() {

            }
        }).show(getChildFragmentManager(), "");
    }
}
