/*
 * Stateless RxJava consumer, shared through INSTANCE, that discards every value it receives. It
 * fills a consumer slot where nothing needs to happen.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class EmptyConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Consumer INSTANCE = new EmptyConsumer();

    private EmptyConsumer() {
    }

    // The emitted value is ignored.
    @Override
    public final void accept(Object obj) {
        // The patch result goes unchecked because there is no body to skip.
        PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 99702);
    }
}
