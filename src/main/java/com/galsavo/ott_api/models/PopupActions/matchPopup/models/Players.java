/*
 * Describes one player as read from JSON through the Gson names. The with-setters return the same
 * instance so calls can be chained, the display name follows the configured language, and equality
 * and hashing cover every stored field.
 */
package com.galsavo.ott_api.models.PopupActions.matchPopup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;

import java.io.Serializable;
import java.util.Objects;

public class Players implements Serializable {

    private final static long serialVersionUID = 6381771920368748474L;
    @SerializedName("gk")
    @Expose
    private Boolean isGoalKeeper = false;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("num")
    @Expose
    private String num;
    @SerializedName("start")
    @Expose
    private Boolean isStart = isGoalKeeper;
    @SerializedName("dur")
    @Expose
    private Integer dur;
    @SerializedName("name_eng")
    @Expose
    private String nameEng;
    @SerializedName("name_rus")
    @Expose
    private String nameRus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Mutates and returns this rather than a copy, so several with-calls can be chained on one
     * object.
     */
    public Players withId(Integer id) {
        this.id = id;
        return this;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Integer getDur() {
        return dur;
    }

    public void setDur(Integer dur) {
        this.dur = dur;
    }

    public Players withNum(String num) {
        this.num = num;
        return this;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public Players withNameEng(String nameEng) {
        this.nameEng = nameEng;
        return this;
    }

    public String getNameRus() {
        return nameRus;
    }

    public void setNameRus(String nameRus) {
        this.nameRus = nameRus;
    }

    public Players withNameRus(String nameRus) {
        this.nameRus = nameRus;
        return this;
    }

    public Boolean isGoalKeeper() {
        return isGoalKeeper;
    }

    public Boolean isStart() {
        return isStart;
    }

    /**
     * Picks the Russian name when the configured language, lowercased, equals "ru", so "RU" also
     * matches; any other language gives the English name. Either name may be null.
     */
    public String getName() {
        return ((APIConfig.getInstance().getLanguage().toLowerCase().equals("ru")) ?
                getNameRus() : getNameEng());
    }

    @Override
    public String toString() {
        return "Players{" +
                "isGoalKeeper=" + isGoalKeeper +
                ", id=" + id +
                ", num='" + num + '\'' +
                ", isStart=" + isStart +
                ", dur=" + dur +
                ", nameEng='" + nameEng + '\'' +
                ", nameRus='" + nameRus + '\'' +
                '}';
    }

    /**
     * Compares all seven fields with Objects.equals, so players with null in the same fields still
     * compare equal. The instanceof test lets subclasses compare equal as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Players)) return false;
        Players players = (Players) o;
        return Objects.equals(isGoalKeeper, players.isGoalKeeper) &&
                Objects.equals(getId(), players.getId()) &&
                Objects.equals(getNum(), players.getNum()) &&
                Objects.equals(isStart, players.isStart) &&
                Objects.equals(getDur(), players.getDur()) &&
                Objects.equals(getNameEng(), players.getNameEng()) &&
                Objects.equals(getNameRus(), players.getNameRus());
    }

    /**
     * Hashes the same seven fields that equals compares, so equal players always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isGoalKeeper, getId(), getNum(), isStart, getDur(), getNameEng(), getNameRus());
    }
}
