/*
 * Lifecycle observer that forwards each selected page value to MainActivity.onSelectedPageChanged.
 */
package com.ss.android.ugc.aweme.main;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelectedPageObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;

    SelectedPageObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 136746).isSupported) {
            return;
        }
        // The value is cast to Integer, so a non-Integer emission throws ClassCastException, while
        // null passes through as a null Integer.
        this.activity.onSelectedPageChanged((Integer) page);
    }
}
