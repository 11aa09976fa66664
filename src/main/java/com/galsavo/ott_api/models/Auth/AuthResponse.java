package com.galsavo.ott_api.models.Auth;

/**
 * Legacy login reply of the unused RestService.
 */
public class AuthResponse {
}
