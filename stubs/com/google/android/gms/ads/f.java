// Stand-in for the ads SDK: an ad request, with the test devices it names.
package com.google.android.gms.ads;

import java.util.List;

public class f {
  final List<String> testDevices;

  f(List<String> testDevices) {
    this.testDevices = testDevices;
  }
}
