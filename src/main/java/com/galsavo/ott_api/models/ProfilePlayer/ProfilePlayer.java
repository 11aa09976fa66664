/*
 * Models a player profile that serves as a search result entry through ItemModel and is filled
 * from JSON. Name getters turn null into "", so the title built from first and last names never
 * contains "null". The title, the subtitle and the club name all choose Russian or English text
 * from the configured language. A player always reports itself as a player, never as a team or
 * tournament.
 */
package com.galsavo.ott_api.models.ProfilePlayer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;
import com.galsavo.ott_api.models.Location.Country;
import com.galsavo.ott_api.models.Search.ItemModel;

public class ProfilePlayer implements ItemModel {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Carries no Gson annotations and is supplied through setSport.
     */
    private Integer sport;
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
    @SerializedName("height")
    @Expose
    private Integer height;
    @SerializedName("weight")
    @Expose
    private Integer weight;
    @SerializedName("is_gk")
    @Expose
    private Boolean isGk;
    @SerializedName("c_gender")
    @Expose
    private Integer gender;
    @SerializedName("nickname_eng")
    @Expose
    private String nicknameEng;
    @SerializedName("nickname_rus")
    @Expose
    private String nicknameRus;
    @SerializedName("is_favorite")
    @Expose
    private Boolean isFavorite;
    @SerializedName("country")
    @Expose
    private Country country;
    @SerializedName("club_team")
    @Expose
    private Team team;

    public Team getTeam() {
        return team;
    }

    public String getFirstNameEng() {
        return (firstNameEng == null) ? "" : firstNameEng;
    }

    public String getLastNameEng() {
        return (lastNameEng == null) ? "" : lastNameEng;
    }

    public String getFirstNameRus() {
        return (firstNameRus == null) ? "" : firstNameRus;
    }

    public String getLastNameRus() {
        return (lastNameRus == null) ? "" : lastNameRus;
    }

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public String getTitle() {
        // With language "ru", first name "A" and last name "B" give "A B". When both names are
        // missing the result is a single space.
        return (APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ? getFirstNameRus() + " " + getLastNameRus() :
                getFirstNameEng() + " " + getLastNameEng());
    }

    @Override
    public String getSubTitle() {
        // Yields "" when there is no club team or when its localized name is empty.
        return (team != null && !team.getName().isEmpty() ? team.getName() : "");
    }

    @Override
    public Integer getCountryId() {
        // Returns -1 as the id when no country was read.
        return (country != null ? country.getId() : -1);
    }

    /**
     * Example: height 180 gives "180 cm, ", while null or 0 gives "". The trailing comma lets it
     * sit in front of the weight text.
     */
    private String getTextHeight() {
        return (height != null && height != 0 ? height + " cm, " : "");
    }

    private String getTextWeight() {
        return (weight != null && weight != 0 ? weight + " kg" : "");
    }

    @Override
    public Integer getSport() {
        return sport;
    }

    @Override
    public Integer getType() {
        // Constant kind code for players; ProfileTeam returns 2 from the same method.
        return 3;
    }

    public void setSport(int sport) {
        this.sport = sport;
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
        // May return null when the JSON had no is_favorite and setFavorite was never called.
        return isFavorite;
    }

    @Override
    public void setFavorite(final Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }


    /**
     * Inner class holding the club team. Its name getters are private, but the enclosing class can
     * still reach them, which getSubTitle relies on.
     */
    public class Team {
        @SerializedName("id")
        @Expose
        private int id;

        public int getId() {
            return id;
        }

        @SerializedName("name_eng")
        @Expose
        private String nameEng;

        private String getNameEng() {
            return (nameEng == null) ? "" : nameEng;
        }

        @SerializedName("name_rus")
        @Expose
        private String nameRus;

        private String getNameRus() {
            return (nameRus == null) ? "" : nameRus;
        }

        /**
         * Uses the same language rule as getTitle. It never returns null because both name getters
         * fall back to "".
         */
        private String getName() {
            return (APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ? getNameRus() :
                    getNameEng());
        }

    }


}
