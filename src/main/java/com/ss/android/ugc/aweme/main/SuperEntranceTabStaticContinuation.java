/*
 * Stateless continuation shared through one INSTANCE that passes the previous task to the static
 * MainActivity.isDynamicTabEnabled.
 */
package com.ss.android.ugc.aweme.main;

import bolts.Continuation;
import bolts.Task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SuperEntranceTabStaticContinuation implements Continuation {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The private constructor leaves this field as the only instance. Since the class holds no
     * per-instance state, one object serves every chain that uses it.
     */
    static final Continuation INSTANCE = new SuperEntranceTabStaticContinuation();

    private SuperEntranceTabStaticContinuation() {
    }

    @Override // bolts.Continuation
    public final Object then(Task task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 136737);
        if (result.isSupported) {
            return result.result;
        }
        return MainActivity.isDynamicTabEnabled(task);
    }
}
