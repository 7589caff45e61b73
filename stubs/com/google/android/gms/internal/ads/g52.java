// Stand-in for an ads SDK internal: a provider of one value.
package com.google.android.gms.internal.ads;

public interface g52 {
  Object get();
}
