/*
 * Adapter callback that forwards a cover chosen in the cover list to the library activity's
 * selectCover, passing the UrlModel unchanged. Both the listener's and the activity's PatchProxy
 * checks must decline before the selection reaches the activity.
 */
package com.ss.android.ugc.aweme.profile.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.adapter.ProfileCoverAdapter.CoverSelectCallback;

public final class CoverSelectAdapterListener implements CoverSelectCallback {
    public static ChangeQuickRedirect sRedirect;

    private final ProfileCoverLibActivity activity;

    @Override
    public final void onCoverSelected(UrlModel urlModel) {
        if (!PatchProxy.proxy(new Object[]{urlModel}, this, sRedirect, false, 158227).isSupported) {
            ProfileCoverLibActivity activity = this.activity;
            if (!PatchProxy.proxy(new Object[]{urlModel}, activity, ProfileCoverLibActivity.sRedirect, false, 158252).isSupported) {
                activity.selectCover(urlModel);
            }
        }
    }

    CoverSelectAdapterListener(ProfileCoverLibActivity profileCoverLibActivity) {
        this.activity = profileCoverLibActivity;
    }
}
