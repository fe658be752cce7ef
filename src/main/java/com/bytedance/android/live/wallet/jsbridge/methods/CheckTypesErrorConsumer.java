/*
 * Rx error handler that ends its owning CheckTypesMethod call through finishWithFailure and passes
 * the throwable on. The body is skipped when PatchProxy.proxy reports isSupported.
 */
package com.bytedance.android.live.wallet.jsbridge.methods;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class CheckTypesErrorConsumer implements Consumer<Throwable> {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The call to finish, set once at construction.
     */
    final CheckTypesMethod owner;

    CheckTypesErrorConsumer(CheckTypesMethod owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (!PatchProxy.proxy(new Object[]{throwable}, this, changeRedirect, false, 16603).isSupported) {
            this.owner.finishWithFailure(throwable);
        }
    }
}
