/*
 * Models a team profile used as a search result entry through ItemModel. It is filled either from
 * JSON or from a MatchTeam plus a sport id. The title and the tournament subtitle choose Russian
 * or English text from the configured language, reading null names as "". A team always reports
 * itself as a team, never as a player or tournament.
 */
package com.galsavo.ott_api.models.ProfileTeam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Location.Country;
import com.galsavo.ott_api.models.Matches.MatchTeam;
import com.galsavo.ott_api.models.Search.ItemModel;

public class ProfileTeam implements ItemModel {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Not annotated for Gson; it is set by the constructor or by setSport.
     */
    private Integer sport;
    @SerializedName("c_country")
    @Expose
    private Integer countryId;
    @SerializedName("name_eng")
    @Expose
    private String nameEng;
    @SerializedName("name_rus")
    @Expose
    private String nameRus;
    @SerializedName("short_name_eng")
    @Expose
    private String shortNameEng;
    @SerializedName("short_name_rus")
    @Expose
    private String shortNameRus;
    @SerializedName("is_favorite")
    @Expose
    private Boolean isFavorite;
    @SerializedName("country")
    @Expose
    private Country country;

    @SerializedName("tournament")
    @Expose
    private Tournament tournament;

    private String getNameEng() {
        return (nameEng==null)?"":nameEng;
    }

    private String getNameRus() {
        return (nameRus==null)?"":nameRus;
    }
    private String getShortNameEng() {
        return (shortNameEng==null)?"":shortNameEng;
    }
    private String getShortNameRus() {
        return (shortNameRus==null)?"":shortNameRus;
    }

    public Tournament getTournament() {
        return tournament;
    }

    @Override
    public Integer getId() {
        return id;
    }


    @Override
    public Integer getSport() {
        return sport;
    }

    @Override
    public Integer getType() {
        // Constant kind code for teams; ProfilePlayer returns 3 from the same method.
        return 2;
    }

    public void setSport(Integer id) {
        this.sport = id;
    }

    /**
     * Copies the single MatchTeam name into both language fields, so getTitle returns the same
     * text whatever the language. Country, tournament and the favourite flag stay null.
     */
    public ProfileTeam(final MatchTeam team, final Integer sport) {
        this.id = team.getId();
        this.nameEng =  team.getName();
        this.nameRus =  team.getName();
        this.sport = sport;
    }


    @Override
    public String getTitle() {
        return (APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ? getNameRus() :
                getNameEng());
    }

    @Override
    public String getSubTitle() {
        // Gives "" when there is no tournament. Otherwise it gives the tournament's localized
        // name, which is itself "" when missing.
        return (tournament == null) ? "" : tournament.getName();
    }

    @Override
    public Integer getCountryId() {
        // Reads the id from the nested country object, not from countryId, and returns -1 when
        // there is no country.
        return (country == null ? -1 : country.getId());
    }

    @Override
    public Boolean isPlayer() {
        return false;
    }

    @Override
    public Boolean isTeam() {
        return true;
    }

    @Override
    public Boolean isTournament() {
        return false;
    }

    @Override
    public Boolean isFavorite() {
        // Null for teams built by the constructor until setFavorite is called.
        return isFavorite;
    }

    @Override
    public void setFavorite(final Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    private class Tournament {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name_eng")
        @Expose
        private String nameEng;
        @SerializedName("name_rus")
        @Expose
        private String nameRus;

        private String getNameEng() {
            return (nameEng==null)?"":nameEng;
        }

        private String getNameRus() {
            return (nameRus==null)?"":nameRus;
        }

        /**
         * Uses the same language test as getTitle: "ru" in any letter case picks the Russian name.
         */
        private String getName() {
            return (APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ? getNameRus() :
                    getNameEng());
        }
    }


}
