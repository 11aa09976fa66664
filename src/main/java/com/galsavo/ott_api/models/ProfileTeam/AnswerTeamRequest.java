/*
 * Sends the survey id and the chosen team id as "survey_id" and "team_id".
 */
package com.galsavo.ott_api.models.ProfileTeam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the favorite team survey.
 */
public class AnswerTeamRequest {

    @SerializedName("survey_id")
    @Expose
    private Integer surveyId;

    @SerializedName("team_id")
    @Expose
    private Integer teamId;

    /**
     * surveyId arrives as a primitive int, so it can never be null, while teamId may be.
     */
    public AnswerTeamRequest(int surveyId, Integer teamId) {
        this.surveyId = surveyId;
        this.teamId = teamId;
    }
}
