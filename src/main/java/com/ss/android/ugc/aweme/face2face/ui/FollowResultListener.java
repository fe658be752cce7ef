/*
 * Follow request result handler that shows captcha or error UI on failure and passes outcomes to
 * the block's optional callback. A successful captcha check resends the request through the
 * presenter. The flag picks which error message appears for non-captcha failures.
 */
package com.ss.android.ugc.aweme.face2face.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.captcha.CaptchaCallback;
import com.ss.android.ugc.aweme.captcha.util.CaptchaHelper;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.presenter.FollowListener;

public final class FollowResultListener implements FollowListener {
    public static ChangeQuickRedirect patchRedirect;
    final FollowUserPresenter presenter;
    /**
     * 0 selects one error string; any other value selects the other.
     */
    final int flag;
    final Face2FaceFollowUserBlock block;

    FollowResultListener(Face2FaceFollowUserBlock face2FaceFollowUserBlock, FollowUserPresenter followUserPresenter, int flag) {
        this.block = face2FaceFollowUserBlock;
        this.presenter = followUserPresenter;
        this.flag = flag;
    }

    @Override
    public final void onFollowFail(final Exception ex) {
        if (PatchProxy.proxy(new Object[]{ex}, this, patchRedirect, false, 95184).isSupported) {
            return;
        }
        if (CaptchaHelper.isCaptchaError(ex)) {
            // The cast is valid because isCaptchaError has already matched this exception.
            CaptchaHelper.showCaptcha(this.block.activity.getSupportFragmentManager(), (ApiServerException) ex, new CaptchaCallback() {
                public static ChangeQuickRedirect patchRedirect;

                public final void onVerifySuccess() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 95182).isSupported) {
                        return;
                    }
                    // A passed captcha sends the same follow request again, and its result comes
                    // back through this listener.
                    FollowResultListener.this.presenter.sendFollowRequest();
                }

                public final void onVerifyFailed() {
                    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 95183).isSupported) {
                        return;
                    }
                    // A failed captcha always uses the non-zero-flag message, whatever the flag
                    // is.
                    ApiErrorHandler.handleException(FollowResultListener.this.block.activity, ex, 2131563036);
                }
            });
        } else {
            int i = 2131563036;
            if (this.flag == 0) {
                i = 2131562741;
            }
            ApiErrorHandler.handleException(this.block.activity, ex, i);
        }
        // onFailure fires at once, even while a captcha is still pending, so a later retry success
        // can follow a reported failure.
        if (this.block.callback != null) {
            this.block.callback.onFailure(ex);
        }
    }

    @Override
    public final void onFollowSuccess(FollowStatus followStatus) {
        if (PatchProxy.proxy(new Object[]{followStatus}, this, patchRedirect, false, 95185).isSupported) {
            return;
        }
        // Success only forwards the status. The view is updated through the shared follow status
        // LiveData instead.
        if (this.block.callback != null) {
            this.block.callback.onSuccess(followStatus);
        }
    }
}
