/*
 * Gives one lexic id per video kind of the popup: full game, ball in play, highlights and goals.
 * Each is a boxed Integer, null when its key is absent from the reply.
 */
package com.galsavo.ott_api.models.PopupActions.matchPopup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Lexic ids of the video kinds of the match popup.
 */
public class PopupLexics implements Serializable {

    @SerializedName("full_game")
    @Expose
    private Integer fullGame;

    @SerializedName("ball_in_play")
    @Expose
    private Integer ballInPlay;

    @SerializedName("highlights")
    @Expose
    private Integer highlights;

    @SerializedName("goals")
    @Expose
    private Integer goals;

    /**
     * Full game has a lexic here but no VideoDuration in MatchPopupData, unlike the other three
     * kinds.
     */
    public Integer getFullGame() {
        return fullGame;
    }

    public Integer getBallInPlay() {
        return ballInPlay;
    }

    public Integer getHighlights() {
        return highlights;
    }

    public Integer getGoals() {
        return goals;
    }
}
