/*
 * Feed widget that wraps the item view in a VideoLiveCommentView. The patch hook is consulted
 * first, and a supported result is cast to BaseVideoItemView and returned in place of a new view.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoLiveCommentView;

public class VideoLiveCommentWidget extends AbsFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final BaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100975);
        return proxy.isSupported ? (BaseVideoItemView) proxy.result : new VideoLiveCommentView(view);
    }
}
