package instat.ott.ui.fragments.matchVideoPlayerFragment;

import com.galsavo.ott_api.API;
import com.galsavo.ott_api.models.VideoPosition.StoreVideoPositionRequest;
import com.galsavo.ott_api.request.UniversalRequestAPI;

import instat.ott.base.mvp.BasePresenter;
import instat.ott.model.MatchVideoBundle;

/**
 * Holds the bundle the player shows and stores the playback position on the server.
 */
public class MatchVideoPresenter extends BasePresenter<MatchVideoView> {

    private MatchVideoBundle matchVideoBundle;

    public MatchVideoBundle getMatchVideoBundle() {
        return matchVideoBundle;
    }

    /**
     * A bundle without a source (a match the server gave no video for) is kept but not played.
     */
    public void setMatchVideoBundle(MatchVideoBundle matchVideoBundle) {
        this.matchVideoBundle = matchVideoBundle;
        if (matchVideoBundle.getSources() == null || matchVideoBundle.getSources().getSources().isEmpty())
            return;
        getViewState().playVideo(matchVideoBundle.getEpisodes());
    }

    /**
     * position is the player's, in milliseconds; the server keeps whole seconds. Failures are
     * dropped, the next call comes 10 s later.
     */
    public void storeVideoPosition(Long position) {
        new API().storeVideoPosition(new StoreVideoPositionRequest(matchVideoBundle.getMatch(), (int) (position / 1000)),
                new UniversalRequestAPI.OnResponse() {
                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public <CR> void onComplete(CR result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
