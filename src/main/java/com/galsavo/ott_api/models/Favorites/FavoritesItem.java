package com.galsavo.ott_api.models.Favorites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Search.ItemModel;

import java.io.Serializable;

/**
 * One favorite of the user. type is 1 for a tournament, 2 for a team and 3 for a player; for a
 * player teamId is the player's team. info is null when the item cannot be opened.
 */
public class FavoritesItem implements Serializable, ItemModel {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("sport")
    @Expose
    private Integer sport;

    @SerializedName("team_id")
    @Expose
    private Integer teamId;

    @SerializedName("name_eng")
    @Expose
    private String nameEng;

    @SerializedName("name_rus")
    @Expose
    private String nameRus;

    @SerializedName("sub_name_eng")
    @Expose
    private String subNameEng;

    @SerializedName("sub_name_rus")
    @Expose
    private String subNameRus;

    @SerializedName("country_id")
    @Expose
    private Integer countryId;

    @SerializedName("info")
    @Expose
    private Info info;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public Integer getSport() {
        return sport;
    }

    public Integer getTeamId() {
        return teamId;
    }

    @Override
    public Integer getCountryId() {
        return countryId;
    }

    public Info getInfo() {
        return info;
    }

    private static boolean isRu() {
        return APIConfig.getInstance().getLanguage().toLowerCase().equals("ru");
    }

    /**
     * Localized name; null reads as "".
     */
    @Override
    public String getTitle() {
        String title = isRu() ? nameRus : nameEng;
        return title == null ? "" : title;
    }

    /**
     * Localized second line (country or team); null reads as "".
     */
    @Override
    public String getSubTitle() {
        String subTitle = isRu() ? subNameRus : subNameEng;
        return subTitle == null ? "" : subTitle;
    }

    @Override
    public Boolean isPlayer() {
        return Integer.valueOf(3).equals(type);
    }

    @Override
    public Boolean isTeam() {
        return Integer.valueOf(2).equals(type);
    }

    @Override
    public Boolean isTournament() {
        return Integer.valueOf(1).equals(type);
    }

    /**
     * Every item of the favorites list is a favorite.
     */
    @Override
    public Boolean isFavorite() {
        return true;
    }

    /**
     * Ignored: removing a favorite goes through UpdateFavoriteRequest.
     */
    @Override
    public void setFavorite(Boolean isFavorite) {
    }

    /**
     * Profile data of the favorite.
     */
    public static class Info implements Serializable {
        @SerializedName("id")
        @Expose
        private Integer id;

        @SerializedName("name_eng")
        @Expose
        private String nameEng;

        @SerializedName("name_rus")
        @Expose
        private String nameRus;
    }
}
