/*
 * Feed widget that wraps the item view in a FeedVideoSeekBarView. Its onCreate override adds
 * nothing but a patch point in front of the base lifecycle call.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.FeedVideoSeekBarView;

public class VideoSeekBarWidget extends AbsFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final BaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100990);
        return proxy.isSupported ? (BaseVideoItemView) proxy.result : new FeedVideoSeekBarView(view);
    }

    @Override
    public void onCreate() {
        // A supported patch returns early, so super.onCreate() and whatever setup the base class
        // does there are skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 100991).isSupported) {
            return;
        }
        super.onCreate();
    }
}
