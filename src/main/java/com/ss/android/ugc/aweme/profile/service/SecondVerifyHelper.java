/*
 * Decides whether a failed request can be recovered through a second verification step and, if it
 * can, starts that step. The exception, or its direct cause, must be an ApiException with the code
 * checked below. Its response body is then parsed as JSON for a verification type, and a non-empty
 * type launches SecondVerifyApi on the main thread. The caller's observer receives the
 * subscription and any error, and it receives success only when the verify flow reports the string
 * "success". The boolean return tells the caller whether the exception was taken over.
 */
package com.ss.android.ugc.aweme.profile.service;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.account.verify.SecondVerifyApi;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public final class SecondVerifyHelper {
    public static ChangeQuickRedirect changeRedirect;

    public static boolean handleSecondVerify(final Activity activity, Exception e, final SingleObserver<String> singleObserver) {
        Exception exc = e;
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // When the PatchProxy result reports isSupported, its result replaces the whole method.
        // The same guard opens each method in this file.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, exc, singleObserver}, null, changeQuickRedirect, true, 157213);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (activity == null || exc == null) {
            return false;
        }
        ApiException apiException = null;
        // Only the exception itself and its immediate cause are checked. An ApiException nested
        // any deeper is not found, so false is returned.
        if (exc instanceof ApiException) {
            apiException = (ApiException) exc;
        } else if (exc.getCause() instanceof ApiException) {
            apiException = (ApiException) exc.getCause();
        }
        // 3299: the server asks for a second verification step
        if (apiException == null || apiException.getErrorCode() != 3299) {
            return false;
        }
        String response = apiException.convertResponseToString();
        try {
            String verifyType = new JSONObject(response).optString("second_verify_type");
            // A response with no second_verify_type, or with an empty one, is left to the caller's
            // own error handling by returning false.
            if (TextUtils.isEmpty(verifyType)) {
                return false;
            }
            // Wraps the caller's observer so that a null observer is tolerated. In that case every
            // event is dropped, but the verify flow still runs.
            SingleObserver<String> verifyObserver = new SingleObserver<String>() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public final void onSubscribe(Disposable disposable) {
                    if (PatchProxy.proxy(new Object[]{disposable}, this, changeRedirect, false, 157212).isSupported) {
                        return;
                    }
                    if (singleObserver != null) {
                        singleObserver.onSubscribe(disposable);
                    }
                }

                @Override
                public final void onError(Throwable th) {
                    if (PatchProxy.proxy(new Object[]{th}, this, changeRedirect, false, 157210).isSupported) {
                        return;
                    }
                    if (singleObserver != null) {
                        singleObserver.onError(th);
                    }
                }

                @Override
                public final void onSuccess(String result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeRedirect, false, 157211).isSupported && singleObserver != null) {
                        // Example: a result of "success" is passed through unchanged, while
                        // "cancel" or null becomes onError with a bare Throwable.
                        if (TextUtils.equals(result, "success")) {
                            singleObserver.onSuccess(result);
                        } else {
                            singleObserver.onError(new Throwable());
                        }
                    }
                }
            };
            // Returning true only means the flow was started. Its outcome arrives later through
            // singleObserver.
            SecondVerifyApi.startSecondVerify(activity, verifyType, "social").subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(verifyObserver);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }
}
