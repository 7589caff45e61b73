// Stand-in for the ads SDK: the ad listener base class.
package com.google.android.gms.ads;

public abstract class b_2 {
  /** An ad was loaded. */
  public void k() {}
}
