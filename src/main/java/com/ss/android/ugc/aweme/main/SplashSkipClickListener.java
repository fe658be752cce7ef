/*
 * Click listener bound to one MainActivity that reports the click to the APM click agent, then
 * hands the view to the activity's splash-skip handler.
 */
package com.ss.android.ugc.aweme.main;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SplashSkipClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;

    SplashSkipClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 136729).isSupported) {
            return;
        }
        // The click is recorded before the activity acts on it. Neither step runs when a hot patch
        // handles the call.
        ClickAgent.onClick(view);
        this.activity.onSplashSkipClick(view);
    }
}
