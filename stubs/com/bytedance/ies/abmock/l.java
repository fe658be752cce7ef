/*
 * Stand-in for the settings library com.bytedance.ies.abmock (not served by the registry):
 * the name some classes use for the settings manager; it hands out SettingsManager's instance.
 */
package com.bytedance.ies.abmock;

public final class l {
    private l() {
    }

    public static SettingsManager a() {
        return SettingsManager.getInstance();
    }
}
