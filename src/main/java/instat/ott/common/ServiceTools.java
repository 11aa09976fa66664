/*
 * Reports whether a service with the given class is running, by scanning ActivityManager's running
 * services for a matching class name.
 */
package instat.ott.common;

import android.app.ActivityManager;
import android.content.Context;

public class ServiceTools {

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {

        D.d("ServiceTools", "isServiceRunning ::" + serviceClass.getName());
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The first entry whose class name matches ends the scan; with no match the method returns
        // false.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
            if (service.service.getClassName().equals(serviceClass.getName())) {
                D.d("ServiceTools", "active ::" + service.service.getClassName());
                return true;
            }
        return false;
    }
}
