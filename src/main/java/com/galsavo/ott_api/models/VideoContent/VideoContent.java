package com.galsavo.ott_api.models.VideoContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video of a match: url is the HLS playlist.
 */
public class VideoContent {

    @SerializedName("url")
    @Expose
    private String source;

    /**
     * A video known only by its URL, e.g. a live stream.
     */
    public VideoContent(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
