/*
 * Wraps a view that plays one HLS stream on either a local ExoPlayer or a Cast receiver, and moves
 * playback between them when a Cast session appears or ends. init inflates the layout, looks up
 * the CastContext, starts the half-second PlayerSync poll and builds the players. setVideoEvent
 * then supplies the URL and token that setHLSMediaItem loads. Control calls go through
 * getCurrentPlayer, which isCastActive points at one of the two players. The shared position
 * field, refreshed by PlayerSync, is where playback resumes after a switch or an error retry, and
 * player events are passed on to the registered PlayerListener.
 */
package tv.instat.hlsplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for both players, the video renderer and Cast session availability, so the
 * callbacks below may come from either player.
 */
public class HLSPlayer extends RelativeLayout implements VideoRendererEventListener, Player.Listener, SessionAvailabilityListener {
    private static final String TAG = "HLSPlayer::";
    /**
     * May contain a {chromecast} placeholder; it is null until setVideoEvent runs, and
     * setHLSMediaItem returns early while it is null.
     */
    private String videoSourceUrl;
    /**
     * Sent as the whole Cookie header on local requests and appended as the query string of the
     * Cast URL.
     */
    private String accessToken;

    private CastPlayer castPlayer;
    private ExoPlayer localPlayer;

    private MediaRouteButton castBtn;
    private PlayerView localPlayerView;

    private CastContext castContext;

    /**
     * Runs PlayerSync repeatedly; onDestroy removes its pending callbacks to end the loop.
     */
    private Handler mHandler;
    private Runnable mPlayerSync;
    private DefaultTrackSelector trackSelector;

    /**
     * Consecutive playback errors; reset by setVideoEvent and whenever a player reaches READY or
     * ENDED.
     */
    private Integer errorCount = 0;
    private PlayerListener listener = null;
    private AdditionalPlayerListener additionalListener = null;
    /**
     * Decides which player getCurrentPlayer returns and which URL form setHLSMediaItem builds.
     */
    private Boolean isCastActive = false;
    /**
     * Milliseconds, sampled every 500 ms by PlayerSync and used as the start position whenever the
     * media is reloaded.
     */
    private Long position = 0L;
    private Long duration = 0L;

    /**
     * Video height in pixels to pin, or -1 for adaptive selection.
     */
    private Integer activeQuality = -1;
    /**
     * Format id of the chosen audio track; null until one is set or first read.
     */
    private String activeAudioTrack = null;

    /**
     * All three constructors hand off to init, so the view is set up the same way whether it is
     * created in code or inflated from a layout.
     */
    public HLSPlayer(Context context) {
        super(context);
        init(context, null);
    }

    public HLSPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public HLSPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * A new token only affects later requests, because the header callback reads accessToken each
     * time a data source is opened; an identical token returns before logging.
     */
    @Deprecated
    public void updateToken(@NonNull String token) {
        if (token.equals(accessToken)) {
            return;
        }
        Log.v(getLogTag(), "UpdateToken");
        accessToken = token;
    }

    public void setListener(@NonNull PlayerListener listener) {
        this.listener = listener;
    }

    public void setAdditionalListenerr(@Nullable AdditionalPlayerListener listener) {
        additionalListener = listener;
    }

