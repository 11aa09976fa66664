package com.galsavo.ott_api.models.Payments;

/**
 * Reply of the deprecated tariff calls; nothing is read from it.
 */
@Deprecated
public class PaymentTariffResponse {
}
