/*
 * Builds the navigation actions that leave the register screen. toLocationFragment and
 * toVerifyFragment carry no arguments. toLoginFragment returns a builder that keeps two optional
 * boolean flags in a map and turns them into a Bundle when navigation reads getArguments.
 */
package instat.ott.ui.fragments.registrationFragment;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import instat.ott.R;

import java.util.HashMap;

public class RegisterFragmentDirections {
  private RegisterFragmentDirections() {
  }

  public static ToLoginFragment toLoginFragment() {
    return new ToLoginFragment();
  }

  public static NavDirections toLocationFragment() {
    return new ActionOnlyNavDirections(R.id.to_LocationFragment);
  }

  public static NavDirections toVerifyFragment() {
    return new ActionOnlyNavDirections(R.id.to_verifyFragment);
  }

  public static class ToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToLoginFragment() {
    }

    /**
     * Setters return this so calls can chain, e.g.
     * toLoginFragment().setIsLogOut(true).setIsRelogin(false).
     */
    public ToLoginFragment setIsLogOut(boolean isLogOut) {
      this.arguments.put("is_logOut", isLogOut);
      return this;
    }

    public ToLoginFragment setIsRelogin(boolean isRelogin) {
      this.arguments.put("is_relogin", isRelogin);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.to_loginFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Both keys are always written, with false for any flag never set, so the destination finds
      // both.
      Bundle __result = new Bundle();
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

    public boolean getIsLogOut() {
      // Boolean.TRUE.equals reads an unset flag as false without unboxing a null.
      return Boolean.TRUE.equals(arguments.get("is_logOut"));
    }

    public boolean getIsRelogin() {
      return Boolean.TRUE.equals(arguments.get("is_relogin"));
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
      // Presence is compared as well as value, so an explicit setIsLogOut(false) is not equal to
      // an unset flag, even though both produce the same Bundle.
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
      // Only the values and the action id are hashed, so the two cases above hash alike; equal
      // objects still always share a hash.
      int result = 1;
      result = 31 * result + (getIsLogOut() ? 1 : 0);
      result = 31 * result + (getIsRelogin() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToLoginFragment(actionId=" + getActionId() + "){"
          + "isLogOut=" + getIsLogOut()
          + ", isRelogin=" + getIsRelogin()
          + "}";
    }
  }
}
