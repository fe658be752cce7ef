package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Action;

/**
 * RxJava Action that forwards run() to the activity's bridge method.
 */
public final class BridgeAction implements Action {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity arg$1;

    BridgeAction(MainActivity mainActivity) {
        this.arg$1 = mainActivity;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136733).isSupported) {
            this.arg$1.bridge$lambda$0$MainActivity();
        }
    }
}
