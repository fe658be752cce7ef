package com.ss.android.ugc.aweme.main;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.keva.Keva;

/**
 * A guide that the server's settings turn on (a boolean under the guide's key), and whether the
 * user has answered it, kept on the device under the same key.
 */
public final class GuideSettings {
    private final String key;

    public GuideSettings(String key) {
        this.key = key;
    }

    /** Turned on by the server and not answered yet. */
    public boolean shouldShow() {
        return SettingsManager.getInstance().getBooleanValue(GuideSettings.class, key, false)
                && !Keva.getRepo("guide_settings").getBoolean(key, false);
    }

    public void setHandled(boolean handled) {
        Keva.getRepo("guide_settings").storeBoolean(key, handled);
    }
}
