/*
 * Shows a row of seven buttons for picking which video of a match to play: full game, ball in
 * play, highlights, goals, live now, live from the beginning and resume from pause. bindView
 * decides visibility from a MatchInfoBundle, updateActions writes localized labels with durations
 * from the match popup data, and setContinueAvailable and setFullVideoDuration refresh single
 * labels afterwards. Every click first posts MessageMatchUnselectVideoEpisodes on the default
 * EventBus, then marks the button selected if selection is enabled, then calls the matching
 * VideoSelectorListener method, so a listener must be set before the user can click. matchPopup,
 * cached by updateActions, is what lets setFullVideoDuration relabel the full-game button later.
 */
package instat.ott.customView;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galsavo.ott_api.models.PopupActions.matchPopup.MatchPopupItem;
import com.galsavo.ott_api.models.PopupActions.matchPopup.models.PopupLexics;

import instat.ott.R;
import instat.ott.common.Lexics;
import instat.ott.common.TimeHelper;
import instat.ott.eventBusMessage.MessageMatchUnselectVideoEpisodes;
import instat.ott.model.Constants;
import instat.ott.model.MatchInfoBundle;

import org.greenrobot.eventbus.EventBus;

public class MatchVideoSelector extends LinearLayout {

    private Button btnVideoFullMatch;
    private Button btnVideoClearMatch;
    private Button btnVideoOverviewMatch;
    private Button btnVideoGoalsMatch;
    private Button btnVideoNow;
    private Button btnVideoBegining;
    private Button btnVideoFromPause;

    /**
     * When false, clicks still post the unselect message and call the listener but leave the
     * button unselected.
     */
    private Boolean isSelectable = false;
    /**
     * Stored even for live matches so the value set last is the one the resume label shows.
     */
    private Integer pausedPosition = 0;
    /**
     * Assigned in bindView; while true, setContinueAvailable stores the position but leaves the
     * resume button's visibility and text untouched.
     */
    private Boolean isLive = false;
    /**
     * Stays null until updateActions receives a bundle with popup data; setFullVideoDuration does
     * nothing to the button while it is null.
     */
    MatchPopupItem matchPopup = null;
    private VideoSelectorListener listener;

    public MatchVideoSelector(Context context) {
        super(context);
        init(context, null);
    }

    public MatchVideoSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MatchVideoSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Buttons are only switched to VISIBLE or GONE in the cases below; any other button keeps
     * whatever visibility the layout or an earlier bind gave it.
     */
    public void bindView(MatchInfoBundle bundle) {

        // check if no content
        if (bundle.getVideoContent() == null || bundle.getVideoContent().size() == 0) {
            // Hiding the whole view does not return early, so the buttons below are still
            // configured and will be correct if the view is shown again.
            this.setVisibility(GONE);
        }

        // the resume button is shown when there is a paused position and its text updated with it
        setContinueAvailable(bundle.getPausedPosition());

        // full video is shown when the match is finished and has video content
        if (bundle.getMatch().getStreamType() == Constants.streamFinished &&
                (bundle.getMatch().isHasVideo() || bundle.getMatch().isStorage())) {
            btnVideoFullMatch.setVisibility(VISIBLE);
        }

        // hide some actions if the match is live
        isLive = bundle.getMatch().isLive();
        if (isLive) {
            btnVideoNow.setVisibility(GONE);
            btnVideoBegining.setVisibility(GONE);
            btnVideoFromPause.setVisibility(GONE);
        }
    }

    public void setIsSelectable(Boolean isSelectable) {
        this.isSelectable = isSelectable;
    }

    public void setContinueAvailable(Integer pausedPosition) {
        this.pausedPosition = pausedPosition;
        if (isLive) return;
        // A null or zero position hides the button; any positive position shows it.
        btnVideoFromPause.setVisibility(pausedPosition != null && pausedPosition > 0 ? VISIBLE : GONE);
        // The label is rewritten even when the button was just hidden; the two &#160; entities
        // become non-breaking spaces between the text and the formatted time after Html.fromHtml.
        btnVideoFromPause.setText(Html.fromHtml(Lexics.getInstance().get(15118) + "&#160;&#160; " + TimeHelper.microsForTime(this.pausedPosition)));
    }

