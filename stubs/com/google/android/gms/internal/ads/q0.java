// Stand-in for an ads SDK internal: a named flag with its default value.
package com.google.android.gms.internal.ads;

public class q0 {
  final String name;
  final long defaultValue;

  private q0(String name, long defaultValue) {
    this.name = name;
    this.defaultValue = defaultValue;
  }

  public static q0 b(String name, long defaultValue) {
    return new q0(name, defaultValue);
  }
}
