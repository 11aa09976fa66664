/*
 * Holds one team in a match as read from JSON, with English and Russian names, a score and a local
 * favorite flag. getName picks a name by the language in APIConfig each time it is called.
 * getABCName builds a short upper-case code from that chosen name, so changing the language
 * changes both results. equals and hashCode compare all five fields, so changing the score or the
 * favorite flag changes equality and the hash.
 */
package com.galsavo.ott_api.models.Matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galsavo.ott_api.APIConfig;

import java.io.Serializable;
import java.util.Objects;

public class MatchTeam implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name_eng")
    @Expose
    private String nameEng;

    @SerializedName("name_rus")
    @Expose
    private String nameRus;

    @SerializedName("score")
    @Expose
    private Integer score;

    private boolean isFavorite = false;

    public Integer getId() {
        return id;
    }

    /**
     * Null maps to "" here, so equals treats a null name and an empty name as equal.
     */
    private String getNameEng() {
        if(nameEng == null) return "";
        return nameEng;
    }

    private String getNameRus() {
        if(nameRus == null) return "";
        return nameRus;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * The language match ignores case: "RU" or "ru" gives the Russian name, and any other value
     * gives the English one.
     */
    public String getName(){
        if(APIConfig.getInstance().getLanguage().toLowerCase().equals("ru")){
            return getNameRus();
        } else {
            return getNameEng();
        }
    }

    /**
     * Builds a code of up to three letters from the chosen name. With two or more words it takes
     * the first letter plus up to two letters after the first space, so "Real Madrid" gives R +
     * "Ma" = "RMA" and "A B" gives "AB". A single word of three or more letters gives its first
     * three, so "Inter" gives "INT". Shorter names, including "", come back whole in upper case.
     */
    public String getABCName(){
        String shortName = "";
        if(getName().contains(" ")){
            int firstLetterEndIndex = 1;
            shortName = getName().substring(0, firstLetterEndIndex); //first letter

            int endIndex = getName().indexOf(" ") + 3; //up to 2 letters after space
            // Clamps the end so substring never runs past the name when the second word has fewer
            // than two letters.
            int LENGTH_TWO_WORDS = endIndex > getName().length() ? getName().length() : endIndex;
            shortName += getName().substring(getName().indexOf(" ") + 1, LENGTH_TWO_WORDS);
        } else if (getName().length() >= 3) {//equal or more 3
            int endIndex = 3; //first 3 letter
            int LENGTH_ONE_WORD = endIndex > getName().length() ? getName().length() : endIndex;
            shortName = getName().substring(0, LENGTH_ONE_WORD);
        } else {
            shortName = getName();
        }
        return shortName.toUpperCase();
    }


    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    @Override
    public String toString() {
        return "MatchTeam{" +
                "id=" + id +
                ", nameEng='" + nameEng + '\'' +
                ", nameRus='" + nameRus + '\'' +
                ", score=" + score +
                ", isFavorite=" + isFavorite +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MatchTeam)) return false;
        MatchTeam matchTeam = (MatchTeam) o;
        return isFavorite() == matchTeam.isFavorite() &&
                Objects.equals(getId(), matchTeam.getId()) &&
                Objects.equals(getNameEng(), matchTeam.getNameEng()) &&
                Objects.equals(getNameRus(), matchTeam.getNameRus()) &&
                Objects.equals(getScore(), matchTeam.getScore());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getNameEng(), getNameRus(), getScore(), isFavorite());
    }
}
