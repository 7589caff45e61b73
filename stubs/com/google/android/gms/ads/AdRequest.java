// Stand-in for the ads SDK: an ad request, with the test devices it names.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
  final List<String> testDevices;

  AdRequest(List<String> testDevices) {
    this.testDevices = testDevices;
  }

  /** Builds ad requests. */
  public static class Builder {
    private final List<String> testDevices = new ArrayList<>();

    public Builder addTestDevice(String testDevice) {
      testDevices.add(testDevice);
      return this;
    }

    public AdRequest build() {
      return new AdRequest(new ArrayList<>(testDevices));
    }
  }
}
