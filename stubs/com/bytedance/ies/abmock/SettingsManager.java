/*
 * Stand-in for the settings library com.bytedance.ies.abmock (not served by the registry).
 * Server settings by key: a lookup gives the value set for the key, else the default group
 * that the settings class declares, else the caller's fallback.
 */
package com.bytedance.ies.abmock;

public class SettingsManager extends ValueStore {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public static SettingsManager a() {
        return INSTANCE;
    }

    public boolean getBooleanValue(Class<?> owner, String key, boolean fallback) {
        return lookup(owner, key, fallback, Boolean.class);
    }

    public int getIntValue(Class<?> owner, String key, int fallback) {
        return lookup(owner, key, fallback, Integer.class);
    }

    public double getDoubleValue(Class<?> owner, String key, double fallback) {
        return lookup(owner, key, fallback, Double.class);
    }

    public <T> T getValue(Class<?> owner, String key, T fallback) {
        return lookup(owner, key, fallback, typeOf(fallback));
    }

    public <T> T getValue(Class<?> owner, String key, Class<T> type) {
        return lookup(owner, key, null, type);
    }

    public <T> T getObjectValue(Class<?> owner, String key, Class<T> type) {
        return getValue(owner, key, type);
    }

    public <T> T a(Class<?> owner, String key, T fallback) {
        return getValue(owner, key, fallback);
    }

    public <T> T a(Class<?> owner, String key, Class<T> type) {
        return getValue(owner, key, type);
    }
}
