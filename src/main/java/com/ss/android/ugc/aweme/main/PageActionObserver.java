/*
 * Lifecycle observer that forwards each emitted page action event to MainActivity.onPageAction.
 */
package com.ss.android.ugc.aweme.main;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.homepage.api.interaction.PageActionEvent;

public final class PageActionObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MainActivity activity;

    PageActionObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 136745).isSupported) {
            return;
        }
        // The raw Observer delivers an Object, so any emitted value that is not a PageActionEvent
        // throws ClassCastException here. Null is passed on as null.
        this.activity.onPageAction((PageActionEvent) event);
    }
}