    /**
     * The CastContext is looked up before setControllerVideo, which only creates a CastPlayer when
     * the lookup succeeded. A RuntimeException from the lookup is caught and leaves castContext
     * null, so casting stays off.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.player_view, this);

        context.setTheme(R.style.RouteTheme);
        castBtn = findViewById(R.id.media_route_button);
        CastButtonFactory.setUpMediaRouteButton(context, castBtn);

        try {
            castContext = CastContext.getSharedInstance(context);
        }catch (RuntimeException e){
            Log.v(getLogTag(), "Cast init error");
            e.printStackTrace();
        }

        localPlayerView = findViewById(R.id.player_view);

        //Handler sync method
        mHandler = new Handler();
        mPlayerSync = new PlayerSync();
        // This first run happens before the players exist, so getCurrentPlayer returns null and
        // PlayerSync only reschedules itself until setControllerVideo has built them.
        mPlayerSync.run();
        setControllerVideo();
    }

    @Deprecated
    private Map<String, String> getInstatAuthHeaders(@NonNull Uri uri) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", accessToken);
        return headers;
    }

    /**
     * Builds the local and Cast players and registers this view on both. Every local HTTP request
     * passes through a ResolvingDataSource that adds the cookie header just before the request
     * opens.
     */
    private void setControllerVideo() {
        // Adaptive switching waits for 1000 ms of buffer before moving up, may drop down while
        // less than 2000 ms is buffered, keeps 2000 ms when discarding, and counts on half of the
        // estimated bandwidth.
        AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory(
                        1000,
                        2000,
                        2000,
                        0.5f
                );
        trackSelector = new DefaultTrackSelector(getContext(), trackSelectionFactory);
        HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        DataSource.Factory dataSourceFactory =
                new ResolvingDataSource.Factory(
                        httpDataSourceFactory,
                        dataSpec -> dataSpec.withRequestHeaders(getInstatAuthHeaders(dataSpec.uri)));
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

        localPlayer = new ExoPlayer.Builder(getContext())
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(mediaSourceFactory).build();
        // Stays null when the CastContext lookup failed, and then no Cast listeners are registered
        // below.
        castPlayer = castContext != null ? new CastPlayer(castContext) : null;

        int screenHeight = localPlayerView.getResources().getConfiguration().screenHeightDp;
        int screenWidth = localPlayerView.getResources().getConfiguration().screenWidthDp;

        // With the controller off, play, pause and seek come only from callers through onPause,
        // onContinue and seekTo.
        localPlayerView.setUseController(false);
        localPlayerView.requestFocus();
        localPlayerView.setPlayer(localPlayer);
        localPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        localPlayer.addListener(this);
        localPlayer.setPlayWhenReady(true);

        if (castPlayer != null) {
            castPlayer.addListener(this);
            castPlayer.setSessionAvailabilityListener(this);
        }
        // activeQuality is still -1 here, so this clears any video override and leaves selection
        // adaptive.
        setQuality(activeQuality);

    }

    /**
     * Resets the retry counter and loads the stream on the active player; the cookie string
     * replaces any earlier token.
     */
    public void setVideoEvent(@NonNull String hlsSource,@NonNull String cookies,@NonNull Long position) {
        videoSourceUrl = hlsSource;
        accessToken = cookies;
        errorCount = 0;
        // A start position of 0 is turned into 100 ms before it reaches setMediaItem.
        this.position = position == 0 ? 100L : position;
        this.duration = position == 0 ? 100L : position;
        setHLSMediaItem();
    }

    public Boolean isPlaying() {
        return getCurrentPlayer().isPlaying();
    }

    /**
     * The position is in milliseconds, as Player.seekTo expects.
     */
    public void seekTo(Long posiotion) {
        Log.v(getLogTag(), "SeekTo: " + posiotion);
        if (getCurrentPlayer() != null) {
            getCurrentPlayer().seekTo(posiotion);
        }
    }

    /**
     * Only play-when-ready is cleared, so the loaded media and buffer stay in place and onContinue
     * resumes from the same point.
     */
    public void onPause() {
        if (getCurrentPlayer() == null) {
            return;
        }
        Log.v(getLogTag(), "onPause");
        getCurrentPlayer().setPlayWhenReady(false);
    }

    public void onContinue() {
        if (getCurrentPlayer() == null) {
            return;
        }
        Log.v(getLogTag(), "onContinue");
        getCurrentPlayer().setPlayWhenReady(true);
    }

