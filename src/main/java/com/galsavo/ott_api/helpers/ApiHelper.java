package com.galsavo.ott_api.helpers;

/**
 * Fixed values of the API: sport paths, payment keys and store ids. Keys are placeholders.
 */
public class ApiHelper {

    /**
     * Stripe publishable key in test form. A placeholder: Stripe calls fail with it.
     */
    public static String getStripeKey() {
        return "pk_test_placeholder";
    }

    /**
     * Relative URL of a sport's data procedure, e.g. 1 gives "data/football". An unknown sport
     * gives the shared "data" path.
     */
    public static String getSportUrl(Integer sport) {
        if (sport == null) return "data";
        switch (sport) {
            case 1:
                return "data/football";
            case 2:
                return "data/hockey";
            case 3:
                return "data/basketball";
            case 6:
                return "data/volleyball";
            case 7:
                return "data/handball";
            case 9:
                return "data/streetball";
            default:
                return "data";
        }
    }

    /**
     * Id of the subscription that may be bought through Google Play.
     */
    public static int getGoogleSubId() {
        return 1;
    }

    /**
     * Google Play SKU of the unlimited subscription.
     */
    public static String getUnlimSubSKU() {
        return "unlim_sub";
    }
}
