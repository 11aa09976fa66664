/*
 * Sends screen views to a Matomo tracker held by the App object, with a fixed set of screen-name
 * constants for callers to pass in.
 */
package instat.ott.common;

import instat.ott.app.App;

import org.matomo.sdk.extra.TrackHelper;

public class AnalyticsHelper {

    /**
     * The labels are Russian text and go into the tracked path or title unchanged.
     */
    public static final String Feed             = "Список матчей";
    public static final String MatchVideo       = "Матч";
    public static final String Login            = "Авторизация";
    public static final String LoginSuccess     = "Авторизация успешна";
    public static final String Searching        = "Поиск";
    public static final String Fav              = "Избранное";
    public static final String Registration     = "Регистрация";
    public static final String PaymentGooglePlay= "Окно платежа GooglePlay";
    public static final String PaymentPagBrazil = "Окно платежа PagBrazil";
    public static final String PaymentStripe    = "Окно платежа Stripe";
    public static final String Account          = "Аккаунт";
    public static final String AccountEdit      = "Редактирование аккаунта";
    public static final String Profile          = "Профайл";

    /**
     * Each call sends two events through the same tracker. The first is a screen view whose path
     * is "/" followed by screenName and whose title is lable; the second is a download event.
     */
    public static void onAnalytics(String screenName, String lable){
        TrackHelper.track().screen("/" + screenName).title(lable).with(App.getApp().getTracker());
        TrackHelper.track().download().with(App.getApp().getTracker());
    }

}
