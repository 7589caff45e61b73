// Stand-in for the ads SDK: builds ad requests.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class e {
  private final List<String> testDevices = new ArrayList<>();

  public e c(String testDevice) {
    testDevices.add(testDevice);
    return this;
  }

  public f d() {
    return new f(new ArrayList<>(testDevices));
  }
}
