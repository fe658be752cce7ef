/*
 * Stand-in for the settings library com.bytedance.ies.abmock (not served by the registry):
 * boolean settings read through SettingsManager.
 */
package com.bytedance.ies.abmock;

public final class ABSettings {
    private static final ABSettings INSTANCE = new ABSettings();

    public static ABSettings getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(Class<?> owner, String key, boolean fallback) {
        return SettingsManager.getInstance().getBooleanValue(owner, key, fallback);
    }
}
