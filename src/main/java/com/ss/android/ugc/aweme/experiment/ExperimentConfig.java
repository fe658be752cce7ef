/*
 * Reads the A/B values for the fan-following recommendation switch, the recommended-contact
 * position and the remark-icon style. Each getter lets a patch answer first and otherwise asks
 * ABTestManager with a fixed key and a fallback value.
 */
package com.ss.android.ugc.aweme.experiment;

import com.bytedance.ies.abmock.ABTestManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ExperimentConfig {
    public static ChangeQuickRedirect patchRedirect;

    public static boolean isFanFollowingListRecommendEnabled() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 94527);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (ABTestManager.getInstance().getIntValue(FanFollowingListRecommendExperiemnt.class, true, "fan_following_list_recommend", 31744, 0) == 1) {
            return true;
        } else {
            return false;
        }
    }

    public static int getRecommendContactPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 94529);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns one less than the stored value, so the default of 4 yields 3 and a stored 0
        // yields -1.
        return ABTestManager.getInstance().getIntValue(RecommendContactPositionExperiment.class, true, "recommend_contact_position", 31744, 4) - 1;
    }

    public static int getShowRemarkIconStyle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 94526);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // The style number is returned unchanged, with 0 as the default.
            return ABTestManager.getInstance().getIntValue(ShowRemarkIconStyleExperiemnt.class, true, "show_remark_icon_style", 31744, 0);
        }
    }
}
