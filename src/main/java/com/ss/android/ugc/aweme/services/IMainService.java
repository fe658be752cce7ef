package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.profile.model.User;

/** What the main module does for the other modules. */
public interface IMainService {
    /** Gives the messaging module's copy of the user the user's new follow status. */
    void updateIMUserFollowStatus(User user);

    /** The base URL of the app's server API. */
    String getApiUrlPrefix();
}
