// Stand-in for the ads SDK: the shared initializer. It keeps the app id and reaches no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  static String appId;

  public static void initialize(Context context, String appId) {
    MobileAds.appId = appId;
  }
}
