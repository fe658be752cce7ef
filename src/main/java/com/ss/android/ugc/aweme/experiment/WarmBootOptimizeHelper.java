/*
 * Turns one A/B option into two flags that read the same key with a default of 0. Value 1 enables
 * only the first flag, value 2 only the alternate one, and value 3 both. The default 0, like any
 * other value, enables neither.
 */
package com.ss.android.ugc.aweme.experiment;

import com.bytedance.ies.abmock.ABTestManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class WarmBootOptimizeHelper {
    public static ChangeQuickRedirect patchRedirect;

    public static boolean isWarmBootOptimizeEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 94595);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int intValue = ABTestManager.getInstance().getIntValue(WarmBootOptimizeExperiment.class, true, "warm_boot_optimize_option", 31744, 0);
        // True for 1 and for 3, false otherwise.
        if (intValue == 1) {
            return true;
        }
        if (intValue != 3) {
            return false;
        }
        return true;
    }

    public static boolean isWarmBootOptimizeAltEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 94596);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int intValue = ABTestManager.getInstance().getIntValue(WarmBootOptimizeExperiment.class, true, "warm_boot_optimize_option", 31744, 0);
        // True for 2 and for 3, false otherwise.
        if (intValue == 2) {
            return true;
        }
        if (intValue != 3) {
            return false;
        }
        return true;
    }
}
