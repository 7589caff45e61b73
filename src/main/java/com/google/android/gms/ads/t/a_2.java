package com.google.android.gms.ads.t;

/**
 * Base listener whose e() does nothing unless a subclass overrides it.
 */
public class a_2 {
  public void e() {}
}
