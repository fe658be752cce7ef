/*
 * Feed widget that wraps the item view in a VideoLiveLivingView. A supported result from the patch
 * hook is cast and returned in its place, so the constructor then never runs.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoLiveLivingView;

public class VideoLiveLivingWidget extends AbsFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final BaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100976);
        return proxy.isSupported ? (BaseVideoItemView) proxy.result : new VideoLiveLivingView(view);
    }
}
