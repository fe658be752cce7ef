package com.ss.android.ugc.aweme.setting;

/** The app's reading of server settings (held by the settings library, {@link com.bytedance.ies.abmock.SettingsManager}). */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /** Whether a feed's recommended-user row is drawn with the large cards (setting "use_large_recommend_card", off by default). */
    public boolean useLargeRecommendCard() {
        return com.bytedance.ies.abmock.SettingsManager.getInstance().getBooleanValue(SettingsManager.class, "use_large_recommend_card", false);
    }
}
