/*
 * Checks input for a new card: a Luhn checksum on the number, exact or minimum lengths on the
 * other fields, and extra address fields when isAVS is set.
 */
package instat.ott.common;

import instat.ott.model.location.Location;

public class CreditCardHelper {

    /**
     * Only lengths are checked: holder over 1 character, exp exactly 4, cvv exactly 3, and with
     * AVS also a non-null location and line1 and postcode over 3. A null argument that reaches a
     * length check throws NullPointerException.
     */
    public static boolean validate16DigitNewCardData(String number, String holder, String exp, String cvv,
                                                     Boolean isAVS, Location selectedLocationData, String line1, String postcode) {
        boolean valid = false;
        if (isAVS) {
            valid = checkLuhn(number) && holder.length() > 1 && exp.length() == 4 && cvv.length() == 3 &&
                    selectedLocationData != null && line1.length() > 3 && postcode.length() > 3;
        } else {
            valid = checkLuhn(number) && holder.length() > 1 && exp.length() == 4 && cvv.length() == 3;
        }

        return valid;
    }

    /**
     * Example "4242424242424242": each 4 at an even index doubles to 8 and each 2 adds 2, giving
     * 64 + 16 = 80, which passes. A doubled 7 gives 14, which adds 1 + 4. An empty string sums to
     * 0 and passes.
     */
    public static boolean checkLuhn(String cardNo) {
        int nDigits = cardNo.length();
        int nSum = 0;
        for (int i = nDigits - 1; i >= 0; i--) {
            int d = Character.getNumericValue(cardNo.charAt(i));
            // digits at even positions counted from the left are doubled
            if (i % 2 == 0) {
                d = d * 2;
                nSum += d / 10;
                nSum += d % 10;
            } else {
                nSum += d;
            }
        }
        return (nSum % 10 == 0);
    }

}
