/*
 * Feed widget that builds the V1 progress bar view. Unlike most sibling widgets, it also passes
 * the view an argument taken from the base widget.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoProgressBarViewV1;

public class VideoProgressBarWidgetV1 extends AbsFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final BaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100989);
        // getViewArgument() is inherited from the base class and read once, at creation.
        return proxy.isSupported ? (BaseVideoItemView) proxy.result : new VideoProgressBarViewV1(view, getViewArgument());
    }
}
