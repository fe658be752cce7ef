/*
 * Stand-in for the experiment library com.bytedance.ies.abmock (not served by the registry).
 * Experiment values by key: a lookup gives the value set for the key, else the default group
 * that the experiment class declares, else the caller's fallback. The int argument is the
 * library's lookup flags; the boolean asks for exposure logging; the stand-in needs neither.
 */
package com.bytedance.ies.abmock;

public class ABTestManager extends ValueStore {
    private static final ABTestManager INSTANCE = new ABTestManager();

    public static ABTestManager getInstance() {
        return INSTANCE;
    }

    public static ABTestManager a() {
        return INSTANCE;
    }

    public boolean getBooleanValue(Class<?> owner, boolean expose, String key, int flags, boolean fallback) {
        return lookup(owner, key, fallback, Boolean.class);
    }

    public int getIntValue(Class<?> owner, boolean expose, String key, int flags, int fallback) {
        return lookup(owner, key, fallback, Integer.class);
    }

    public long getLongValue(Class<?> owner, boolean expose, String key, int flags, long fallback) {
        return lookup(owner, key, fallback, Long.class);
    }

    public double getDoubleValue(Class<?> owner, boolean expose, String key, int flags, double fallback) {
        return lookup(owner, key, fallback, Double.class);
    }

    public String getStringValue(Class<?> owner, boolean expose, String key, int flags, String fallback) {
        return lookup(owner, key, fallback, String.class);
    }

    public <T> T getValue(Class<?> owner, boolean expose, String key, int flags, T fallback) {
        return lookup(owner, key, fallback, typeOf(fallback));
    }

    public <T> T getValue(Class<?> owner, boolean expose, String key, int flags, Class<T> type) {
        return lookup(owner, key, null, type);
    }

    public <T> T getABValue(Class<?> owner, boolean expose, String key, int flags, T fallback) {
        return getValue(owner, expose, key, flags, fallback);
    }

    public <T> T get(Class<?> owner, boolean expose, String key, int flags, T fallback) {
        return getValue(owner, expose, key, flags, fallback);
    }

    public <T> T getValueOrDefault(Class<?> owner, boolean expose, String key, int flags, T fallback) {
        return getValue(owner, expose, key, flags, fallback);
    }

    public <T> T useOption(Class<?> owner, boolean expose, String key, int flags, T fallback) {
        return getValue(owner, expose, key, flags, fallback);
    }

    public <T> T a(Class<?> owner, boolean expose, String key, int flags, T fallback) {
        return getValue(owner, expose, key, flags, fallback);
    }

    public <T> T a(Class<?> owner, boolean expose, String key, int flags, Class<T> type) {
        return getValue(owner, expose, key, flags, type);
    }
}
