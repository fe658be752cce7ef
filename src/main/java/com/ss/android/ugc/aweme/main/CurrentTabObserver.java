/*
 * Lifecycle observer that passes each new current-tab value on to MainActivity.onTabChanged.
 */
package com.ss.android.ugc.aweme.main;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CurrentTabObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;

    CurrentTabObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object tabName) {
        if (PatchProxy.proxy(new Object[]{tabName}, this, changeQuickRedirect, false, 136728).isSupported) {
            return;
        }
        // The raw Observer hands over an Object, so a non-String value fails here with
        // ClassCastException, while null passes through as a null tab name.
        this.activity.onTabChanged((String) tabName);
    }
}
