/*
 * Logs the outcome of one request that reports user active popups. A failure goes to the error log
 * with the throwable's message, and a success goes to the info log with the response status code,
 * both under the "ImApiUtil" tag.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.im.service.log.ImLogger;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class ActivePopupsObserver implements SingleObserver<BaseResponse> {
    public static ChangeQuickRedirect quickRedirect;

    ActivePopupsObserver() {
    }

    /**
     * Nothing is kept from the subscription, so the request cannot be disposed through this
     * observer.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onError(Throwable th) {
        // When a patch on quickRedirect supports this call, it takes over and nothing is logged.
        if (PatchProxy.proxy(new Object[]{th}, this, quickRedirect, false, 125459).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder("reportUserActivePopups failed: ");
        // A null throwable logs the bare prefix with nothing after it.
        sb.append(th != null ? th.getMessage() : "");
        ImLogger.logError("ImApiUtil", sb.toString());
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        if (!PatchProxy.proxy(new Object[]{baseResponse}, this, quickRedirect, false, 125460).isSupported) {
            StringBuilder sb = new StringBuilder("reportUserActivePopups success: ");
            // A null response appends an empty string, so the prefix is logged alone.
            sb.append(baseResponse != null ? Integer.valueOf(baseResponse.status_code) : "");
            ImLogger.logInfo("ImApiUtil", sb.toString());
        }
    }
}
