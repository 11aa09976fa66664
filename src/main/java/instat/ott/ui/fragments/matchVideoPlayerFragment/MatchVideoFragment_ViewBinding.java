/*
 * Binds the views of a match video player layout to the fields of a MatchVideoFragment and routes
 * their taps to the fragment's click handlers, then undoes all of it on unbind. The constructor
 * looks up each required view under the given root, casts it to the field's widget type and
 * assigns it to the fragment. For every clickable view it also keeps its own reference and
 * attaches a debouncing listener that forwards to a fragment method. unbind is meant to run once
 * after construction: it nulls the fragment's view fields, detaches each listener and drops the
 * kept references, and a second call throws.
 */
package instat.ott.ui.fragments.matchVideoPlayerFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import instat.ott.R;

import tv.instat.hlsplayer.HLSPlayer;

/**
 * Implements ButterKnife's Unbinder, so the owner holds this object and calls unbind to release
 * the bindings. Besides the fragment it keeps one View per click-bound view, including five views
 * that never get a fragment field.
 */
public class MatchVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value here is the only marker that
   * the bindings were already cleared.
   */
  private MatchVideoFragment target;

  /**
   * Each of these 21 View fields holds one view that received a click listener. They exist only so
   * unbind can remove that listener. Every one is assigned in the constructor and nulled in
   * unbind.
   */
  private View view7f0a03a6;

  private View view7f0a03a5;

  private View view7f0a03aa;

  private View view7f0a03a8;

  private View view7f0a039d;

  private View view7f0a039e;

  private View view7f0a00ca;

  private View view7f0a00cb;

  private View view7f0a00b7;

  private View view7f0a00b8;

  private View view7f0a0171;

  private View view7f0a0172;

  private View view7f0a0550;

  private View view7f0a0303;

  private View view7f0a00ad;

  private View view7f0a007a;

  private View view7f0a0431;

  private View view7f0a042a;

  private View view7f0a00ae;

  private View view7f0a0397;

  private View view7f0a03d8;

  /**
   * source is the root view that must contain every id used below. findRequiredView throws as soon
   * as an id is absent, so the layout and this binder have to change together. The quoted
   * description text appears only in the error message for a missing view or a wrong type.
   */
  public MatchVideoFragment_ViewBinding(final MatchVideoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click-bound view. Each such view is looked up once, then
    // used both for the fragment field and for the kept reference, so both point at the same
    // object.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. If the view under
    // R.id.playerView is not a RelativeLayout, it throws and names the field.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", RelativeLayout.class);
    // The HLS player field is bound from R.id.player. playerView, bound just above, is a separate
    // RelativeLayout.
    target.instatHLSPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'instatHLSPlayer'", HLSPlayer.class);
    target.shadow = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadow'", RelativeLayout.class);
    // The description names both the field and the handler, so a failure here points to both the
    // layout id and the click method that depends on it.
    view = Utils.findRequiredView(source, R.id.playerPlay, "field 'playerPlay' and method 'clickPlayerPlay'");
    target.playerPlay = Utils.castView(view, R.id.playerPlay, "field 'playerPlay'", ImageButton.class);
    // Keeping this reference is what lets unbind later call setOnClickListener(null) on the same
    // view.
    view7f0a03a6 = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that follows another debounced tap
    // before the next frame, on this view or any other debounced view. A fast double tap therefore
    // reaches clickPlayerPlay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlayerPlay(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playerPause, "field 'playerPause' and method 'clickPlayerPause'");
    target.playerPause = Utils.castView(view, R.id.playerPause, "field 'playerPause'", ImageButton.class);
    view7f0a03a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlayerPause(v);
      }
    });
    // Seek and clip controls are cast to ImageView, not ImageButton like play and pause. A layout
    // change that swaps these widget types must keep them compatible with the cast.
    view = Utils.findRequiredView(source, R.id.playerSeekForward, "field 'playerSeekForward' and method 'clickPlayerSeekForward'");
    target.playerSeekForward = Utils.castView(view, R.id.playerSeekForward, "field 'playerSeekForward'", ImageView.class);
    view7f0a03aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlayerSeekForward(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playerSeekBack, "field 'playerSeekBack' and method 'clickPlayerSeekBack'");
    target.playerSeekBack = Utils.castView(view, R.id.playerSeekBack, "field 'playerSeekBack'", ImageView.class);
    view7f0a03a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlayerSeekBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playerClipNext, "field 'playerClipNext' and method 'clickPlayerClipNext'");
    target.playerClipNext = Utils.castView(view, R.id.playerClipNext, "field 'playerClipNext'", ImageView.class);
    view7f0a039d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlayerClipNext(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.playerClipPrev, "field 'playerClipPrev' and method 'clickPlayerClipPrev'");
    target.playerClipPrev = Utils.castView(view, R.id.playerClipPrev, "field 'playerClipPrev'", ImageView.class);
    view7f0a039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPlayerClipPrev(v);
      }
    });
    // playerVolume gets a field but no listener. Any interaction with it is set up by the fragment
    // itself, not here.
    target.playerVolume = Utils.findRequiredViewAsType(source, R.id.playerVolume, "field 'playerVolume'", ImageView.class);
    target.preloader = Utils.findRequiredViewAsType(source, R.id.preloader, "field 'preloader'", RelativeLayout.class);
    target.playerBar = Utils.findRequiredViewAsType(source, R.id.playerBar, "field 'playerBar'", RelativeLayout.class);
    target.playerPosition = Utils.findRequiredViewAsType(source, R.id.playerPosition, "field 'playerPosition'", TextView.class);
    target.dividerDuration = Utils.findRequiredViewAsType(source, R.id.dividerDuration, "field 'dividerDuration'", TextView.class);
    target.playerDuration = Utils.findRequiredViewAsType(source, R.id.playerDuration, "field 'playerDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShareScreen, "field 'btnShareScreen' and method 'clickShareScreen'");
    target.btnShareScreen = Utils.castView(view, R.id.btnShareScreen, "field 'btnShareScreen'", RelativeLayout.class);
    view7f0a00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShareScreen(v);
      }
    });
    // btnShareScreenStart forwards to the same clickShareScreen as btnShareScreen. The handler
    // receives the clicked view and can use it to tell the two apart.
    view = Utils.findRequiredView(source, R.id.btnShareScreenStart, "field 'btnShareScreenStart' and method 'clickShareScreen'");
    target.btnShareScreenStart = Utils.castView(view, R.id.btnShareScreenStart, "field 'btnShareScreenStart'", RelativeLayout.class);
    view7f0a00cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShareScreen(v);
      }
    });
    // btnFullScreen and btnFullScreenAlt, below, call separate handlers, unlike the paired share
    // buttons above.
    view = Utils.findRequiredView(source, R.id.btnFullScreen, "field 'btnFullScreen' and method 'clickFullScreen'");
    target.btnFullScreen = Utils.castView(view, R.id.btnFullScreen, "field 'btnFullScreen'", RelativeLayout.class);
    view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFullScreen(v);
      }
    });
    // The main seek bar is cast to CustomSeekBar, while playerVolumeSB below is a plain SeekBar.
    // Replacing this widget in the layout with a stock SeekBar would make the cast throw.
    target.playerSeekBar = Utils.findRequiredViewAsType(source, R.id.playerSeekBar, "field 'playerSeekBar'", CustomSeekBar.class);
    target.fullScreenAddition = Utils.findRequiredViewAsType(source, R.id.fullScreenAddition, "field 'fullScreenAddition'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnFullScreenAlt, "field 'btnFullScreenAlt' and method 'clickFullScreenAlt'");
    target.btnFullScreenAlt = Utils.castView(view, R.id.btnFullScreenAlt, "field 'btnFullScreenAlt'", RelativeLayout.class);
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFullScreenAlt(v);
      }
    });
    target.matchNameScore = Utils.findRequiredViewAsType(source, R.id.matchNameScore, "field 'matchNameScore'", TextView.class);
    target.seekBarRelative = Utils.findRequiredViewAsType(source, R.id.seekBarRelative, "field 'seekBarRelative'", RelativeLayout.class);
    target.playerVolumeSB = Utils.findRequiredViewAsType(source, R.id.playerVolumeSB, "field 'playerVolumeSB'", SeekBar.class);
    // defaultFromTablesViewMode, a RelativeLayout, and defaultViewMode, a LinearLayout, both route
    // to clickDefaultViewMode. Their fields keep different widget types, so each layout element
    // must keep the type its field is cast to.
    view = Utils.findRequiredView(source, R.id.defaultFromTablesViewMode, "field 'defaultFromTablesViewMode' and method 'clickDefaultViewMode'");
    target.defaultFromTablesViewMode = Utils.castView(view, R.id.defaultFromTablesViewMode, "field 'defaultFromTablesViewMode'", RelativeLayout.class);
    view7f0a0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDefaultViewMode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.defaultViewMode, "field 'defaultViewMode' and method 'clickDefaultViewMode'");
    target.defaultViewMode = Utils.castView(view, R.id.defaultViewMode, "field 'defaultViewMode'", LinearLayout.class);
    view7f0a0172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDefaultViewMode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.windowViewMode, "field 'windowViewMode' and method 'clickWindowViewMode'");
    target.windowViewMode = Utils.castView(view, R.id.windowViewMode, "field 'windowViewMode'", RelativeLayout.class);
    view7f0a0550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWindowViewMode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.miniViewMode, "field 'miniViewMode' and method 'clickMiniViewMode'");
    target.miniViewMode = Utils.castView(view, R.id.miniViewMode, "field 'miniViewMode'", LinearLayout.class);
    view7f0a0303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMiniViewMode(v);
      }
    });
    target.blackBackground = Utils.findRequiredViewAsType(source, R.id.blackBackground, "field 'blackBackground'", RelativeLayout.class);
    target.endLiveEpisodesBtns = Utils.findRequiredViewAsType(source, R.id.endLiveEpisodesBtns, "field 'endLiveEpisodesBtns'", LinearLayout.class);
    // btnContinueFromTime sits inside the endLiveEpisodesBtns container bound just above only if
    // the layout nests it there. This code relies only on the id.
    view = Utils.findRequiredView(source, R.id.btnContinueFromTime, "field 'btnContinueFromTime' and method 'clickBtnContinueFromTime'");
    target.btnContinueFromTime = Utils.castView(view, R.id.btnContinueFromTime, "field 'btnContinueFromTime'", Button.class);
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnContinueFromTime(v);
      }
    });
    target.liveStatus = Utils.findRequiredViewAsType(source, R.id.liveStatus, "field 'liveStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audioTracksBtn, "field 'audioTracksBtn' and method 'clickAudioTracksBtn'");
    target.audioTracksBtn = Utils.castView(view, R.id.audioTracksBtn, "field 'audioTracksBtn'", TextView.class);
    view7f0a007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAudioTracksBtn(v);
      }
    });
    target.watermark = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'watermark'", TextView.class);
    // From here on, the views are bound only for their clicks. The fragment gets no field for
    // them, so the reference kept here is the only handle unbind has to detach their listeners.
    view = Utils.findRequiredView(source, R.id.showControlls, "method 'clickShowControlls'");
    view7f0a0431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShowControlls(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsBtnAlt, "method 'clickSettingsBtnAlt'");
    view7f0a042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSettingsBtnAlt(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinueLive, "method 'clickBtnContinueLive'");
    view7f0a00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnContinueLive(v);
      }
    });
    // onPlayFromLiveClick takes no argument, so the clicked view is not passed on. The same holds
    // for onRepeatEventClick below.
    view = Utils.findRequiredView(source, R.id.playFromLive, "method 'onPlayFromLiveClick'");
    view7f0a0397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayFromLiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.repeatEvent, "method 'onRepeatEventClick'");
    view7f0a03d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRepeatEventClick();
      }
    });
  }

  /**
   * Reads target into a local before clearing the field, so the rest of the method can still reach
   * the fragment. The fragment's view fields are null afterwards, so any fragment code that runs
   * after unbind must not assume they are set.
   */
  @Override
  public void unbind() {
    MatchVideoFragment target = this.target;
    // A second call to unbind reaches this check and throws IllegalStateException instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The cleared state is recorded before any view work. Every later call then fails at the check
    // above.
    this.target = null;

    // Only views that were given a fragment field are nulled here. The five click-only views have
    // no such field and are handled solely through the kept references below.
    target.playerView = null;
    target.instatHLSPlayer = null;
    target.shadow = null;
    target.playerPlay = null;
    target.playerPause = null;
    target.playerSeekForward = null;
    target.playerSeekBack = null;
    target.playerClipNext = null;
    target.playerClipPrev = null;
    target.playerVolume = null;
    target.preloader = null;
    target.playerBar = null;
    target.playerPosition = null;
    target.dividerDuration = null;
    target.playerDuration = null;
    target.btnShareScreen = null;
    target.btnShareScreenStart = null;
    target.btnFullScreen = null;
    target.playerSeekBar = null;
    target.fullScreenAddition = null;
    target.btnFullScreenAlt = null;
    target.matchNameScore = null;
    target.seekBarRelative = null;
    target.playerVolumeSB = null;
    target.defaultFromTablesViewMode = null;
    target.defaultViewMode = null;
    target.windowViewMode = null;
    target.miniViewMode = null;
    target.blackBackground = null;
    target.endLiveEpisodesBtns = null;
    target.btnContinueFromTime = null;
    target.liveStatus = null;
    target.audioTracksBtn = null;
    target.watermark = null;

    // Each anonymous listener captured the final target parameter. Removing the listener cuts that
    // path from the view back to the fragment, and nulling the reference releases the view from
    // this binder.
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
    view7f0a03a5.setOnClickListener(null);
    view7f0a03a5 = null;
    view7f0a03aa.setOnClickListener(null);
    view7f0a03aa = null;
    view7f0a03a8.setOnClickListener(null);
    view7f0a03a8 = null;
    view7f0a039d.setOnClickListener(null);
    view7f0a039d = null;
    view7f0a039e.setOnClickListener(null);
    view7f0a039e = null;
    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a0171.setOnClickListener(null);
    view7f0a0171 = null;
    view7f0a0172.setOnClickListener(null);
    view7f0a0172 = null;
    view7f0a0550.setOnClickListener(null);
    view7f0a0550 = null;
    view7f0a0303.setOnClickListener(null);
    view7f0a0303 = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a007a.setOnClickListener(null);
    view7f0a007a = null;
    // These last five references belong to the click-only views bound at the end of the
    // constructor. Their listeners are removed here just like the others, even though no fragment
    // field was nulled for them above.
    view7f0a0431.setOnClickListener(null);
    view7f0a0431 = null;
    view7f0a042a.setOnClickListener(null);
    view7f0a042a = null;
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
    view7f0a0397.setOnClickListener(null);
    view7f0a0397 = null;
    // Every kept reference is cleared in the order it was assigned. A new click binding added to
    // the constructor needs a matching pair of lines here, or its listener and view stay attached
    // after unbind.
    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
  }
}
