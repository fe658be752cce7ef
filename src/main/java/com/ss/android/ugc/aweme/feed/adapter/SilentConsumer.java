/*
 * RxJava consumer that does nothing with its input. It is reached through INSTANCE, the single
 * object the private constructor allows.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class SilentConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    static final Consumer INSTANCE = new SilentConsumer();

    private SilentConsumer() {
    }

    // The emitted value is ignored.
    @Override
    public final void accept(Object obj) {
        // The patch result is ignored because there is no body for a patch to replace.
        PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 99705);
    }
}
