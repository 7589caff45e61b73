// Stand-in for the ads SDK: an ad size in dp.
package com.google.android.gms.ads;

public class AdSize {
  /** The standard banner, 320 x 50 dp. */
  public static final AdSize BANNER = new AdSize(320, 50);

  final int width, height;

  /**
   * This constructor is package-private here, while the SDK's AdSize constructor is public.
   */
  AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
