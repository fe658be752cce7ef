/*
 * Emptiness checks that treat null as empty. The two collection checks first defer to a patch
 * proxy, while the array check always runs its own body.
 */
package com.ss.android.ugc.aweme.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;

public final class CollectionEmptyUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static <T> boolean isCollectionEmpty(Collection<T> collection) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{collection}, null, patchRedirect, true, 57326);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (collection == null || collection.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public static <T> boolean isArrayEmpty(T[] array) {
        if (array == null || array.length == 0) {
            return true;
        }
        return false;
    }

    public static <T> boolean isCollectionNotEmpty(Collection<T> collection) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{collection}, null, patchRedirect, true, 57327);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (collection == null || collection.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }
}
