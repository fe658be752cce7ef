package com.ss.android.ugc.aweme;

import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.RetrofitService;

/** App-wide configuration: the live server's host and the services the modules get at start. */
public final class AwemeConfig {
    /** The live server's host (host[:port], no scheme): the app's server. */
    public static String sLiveHost = Api.BASE_URL.replaceFirst("^https?://", "");

    private AwemeConfig() {
    }

    /** The app's retrofit service for IRetrofitService, else whatever a module bound for the type. */
    public static <T> T getService(Class<T> type) {
        if (type == IRetrofitService.class) return type.cast(RetrofitService.createIRetrofitServicebyMonsterPlugin(false));
        return ServiceManager.get().getService(type);
    }
}
