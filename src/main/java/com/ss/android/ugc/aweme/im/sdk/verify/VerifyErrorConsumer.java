/*
 * Handles a failed verification step. It reports the throwable, then shows a toast on the given
 * activity unless the error is an ApiException with code 3, 2 or -1. Two PatchProxy checks come
 * first, one on this class and one on CheckCodeManager, and a supported patch at either level
 * replaces the handling.
 */
package com.ss.android.ugc.aweme.im.sdk.verify;

import android.app.Activity;

import com.bytedance.ies.dmt.ui.toast.ToastBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

import io.reactivex.functions.Consumer;

public final class VerifyErrorConsumer implements Consumer {
    public static ChangeQuickRedirect quickRedirect;
    private final Activity activity;

    VerifyErrorConsumer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) {
        if (PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 126046).isSupported) {
            return;
        }
        Activity activity = this.activity;
        // The cast is unchecked, so a value that is not a Throwable throws ClassCastException
        // here.
        Throwable th = (Throwable) error;
        if (!PatchProxy.proxy(new Object[]{activity, th}, null, CheckCodeManager.quickRedirect, true, 126050).isSupported) {
            // Reporting happens before the code filter, so even the silenced codes are reported.
            ExceptionReporter.report(th);
            // these server error codes get no toast
            if (th instanceof ApiException) {
                int errorCode = ((ApiException) th).getErrorCode();
                if (errorCode == 3 || errorCode == 2 || errorCode == -1) {
                    return;
                }
            }
            // Every other error ends in a toast, including throwables that are not ApiException.
            ToastBuilder.makeText(activity, "\u9a8c\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5!").show();
        }
    }
}
