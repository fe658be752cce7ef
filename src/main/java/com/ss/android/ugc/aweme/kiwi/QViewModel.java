/*
 * A ViewModel base that collects RxJava subscriptions in one container and disposes them all when
 * the model is cleared. Subclasses add their subscriptions to disposables.
 */
package com.ss.android.ugc.aweme.kiwi;

import androidx.lifecycle.ViewModel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

public class QViewModel extends ViewModel {
    protected CompositeDisposable disposables;
    {
        // Each instance gets its own container before any constructor body runs.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        // A supporting patch skips both super.onCleared() and the disposal.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 128121).isSupported) {
            return;
        }
        super.onCleared();
        // clear() disposes every held subscription but leaves the container able to accept new
        // ones.
        disposables.clear();
    }

    public static ChangeQuickRedirect patchRedirect;
}
