/*
 * Gives callers a listener to pass for ad metadata notices, with a default that ignores them.
 */
package com.google.android.gms.ads.reward;

/**
 * Base listener whose onAdMetadataChanged() does nothing unless a subclass overrides it.
 */
public class AdMetadataListener {
  public void onAdMetadataChanged() {}
}
