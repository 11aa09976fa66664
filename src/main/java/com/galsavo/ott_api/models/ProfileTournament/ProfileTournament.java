/*
 * Maps a tournament record from JSON through Gson and presents it as an ItemModel, so it can be
 * listed beside search results. Titles are chosen at call time from the language held by the
 * APIConfig singleton, and missing names read as empty strings. Unlike the search item classes, it
 * keeps a favorite flag that setFavorite changes. Its sport field has no @Expose tag, so a Gson
 * instance that filters on @Expose leaves it for setSport to fill.
 */
package com.galsavo.ott_api.models.ProfileTournament;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Location.Country;
import com.galsavo.ott_api.models.Search.ItemModel;

public class ProfileTournament implements ItemModel {

    @SerializedName("country")
    @Expose
    private Country country;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name_rus")
    @Expose
    private String nameRus;
    @SerializedName("short_name_rus")
    @Expose
    private String shortNameRus;
    @SerializedName("name_eng")
    @Expose
    private String nameEng;
    @SerializedName("short_name_eng")
    @Expose
    private String shortNameEng;

    @SerializedName("is_favorite")
    @Expose
    private Boolean isFavorite;

    @SerializedName("c_country")
    @Expose
    private Integer countryId;

    private Integer sport;

    private String getNameEng() {
        return nameEng == null ? "" : nameEng;
    }

    private String getNameRus() {
        return nameRus == null ? "" : nameRus;
    }

    private String getShortNameEng() {
        return shortNameEng == null ? "" : shortNameEng;
    }

    private String getShortNameRus() {
        return shortNameRus == null ? "" : shortNameRus;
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
        // Returns type code 1, the same value SearchTournament returns.
        return 1;
    }

    public void setSport(int sportId) {
        this.sport = sportId;
    }

    @Override
    public String getTitle() {
        // The match on "ru" ignores case, so "RU" also picks the Russian name; any other language,
        // such as "en", picks the English one.
        return APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ?
                getNameRus() : getNameEng();

    }

    @Override
    public String getSubTitle() {
        return country == null ? "" : country.getName();
    }

    @Override
    public Integer getCountryId() {
        // Reads the id of the nested country object, not the countryId field; returns -1 when
        // country is absent.
        return country != null ? country.getId() : -1;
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

    /**
     * Can return null, because the boxed field stays null if the JSON lacks is_favorite and
     * setFavorite was never called.
     */
    public Boolean isFavorite() { return isFavorite; }

    @Override
    public void setFavorite(Boolean isFavorite) { this.isFavorite = isFavorite; }

}
