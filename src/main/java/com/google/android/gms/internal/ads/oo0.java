package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.p;

/** Reads a token and passes it to the callback, or an exception if it is empty. */
final class oo0 implements Runnable {
  private final mm callback;

  /**
   * The first argument is not kept; only the callback is used.
   */
  oo0(fo0 c, mm cb) {
    callback = cb;
  }

  @Override
  public final void run() {
    String clientToken = p.g().q().g().c();
    // A null or empty token sends a bare exception to the callback instead of a value.
    if (!TextUtils.isEmpty(clientToken)) {
      callback.a(clientToken);
    } else {
      callback.c(new Exception());
    }
  }
}
