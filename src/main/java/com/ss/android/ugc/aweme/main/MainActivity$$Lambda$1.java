package com.ss.android.ugc.aweme.main;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * LiveData observer that forwards each String value to the activity's onCreate handler.
 */
public final class MainActivity$$Lambda$1 implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity arg$1;

    MainActivity$$Lambda$1(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect2, false, 136728).isSupported) {
            return;
        }
        // The cast fails with ClassCastException if the observed data is not a String.
        this.arg$1._lambda$onCreate$0$MainActivity((String) obj);
    }
}
