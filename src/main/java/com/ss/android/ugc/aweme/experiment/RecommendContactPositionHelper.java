/*
 * Returns the recommended-contact position from the same experiment key and arithmetic that
 * ExperimentConfig uses, unless a patch supplies the result.
 */
package com.ss.android.ugc.aweme.experiment;

import com.bytedance.ies.abmock.ABTestManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class RecommendContactPositionHelper {
    public static ChangeQuickRedirect patchRedirect;

    public static int getRecommendContactPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 94521);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Subtracts one from the stored value, so the default of 4 gives 3.
        return ABTestManager.getInstance().getIntValue(RecommendContactPositionExperiment.class, true, "recommend_contact_position", 31744, 4) - 1;
    }
}
