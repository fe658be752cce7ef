// Stands in for the analytics SDK's NetUtil (com.ss.android.common.applog), which is not available:
// it adds the common request parameters, the same ones AppLog.addCommonParams appends to urls.
package com.ss.android.common.applog;

import android.net.Uri;
import java.util.Map;

public final class NetUtil {
    private NetUtil() {
    }

    /** Puts each common parameter the map does not hold yet. */
    public static void putCommonParams(Map<String, String> params, boolean isApi) {
        if (params == null) return;
        Uri common = Uri.parse(AppLog.addCommonParams("http://localhost/", isApi));
        for (String key : common.getQueryParameterNames()) {
            if (!params.containsKey(key)) params.put(key, common.getQueryParameter(key));
        }
    }
}
