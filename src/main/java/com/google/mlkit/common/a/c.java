/*
 * Builds a lookup from each registered class to the object paired with it, taking both from the a
 * registrations passed to the constructor.
 */
package com.google.mlkit.common.a;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps mapping between {@link b} implementations and their corresponding {@link g.k.c.c.b}.
 *
 */
public class c {
    private final Map a = new HashMap();

    public  c(Set<a> set) {
        for (a registration : set) {
            // A later registration for the same class replaces the earlier one, and the Set's
            // iteration order decides which one wins.
            a.put(registration.b(), registration.a());
        }
    }

    public static class a {
        private final Class a;
        private final g.k.c.c.b b;

        public  <RemoteT extends b> a(Class<RemoteT> remoteClass, g.k.c.c.b<? extends Object> factory) {
            this.a = remoteClass;
            this.b = factory;
        }

        final g.k.c.c.b a() {
            return b;
        }

        final Class b() {
            return a;
        }
    }

}
