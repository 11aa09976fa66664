package com.galsavo.ott_api.models.Payments;

/**
 * Reply of the Google product registration; the app reads nothing from it.
 */
public class AddGoogleSKUResponse {
}
