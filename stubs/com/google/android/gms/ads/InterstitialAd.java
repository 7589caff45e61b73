// Stand-in for the ads SDK: an interstitial. With no network behind it a load always succeeds;
// showing the ad uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
  private String adUnitId;
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** Loads the ad and tells the listener on the main thread. */
  public void loadAd(AdRequest request) {
    // Nothing checks the ad unit id, unlike the SDK, which throws IllegalStateException when
    // loadAd comes before setAdUnitId.
    new Handler(Looper.getMainLooper()).post(() -> {
      loaded = true;
      if (listener != null) listener.onAdLoaded();
    });
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void show() {
    loaded = false;
  }
}
