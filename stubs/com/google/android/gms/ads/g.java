// Stand-in for the ads SDK: an ad size in dp.
package com.google.android.gms.ads;

public class g {
  /** The standard banner, 320 x 50 dp. */
  public static final g f = new g(320, 50);

  final int width, height;

  g(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
