/*
 * Feed widget for the music title, built on the async widget base. createView wraps the item view
 * in a VideoMusicTitleView, and onChanged passes only DataCenterEvent objects on to dispatchEvent,
 * which hands them to eventReceiver. Both creation and dispatch check the patch hook first, and a
 * supported result stands in for, or cancels, the normal body.
 */
package com.ss.android.ugc.aweme.feed.feedwidget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenterEvent;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AbsAsyncFeedWidget;
import com.ss.android.ugc.aweme.feed.feedwidget.widgetcore.AsyncBaseVideoItemView;
import com.ss.android.ugc.aweme.feed.ui.VideoMusicTitleView;

public class VideoMusicTitleWidget extends AbsAsyncFeedWidget {
    public static ChangeQuickRedirect patchRedirect;

    public final AsyncBaseVideoItemView createView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 100982);
        return proxy.isSupported ? (AsyncBaseVideoItemView) proxy.result : new VideoMusicTitleView(view);
    }

    public final void dispatchEvent(DataCenterEvent dataCenterEvent) {
        if (PatchProxy.proxy(new Object[]{dataCenterEvent}, this, patchRedirect, false, 100981).isSupported) {
            return;
        }
        // There is no null check on eventReceiver here, so a direct caller must make sure it
        // exists first, as onChanged does.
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
