package com.google.android.gms.common.f;

import android.content.Context;

import support.util.Checks;

/**
 * Determines whether the app runs as an instant app, caching the result for the last checked
 * application context.
 */
public class a_2 {
  /**
   * Synchronized because the cached context and result are shared static state. Passing a
   * different application context discards the cached answer.
   */
  public static synchronized boolean a(Context context) {
    Context applicationContext = context.getApplicationContext();
    if (a != null && b_3 != null && a == applicationContext) {
      return b_3;
    }
    b_3 = null;
    // Android O and later ask the package manager. Earlier versions probe for the instant apps
    // runtime class instead.
    if (Checks.isAtLeastO()) {
      b_3 = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
    } else {
      try {
        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        b_3 = Boolean.TRUE;
      } catch (ClassNotFoundException unused) {
        b_3 = Boolean.FALSE;
      }
    }
    // The context is stored only after b_3 is set, so a cache hit always returns a non-null
    // result.
    a = applicationContext;
    return b_3;
  }

  private static Context a;

  private static Boolean b_3;
}
