package com.ss.android.ugc.aweme.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;
import java.lang.reflect.Field;

/**
 * Works around the Android 7.1 (API 25) crash where a toast shown after its window token expired
 * throws BadTokenException: the toast's internal handler is wrapped so that exception is dropped.
 * Other API levels are left alone. All the method names below do the same.
 */
public final class ToastCompat {
    private ToastCompat() {
    }

    public static void fixToast(Toast toast) {
        if (toast == null || Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) return;
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            Handler original = (Handler) handlerField.get(tn);
            if (original instanceof SafeHandler) return;
            handlerField.set(tn, new SafeHandler(original));
        } catch (ReflectiveOperationException | ClassCastException e) {
            // this platform's Toast differs; show it unwrapped
        }
    }

    public static void applyCompat(Toast toast) { fixToast(toast); }

    public static void applyApi25Workaround(Toast toast) { fixToast(toast); }

    public static void fixForApi25(Toast toast) { fixToast(toast); }

    public static void hook(Toast toast) { fixToast(toast); }

    public static void patch(Toast toast) { fixToast(toast); }

    private static final class SafeHandler extends Handler {
        private final Handler target;

        SafeHandler(Handler target) {
            super(target.getLooper());
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException e) {
                // the toast's window went away before it could be shown
            }
        }

        @Override
        public void handleMessage(Message msg) { target.handleMessage(msg); }
    }
}
