package com.google.android.gms.internal.ads;

/**
 * The flag's default is 60000 ms, that is 60 seconds.
 */
public final class l1 {

  /** Timeout for ad rendering in milliseconds. */
  public static q0 a = q0.b("gads:rendering:timeout_ms", 60000L);
}
