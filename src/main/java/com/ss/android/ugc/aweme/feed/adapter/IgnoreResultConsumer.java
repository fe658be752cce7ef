/*
 * RxJava consumer with no state, shared through INSTANCE, that drops every emitted value. It gives
 * a subscription a consumer that does no work.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Consumer INSTANCE = new IgnoreResultConsumer();

    private IgnoreResultConsumer() {
    }

    // The emitted value is ignored.
    @Override
    public final void accept(Object obj) {
        // There is no body to skip, so the patch result is not read.
        PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 99698);
    }
}
