/*
 * Exercises a few short-named internal classes: a factory that must pass on its provider's value
 * unchanged and reject null, and a runnable that hands either a client token or an exception to a
 * callback.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.ads.internal.p;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    @Test
    public void factoryHandsOnItsProvidersValueAndRefusesNull() {
        ad1 value = new ad1();
        // assertSame requires the very same object, not an equal copy.
        assertSame(value, o00.a(new p00(value)).get());
        // The exact message is checked, so a change to its wording fails this test.
        NullPointerException refused = assertThrows(NullPointerException.class, () -> o00.a(new p00(null)).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", refused.getMessage());
    }

    @Test
    public void clientTokenOrAnExceptionGoesToTheCallback() {
        mm callback = new mm();
        // With the token null, the callback must receive a plain Exception, not a subclass, and no
        // value.
        p.g().q().clientToken = null;
        new oo0(new fo0(), callback).run();
        assertNull(callback.value);
        assertEquals(Exception.class, callback.exception.getClass());

        callback = new mm();
        // With a token set, the value arrives and no exception is recorded.
        p.g().q().clientToken = "token";
        new oo0(new fo0(), callback).run();
        assertEquals("token", callback.value);
        assertNull(callback.exception);
    }
}
