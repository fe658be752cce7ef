package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.di.LiveOuterServiceImpl;
import com.ss.android.ugc.aweme.live.ILiveAllService;

/** Where business components find the services of other components. */
public final class BusinessComponentServiceUtils {
    private BusinessComponentServiceUtils() {
    }

    /** The live plug-in's service. */
    public static ILiveAllService getLiveAllService() {
        return LiveOuterServiceImpl.createILiveOuterServicebyMonsterPlugin(false).getILiveAllService();
    }
}
