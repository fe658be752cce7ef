/*
 * Hashing and equality helpers that tolerate null, each first deferring to a patch proxy keyed by
 * its own id.
 */
package com.ss.android.ugc.aweme.base.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;

public final class ObjectUtils {
    public static ChangeQuickRedirect patchRedirect;

    public static int hashObjects(Object... objects) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{objects}, null, patchRedirect, true, 57340);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The hash depends on element order and on each element's hashCode, so hashObjects(a, b)
        // and hashObjects(b, a) usually differ; a null array gives 0.
        return Arrays.hashCode(objects);
    }

    public static boolean equalsNullSafe(Object o1, Object o2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o1, o2}, null, patchRedirect, true, 57339);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o1 == o2 || (o1 != null && o1.equals(o2))) {
            return true;
        } else {
            return false;
        }
    }
}
