package com.galsavo.ott_api.models.Matches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One match of the lists. "date" comes as "yyyy-MM-dd HH:mm:ss" in UTC and is parsed on every read,
 * so the text getters show it in the device's time zone. streamType, availability and the preview
 * URL are set on the client after loading.
 */
public class Match implements Serializable {

    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("sport")
    @Expose
    private Integer sport;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("team1")
    @Expose
    private MatchTeam team1;

    @SerializedName("team2")
    @Expose
    private MatchTeam team2;

    @SerializedName("tournament")
    @Expose
    private MatchTournament tournament;

    @SerializedName("group")
    @Expose
    private Group group;

    @SerializedName("country_id")
    @Expose
    private Integer countryId;

    @SerializedName("live")
    @Expose
    private boolean live;

    @SerializedName("storage")
    @Expose
    private boolean storage;

    @SerializedName("has_video")
    @Expose
    private boolean hasVideo;

    @SerializedName("access")
    @Expose
    private boolean available;

    @SerializedName("access_country")
    @Expose
    private boolean availableInCountry = true;

    @SerializedName("preview")
    @Expose
    private String previewUrl;

    @SerializedName("video_bounds")
    @Expose
    private VideoBounds videoBounds;

    /**
     * Client state: one of the Constants.stream* values, set by MatchesHelper.prepareMatchesStatus.
     */
    private Integer streamType = 0;

    public Integer getId() {
        return id;
    }

    public Integer getSport() {
        return sport;
    }

    public void setSport(Integer sport) {
        this.sport = sport;
    }

    public MatchTeam getTeam1() {
        return team1;
    }

    public MatchTeam getTeam2() {
        return team2;
    }

    public MatchTournament getTournament() {
        return tournament;
    }

    /**
     * Null when the match belongs to no group.
     */
    public Group getGroup() {
        return group;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isStorage() {
        return storage;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isAvailableInCountry() {
        return availableInCountry;
    }

    public void setAvailableInCountry(boolean availableInCountry) {
        this.availableInCountry = availableInCountry;
    }

    public Integer getStreamType() {
        return streamType;
    }

    public void setStreamType(Integer streamType) {
        this.streamType = streamType;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    /**
     * Part of the video that holds the match, or null when the whole video is the match.
     */
    public VideoBounds getVideoBounds() {
        return videoBounds;
    }

    /**
     * Second where the match starts in its video, or -1 without bounds.
     */
    public int getStartVideoSecond() {
        return videoBounds == null || videoBounds.start == null ? -1 : videoBounds.start;
    }

    public int getEndVideoSecond() {
        return videoBounds == null || videoBounds.end == null ? -1 : videoBounds.end;
    }

    /**
     * The start time; a missing or unreadable date gives the epoch.
     */
    public Date getDate() {
        if (date == null) return new Date(0);
        SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    private String format(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale).format(getDate());
    }

    /**
     * Day key "yyyy-MM-dd" of the local date, used to group matches by day. TimeHelper.getDateYyMMdd
     * gives the same key.
     */
    public String getDateToSort() {
        return format("yyyy-MM-dd", Locale.US);
    }

    /**
     * Local start time, "HH:mm".
     */
    public String getTimeString() {
        return format("HH:mm", Locale.US);
    }

    /**
     * Local start time for lists whose dates went through correctDateByGMT. The date is always
     * kept in UTC, so this is the same text as getTimeString.
     */
    public String getTimeStringGMTCorrect() {
        return getTimeString();
    }

    /**
     * Local start time in 24-hour ("HH:mm") or 12-hour ("h:mm a") form.
     */
    public String getTimeInFormat(boolean is24Hour) {
        return format(is24Hour ? "HH:mm" : "h:mm a", Locale.US);
    }

    /**
     * Local day, e.g. "12.03.2024".
     */
    public String getDateString(Locale locale) {
        return format("dd.MM.yyyy", locale);
    }

    /**
     * Local day and time, e.g. "12.03 18:30".
     */
    public String getDateTimeString(Locale locale) {
        return format("dd.MM HH:mm", locale);
    }

    /**
     * E.g. "Mar 12, 2024" in the given locale.
     */
    public String getDateStringMMMddYYYY(Locale locale) {
        return format("MMM dd, yyyy", locale);
    }

    /**
     * E.g. "Mar 12, Tue" in the given locale.
     */
    public String getDateStringMMMddEEE(Locale locale) {
        return format("MMM dd, EEE", locale);
    }

    /**
     * The server sends every date in UTC and getDate converts it, so no shift is left to apply.
     * Kept for the callers that correct dates of GMT-shifted lists.
     */
    public void correctDateByGMT() {
    }

    public static class Group implements Serializable {
        @SerializedName("id")
        @Expose
        private Integer id;

        public Integer getId() {
            return id;
        }
    }

    public static class VideoBounds implements Serializable {
        @SerializedName("start")
        @Expose
        private Integer start;

        @SerializedName("end")
        @Expose
        private Integer end;
    }
}
