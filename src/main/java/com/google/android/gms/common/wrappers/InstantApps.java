/*
 * Answers whether the running app is an instant app, computing the answer once per application
 * context and keeping it in two static fields shared by every caller. isInstantApp is the only
 * entry point, and PackageManagerWrapper.isCallerInstantApp delegates to it for calls from the
 * app's own uid.
 */
package com.google.android.gms.common.wrappers;

import android.content.Context;

import support.util.Checks;

/**
 * Determines whether the app runs as an instant app, caching the result for the last checked
 * application context.
 */
public class InstantApps {
  /**
   * Synchronized because the cached context and result are shared static state. Passing a
   * different application context discards the cached answer.
   */
  public static synchronized boolean isInstantApp(Context context) {
    Context applicationContext = context.getApplicationContext();
    // The comparison is by identity, so a distinct context object counts as a new context and
    // forces a fresh check.
    if (cachedContext != null && cachedResult != null && cachedContext == applicationContext) {
      return cachedResult;
    }
    // Clearing first means that if the check below throws, cachedResult stays null and the next
    // call misses the cache instead of returning an old answer.
    cachedResult = null;
    // Android O and later ask the package manager. Earlier versions probe for the instant apps
    // runtime class instead.
    if (Checks.isAtLeastO()) {
      cachedResult = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
    } else {
      try {
        // Loads through the passed context's class loader, not the application context's.
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        cachedResult = Boolean.TRUE;
      } catch (ClassNotFoundException unused) {
        cachedResult = Boolean.FALSE;
      }
    }
    // The context is stored only after cachedResult is set, so a cache hit always returns a
    // non-null result.
    cachedContext = applicationContext;
    return cachedResult;
  }

  private static Context cachedContext;

  private static Boolean cachedResult;
}
