/*
 * Resolves the debug settings fragment class by its fully qualified name at run time, so callers
 * get a Class they can instantiate without a compile-time reference to it.
 */
package com.ss.android.ugc.aweme.utils;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DebugSettingFragmentLoader {
    public static Class<? extends Fragment> getDebugSettingFragmentClass() throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 198579);
        if (result.isSupported) {
            return (Class) result.result;
        }
        // Class.forName throws ClassNotFoundException when the class isn't on the classpath, which
        // is why the method declares Exception; the cast to a Fragment subclass is unchecked.
        return (Class<? extends Fragment>) Class.forName("com.ss.android.ugc.aweme.local_test.impl.page.DouyinDebugSettingFragment");
    }

    public static ChangeQuickRedirect patchRedirect;
}
