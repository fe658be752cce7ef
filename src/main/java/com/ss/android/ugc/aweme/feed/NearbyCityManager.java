package com.ss.android.ugc.aweme.feed;

import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.base.sharedpref.PreferenceStore;

/**
 * The city the nearby feed shows: the one picked from the city list, else the account's own
 * city; both are kept in the app's preference file, and empty while none is known (the server
 * then goes by the position sent with the request).
 */
public final class NearbyCityManager {
    private NearbyCityManager() {
    }

    public static String getSelectedCity() {
        return PreferenceStore.getInstance().getString("nearby_selected_city", "");
    }

    /** Picks the city, from the city list. */
    public static void setSelectedCity(String city) {
        SharePrefCache.inst().getSharePref().edit().putString("nearby_selected_city", city).apply();
    }

    public static String getDefaultCity() {
        return PreferenceStore.getInstance().getString("nearby_default_city", "");
    }

    /** The name of the city picked away from the account's own one, if any. */
    public static String getRoamCityName() {
        return PreferenceStore.getInstance().getString("nearby_roam_city_name", "");
    }
}
