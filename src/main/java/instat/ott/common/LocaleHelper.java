/*
 * Applies a language to the given Resources and to the application's Resources so both resolve
 * strings in the same locale, falling back to the default locale's language on null. It also
 * rebuilds the stored app language as a Locale.
 */
package instat.ott.common;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import instat.ott.app.App;

import java.util.Locale;

public class LocaleHelper {
    public static void set(Resources resources, String lang) {
        if (lang == null)
            lang = Locale.getDefault().getLanguage().toLowerCase();
        Locale locale = new Locale(lang);
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;

        resources.updateConfiguration(conf, dm);

        // The same update is repeated on the application's Resources so that app-level lookups
        // match the passed ones.
        dm = App.getApp().getResources().getDisplayMetrics();
        conf = App.getApp().getResources().getConfiguration();
        conf.locale = locale;

        App.getApp().getResources().updateConfiguration(conf, dm);
    }

    public static Locale getLocale() {
        return new Locale(App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences().getLanguage());
    }
}
