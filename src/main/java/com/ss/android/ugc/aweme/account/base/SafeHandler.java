/*
 * Android Handler bound to a LifecycleOwner. The constructor subscribes it to the owner's
 * lifecycle. On ON_DESTROY it sets the destroyed flag and empties its message queue, so work
 * posted through it earlier does not run after the owner is gone.
 */
package com.ss.android.ugc.aweme.account.base;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SafeHandler extends Handler implements LifecycleObserver {
    public static ChangeQuickRedirect quickRedirect;
    protected boolean destroyed;

    private final LifecycleOwner owner;

    public SafeHandler(LifecycleOwner owner) {
        this.owner = owner;
        // Registering here means the handler needs no separate setup call, but the owner must be
        // non-null.
        this.owner.getLifecycle().addObserver(this);
    }

    /** True once the owner is destroyed: late work is skipped. */
    public boolean isDestroyed() {
        return destroyed;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        // If the patch redirect claims the call, the flag stays false and queued work is kept.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48421).isSupported) {
            return;
        }
        this.destroyed = true;
        // A null token matches everything, so every pending callback and message is removed, not
        // only tokened ones.
        removeCallbacksAndMessages(null);
    }
}
