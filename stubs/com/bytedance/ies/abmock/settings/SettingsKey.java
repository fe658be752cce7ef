/*
 * Stand-in for the settings library com.bytedance.ies.abmock.settings (not served by the registry).
 * Marks a class as a holder of server settings read through SettingsManager.
 */
package com.bytedance.ies.abmock.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SettingsKey {
}
