package com.ss.android.ugc.aweme.feed.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.utils.FeedVideoLiveUtils;

/**
 * Click listener for a VideoLiveButtonView that reports the click to ClickAgent. It then opens the
 * live room for the button's aweme and logs a "livesdk_topview_click" event with the source
 * "feed".
 */
public final class LiveButtonClickListener implements OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    private final VideoLiveButtonView liveButton;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 105580).isSupported) {
            // This runs before the view's own patch check, so the click is recorded even when a
            // patch replaces the handling.
            ClickAgent.onClick(view);
            VideoLiveButtonView videoLiveButtonView = this.liveButton;
            if (!PatchProxy.proxy(new Object[]{view}, videoLiveButtonView, VideoLiveButtonView.changeRedirect, false, 105583).isSupported) {
                // The room is opened first and the event is logged afterwards, both using the
                // view's current context and aweme.
                FeedVideoLiveUtils.openLiveRoom(videoLiveButtonView.context, videoLiveButtonView.aweme);
                FeedVideoLiveUtils.logLiveEvent(videoLiveButtonView.aweme, "livesdk_topview_click", "feed");
            }
        }
    }

    LiveButtonClickListener(VideoLiveButtonView videoLiveButtonView) {
        this.liveButton = videoLiveButtonView;
    }
}
