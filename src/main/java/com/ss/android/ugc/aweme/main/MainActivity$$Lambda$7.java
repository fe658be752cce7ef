package com.ss.android.ugc.aweme.main;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.homepage.api.interaction.PageActionEvent;

/**
 * Observer that forwards PageActionEvent values to the activity's ad page-action handler.
 */
public final class MainActivity$$Lambda$7 implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity arg$1;

    MainActivity$$Lambda$7(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect2, false, 136745).isSupported) {
            return;
        }
        // Only PageActionEvent values are valid here; any other type fails the cast.
        this.arg$1._lambda$observePageActionForAD$7$MainActivity((PageActionEvent) obj);
    }
}
