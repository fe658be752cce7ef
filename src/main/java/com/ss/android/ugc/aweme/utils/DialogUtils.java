package com.ss.android.ugc.aweme.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Shows and dismisses dialogs only while their activity is alive; the safe forms also swallow window errors. */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive(dialog.getContext())) {
            dialog.show();
            closeWithScreen(dialog);
        }
    }

    /**
     * A shown dialog still up as its screen goes (a turned screen) closes with it, so its showing flags do not stay
     * set; the screen lets go of it once its window is gone.
     */
    public static void closeWithScreen(Dialog dialog) {
        Context context = activityOf(dialog.getContext());
        if (!(context instanceof LifecycleOwner) || !dialog.isShowing()) return;
        Lifecycle screen = ((LifecycleOwner) context).getLifecycle();
        LifecycleEventObserver screenGone = (owner, e) -> {
            if (e == Lifecycle.Event.ON_DESTROY && dialog.isShowing()) dialog.dismiss();
        };
        screen.addObserver(screenGone);
        dialog.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                screen.removeObserver(screenGone);
                v.removeOnAttachStateChangeListener(this);
            }
        });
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

    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static boolean isAlive(Context context) {
        context = activityOf(context);
        return !(context instanceof Activity) || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }
}
