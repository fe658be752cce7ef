/*
 * Gives callers one shared bridge to the live plug-in and, through it, one live service that is
 * built once when the class is loaded.
 */
package com.ss.android.ugc.aweme.di;

import com.bytedance.android.livesdk.LiveAllService;
import com.ss.android.ugc.aweme.live.ILiveAllService;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

/** The app's bridge to the live plug-in, whose service it hands on. */
public final class LiveOuterServiceImpl implements ILiveOuterService {
    private static final LiveOuterServiceImpl INSTANCE = new LiveOuterServiceImpl();
    private final ILiveAllService liveService = new LiveAllService();

    /**
     * Returns the same instance on each call; nothing new is built here.
     */
    public static ILiveOuterService createILiveOuterServicebyMonsterPlugin(boolean allowNull) {
        return INSTANCE;
    }

    @Override
    public ILiveAllService getILiveAllService() {
        return liveService;
    }
}
