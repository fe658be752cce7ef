package com.ss.android.ugc.aweme.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Soft keyboard helpers. */
public final class KeyboardUtils {
    /** Told when the soft keyboard shows (expand) or hides (collapse). */
    public interface KeyboardVisibilityListener {
        void expand();

        void collapse();
    }

    private KeyboardUtils() {
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Watches the view's window: the keyboard counts as shown when it covers more than a sixth of
     * the root view. The listener hears only changes, and is dropped with the fragment's view.
     */
    public static void addKeyboardListener(Fragment fragment, View view, KeyboardVisibilityListener listener) {
        if (fragment == null || view == null || listener == null) return;
        final View root = view.getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private Boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getHeight();
                boolean nowShown = height > 0 && height - visible.bottom > height / 6;
                if (shown == null || shown != nowShown) {
                    shown = nowShown;
                    if (nowShown) listener.expand(); else listener.collapse();
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }
}
