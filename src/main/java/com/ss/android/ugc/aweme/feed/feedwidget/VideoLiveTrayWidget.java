/*
 * Feed widget that wraps the item view in a VideoLiveTrayView. When the patch hook reports a
 * supported result, that object is cast and returned and no tray view is constructed.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoLiveTrayView;

public class VideoLiveTrayWidget extends AbsFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final BaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100977);
        return proxy.isSupported ? (BaseVideoItemView) proxy.result : new VideoLiveTrayView(view);
    }
}
