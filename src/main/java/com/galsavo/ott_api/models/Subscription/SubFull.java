package com.galsavo.ott_api.models.Subscription;

/**
 * Offer slot of the deprecated Year; nothing reads from it.
 */
public class SubFull {
}
