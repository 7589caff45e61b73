/*
 * Wraps a context so that permission checks, package lookups and the instant-app question for a
 * binder caller go through one object, which tests can build around any context. Each method
 * forwards to the context or its package manager on every call and keeps no cache of its own. Only
 * isCallerInstantApp adds logic, splitting on whether the calling uid is this process's own.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import support.util.Checks;

/** Permission and package related checks backed by a context. */
public class PackageManagerWrapper {
  private final Context context;

  public PackageManagerWrapper(Context context) {
    this.context = context;
  }

  /** Checks whether the calling app or this app holds the given permission. */
  public int checkCallingOrSelfPermission(String permission) {
    // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, never a boolean.
    return this.context.checkCallingOrSelfPermission(permission);
  }

  /** Checks whether the given package holds the given permission. */
  public int checkPermission(String permission, String packageName) {
    // Returns PERMISSION_GRANTED or PERMISSION_DENIED for the named package rather than for the
    // caller.
    return this.context.getPackageManager().checkPermission(permission, packageName);
  }

  /**
   * Throws NameNotFoundException when no installed package has that name.
   */
  public ApplicationInfo getApplicationInfo(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  /**
   * Throws NameNotFoundException for an absent package, like getApplicationInfo; the flags choose
   * which extra parts the PackageInfo carries.
   */
  public PackageInfo getPackageInfo(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getPackageInfo(packageName, flags);
  }

  /** Determines whether the calling app is an instant app. */
  public boolean isCallerInstantApp() {
    // A call from this app's own uid is answered by the cached self-check.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return InstantApps.isInstantApp(this.context);
    }
    // Before Android O there is no per-package query, so any other caller counts as not an instant
    // app.
    if (Checks.isAtLeastO()) {
      // Outside a binder transaction getCallingUid is this process's own uid, which the branch
      // above has already answered.
      String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
      // getNameForUid returns null for an unknown uid, which also yields false.
      if (nameForUid != null) {
        return context.getPackageManager().isInstantApp(nameForUid);
      }
    }
    return false;
  }
}
