/*
 * Reply of the profile colour call. getColor returns the server's string unchanged, or null when
 * it is absent.
 */
package com.galsavo.ott_api.models.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Accent colour of a profile, "#RRGGBB".
 */
public class ProfileColor {

    @SerializedName("color")
    @Expose
    private String color;

    public String getColor() {
        return color;
    }
}
