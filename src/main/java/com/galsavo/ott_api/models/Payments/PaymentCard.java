package com.galsavo.ott_api.models.Payments;

/**
 * Card object of a PaymentResponse; the app reads nothing from it.
 */
public class PaymentCard {
}
