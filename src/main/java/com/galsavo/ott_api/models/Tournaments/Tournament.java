/*
 * Maps one tournament record from Gson-parsed JSON and adapts it to ItemModel, so it can sit in
 * the same lists as other item kinds. The isPlayer, isTeam and isTournament flags always identify
 * it as a tournament, getType always returns 1, and isFavorite always returns false. Title and
 * subtitle are resolved on every call from the APIConfig language: "ru" in any letter case picks
 * the Russian name, and any other value picks the English one. Missing names come back as "", and
 * a missing country id comes back as -1, so callers never get null from those getters.
 */
package com.galsavo.ott_api.models.Tournaments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Search.ItemModel;

public class Tournament implements ItemModel {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name_eng")
    @Expose
    private String nameEng;

    @SerializedName("name_rus")
    @Expose
    private String nameRus;

    @SerializedName("sport")
    @Expose
    private Integer sport;

    @SerializedName("gender")
    @Expose
    private Integer gender;

    @SerializedName("tournament_type")
    @Expose
    private Integer tournamentType;

    @SerializedName("country")
    @Expose
    private TournamentCountry country;

    private Boolean isChecked = false;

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
        // Fixed at 1 for every tournament, whatever value was parsed into tournamentType.
        return 1;
    }

    @Override
    public void setFavorite(Boolean newStatus) {/* STUB */}

    public String getNameEng() {
        return (nameEng == null) ? "" : nameEng;
    }

    public String getNameRus() {
        return (nameRus == null) ? "" : nameRus;
    }

    public Integer getTournamentType() {
        return tournamentType;
    }

    public Integer getGender() {
        return gender;
    }

    @Override
    public String getTitle() {
        // The language is read again on each call, so changing it in APIConfig changes later
        // titles without parsing again; for example "RU" lowercases to "ru" and gives
        // getNameRus(). getLanguage() must not return null, or this line throws a
        // NullPointerException.
        return APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ? getNameRus() : getNameEng();
    }

    @Override
    public String getSubTitle() {
        // Gives "" when either the country object or its localized name is absent, so list rows
        // never receive null.
        return (getCountry() != null && getCountry().getName() != null)
                ? getCountry().getName() : "";
    }

    @Override
    public Integer getCountryId() {
        // Uses -1 when there is no country or the country has no id.
        return (getCountry() != null && getCountry().getId()!= null)
                ? getCountry().getId() : -1;
    }

    public TournamentCountry getCountry() {
        return country;
    }

    @Override
    public Boolean isPlayer() {
        return false;
    }

    @Override
    public Boolean isTeam() {
        return false;
    }

    @Override
    public Boolean isTournament() {
        return true;
    }

    @Override
    public Boolean isFavorite() {
        return false;
    }

    public Boolean isChecked() {return  isChecked;}

    public void setChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }

    public Boolean isEmptyView() {
        // A null id is how placeholder "empty view" entries are told apart from parsed
        // tournaments.
        return (id == null); //emptyView has null id
    }

    public class TournamentCountry {

        @SerializedName("id")
        @Expose
        private Integer id;

        @SerializedName("name_eng")
        @Expose
        private String nameEng;

        @SerializedName("name_rus")
        private String nameRus;

        public Integer getId() {
            return id;
        }

        public String getNameEng() {
            return (nameEng == null) ? "" : nameEng;
        }

        public String getNameRus() {
            return (nameRus == null) ? "" : nameRus;
        }

        public String getName() {
            // Uses the same language rule as Tournament.getTitle: "ru" in any case gives the
            // Russian name, and anything else gives the English one.
            return APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ? getNameRus() :
                    getNameEng();
        }
    }
}
