package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.chat.user.proxy.IMUserManager;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * The main module's service. A follow status change replaces the messaging (IM) module's copy of
 * the user.
 */
public final class MainServiceImpl implements IMainService {
    private static final MainServiceImpl INSTANCE = new MainServiceImpl();

    public static IMainService createIMainServicebyMonsterPlugin(boolean allowNull) {
        return INSTANCE;
    }

    @Override
    public void updateIMUserFollowStatus(User user) {
        IMUserManager.getInstance().updateIMUser(IMUser.fromUser(user));
    }

    @Override
    public String getApiUrlPrefix() {
        return Api.API_BASE_URL;
    }
}
