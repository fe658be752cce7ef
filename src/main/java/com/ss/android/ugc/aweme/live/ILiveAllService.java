package com.ss.android.ugc.aweme.live;

import android.content.Context;

import com.ss.android.ugc.aweme.profile.model.User;

/** What the live plug-in does for the app: its server's domain and its rooms. */
public interface ILiveAllService {
    /** The domain of the live server (webcast endpoints). */
    String getLiveHostDomain();

    /** The same domain, under the name the long-press panel's live actions use. */
    default String liveHost() {
        return getLiveHostDomain();
    }

    /** Opens the live room that [anchor] broadcasts, entered from [enterFrom]. */
    void watchLive(Context context, User anchor, String enterFrom);
}
