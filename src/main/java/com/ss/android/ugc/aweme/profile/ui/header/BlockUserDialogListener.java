/*
 * Reacts to the buttons of the block-user confirmation dialog on another user's profile. It reads
 * the viewed user, the block handler and the profile parameters from the shared
 * ProfileHeaderPresenter. A positive press dismisses the dialog, queues the block request with the
 * user's uid and secUid, logs the result and resets the follow state. Any other button only logs a
 * cancel.
 */
package com.ss.android.ugc.aweme.profile.ui.header;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.im.ImEventLogger;
import com.ss.android.ugc.aweme.profile.api.BlockApi;

public final class BlockUserDialogListener implements OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final ProfileHeaderPresenter presenter;

    BlockUserDialogListener(ProfileHeaderPresenter profileHeaderPresenter) {
        this.presenter = profileHeaderPresenter;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        if (!PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeRedirect, false, 159815).isSupported) {
            // Anything but the positive button counts as cancel
            if (i != -1) {
                ImEventLogger.logBlockResult("cancel", this.presenter.user.getUid(), "others_homepage");
                dialogInterface.dismiss();
            } else {
                dialogInterface.dismiss();
                // The request's result goes to the presenter's blockHandler, so the success event
                // below is logged once the request is queued, not when it completes.
                BlockApi.enqueueBlock(this.presenter.blockHandler, this.presenter.user.getUid(), this.presenter.user.getSecUid(), 1);
                ImEventLogger.logBlockResult("success", this.presenter.user.getUid(), "others_homepage");
                if (TextUtils.equals(this.presenter.profileParams.getmProfileFrom(), "chat")) {
                    ImEventLogger.logChatBlock(this.presenter.user.getUid());
                }
                // After the block is queued, a nonzero follow status is set to 0, and the user's
                // follower status is passed through unchanged.
                if (this.presenter.profileParams.getmFollowStatus() != 0) {
                    this.presenter.updateFollowStatus(0, this.presenter.user.getFollowerStatus());
                }
            }
        }
    }
}
