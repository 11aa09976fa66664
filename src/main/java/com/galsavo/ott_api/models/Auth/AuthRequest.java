package com.galsavo.ott_api.models.Auth;

/**
 * Legacy login body of the unused RestService.
 */
public class AuthRequest {
}
