/*
 * Moxy view state for MatchVideoView: playVideo and showProgress each become a command holding its
 * argument, queued by beforeApply, run on every attached view, then dropped by afterApply under
 * the one-execution strategy. A call made while no view is attached stays queued for the next
 * view.
 */
package instat.ott.ui.fragments.matchVideoPlayerFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import tv.instat.hlsplayer.VideoClip;

/**
 * Forwards every MatchVideoView call to the attached views, and queues it for a view that
 * attaches later.
 */
public class MatchVideoView$$State extends MvpViewState<MatchVideoView> implements MatchVideoView {
  @Override
  public void playVideo(List<VideoClip> videoEpisodes) {
    PlayVideoCommand playVideoCommand = new PlayVideoCommand(videoEpisodes);
    this.viewCommands.beforeApply(playVideoCommand);

    // Without a view the clip list waits in the queue; the first view to attach plays it and
    // removes it.
    if (hasNotView()) return;

    for (MatchVideoView view : views) {
      view.playVideo(videoEpisodes);
    }

    this.viewCommands.afterApply(playVideoCommand);
  }

  @Override
  public void showProgress(Boolean visible) {
    ShowProgressCommand showProgressCommand = new ShowProgressCommand(visible);
    this.viewCommands.beforeApply(showProgressCommand);

    // Progress commands are also one-execution, so a view attached after delivery does not get the
    // last visibility back.
    if (hasNotView()) return;

    for (MatchVideoView view : views) {
      view.showProgress(visible);
    }

    this.viewCommands.afterApply(showProgressCommand);
  }

  public class PlayVideoCommand extends ViewCommand<MatchVideoView> {
    public final List<VideoClip> videoEpisodes;

    PlayVideoCommand(List<VideoClip> videoEpisodes) {
      super("playVideo", OneExecutionStateStrategy.class);
      this.videoEpisodes = videoEpisodes;
    }

    @Override
    public void apply(MatchVideoView mvpView) {
      mvpView.playVideo(videoEpisodes);
    }
  }

  public class ShowProgressCommand extends ViewCommand<MatchVideoView> {
    public final Boolean visible;

    ShowProgressCommand(Boolean visible) {
      super("showProgress", OneExecutionStateStrategy.class);
      this.visible = visible;
    }

    @Override
    public void apply(MatchVideoView mvpView) {
      mvpView.showProgress(visible);
    }
  }
}
