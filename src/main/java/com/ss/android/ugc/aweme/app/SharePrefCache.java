package com.ss.android.ugc.aweme.app;

import android.content.Context;
import android.content.SharedPreferences;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

/** Flags the app keeps in its preference file, each read once and then cached. */
public final class SharePrefCache {
    private static final String FILE = "aweme-app";
    private static volatile SharePrefCache instance;

    private final SharedPreferences sharePref;
    /** Whether the add-friend-face-to-face entry is offered (off until the server turns it on). */
    private final Item enableFace2Face;
    /** Whether the profile's edit-profile bubble has been shown. */
    private final Item isProfileBubbleShown;

    private SharePrefCache(Context context) {
        sharePref = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        enableFace2Face = new Item(sharePref, "enable_face2face", false);
        isProfileBubbleShown = new Item(sharePref, "is_profile_bubble_shown", false);
    }

    public static SharePrefCache inst() {
        if (instance == null) {
            synchronized (SharePrefCache.class) {
                if (instance == null) instance = new SharePrefCache(AppContextManager.INSTANCE.getApplicationContext());
            }
        }
        return instance;
    }

    public SharedPreferences getSharePref() { return sharePref; }

    public Item getEnableFace2Face() { return enableFace2Face; }

    public Item getIsProfileBubbleShown() { return isProfileBubbleShown; }

    /** One boolean flag: its stored value, cached after the first read; setCache also stores it. */
    public static final class Item {
        private final SharedPreferences prefs;
        private final String key;
        private final boolean defaultValue;
        private Boolean cache;

        Item(SharedPreferences prefs, String key, boolean defaultValue) {
            this.prefs = prefs;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public synchronized Boolean getCache() {
            if (cache == null) cache = prefs.getBoolean(key, defaultValue);
            return cache;
        }

        public Boolean getValue() { return getCache(); }

        public synchronized void setCache(Boolean value) {
            cache = value != null && value;
            prefs.edit().putBoolean(key, cache).apply();
        }
    }
}
