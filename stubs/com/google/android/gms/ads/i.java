// Stand-in for the ads SDK: an interstitial. With no network behind it a load always succeeds;
// showing the ad uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
  private String adUnitId;
  private b_2 listener;
  private boolean loaded;

  public i(Context context) {}

  public void f(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void d(b_2 listener) {
    this.listener = listener;
  }

  /** Loads the ad and tells the listener on the main thread. */
  public void c(f request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      loaded = true;
      if (listener != null) listener.k();
    });
  }

  public boolean b() {
    return loaded;
  }

  public void i() {
    loaded = false;
  }
}
