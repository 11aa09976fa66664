package com.galsavo.ott_api.models.Subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Five independent SubFull slots, each read from its own JSON key. Any of them is null when its
 * key is absent.
 */
@Deprecated
public class Year {

    @SerializedName("all")
    @Expose
    private SubFull all;
    @SerializedName("team1")
    @Expose
    private SubFull team1;
    @SerializedName("team2")
    @Expose
    private SubFull team2;
    /**
     * "team_home" and "team_away" are kept separately from "team1" and "team2". No getter maps one
     * pair onto the other.
     */
    @SerializedName("team_home")
    @Expose
    private SubFull teamHome;
    @SerializedName("team_away")
    @Expose
    private SubFull teamAway;

    /**
     * 
     * @return
     *     The all
     */
    public SubFull getAll() {
        return all;
    }

    /**
     * 
     * @param all
     *     The all
     */
    public void setAll(SubFull all) {
        this.all = all;
    }

    /**
     * 
     * @return
     *     The team1
     */
    public SubFull getTeam1() {
        return team1;
    }

    /**
     * 
     * @param team1
     *     The team1
     */
    public void setTeam1(SubFull team1) {
        this.team1 = team1;
    }

    /**
     * 
     * @return
     *     The team2
     */
    public SubFull getTeam2() {
        return team2;
    }

    /**
     * 
     * @param team2
     *     The team2
     */
    public void setTeam2(SubFull team2) {
        this.team2 = team2;
    }

    /**
     * 
     * @return
     *     The teamHome
     */
    public SubFull getTeamHome() {
        return teamHome;
    }

    /**
     * 
     * @param teamHome
     *     The team_home
     */
    public void setTeamHome(SubFull teamHome) {
        this.teamHome = teamHome;
    }

    /**
     * 
     * @return
     *     The teamAway
     */
    public SubFull getTeamAway() {
        return teamAway;
    }

    /**
     * 
     * @param teamAway
     *     The team_away
     */
    public void setTeamAway(SubFull teamAway) {
        this.teamAway = teamAway;
    }

}
