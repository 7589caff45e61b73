package com.google.android.gms.common.f;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import support.util.Checks;

/** Permission and package related checks backed by a context. */
public class b_2 {
  private final Context a;

  public b_2(Context context) {
    this.a = context;
  }

  /** Checks whether the calling app or this app holds the given permission. */
  public int a(String permission) {
    // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, never a boolean.
    return this.a.checkCallingOrSelfPermission(permission);
  }

  /** Checks whether the given package holds the given permission. */
  public int b(String permission, String packageName) {
    return this.a.getPackageManager().checkPermission(permission, packageName);
  }

  /**
   * Throws NameNotFoundException when no installed package has that name.
   */
  public ApplicationInfo c(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return this.a.getPackageManager().getApplicationInfo(packageName, flags);
  }

  public PackageInfo d(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return this.a.getPackageManager().getPackageInfo(packageName, flags);
  }

  /** Determines whether the calling app is an instant app. */
  public boolean e() {
    // A call from this app's own uid is answered by the cached self-check.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return a_2.a(this.a);
    }
    // Before Android O there is no per-package query, so any other caller counts as not an instant
    // app.
    if (Checks.isAtLeastO()) {
      String nameForUid = this.a.getPackageManager().getNameForUid(Binder.getCallingUid());
      // getNameForUid returns null for an unknown uid, which also yields false.
      if (nameForUid != null) {
        return a.getPackageManager().isInstantApp(nameForUid);
      }
    }
    return false;
  }
}
