/*
 * Reads three result lists and hands each out as a fresh list of ItemModel. Callers can add to or
 * reorder a result without touching the parsed fields, and getAll joins the three copies.
 */
package com.galsavo.ott_api.models.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the search: tournaments, teams and players found.
 */
public class SearchResponse {

    @SerializedName("tournaments")
    @Expose
    private List<SearchTournament> tournaments;

    @SerializedName("teams")
    @Expose
    private List<SearchTeam> teams;

    @SerializedName("players")
    @Expose
    private List<SearchPlayer> players;

    /**
     * Copying into a new ArrayList widens the typed list to ItemModel entries and leaves the
     * stored list unchanged. A missing key gives an empty list, never null.
     */
    public List<ItemModel> getTournaments() {
        return tournaments == null ? new ArrayList<>() : new ArrayList<>(tournaments);
    }

    public List<ItemModel> getTeams() {
        return teams == null ? new ArrayList<>() : new ArrayList<>(teams);
    }

    public List<ItemModel> getPlayers() {
        return players == null ? new ArrayList<>() : new ArrayList<>(players);
    }

    /**
     * Tournaments, then teams, then players.
     */
    public List<ItemModel> getAll() {
        // Built from copies, so two tournaments, no teams and three players give five items and
        // leave all three fields untouched.
        List<ItemModel> all = new ArrayList<>(getTournaments());
        all.addAll(getTeams());
        all.addAll(getPlayers());
        return all;
    }
}
