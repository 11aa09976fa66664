/*
 * Realm-persisted place record keyed by id that holds either a country or a city, with Russian and
 * English names, two ISO codes, a phone code and an active flag. The display name is picked from
 * the app's query language preference.
 */
package instat.ott.model.location;

import com.galsavo.ott_api.models.Location.CityItem;
import com.galsavo.ott_api.models.Location.CountryItem;

import instat.ott.app.App;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Location extends RealmObject {

    @PrimaryKey
    private int id;
    private String nameRus;
    private String nameEng;
    private String iso_1;
    private String iso_2;
    private String phoneCode;
    /**
     * The active flag defaults to false in every constructor and changes only through setActive.
     */
    private Boolean isActive;

    /**
     * Id -1 marks an instance not yet given a real id; the other constructors assign the same
     * defaults before applying their arguments.
     */
    public Location() {
        this.id = -1;
        this.isActive = false;
    }

    public Location(int id, String nameRus, String nameEng, String iso_1, String iso_2, String phoneCode) {
        this.id = -1;
        this.isActive = false;
        this.id = id;
        this.nameRus = nameRus;
        this.nameEng = nameEng;
        this.iso_1 = iso_1;
        this.iso_2 = iso_2;
        this.phoneCode = phoneCode;
    }

    /**
     * A city has a single name, so it goes into both language fields, and the country-only ISO and
     * phone fields are set to empty strings.
     */
    public Location(CityItem item) {
        this.id = -1;
        this.isActive = false;
        this.id = item.getId();
        this.nameRus = item.getName();
        this.nameEng = item.getName();
        this.iso_1 = "";
        this.iso_2 = "";
        this.phoneCode = "";
    }

    public Location(CountryItem item) {
        this.id = -1;
        this.isActive = false;
        this.id = item.getId();
        this.nameRus = item.getNameRus();
        this.nameEng = item.getNameEng();
        this.iso_1 = item.getISO_1();
        this.iso_2 = item.getISO_2();
        this.phoneCode = item.getPhoneCode();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameRus() {
        return nameRus;
    }

    public void setNameRus(String nameRus) {
        this.nameRus = nameRus;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getIso1() {
        return iso_1;
    }

    public void setIso1(String iso_1) {
        this.iso_1 = iso_1;
    }

    public String getIso2() {
        return iso_2;
    }

    public void setIso2(String iso_2) {
        this.iso_2 = iso_2;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getName() {
        // The language check ignores case: a preference of "RU" or "ru" selects the Russian name,
        // and any other value selects the English one.
        if (App.getApp().getComponentsHolder().getAppComponent().getQueryPreferences().getLanguage().toLowerCase().equals("ru")) {
            return getNameRus();
        } else {
            return getNameEng();
        }
    }

    public Boolean isActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }
}
