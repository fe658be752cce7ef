/*
 * Handles the string outcome of a verification step for one IM message. It logs the result at
 * level 4 under "CheckCodeManager", and when the result is exactly "success" it posts the message
 * to the LiveData of a ResendMessageViewModel created for the activity. A patch on this class or
 * on CheckCodeManager can take over before any of this runs.
 */
package com.ss.android.ugc.aweme.im.sdk.verify;

import android.app.Activity;

import com.bytedance.im.core.model.IMMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

import io.reactivex.functions.Consumer;

public final class VerifyResultConsumer implements Consumer {
    public static ChangeQuickRedirect quickRedirect;
    private final Activity activity;
    private final IMMessage message;

    VerifyResultConsumer(Activity activity, IMMessage iMMessage) {
        this.activity = activity;
        this.message = iMMessage;
    }

    @Override
    public final void accept(Object result) {
        if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 126045).isSupported) {
            return;
        }
        Activity activity = this.activity;
        IMMessage message = this.message;
        // The result must be a non-null String, because it is cast and then equals is called on
        // it.
        String verifyResult = (String) result;
        if (!PatchProxy.proxy(new Object[]{activity, message, verifyResult}, null, CheckCodeManager.quickRedirect, true, 126052).isSupported) {
            StringBuilder sb = new StringBuilder("verify result:");
            sb.append(verifyResult);
            ExceptionReporter.log(4, "CheckCodeManager", sb.toString());
            // on success, hand the message back so it can be resent
            if (verifyResult.equals("success")) {
                ResendMessageViewModel model = ResendMessageViewModel.Companion.create(activity);
                // If create returns null, nothing is posted.
                if (model != null) {
                    // postValue can be called from any thread, and LiveData delivers the value to
                    // observers on the main thread.
                    model.getLiveData().postValue(message);
                }
            }
        }
    }
}
