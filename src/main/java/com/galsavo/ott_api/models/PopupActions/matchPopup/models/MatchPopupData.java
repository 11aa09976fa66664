/*
 * Holds the match popup as Gson reads it: the state and both scores as strings, one line-up list
 * per team, the lexic ids, and three video kinds, each a VideoDuration. Getters return the fields
 * directly, except the two line-up getters, which replace a missing list with an empty one and
 * keep it.
 */
package com.galsavo.ott_api.models.PopupActions.matchPopup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Content of the match popup: line-ups, score and video kinds.
 */
public class MatchPopupData implements Serializable {

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("score1")
    @Expose
    private String score1;

    @SerializedName("score2")
    @Expose
    private String score2;

    @SerializedName("players1")
    @Expose
    private List<Players> players1;

    @SerializedName("players2")
    @Expose
    private List<Players> players2;

    @SerializedName("popup_lexics")
    @Expose
    private PopupLexics popupLexics;

    @SerializedName("ball_in_play")
    @Expose
    private VideoDuration ballInPlay;

    @SerializedName("highlights")
    @Expose
    private VideoDuration highlights;

    @SerializedName("goals")
    @Expose
    private VideoDuration goals;

    public String getState() {
        return state;
    }

    /**
     * The scores stay strings as sent, so any arithmetic on them needs parsing first.
     */
    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    /**
     * Never null: a missing line-up reads as an empty list.
     */
    public List<Players> getPlayers1() {
        if (players1 == null) players1 = new ArrayList<>();
        return players1;
    }

    /**
     * Same rule as getPlayers1: a missing second line-up is replaced by an empty list stored in
     * the field, so later calls return that same list.
     */
    public List<Players> getPlayers2() {
        if (players2 == null) players2 = new ArrayList<>();
        return players2;
    }

    public PopupLexics getPopupLexics() {
        return popupLexics;
    }

    public VideoDuration getBallInPlay() {
        return ballInPlay;
    }

    public VideoDuration getHighlights() {
        return highlights;
    }

    public VideoDuration getGoals() {
        return goals;
    }
}
