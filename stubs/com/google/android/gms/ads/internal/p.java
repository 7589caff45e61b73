// Stand-in for an ads SDK internal: the shared instance that hands out the SDK's parts.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.hj;

public class p {
  private static final p instance = new p();
  private final hj settings = new hj();

  public static p g() {
    return instance;
  }

  public hj q() {
    return settings;
  }
}