    public void updateActions(MatchInfoBundle bundle) {
        // Without popup data nothing changes, and the previously cached matchPopup is kept.
        if (bundle.getMatchPopup() == null) return;
        matchPopup = bundle.getMatchPopup();
        PopupLexics lexicsPopup = matchPopup.getData().getPopupLexics();
        String txtVideoFullMatch = "<b>" + Lexics.getInstance().get(lexicsPopup.getFullGame()) + "</b>";
        // -1 marks an unknown start or end; only when both are known is the length appended, e.g.
        // start 120 and end 5520 give secondForTime(5400).
        if (bundle.getMatch().getStartVideoSecond() != -1 && bundle.getMatch().getEndVideoSecond() != -1) {
            txtVideoFullMatch = txtVideoFullMatch + "&#160;&#160; " +
                    TimeHelper.secondForTime(bundle.getMatch().getEndVideoSecond() - bundle.getMatch().getStartVideoSecond());
        }
        btnVideoFullMatch.setText(Html.fromHtml(txtVideoFullMatch));

        String txtVideoClearMatch = "<b>" + Lexics.getInstance().get(lexicsPopup.getBallInPlay()) + "</b>";
        // The ball-in-play, highlights and goals buttons follow the same rule: shown only when
        // their duration exists, with the label set whether or not they are shown.
        if (matchPopup.getData().getBallInPlay() != null && matchPopup.getData().getBallInPlay().getDur() != null) {
            txtVideoClearMatch = txtVideoClearMatch + "&#160;&#160; " + TimeHelper.secondForTime(matchPopup.getData().getBallInPlay().getDur());
            btnVideoClearMatch.setVisibility(VISIBLE);
        } else {
            btnVideoClearMatch.setVisibility(GONE);
        }
        btnVideoClearMatch.setText(Html.fromHtml(txtVideoClearMatch));

        String txtVideoOverviewMatch = "<b>" + Lexics.getInstance().get(lexicsPopup.getHighlights()) + "</b>";
        if (matchPopup.getData().getHighlights() != null && matchPopup.getData().getHighlights().getDur() != null) {
            txtVideoOverviewMatch = txtVideoOverviewMatch + "&#160;&#160; " + TimeHelper.secondForTime(matchPopup.getData().getHighlights().getDur());
            btnVideoOverviewMatch.setVisibility(VISIBLE);
        } else {
            btnVideoOverviewMatch.setVisibility(GONE);
        }
        btnVideoOverviewMatch.setText(Html.fromHtml(txtVideoOverviewMatch));

        String txtVideoGoalMatch = "<b>" + Lexics.getInstance().get(lexicsPopup.getGoals()) + "</b>";
        if (matchPopup.getData().getGoals() != null && matchPopup.getData().getGoals().getDur() != null) {
            txtVideoGoalMatch = txtVideoGoalMatch + "&#160;&#160; " + TimeHelper.secondForTime(matchPopup.getData().getGoals().getDur());
            btnVideoGoalsMatch.setVisibility(VISIBLE);
        } else {
            btnVideoGoalsMatch.setVisibility(GONE);
        }
        btnVideoGoalsMatch.setText(Html.fromHtml(txtVideoGoalMatch));
    }

    /**
     * All buttons are cleared first, so an unrecognized type leaves none selected; type must not
     * be null because equals is called on it.
     */
    public void setSelectedByType(String type) {
        unSelectAll();

        if (type.equals("TYPE_FULL")) btnVideoFullMatch.setSelected(true);
        if (type.equals("TYPE_CLEAR")) btnVideoClearMatch.setSelected(true);
        if (type.equals("TYPE_OVERVIEW")) btnVideoOverviewMatch.setSelected(true);
        if (type.equals("TYPE_GOALS")) btnVideoGoalsMatch.setSelected(true);
        if (type.equals("TYPE_LIVE")) btnVideoNow.setSelected(true);
        if (type.equals("TYPE_LIVE_RESUME")) btnVideoFromPause.setSelected(true);
        if (type.equals("TYPE_LIVE_START")) btnVideoBegining.setSelected(true);
    }

