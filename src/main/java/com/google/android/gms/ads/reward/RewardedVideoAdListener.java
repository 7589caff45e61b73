/*
 * Declares the callbacks that a rewarded video listener implements: several short-named event
 * hooks, a load-failure hook taking an error code, and a reward hook receiving an xf.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.internal.ads.xf;

/** Callbacks for ad events. */
public interface RewardedVideoAdListener {
  void F();

  void H();

  void N();

  void O();

  void W();

  /**
   * Receives the integer error code reported for the failed event.
   */
  void onRewardedVideoAdFailedToLoad(int errorCode);

  void o0();

  void onRewarded(xf rewardItem);
}