    /**
     * Collects distinct heights from video groups (type 2 is C.TRACK_TYPE_VIDEO) and appends -1
     * for automatic selection. Video heights 720, 1080 and 720 give [720, 1080, -1]. With no
     * player the list comes back empty, without the -1.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public List<Integer> getAvailableQualities() {

        List<Integer> qualities = new ArrayList<>();
        if (getCurrentPlayer() == null) {
            return qualities;
        }

        Tracks mappedTrackInfo = getCurrentPlayer().getCurrentTracks();

        int groupIndex = -1;
        for (Tracks.Group trackGroup : mappedTrackInfo.getGroups()) {
            groupIndex ++;
            if(trackGroup.getType() != 2 || trackGroup.length <= 0) {
                continue;
            }

            for (int i =0;i < trackGroup.getMediaTrackGroup().length; i ++) {
                if ( !qualities.contains(trackGroup.getMediaTrackGroup().getFormat(i).height)) {
                    qualities.add(trackGroup.getMediaTrackGroup().getFormat(i).height);
                }
                Log.v(getLogTag(), "QUALITY::" + "group-" + groupIndex + ";j:" + i+ ";height-" + trackGroup.getMediaTrackGroup().getFormat(i).height);
            }
        }
        qualities.add(-1);
        return qualities;
    }

    /**
     * For -1, all video overrides are cleared. Otherwise each track, in any group, whose height
     * equals the value is collected per group and becomes an override. setOverrideForType replaces
     * any earlier override of the same type. When nothing matches, the parameters are rebuilt
     * unchanged.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private void setQuality(Integer quality) {
        if (quality == -1) {
            Log.v(getLogTag(), "SET QUALITY AUTO");
            getCurrentPlayer().setTrackSelectionParameters(
                    getCurrentPlayer().getTrackSelectionParameters().buildUpon().clearOverridesOfType(C.TRACK_TYPE_VIDEO).build());
        } else {
            Log.v(getLogTag(), "SET QUALITY " + quality.toString());
            Map<TrackGroup, List<Integer>> overrides = new HashMap<>();
            for (Tracks.Group trackGroup : getCurrentPlayer().getCurrentTracks().getGroups()) {
                if (trackGroup.length > 0) {
                    for (int i =0;i < trackGroup.getMediaTrackGroup().length; i ++) {
                        // quality is an Integer, so equals compares its value with the boxed int
                        // height.
                        if (!quality.equals(trackGroup.getMediaTrackGroup().getFormat(i).height)) {
                            continue;
                        }
                        if (!overrides.containsKey(trackGroup.getMediaTrackGroup())){
                            overrides.put(trackGroup.getMediaTrackGroup(), new ArrayList<>());
                        }
                        if (!overrides.get(trackGroup.getMediaTrackGroup()).contains(i)){
                            overrides.get(trackGroup.getMediaTrackGroup()).add(i);
                        }
                    }
                } 
            }

            TrackSelectionParameters.Builder parametrsBuilder = getCurrentPlayer().getTrackSelectionParameters().buildUpon();
            for (Map.Entry<TrackGroup, List<Integer>> entry : overrides.entrySet()) {
                parametrsBuilder.setOverrideForType(new TrackSelectionOverride(entry.getKey(), entry.getValue()));
            }
            getCurrentPlayer().setTrackSelectionParameters(parametrsBuilder.build());
        }
    }

    public Long getPosition() {
        return position;
    }
    public Long getDuration() {
        return duration;
    }

    public @NonNull Integer getActiveQuality() {
        return activeQuality;
    }

    /**
     * The choice is stored before it is applied, so getActiveQuality reports it even when no track
     * has that height.
     */
    public void setActiveQuality(Integer quality) {
        activeQuality = quality;
        setQuality(quality);
    }

    /**
     * Walks the tracks the same way as getAvailableQualities, but over audio groups (type 1 is
     * C.TRACK_TYPE_AUDIO). It returns distinct format ids in group order and adds no -1 entry.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public List<String> getAvailableAudioTracks() {

        List<String> audioTracks = new ArrayList<>();

        if (getCurrentPlayer() == null) {
            return audioTracks;
        }

        Tracks mappedTrackInfo = getCurrentPlayer().getCurrentTracks();

        int groupIndex = -1;
        for (Tracks.Group trackGroup : mappedTrackInfo.getGroups()) {
            groupIndex ++;
            if(trackGroup.getType() != 1 || trackGroup.length <= 0) {
                continue;
            }

            for (int i =0;i < trackGroup.getMediaTrackGroup().length; i ++) {
                if (!audioTracks.contains(trackGroup.getMediaTrackGroup().getFormat(i).id)) {
                    audioTracks.add(trackGroup.getMediaTrackGroup().getFormat(i).id);
                }
                Log.v(getLogTag(), "AUDIO-TRACKS::" + ";mime-" + trackGroup.getMediaTrackGroup().getFormat(i).sampleMimeType);
                Log.v(getLogTag(), "AUDIO-TRACKS::" + ";id-" + trackGroup.getMediaTrackGroup().getFormat(i).id);
                Log.v(getLogTag(), "AUDIO-TRACKS::" + "group-" + groupIndex + ";i:" + i);
            }
        }
        return audioTracks;
    }

    /**
     * A default is picked only when none is stored or there is no player. It is the first id when
     * more than one track exists, otherwise an empty string, which is then kept. Two tracks a and
     * b give a.
     */
    public @NonNull String getActiveAudioTrack() {
        if (activeAudioTrack == null ||  getCurrentPlayer() == null) {
            List<String> available = getAvailableAudioTracks();
            if  (available.size() == 0) {
                return "";
            }
            activeAudioTrack = (available.size() > 1) ? available.get(0) :  "";
        }
        return activeAudioTrack;
    }

