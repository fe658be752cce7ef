package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * The main module's service. The messaging (IM) module, which keeps its own copies of users, is
 * not in this build (see README), so a follow status change has no copy to update.
 */
public final class MainServiceImpl implements IMainService {
    private static final MainServiceImpl INSTANCE = new MainServiceImpl();

    public static IMainService createIMainServicebyMonsterPlugin(boolean allowNull) {
        return INSTANCE;
    }

    @Override
    public void updateIMUserFollowStatus(User user) {
    }

    @Override
    public String getApiUrlPrefix() {
        return Api.API_BASE_URL;
    }
}
