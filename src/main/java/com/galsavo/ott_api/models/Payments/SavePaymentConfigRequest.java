package com.galsavo.ott_api.models.Payments;

/**
 * Body of the deprecated payment config call, which no screen makes.
 */
@Deprecated
public class SavePaymentConfigRequest {
}
