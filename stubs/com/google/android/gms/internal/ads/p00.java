// Stand-in for an ads SDK internal: provides the value it was made with.
package com.google.android.gms.internal.ads;

public class p00 {
  private final ad1 value;

  public p00(ad1 value) {
    this.value = value;
  }

  public ad1 b() {
    return value;
  }
}
