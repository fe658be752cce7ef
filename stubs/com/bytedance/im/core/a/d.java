/*
 * Stand-in for the IM SDK (com.bytedance.im.core, not served by the registry): the class holding its
 * constants, of which the app reads the kinds of ids that an active-status request names
 * (ActiveFetchItem): a: a user's (sec uid), b: a conversation's.
 */
package com.bytedance.im.core.a;

public final class d {
    private d() {
    }

    public static final class a {
        public static final int a = 0;
        public static final int b = 1;

        private a() {
        }
    }
}
