package com.galsavo.ott_api.models.ProfileTeam;

/**
 * Reply of the survey answer; the app reads nothing from it.
 */
public class AnswerTeamResponse {
}
