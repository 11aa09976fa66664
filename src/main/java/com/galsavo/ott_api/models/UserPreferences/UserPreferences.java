/*
 * Copies a Tournament's sport and id when it is built, so later changes to the tournament do not
 * reach it. Gson writes and reads them as sport and tournament_id. There is no no-argument
 * constructor, so Gson builds parsed instances without running this one.
 */
package com.galsavo.ott_api.models.UserPreferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.models.Tournaments.Tournament;

/**
 * One preferred tournament of the user, read by get_user_preferences and sent back in _p_data.
 */
public class UserPreferences {

    @SerializedName("sport")
    @Expose
    private Integer sport;

    @SerializedName("tournament_id")
    @Expose
    private Integer tournamentId;

    /**
     * tournament must not be null, because its getters are called directly.
     */
    public UserPreferences(Tournament tournament) {
        this.sport = tournament.getSport();
        this.tournamentId = tournament.getId();
    }

    public Integer getSport() {
        return sport;
    }

    public Integer getTournamentId() {
        return tournamentId;
    }
}
