package com.google.android.gms.internal.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.p;

/** Reads a token and passes it to the callback, or an exception if it is empty. */
final class oo0 implements Runnable {
  private final mm a;

  /**
   * The first argument is not kept; only the callback is used.
   */
  oo0(fo0 c, mm cb) {
    a = cb;
  }

  @Override
  public final void run() {
    mm cb = a;
    String clientToken = ((hj) p.g().q()).g().c();
    // A null or empty token sends a bare exception to the callback instead of a value.
    if (!TextUtils.isEmpty(clientToken)) {
      cb.a(clientToken);
    } else {
      cb.c(new Exception());
    }
  }
}