    /**
     * Matches the id against the formats of every group, not only audio ones, and builds overrides
     * the same way setQuality does.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public void setActiveAudioTrack(String trackId) {
        activeAudioTrack = trackId;
        Map<TrackGroup, List<Integer>> overrides = new HashMap<>();
        for (Tracks.Group trackGroup : getCurrentPlayer().getCurrentTracks().getGroups()) {
            if (trackGroup.length > 0) {
                for (int i =0;i < trackGroup.getMediaTrackGroup().length; i ++) {
                    if (!activeAudioTrack.equals(trackGroup.getMediaTrackGroup().getFormat(i).id)) {
                        continue;
                    }
                    if (!overrides.containsKey(trackGroup.getMediaTrackGroup())){
                        overrides.put(trackGroup.getMediaTrackGroup(), new ArrayList<>());
                    }
                    if (!overrides.get(trackGroup.getMediaTrackGroup()).contains(i)){
                        overrides.get(trackGroup.getMediaTrackGroup()).add(i);
                    }
                }
            }
        }

        TrackSelectionParameters.Builder parametrsBuilder = getCurrentPlayer().getTrackSelectionParameters().buildUpon();
        for (Map.Entry<TrackGroup, List<Integer>> entry : overrides.entrySet()) {
            parametrsBuilder.setOverrideForType(new TrackSelectionOverride(entry.getKey(), entry.getValue()));
        }
        getCurrentPlayer().setTrackSelectionParameters(parametrsBuilder.build());
    }

    /**
     * Stops the PlayerSync loop before releasing the players, so no later tick reads a released
     * player.
     */
    public void onDestroy() {
        mHandler.removeCallbacks(mPlayerSync);
        if (castPlayer != null) {
            castPlayer.release();
        }

        if ( localPlayer != null) {
            localPlayer.release();
        }
    }

    /**
     * Returns true when it acted: leaving an active session, or clicking the Cast button, which
     * opens the route chooser. Returns false when no CastContext exists.
     */
    public Boolean onTryCast() {
        if  (isCastActive) {
            setActiveLocal();
        } else if (castContext != null) {
            castBtn.performClick();
        } else {
            return false;
        }
        return true;
    }

    public void endCast() {
        if (isCastActive) {
            setActiveLocal();
        }
    }

    public Boolean isCastActive() {
        return isCastActive;
    }

    /**
     * Can return null before setControllerVideo has built the players, which PlayerSync and the
     * guarded public methods check for.
     */
    private Player getCurrentPlayer() {
        return isCastActive ? castPlayer : localPlayer;
    }

    /**
     * The flag is set first so that setHLSMediaItem loads the Cast URL, at the last sampled
     * position, onto the Cast player. The local player is paused before that and emptied
     * afterwards.
     */
    private void setActiveCast(){
        Log.v(getLogTag(), "setActiveCast");
        isCastActive = true;
        localPlayer.pause();
        setHLSMediaItem();
        localPlayer.clearMediaItems();
    }

    /**
     * Mirrors setActiveCast: the stream moves back to the local player at the last sampled
     * position, then the Cast queue is cleared.
     */
    private void setActiveLocal() {
        Log.v(getLogTag(), "setActiveLocal");
        isCastActive = false;
        castPlayer.pause();
        setHLSMediaItem();
        castPlayer.clearMediaItems();
    }

    /**
     * The {chromecast} placeholder becomes /chromecast on Cast, with ?token appended, and is
     * simply removed for local playback, where the token travels in the Cookie header. The item is
     * set with the stored start position, and play-when-ready is set before prepare so playback
     * starts as soon as it can.
     */
    private void setHLSMediaItem() {
        Log.v(getLogTag(), "setHLSMediaItem");
        if (videoSourceUrl == null) {
            return;
        }
        MediaMetadata.Builder mediaMetadataBuilder = new MediaMetadata.Builder().setTitle("InSport TV Broadcast");
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder().setMimeType(MimeTypes.APPLICATION_M3U8).setMediaMetadata(mediaMetadataBuilder.build());
        if (isCastActive) {
            // The cast receiver gets the token in the query string; it is kept out of the log
            String castUrl = videoSourceUrl.replace("{chromecast}", "/chromecast");
            String src = castUrl + "?" + accessToken;
            Log.v(getLogTag(), castUrl);
            mediaItemBuilder.setUri(src);
        } else {
            String src = videoSourceUrl.replace("{chromecast}", "");
            Log.v(getLogTag(), src);
            mediaItemBuilder.setUri(src);
        }
        Log.v(getLogTag(), "StartPosition: " + position);
        getCurrentPlayer().setMediaItem(mediaItemBuilder.build(), position);
        getCurrentPlayer().setPlayWhenReady(true);
        getCurrentPlayer().prepare();
    }

