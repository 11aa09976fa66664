package com.galsavo.ott_api.models.Auth;

/**
 * Reply of logout; the app reads nothing from it.
 */
public class LogoutResponse {
}
