package com.ss.android.ugc.aweme.profile;

/** The profile page's stored preference (read through SharedPrefs); the posts list clears it on each load. */
public interface ProfilePreferences {
    void setValue(String value);
}
