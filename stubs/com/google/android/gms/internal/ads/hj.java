// Stand-in for an ads SDK internal: holds the client token, none until one is set.
package com.google.android.gms.internal.ads;

public class hj {
  String clientToken;

  /** The settings that hold the token: this object itself. */
  public hj g() {
    return this;
  }

  public String c() {
    return clientToken;
  }
}
