/*
 * Light team record from a tournament list. It carries a group number used for grouping and a name
 * that follows the configured language. The group-only constructor leaves the default values below
 * in place, and TeamsOfTournament uses it to make filler entries when padding groups.
 */
package com.galsavo.ott_api.models.ProfileTeam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;

import java.io.Serializable;

public class SimpleTeam implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id = 0;
    @SerializedName("name_en")
    @Expose
    private String nameEn = "Z";
    @SerializedName("name_ru")
    @Expose
    private String nameRu = "Я";

    @SerializedName("short_name_eng")
    @Expose
    private String shortNameEng = "Z";
    @SerializedName("short_name_rus")
    @Expose
    private String shortNameRus = "Я";
    /**
     * Not annotated for Gson; it holds whatever the constructor or setGroup last stored.
     */
    private int group = 0;

    @SerializedName("c_sport")
    @Expose
    private Integer cSport;

    @SerializedName("c_team_type")
    @Expose
    private Integer cTeamType;

    @SerializedName("c_country")
    @Expose
    private Integer cCountry;

    @SerializedName("c_gender")
    @Expose
    private Integer cGender;

    public SimpleTeam(int group) {
        this.group = group;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameRu() {
        return nameRu;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getShortNameEng() {
        return shortNameEng;
    }

    public String getShortNameRus() {
        return shortNameRus;
    }

    public Integer getcSport() {
        return cSport;
    }

    public Integer getcTeamType() {
        return cTeamType;
    }

    public Integer getcCountry() {
        return cCountry;
    }

    public Integer getcGender() {
        return cGender;
    }

    /**
     * Returns the Russian name when the language lowercases to "ru", else the English one. Filler
     * entries give "Я" or "Z".
     */
    public String getName() {
        return (APIConfig.getInstance().getLanguage().toLowerCase().equals("ru") ? getNameRu() :
                getNameEn());
    }

    /**
     * Calls getName, so the output depends on the current language. The closing newline prints a
     * list of teams one per line.
     */
    @Override
    public String toString() {
        return "SimpleTeam{" +
                "id=" + id +
                ", name='" + getName() + '\'' + ", group=" + group + '}' + "\n";
    }
}
