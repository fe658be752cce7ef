package com.ss.android.ugc.aweme.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/** Shows and dismisses dialogs only while their activity is alive; the safe forms also swallow window errors. */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive(dialog.getContext())) dialog.show();
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(dialog.getContext())) dialog.dismiss();
    }

    /** As show, but a window that can no longer be added (the activity went away meanwhile) is ignored. */
    public static void safeShow(Dialog dialog) {
        try {
            show(dialog);
        } catch (RuntimeException ignored) {
        }
    }

    /** As dismiss, but a window that is no longer attached is ignored. */
    public static void safeDismiss(Dialog dialog) {
        try {
            dismiss(dialog);
        } catch (RuntimeException ignored) {
        }
    }

    private static boolean isAlive(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }
}
