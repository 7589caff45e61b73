// Stand-in for an ads SDK internal: a callback that keeps the value or the exception it is given.
package com.google.android.gms.internal.ads;

public class mm {
  Object value;
  Exception exception;

  public void a(Object value) {
    this.value = value;
  }

  public void c(Exception exception) {
    this.exception = exception;
  }
}
