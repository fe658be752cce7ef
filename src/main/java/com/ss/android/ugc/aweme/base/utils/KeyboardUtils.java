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
     * Watches the window of the view (or, when it is null, of the fragment's view once created):
     * the keyboard counts as shown when it covers more than a sixth of the window. The listener
     * hears only changes, and is dropped with the fragment's view.
     */
    public static void addKeyboardListener(final Fragment fragment, final View view, final KeyboardVisibilityListener listener) {
        if (fragment == null || listener == null) return;
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            private View root;
            private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                private Boolean shown;

                @Override
                public void onGlobalLayout() {
                    View top = root.getRootView();
                    Rect visible = new Rect();
                    top.getWindowVisibleDisplayFrame(visible);
                    int height = top.getHeight();
                    boolean nowShown = height > 0 && height - visible.bottom > height / 6;
                    if (shown == null || shown != nowShown) {
                        shown = nowShown;
                        if (nowShown) listener.expand(); else listener.collapse();
                    }
                }
            };

            @Override
            public void onCreate(LifecycleOwner owner) {
                View target = view != null ? view : fragment.getView();
                if (target == null) return;
                root = target;
                root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                if (root != null) root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
    }
}
