// Stand-in for the ads SDK: the shared initializer. It keeps the app id and reaches no server.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class jq2 {
  private static final jq2 instance = new jq2();

  String appId;

  public static jq2 e() {
    return instance;
  }

  public void d(Context context, String appId, Object settings) {
    this.appId = appId;
  }
}
