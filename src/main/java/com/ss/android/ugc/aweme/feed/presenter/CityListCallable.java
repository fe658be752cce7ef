/*
 * Stateless task that fetches nearby cities through CityListApiManager when it runs; one shared
 * instance serves every request.
 */
package com.ss.android.ugc.aweme.feed.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.api.CityListApiManager;

import java.util.concurrent.Callable;

public final class CityListCallable implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static final Callable INSTANCE = new CityListCallable();

    /**
     * Private so that INSTANCE is the only object; it holds no state, so sharing it across
     * concurrent submissions cannot mix data between them.
     */
    private CityListCallable() {
    }

    @Override
    public final Object call() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102822);
        if (result.isSupported) {
            return result.result;
        }
        return CityListApiManager.getNearbyCities();
    }
}
