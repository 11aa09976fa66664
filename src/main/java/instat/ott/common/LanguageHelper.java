/*
 * Maps a fixed set of two-letter language codes to numeric ids by list position, builds the Locale
 * choices for a language picker, and decides which app language applies from QueryPreferences and
 * the device's first system locale. A stored user language of "none" means follow the device,
 * while the stored language is the one in effect. setLanguageOnLaunch writes its decision back to
 * preferences, and checkLanguageOnRestart runs nearly the same branches without writing.
 */
package instat.ott.common;

import android.content.res.Resources;
import android.os.LocaleList;

import instat.ott.preferences.QueryPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageHelper {
    /**
     * Order matters: index i pairs with index i in countryIds, getLocales follows this order, and
     * index 2 ("cs") is the fallback language.
     */
    static List<String> filterLanguage = Arrays.asList("en", "bg", "cs", "fr", "de", "it", "es", "pl", "pt", "ru", "uk",
            "lv", "zh");

    static List<Integer> countryIds = Arrays.asList(252, 25, 231, 223, 50, 78, 77, 165, 166, 170, 215, 102, 90);

    /**
     * Looks up by position, so "fr" at index 3 yields 223, and an unknown code yields -1.
     */
    public static Integer countyIdsFromLanguage(String language) {
        for (int i = 0; i < filterLanguage.size(); i++) {
            if (filterLanguage.get(i).equals(language)) {
                return countryIds.get(i);
            }
        }
        return -1;
    }

    /**
     * Keeps at most one locale per language, the first available one found, and always appends
     * "none" last as the follow-device choice.
     */
    public static List<Locale> getLocales() {
        List<Locale> languages = new ArrayList<>();
        for (String filterLang : filterLanguage) {
            for (Locale loc : Locale.getAvailableLocales()) {
                if (loc.getLanguage().length() == 2) {
                    if (!isLanguageInList(languages, loc) && loc.getLanguage().equals(filterLang))
                        languages.add(loc);
                }
            }
        }
        Locale none = new Locale("none");
        languages.add(none);
        return languages;
    }

    /**
     * Compares display names in the current default locale, so region variants such as English
     * (US) and English (UK) count as one.
     */
    private static boolean isLanguageInList(List<Locale> languages, Locale locale) {
        if (languages == null)
            return false;
        for (Locale loc : languages) {
            if (loc.getDisplayLanguage().equalsIgnoreCase(locale.getDisplayLanguage()))
                return true;
        }
        return false;
    }

    public static Boolean setLanguageOnLaunch(QueryPreferences queryPreferences) {
        LocaleList liveLang = Resources.getSystem().getConfiguration().getLocales();
        // Only the language of the first system locale is used, and any region is dropped.
        Locale loc = Locale.forLanguageTag(liveLang.get(0).getLanguage());
        Locale userLocale = Locale.forLanguageTag(queryPreferences.getUserLanguage());
        Locale oldLocale = Locale.forLanguageTag(queryPreferences.getLanguage());
        //set none and phone language is new
        if (userLocale.getLanguage().equals("none") && !loc.getLanguage().equals(oldLocale.getLanguage())) {
            // When the user follows the device and its language has changed, a supported language
            // is adopted. Otherwise "cs" is applied and also stored as the user's choice, so later
            // launches stop following the device.
            if (isLangInFilterList(loc.getLanguage())) {
                queryPreferences.setLanguage(loc.getLanguage());
            } else {
                queryPreferences.setLanguage(filterLanguage.get(2));
                queryPreferences.setUserLanguage(filterLanguage.get(2));
            }
            return true;
        } else if (!oldLocale.getLanguage().equals(userLocale.getLanguage())) {
            // With "none", the device language is applied but false is returned; otherwise the
            // chosen language is applied and true is returned.
            if (userLocale.getLanguage().equals("none")) {
                queryPreferences.setLanguage(loc.getLanguage());
                return false;
            } else {
                queryPreferences.setLanguage(userLocale.getLanguage());
                return true;
            }

        } else {
            return false;
        }
    }

    public static boolean isLangInFilterList(String lang) {
        for (String filterLang : filterLanguage) {
            if (filterLang.equals(lang))
                return true;

        }
        return false;
    }

    /**
     * An unsupported device language reports no change only when "cs" is already applied, which
     * matches what setLanguageOnLaunch would pick.
     */
    public static Boolean checkLanguageOnRestart(QueryPreferences queryPreferences) {
        LocaleList liveLang = Resources.getSystem().getConfiguration().getLocales();
        Locale loc = Locale.forLanguageTag(liveLang.get(0).getLanguage());
        Locale userLocale = Locale.forLanguageTag(queryPreferences.getUserLanguage());
        Locale oldLocale = Locale.forLanguageTag(queryPreferences.getLanguage());
        //set none and phone language is new
        if (userLocale.getLanguage().equals("none") && !loc.getLanguage().equals(oldLocale.getLanguage())) {
            if (isLangInFilterList(loc.getLanguage())) {
                return true;
            } else if (oldLocale.getLanguage().equals(filterLanguage.get(2)))
                return false;
            else return true;
        } else if (!oldLocale.getLanguage().equals(userLocale.getLanguage())) {
            if (userLocale.getLanguage().equals("none")) {
                return false;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }
}
