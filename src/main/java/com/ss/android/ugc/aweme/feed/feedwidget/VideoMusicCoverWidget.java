/*
 * Feed widget for the music cover, built on the async widget base. createView wraps the item view
 * in a VideoMusicCoverView, and onChanged filters incoming events and hands each DataCenterEvent
 * to eventReceiver through dispatchEvent. Each method offers the call to the patch hook first, and
 * a supported result replaces or skips its body.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AbsAsyncFeedWidget;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoMusicCoverView;

public class VideoMusicCoverWidget extends AbsAsyncFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    public final AsyncBaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100979);
        return proxy.isSupported ? (AsyncBaseVideoItemView) proxy.result : new VideoMusicCoverView(view);
    }

    public final void dispatchEvent(DataCenterEvent dataCenterEvent) {
        if (PatchProxy.proxy(new Object[]{dataCenterEvent}, this, patchRedirect, false, 100978).isSupported) {
            return;
        }
        // eventReceiver is used here without a null check, so any caller other than onChanged must
        // make sure it is already set.
        eventReceiver.handleEvent(dataCenterEvent);
    }

    @Override
    public void onChanged(Object event) {
        // Only a DataCenterEvent is passed on, and only once the view has been built.
        if (eventReceiver != null && event instanceof DataCenterEvent) {
            dispatchEvent((DataCenterEvent) event);
        }
    }
}
