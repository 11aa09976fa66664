package com.galsavo.ott_api.models.Lexics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One UI text: id is the lexic id the layouts and code refer to.
 */
public class LexicItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("text")
    @Expose
    private String text;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
