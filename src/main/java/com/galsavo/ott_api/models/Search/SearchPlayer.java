/*
 * Maps a player search hit from JSON through Gson and exposes it as an ItemModel. The title joins
 * first and last name, and the subtitle uses the nested team's name; both pick Russian or English
 * by whether the APIConfig language is "ru". Null name parts become empty strings. Favorites are
 * not tracked: the flag is fixed at false, and setting it does nothing.
 */
package com.galsavo.ott_api.models.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Location.Country;

public class SearchPlayer implements ItemModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("country")
    @Expose
    private Country country;
    @SerializedName("firstname_eng")
    @Expose
    private String firstNameEng;
    @SerializedName("lastname_eng")
    @Expose
    private String lastNameEng;
    @SerializedName("firstname_rus")
    @Expose
    private String firstNameRus;
    @SerializedName("lastname_rus")
    @Expose
    private String lastNameRus;
    @SerializedName("sport")
    @Expose
    private Integer sport;
    @SerializedName("team")
    @Expose
    private SearchTeam team;
    @SerializedName("gender")
    @Expose
    private Integer gender;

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
        // Type code 3; SearchTeam returns 2 and both tournament classes return 1.
        return 3;
    }

    public String getFirstNameEng() {
        return firstNameEng == null ? "" : firstNameEng;
    }

    public String getLastNameEng() {
        return lastNameEng == null ? "" : lastNameEng;
    }

    public String getFirstNameRus() {
        return firstNameRus == null ? "" : firstNameRus;
    }

    public String getLastNameRus() {
        return lastNameRus == null ? "" : lastNameRus;
    }

    public SearchTeam getTeam() {
        return team;
    }

    public Integer getGender() {
        return gender;
    }

    @Override
    public String getTitle() {
        // The parts are always joined with one space, even when one is missing: lastname_eng
        // "Smith" alone gives " Smith", and no names at all give " ".
        return APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ?
                getFirstNameRus() + " " + getLastNameRus() : getFirstNameEng() + " " + getLastNameEng();

    }

    @Override
    public String getSubTitle() {
        // A missing team yields "". A team whose name is null in the chosen language also yields
        // "", because the getters in SearchTeam map null to "".
        return APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ?
                (team != null ? team.getNameRus() : "") : (team != null ? team.getNameEng() : "");
    }

    @Override
    public Integer getCountryId() {
        // Returns -1 when the JSON has no country object.
        return country != null ? country.getId() : -1;
    }

    @Override
    public Boolean isPlayer() {
        return true;
    }

    @Override
    public Boolean isTeam() {
        return false;
    }

    @Override
    public Boolean isTournament() {
        return false;
    }

    @Override
    public Boolean isFavorite() {
        return false;
    }

    @Override
    public void setFavorite(Boolean isFavorite) {
    }
}
