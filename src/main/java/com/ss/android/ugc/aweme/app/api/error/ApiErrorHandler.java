/*
 * Shows a short toast for a failed request, using an ApiException's error text or else a fallback
 * string resource. Every other entry point forwards to the three-argument handleException.
 */
package com.ss.android.ugc.aweme.app.api.error;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiException;
import com.ss.android.ugc.aweme.utils.ToastCompat;

/**
 * Tells the user a request failed: the server's own message when it sent one, else the caller's
 * fallback text. With neither, or without a context, nothing is shown.
 */
public final class ApiErrorHandler {
    private ApiErrorHandler() {
    }

    public static void handleException(Context context, Throwable error, int fallbackResId) {
        if (context == null) return;
        // Only an ApiException carries a server message; any other throwable goes straight to the
        // fallback.
        String message = error instanceof ApiException ? ((ApiException) error).getErrorMsg() : null;
        // A fallback id of 0 means there is none, and the overloads without a fallback pass 0.
        if (TextUtils.isEmpty(message) && fallbackResId != 0) {
            try {
                message = context.getString(fallbackResId);
            } catch (Resources.NotFoundException e) {
                message = null;
            }
        }
        // Empty text shows nothing.
        if (TextUtils.isEmpty(message)) return;
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        ToastCompat.fixToast(toast);
        toast.show();
    }

    public static void handleException(Context context, Throwable error) { handleException(context, error, 0); }

    public static void handle(Context context, Throwable error) { handleException(context, error, 0); }

    public static void handleError(Context context, Throwable error, int fallbackResId) {
        handleException(context, error, fallbackResId);
    }

    public static void showError(Context context, Throwable error, int fallbackResId) {
        handleException(context, error, fallbackResId);
    }
}
