/*
 * Static helpers that the wrappers share: an API level test that InstantApps and
 * PackageManagerWrapper branch on, and a null check that throws with the given message.
 */
package support.util;

import android.os.Build;

/** Checks shared by the SDK fragments. */
public final class Checks {
  private Checks() {}

  /** Whether this device runs Android O (API 26) or later. */
  public static boolean isAtLeastO() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
  }

  /** Returns the value, or throws NullPointerException with the message when it is null. */
  public static <T> T checkNotNull(T value, Object message) {
    if (value == null) {
      // String.valueOf turns a null message into "null" rather than throwing.
      throw new NullPointerException(String.valueOf(message));
    }
    return value;
  }
}
