/*
 * Commands for the video player screen, the clips to play and the progress state, each delivered
 * once and not replayed to a later view.
 */
package instat.ott.ui.fragments.matchVideoPlayerFragment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import tv.instat.hlsplayer.VideoClip;

@OneExecution
public interface MatchVideoView extends MvpView {
    void playVideo(List<VideoClip> videoEpisodes);

    void showProgress(Boolean visible);
}
