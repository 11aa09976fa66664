/*
 * ViewModel shared across screens that holds the chosen country and city, plus a flag telling
 * whether a country is currently being selected.
 */
package instat.ott.model.location;

import androidx.lifecycle.ViewModel;

public class SharedLocationModel extends ViewModel {

    private Boolean _isCountrySelect = true;
    private Location country = null;
    private Location city = null;

    public void setCountry(Location country){
        this.country = country;
    }

    public Location getCountry() {
        return country;
    }

    public void setCity(Location city) {
        // The flag is cleared only when a city was already set, so the first call leaves it true
        // and a second call sets it false.
        if(this.city != null)
        {
            _isCountrySelect = false;
        }
        this.city = city;
    }

    public Location getCity() {
        return city;
    }

    public void setIsCountrySelect(Boolean isCountrySelect) {
        _isCountrySelect = isCountrySelect;
    }

    public Boolean isCountrySelect() {
        return _isCountrySelect;
    }

    /**
     * Leaves the country-select flag unchanged.
     */
    public void clear(){
        country = null;
        city = null;
    }
}
