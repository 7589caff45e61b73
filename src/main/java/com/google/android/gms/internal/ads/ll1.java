/*
 * Declares abstract operations that take an owner with an expected and an update value and return
 * a boolean, plus two void operations on a waiter.
 */
package com.google.android.gms.internal.ads;

abstract class ll1 {
  ll1(kl1 listenableFuture) {}

  abstract boolean d(yl1 owner, xl1 expect, xl1 update);

  abstract boolean c(yl1 owner, pl1 expect, pl1 update);

  abstract boolean e(yl1 owner, Object expect, Object update);

  abstract void b(xl1 waiter, Thread newValue);

  abstract void a(xl1 waiter, xl1 newValue);
}
