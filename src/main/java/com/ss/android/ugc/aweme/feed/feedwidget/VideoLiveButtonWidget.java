/*
 * Feed widget whose one job is to wrap the item view in a VideoLiveButtonView. If the patch hook
 * returns a supported result, that result is cast and returned instead, and no view is built.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoLiveButtonView;

public class VideoLiveButtonWidget extends AbsFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final BaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100974);
        return proxy.isSupported ? (BaseVideoItemView) proxy.result : new VideoLiveButtonView(view);
    }
}
