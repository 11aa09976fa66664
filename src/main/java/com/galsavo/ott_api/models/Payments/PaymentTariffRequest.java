package com.galsavo.ott_api.models.Payments;

/**
 * Body of the deprecated tariff calls, which no screen makes.
 */
@Deprecated
public class PaymentTariffRequest {
}
