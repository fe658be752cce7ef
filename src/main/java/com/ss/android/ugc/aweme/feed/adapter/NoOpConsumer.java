/*
 * Shared RxJava consumer with no state that ignores each value. INSTANCE is its only instance,
 * because the constructor is private.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Consumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    // The emitted value is ignored.
    @Override
    public final void accept(Object obj) {
        // With an empty body, the patch result has nothing to guard and is left unread.
        PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 99700);
    }
}
