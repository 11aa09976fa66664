/*
 * Maps a tournament search hit from JSON through Gson and exposes it as an ItemModel. The class is
 * package-private, so code outside the Search package can handle it only as an ItemModel. The
 * title is the Russian or English name, chosen by the APIConfig language, and the subtitle is the
 * country name. Missing names read as empty strings. Favorite state is not stored: isFavorite is
 * fixed at false, and setFavorite ignores its argument.
 */
package com.galsavo.ott_api.models.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Location.Country;

class SearchTournament implements ItemModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("country")
    @Expose
    private Country country;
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
        return 1;
    }

    public String getNameEng() {
        return nameEng == null ? "" : nameEng;
    }

    public String getNameRus() {
        return nameRus == null ? "" : nameRus;
    }

    @Override
    public Integer getCountryId() {
        return country != null ? country.getId() : -1;
    }

    public Integer getGender() {
        return gender;
    }

    @Override
    public String getTitle() {
        // The match on "ru" ignores case; any other setting, such as "en", selects the English
        // name.
        return APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ?
                getNameRus() : getNameEng();
    }

    @Override
    public String getSubTitle() {
        // A missing country gives "", while a present country's getName result is returned
        // unchanged.
        return country == null ? "" : country.getName();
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

    @Override
    public void setFavorite(Boolean isFavorite) {
    }
}
