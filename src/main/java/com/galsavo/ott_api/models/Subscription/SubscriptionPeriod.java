/*
 * Gson reads one JSON object into five SubscriptionItem fields under the keys all, team1, team2,
 * team_home and team_away, and the getters return them unchanged. A key missing from the reply
 * leaves its field null, so callers check each offer before using it.
 */
package com.galsavo.ott_api.models.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Offers of one period (month or year): the whole tournament or one team.
 */
public class SubscriptionPeriod implements Serializable {

    @SerializedName("all")
    @Expose
    private SubscriptionItem all;

    @SerializedName("team1")
    @Expose
    private SubscriptionItem team1;

    @SerializedName("team2")
    @Expose
    private SubscriptionItem team2;

    /**
     * team_home and team_away are separate keys from team1 and team2, and each is filled only when
     * the reply carries that key.
     */
    @SerializedName("team_home")
    @Expose
    private SubscriptionItem teamHome;

    @SerializedName("team_away")
    @Expose
    private SubscriptionItem teamAway;

    public SubscriptionItem getAll() {
        return all;
    }

    public SubscriptionItem getTeam1() {
        return team1;
    }

    public SubscriptionItem getTeam2() {
        return team2;
    }

    public SubscriptionItem getTeamHome() {
        return teamHome;
    }

    public SubscriptionItem getTeamAway() {
        return teamAway;
    }
}
