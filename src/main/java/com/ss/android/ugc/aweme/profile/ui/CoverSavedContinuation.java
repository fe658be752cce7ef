/*
 * Bolts continuation that hands the saved cover path to the activity's cover listener after the
 * save task ends. It returns null unless a PatchProxy check supplies a result.
 */
package com.ss.android.ugc.aweme.profile.ui;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CoverSavedContinuation implements Continuation {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileCoverCropActivity activity;

    @Override
    public final Object then(Task task) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, sRedirect, false, 158190);
        if (result.isSupported) {
            return result.result;
        }
        ProfileCoverCropActivity activity = this.activity;
        PatchProxyResult activityResult = PatchProxy.proxy(new Object[]{task}, activity, ProfileCoverCropActivity.sRedirect, false, 158206);
        if (activityResult.isSupported) {
            return activityResult.result;
        }
        // Only a completed task is reported. Its result is cast to String and passed through
        // unchanged, including a null path.
        if (task.isCompleted()) {
            activity.mCoverListener.onCoverSaved((String) task.getResult());
        }
        return null;
    }

    CoverSavedContinuation(ProfileCoverCropActivity profileCoverCropActivity) {
        this.activity = profileCoverCropActivity;
    }
}
