/*
 * Splits a JSON Web Token on its dots, decodes the segments as URL-safe Base64 and returns the
 * payload as a JSONObject, or null when the payload is not valid JSON.
 */
package instat.ott.common;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JWTUtils {

    public static JSONObject decoded(String JWTEncoded) {
        try {
            // A token with no dot gives a one-element array, and parts[1] then throws an exception
            // that is not caught here.
            String[] parts = JWTEncoded.split("\\.");
            // the header is decoded but its content is not used
            getJson(parts[0]);
            return new JSONObject(getJson(parts[1]));
        } catch (UnsupportedEncodingException e) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException {
        // Base64.decode throws IllegalArgumentException for bad input, and decoded does not catch
        // it.
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, "UTF-8");
    }

}
