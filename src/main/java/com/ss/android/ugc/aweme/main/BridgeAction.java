/*
 * Holds a MainActivity so that a reactive chain can open the clean-guide dialog on it when the
 * action runs.
 */
package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Action;

/**
 * RxJava Action that forwards run() to the activity's showCleanGuideDialog().
 */
public final class BridgeAction implements Action {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;

    BridgeAction(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // The dialog opens only when no hot patch registered in changeQuickRedirect reports that
        // it handled the call.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136733).isSupported) {
            this.activity.showCleanGuideDialog();
        }
    }
}
