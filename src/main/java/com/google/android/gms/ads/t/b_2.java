package com.google.android.gms.ads.t;

import com.google.android.gms.internal.ads.xf;

/** Callbacks for ad events. */
public interface b_2 {
  void F();

  void H();

  void N();

  void O();

  void W();

  /**
   * Receives the integer error code reported for the failed event.
   */
  void e0(int errorCode);

  void o0();

  void p0(xf rewardItem);
}
