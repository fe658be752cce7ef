/*
 * Feed widget that wraps the item view in a VideoShareViewV1. Unlike VideoShareWidget, it extends
 * the synchronous AbsFeedWidget and forwards no events, so createView with its patch hook is all
 * it defines.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoShareViewV1;

public class VideoShareWidgetV1 extends AbsFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final BaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100994);
        return proxy.isSupported ? (BaseVideoItemView) proxy.result : new VideoShareViewV1(view);
    }
}
