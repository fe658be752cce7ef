/*
 * Home page business callback that, when its action fires, runs the full-screen feed setup against
 * the MainActivity it was built with.
 */
package com.ss.android.ugc.aweme.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.helper.FeedAllScreenHelper;
import com.ss.android.ugc.aweme.homepage.business.HomePageBusinessCallback;

public final class FeedAllScreenSetupCallback implements HomePageBusinessCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final /* synthetic */ MainActivity activity;

    FeedAllScreenSetupCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.ss.android.ugc.aweme.homepage.business.HomePageBusinessCallback
    public final void onAction() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 136750).isSupported) {
            // The activity is passed as the target of the setup, and the setup is skipped entirely
            // when a hot patch reports that it handled onAction.
            FeedAllScreenHelper.setupFeedAllScreen(this.activity);
        }
    }
}
