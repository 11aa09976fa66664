/*
 * Offers d(TAG, value), whose empty body makes every call a no-op.
 */
package instat.ott.common;

public class D {
    public static void d(String TAG, String value){
    }
}
