// Stand-in for the ads SDK: the ad listener base class.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the SDK's class also has onAdClosed, onAdFailedToLoad and others.
 */
public abstract class AdListener {
  /** An ad was loaded. */
  public void onAdLoaded() {}
}
