/*
 * Returns one shared instance from its plug-in factory whatever allowNull says, and keeps no state
 * of its own.
 */
package com.ss.android.ugc.aweme.services;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.framework.services.IRetrofit;
import com.ss.android.ugc.aweme.framework.services.IRetrofitService;

/** The IRetrofitService of the app: retrofits as RetrofitFactory makes them. */
public final class RetrofitService implements IRetrofitService {
    private static final RetrofitService INSTANCE = new RetrofitService();

    public static IRetrofitService createIRetrofitServicebyMonsterPlugin(boolean allowNull) {
        return INSTANCE;
    }

    @Override
    public IRetrofit createNewRetrofit(String baseUrl) {
        // Each call asks the factory for a new IRetrofit on baseUrl and caches nothing here;
        // BlackApiManager keeps its own through a lazy property.
        return RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false).create(baseUrl);
    }
}
