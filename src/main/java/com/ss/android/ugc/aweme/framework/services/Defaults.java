/*
 * Returns the boxed zero value Java gives a primitive type, looked up from its class token, and
 * null for every other class. defaultValue guards its argument with requireNonNull, and both
 * methods first let PatchProxy supply a result.
 */
package com.ss.android.ugc.aweme.framework.services;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class Defaults {
    /**
     * Boxed zeros held as constants and returned as they are for float and double.
     */
    private static final Double DOUBLE_DEFAULT = Double.valueOf(0.0d);
    private static final Float FLOAT_DEFAULT = Float.valueOf(0.0f);
    public static ChangeQuickRedirect changeQuickRedirect;

    private Defaults() {
    }

    public static <T> T defaultValue(Class<T> cls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, null, changeQuickRedirect, true, 111443);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // A null class throws NullPointerException before any comparison.
        requireNonNull(cls);
        // Only primitive class tokens match: int.class gives Integer 0, while Integer.class falls
        // through to null.
        if (cls == Boolean.TYPE) {
            return (T) Boolean.FALSE;
        }
        if (cls == Character.TYPE) {
            return (T) Character.valueOf((char) 0);
        }
        if (cls == Byte.TYPE) {
            return (T) Byte.valueOf((byte) 0);
        }
        if (cls == Short.TYPE) {
            return (T) Short.valueOf((short) 0);
        }
        if (cls == Integer.TYPE) {
            return (T) Integer.valueOf(0);
        }
        if (cls == Long.TYPE) {
            return (T) Long.valueOf(0L);
        }
        if (cls == Float.TYPE) {
            return (T) FLOAT_DEFAULT;
        }
        if (cls == Double.TYPE) {
            return (T) DOUBLE_DEFAULT;
        }
        return null;
    }

    /**
     * Returns its argument unchanged; null throws a NullPointerException with no message.
     */
    public static <T> T requireNonNull(T t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t}, null, changeQuickRedirect, true, 111444);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        if (t != null) {
            return t;
        }
        throw new NullPointerException();
    }
}