    @Override
    @SuppressLint("UnsafeOptInUsageError")
    public void onTracksChanged(Tracks tracks) {
        int groupIndex = -1;
        for (Tracks.Group trackGroup : getCurrentPlayer().getCurrentTracks().getGroups()) {
            groupIndex++;
            for (int i =0;i < trackGroup.getMediaTrackGroup().length; i ++) {
				String info = "";
                String height = "" + trackGroup.getMediaTrackGroup().getFormat(i).height;
                String id = "" + trackGroup.getMediaTrackGroup().getFormat(i).id;
                String type = trackGroup.getMediaTrackGroup().getFormat(i).sampleMimeType;
                info += "Tracks::" + "group-" + groupIndex + ";i::" + i 
                + ";height::" + height + ";id::" + id+ ";mime::" + type + "";
                Log.v(getLogTag(), info);
            }
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        // Loading changes from either player go straight to the PlayerListener.
        listener.onLoading(isLoading);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // READY and ENDED both reset the error counter. READY also reports the active player's
        // duration, and ENDED is passed to both listeners after the switch.
        switch (playbackState) {
            case Player.STATE_IDLE:
                Log.v(getLogTag(), "onPlaybackStateChanged::STATE_IDLE");
                break;
            case Player.STATE_BUFFERING:
                Log.v(getLogTag(), "onPlaybackStateChanged::STATE_BUFFERING");
                break;
            case Player.STATE_READY:
                Log.v(getLogTag(), "onPlaybackStateChanged::STATE_READY");
                errorCount = 0;
                listener.onReady(getCurrentPlayer().getDuration());
                break;
            case Player.STATE_ENDED:
                Log.v(getLogTag(), "onPlaybackStateChanged::STATE_ENDED");
                errorCount = 0;
                break;
        }
        if (playbackState == Player.STATE_ENDED) {
            Log.v(getLogTag(), "ON END VIDEO STREAM");
            listener.onEnd();
            if (additionalListener != null) {
                additionalListener.onEnd();
            } 
        }
    }

    /**
     * Lets a caller signal the end of a clip list with the same notifications as the end of a
     * stream.
     */
    public void onEndClipList() {
        listener.onEnd();
        if (additionalListener != null) {
            additionalListener.onEnd();
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Log.v(getLogTag(), "onPlayerError");
        error.printStackTrace();
        errorCount = errorCount + 1;
        if (errorCount > 3) {
            listener.onError(1);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    setHLSMediaItem();
                    getCurrentPlayer().setPlayWhenReady(true);
                }
            }, 2000);
        }
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {}

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        listener.onVideoSizeChange(
                videoSize.width,
                videoSize.height,
                videoSize.unappliedRotationDegrees,
                videoSize.pixelWidthHeightRatio
        );
    }

    @Override
    public void onCastSessionAvailable() {
        setActiveCast();
    }

    @Override
    public void onCastSessionUnavailable() {
        setActiveLocal();
    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    /**
     * Prefixes the tag with the active player so log lines show where they came from.
     */
    private String getLogTag() {
        return (isCastActive ? "CAST::" :"LOCAL::") + TAG;
    }


    /**
     * Polls the active player every 500 ms on mHandler and reschedules itself each time, until
     * onDestroy removes it.
     */
    private class PlayerSync implements Runnable{
        private static final int TIME_UPDATE_MS = 500;
        @Override
        public void run() {
            if (getCurrentPlayer() == null) {
                mHandler.postDelayed(mPlayerSync, PlayerSync.TIME_UPDATE_MS);
                return;
            }
            position = getCurrentPlayer().getCurrentPosition();
            // duration keeps the largest value seen, so it never shrinks, and a negative unknown
            // duration never replaces it.
            if (duration < getCurrentPlayer().getDuration()) {
                duration = getCurrentPlayer().getDuration();
            }
            mHandler.postDelayed(mPlayerSync, (long)PlayerSync.TIME_UPDATE_MS);
        }
    }

    /**
     * Callbacks for the host: onError receives 1 once the retries are used up, and onReady gets
     * the duration in milliseconds.
     */
    public interface PlayerListener {

        void onReady(long duration);

        void onError(int code);

        void onEnd();

        void onVideoSizeChange(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

        void onLoading(Boolean isLoading);
    }

    /**
     * Optional second receiver that gets end notifications only.
     */
    public interface AdditionalPlayerListener {
        void onEnd();
    }
}
