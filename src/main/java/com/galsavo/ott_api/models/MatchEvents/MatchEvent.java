package com.galsavo.ott_api.models.MatchEvents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Matches.MatchTeam;
import com.galsavo.ott_api.models.PopupActions.matchPopup.models.Players;

import java.io.Serializable;
import java.util.Locale;

/**
 * One event of a match. start and end are seconds of the match video, clearTime seconds of the
 * match clock; playerData and teamData are filled on the client from the popup line-ups and the
 * match teams.
 */
public class MatchEvent implements Serializable {

    @SerializedName("index")
    @Expose
    private Integer index;

    @SerializedName("lexic_id")
    @Expose
    private Integer lexicId;

    @SerializedName("team_id")
    @Expose
    private Integer teamId;

    @SerializedName("player_id")
    @Expose
    private Integer playerId;

    @SerializedName("player")
    @Expose
    private Player player;

    @SerializedName("start")
    @Expose
    private Integer start;

    @SerializedName("end")
    @Expose
    private Integer end;

    @SerializedName("clear_time")
    @Expose
    private Integer clearTime;

    @SerializedName("like")
    @Expose
    private Boolean like;

    private Players playerData;

    private MatchTeam teamData;

    public Integer getIndex() {
        return index;
    }

    public Integer getLexicId() {
        return lexicId;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public Player getPlayer() {
        return player;
    }

    public Integer getStart() {
        return start;
    }

    public Integer getEnd() {
        return end;
    }

    /**
     * Match clock of the event as "mm:ss" (minutes may pass 59); "" when the server sent none.
     */
    public String getReversedClearTime() {
        if (clearTime == null) return "";
        return String.format(Locale.US, "%02d:%02d", clearTime / 60, clearTime % 60);
    }

    public Boolean getLike() {
        return like;
    }

    public void setLike(Boolean like) {
        this.like = like;
    }

    public Players getPlayerData() {
        return playerData;
    }

    public void setPlayerData(Players playerData) {
        this.playerData = playerData;
    }

    public MatchTeam getTeamData() {
        return teamData;
    }

    public void setTeamData(MatchTeam teamData) {
        this.teamData = teamData;
    }

    /**
     * Player of the event as the server names it.
     */
    public static class Player implements Serializable {
        @SerializedName("name_eng")
        @Expose
        private String nameEng;

        @SerializedName("name_rus")
        @Expose
        private String nameRus;

        /**
         * Localized name; null reads as "".
         */
        public String getName() {
            String name = APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ? nameRus : nameEng;
            return name == null ? "" : name;
        }
    }
}
