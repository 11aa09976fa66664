/*
 * Builds the navigation action from the verify screen to the login screen, carrying two optional
 * boolean flags. toLoginFragment starts with no flags set, and the chained setters record them in
 * a map. getArguments copies the flags into a Bundle, writing false for any flag never set.
 * equals, hashCode and toString read the flags through their getters.
 */
package instat.ott.ui.fragments.verifyFragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import instat.ott.R;

import java.util.HashMap;

public class VerifyFragmentDirections {
  private VerifyFragmentDirections() {
  }

  @NonNull
  public static ToLoginFragment toLoginFragment() {

    return new ToLoginFragment();
  }

  public static class ToLoginFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; a key is present only after its setter was called.
     */
    private final HashMap arguments = new HashMap();

    private ToLoginFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToLoginFragment setIsLogOut(boolean isLogOut) {
      this.arguments.put("is_logOut", isLogOut);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToLoginFragment setIsRelogin(boolean isRelogin) {
      this.arguments.put("is_relogin", isRelogin);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: after setIsLogOut(true) alone, the bundle holds is_logOut true and is_relogin
      // false.
      if (arguments.containsKey("is_logOut")) {
        boolean isLogOut = (boolean) arguments.get("is_logOut");
        __result.putBoolean("is_logOut", isLogOut);
      } else {
        __result.putBoolean("is_logOut", false);
      }
      if (arguments.containsKey("is_relogin")) {
        boolean isRelogin = (boolean) arguments.get("is_relogin");
        __result.putBoolean("is_relogin", isRelogin);
      } else {
        __result.putBoolean("is_relogin", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsLogOut() {
      // Unboxes the stored value, so calling this before setIsLogOut throws a NullPointerException
      // instead of returning the false default that getArguments writes.
      return (boolean) arguments.get("is_logOut");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRelogin() {
      return (boolean) arguments.get("is_relogin");
    }

    @Override
    public int getActionId() {
      return R.id.to_loginFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToLoginFragment that = (ToLoginFragment) object;
      // Key presence is compared first, so a flag set explicitly to false differs from an unset
      // one.
      if (arguments.containsKey("is_logOut") != that.arguments.containsKey("is_logOut")) {
        return false;
      }
      if (getIsLogOut() != that.getIsLogOut()) {
        return false;
      }
      if (arguments.containsKey("is_relogin") != that.arguments.containsKey("is_relogin")) {
        return false;
      }
      if (getIsRelogin() != that.getIsRelogin()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the 31-multiplier combination; with both flags true the result is ((31+1)*31+1)*31 +
      // actionId, that is 30783 + actionId.
      result = 31 * result + (getIsLogOut() ? 1 : 0);
      result = 31 * result + (getIsRelogin() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Like equals and hashCode, this reads both flags through the getters, so both must have
      // been set.
      return "ToLoginFragment(actionId=" + getActionId() + "){"
          + "isLogOut=" + getIsLogOut()
          + ", isRelogin=" + getIsRelogin()
          + "}";
    }
  }
}
