package com.galsavo.ott_api.models.Payments;

/**
 * Metadata object of a PaymentResponse; the app reads nothing from it.
 */
public class PaymentMetaData {
}
