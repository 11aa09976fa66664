/*
 * One card as Gson reads it from a reply. The getters return the fields unchanged, with null for
 * any key the reply omits.
 */
package com.galsavo.ott_api.models.Card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Saved payment card.
 */
public class Card {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("brand")
    @Expose
    private String brand;

    @SerializedName("last4")
    @Expose
    private String last4;

    /**
     * The JSON key "default" is a Java keyword, so the field needs a different name; it is boxed
     * and may be null.
     */
    @SerializedName("default")
    @Expose
    private Boolean isDefault;

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getLast4() {
        return last4;
    }

    public Boolean getDefault() {
        return isDefault;
    }
}