    public void setListener(VideoSelectorListener listener) {
        this.listener = listener;
    }

    public VideoSelectorListener getListener() {
        return listener;
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout as children, which is what lets the
        // findViewById calls below find the buttons.
        inflate(context, R.layout.view_match_video_selector, this);

        btnVideoFullMatch = findViewById(R.id.btnVideoFullMatch);
        btnVideoClearMatch = findViewById(R.id.btnVideoClearMatch);
        btnVideoOverviewMatch = findViewById(R.id.btnVideoOverviewMatch);
        btnVideoGoalsMatch = findViewById(R.id.btnVideoGoalsMatch);
        btnVideoNow = findViewById(R.id.btnVideoNow);
        btnVideoBegining = findViewById(R.id.btnVideoBegining);
        btnVideoFromPause = findViewById(R.id.btnVideoFromPause);
        Lexics.getInstance().bindView(btnVideoFullMatch.getRootView());
        initAction(context);
    }

    private void initAction(Context context) {
        // The message is posted before this button is selected, so whatever it unselects is done
        // before the new selection is set.
        btnVideoFullMatch.setOnClickListener(view -> {
            EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
            if (isSelectable)
                btnVideoFullMatch.setSelected(true);
            listener.onVideoFullMatch();
        });

        btnVideoClearMatch.setOnClickListener(view -> {
            EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
            if (isSelectable)
                btnVideoClearMatch.setSelected(true);
            listener.onVideoClearMatch();
        });

        btnVideoOverviewMatch.setOnClickListener(view -> {
            EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
            if (isSelectable)
                btnVideoOverviewMatch.setSelected(true);
            listener.onVideoOverviewMatch();
        });

        btnVideoGoalsMatch.setOnClickListener(view -> {
            EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
            if (isSelectable)
                btnVideoGoalsMatch.setSelected(true);
            listener.onVideoGoalsMatch();
        });

        btnVideoNow.setOnClickListener(view -> {
            EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
            if (isSelectable)
                btnVideoNow.setSelected(true);
            listener.onVideoLiveNow();
        });

        btnVideoBegining.setOnClickListener(view -> {
            EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
            if (isSelectable)
                btnVideoBegining.setSelected(true);
            listener.onVideoLiveBegining();
        });

        btnVideoFromPause.setOnClickListener(view -> {
            EventBus.getDefault().post(new MessageMatchUnselectVideoEpisodes());
            if (isSelectable)
                btnVideoFromPause.setSelected(true);
            listener.onVideoLiveFromPause();
        });
    }

    public interface VideoSelectorListener {
        void onVideoFullMatch();

        void onVideoClearMatch();

        void onVideoOverviewMatch();

        void onVideoGoalsMatch();

        void onVideoLiveNow();

        void onVideoLiveBegining();

        void onVideoLiveFromPause();
    }

    /**
     * Only clears selection; visibility and labels are left as they were.
     */
    public void unSelectAll() {
        btnVideoFullMatch.setSelected(false);
        btnVideoClearMatch.setSelected(false);
        btnVideoOverviewMatch.setSelected(false);
        btnVideoGoalsMatch.setSelected(false);
        btnVideoNow.setSelected(false);
        btnVideoBegining.setSelected(false);
        btnVideoFromPause.setSelected(false);
    }

    /**
     * The long duration is cast to int before formatting, so only its low 32 bits reach
     * TimeHelper.microsForTime.
     */
    public void setFullVideoDuration(long duration) {
        if (matchPopup == null) {
            String txtVideoFullMatch = "<b>" + Lexics.getInstance().get(13028) + "</b>";
            return;
        }

        PopupLexics lexicsPopup = matchPopup.getData().getPopupLexics();
        String txtVideoFullMatch = "<b>" + Lexics.getInstance().get(lexicsPopup.getFullGame()) + "</b>";
        txtVideoFullMatch = txtVideoFullMatch + "&#160;&#160; " + TimeHelper.microsForTime((int) duration);
        btnVideoFullMatch.setText(Html.fromHtml(txtVideoFullMatch));
    }
}
