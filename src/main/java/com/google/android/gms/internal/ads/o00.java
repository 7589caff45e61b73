/*
 * Wraps a provider so that get() returns the result of the provider's b(), passing it to
 * Checks.checkNotNull with a message before returning it; the static b does the same without an
 * instance.
 */
package com.google.android.gms.internal.ads;

import support.util.Checks;

public final class o00 implements g52 {

  private final p00 provider;

  private o00(p00 provider) {
    this.provider = provider;
  }

  public static o00 a(p00 provider) {
    return new o00(provider);
  }

  @Override
  public final Object get() {
    return b(provider);
  }

  public static ad1 b(p00 provider) {
    ad1 result = provider.b();
    Checks.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
