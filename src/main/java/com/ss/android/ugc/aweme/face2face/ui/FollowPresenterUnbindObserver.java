/*
 * Lifecycle observer that unbinds the follow presenter's view when the owner reaches ON_DESTROY,
 * so the presenter does not keep calling into a destroyed screen.
 */
package com.ss.android.ugc.aweme.face2face.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FollowPresenterUnbindObserver implements LifecycleObserver {
    public static ChangeQuickRedirect patchRedirect;
    final FollowUserPresenter presenter;
    final Face2FaceFollowUserBlock block;

    FollowPresenterUnbindObserver(Face2FaceFollowUserBlock face2FaceFollowUserBlock, FollowUserPresenter followUserPresenter) {
        this.block = face2FaceFollowUserBlock;
        this.presenter = followUserPresenter;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 95181).isSupported) {
            return;
        }
        // Runs once per destroy event. Before the presenter is reused, it would need its view
        // bound again.
        this.presenter.unBindView();
    }
}
