package com.galsavo.ott_api.models.Payments;

/**
 * Reply of account/payment/pagbrasil, which API.java does not call.
 */
public class PBWebUrlResponse {
}
