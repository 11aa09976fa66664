package com.galsavo.ott_api.models.Register;

/**
 * Legacy registration body; registration now sends form fields, so nothing fills it.
 */
public class RegisterRequest {
}
