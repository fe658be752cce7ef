package com.ss.android.ugc.aweme.main;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Observer that forwards Integer values to the activity's second ad page-action handler.
 */
public final class MainActivity$$Lambda$8 implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity arg$1;

    MainActivity$$Lambda$8(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect2, false, 136746).isSupported) {
            return;
        }
        // Observed data must be an Integer or null, otherwise the cast throws.
        this.arg$1._lambda$observePageActionForAD$8$MainActivity((Integer) obj);
    }
}
