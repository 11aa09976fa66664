package com.galsavo.ott_api.models.Payments;

/**
 * Reply of the deprecated payment config call; nothing is read from it.
 */
@Deprecated
public class SavePaymentConfigResponse {
}
