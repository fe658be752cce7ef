package com.bytedance.ies.ugc.aweme.network;

import com.ss.android.ugc.aweme.framework.services.IRetrofit;

/** Builds the retrofits through which the app's Api interfaces reach the server. */
public interface IRetrofitFactory {
    Builder createBuilder(String baseUrl);

    /** Same as createBuilder(baseUrl).build(). */
    IRetrofit create(String baseUrl);

    interface Builder {
        /** Whether requests carry the app's common query parameters. */
        Builder needCommonParams(boolean needCommonParams);

        IRetrofit build();
    }
}
