/*
 * A feed widget whose createView wraps the given view in an OriginVideoDescView and passes it the
 * FeedItemParams supplied at construction, which is null with the no-argument constructor. When
 * the PatchProxy hook reports isSupported, createView returns the hook's result instead.
 */
package com.ss.android.ugc.aweme.common.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.feedwidget.AbsFeedWidget;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.FeedItemParams;
import com.ss.android.ugc.aweme.feed.ui.OriginVideoDescView;

public class OriginVideoDescWidget extends AbsFeedWidget {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * This is held for the widget's lifetime, and each view it creates receives the same instance.
     */
    private final FeedItemParams descCallback;

    public OriginVideoDescWidget() {
        this(null);
    }

    public OriginVideoDescWidget(FeedItemParams feedItemParams) {
        this.descCallback = feedItemParams;
    }

    @Override
    public final BaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 78174);
        return proxy.isSupported ? (BaseVideoItemView) proxy.result : new OriginVideoDescView(view, this.descCallback);
    }
}
