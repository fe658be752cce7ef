/*
 * Shows a tip bubble anchored to a view in the video holder's root layout, then records in a Keva
 * repository that it was shown. BubbleTaskRunner schedules this callable on the UI thread, and the
 * bubble's dismissal reaches the holder through BubbleDismissListener.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.app.Activity;
import android.view.View;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.ies.dmt.ui.bubble.BubblePopup;
import com.bytedance.keva.Keva;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class AnalyseBubbleCallable implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final VideoViewHolder holder;

    AnalyseBubbleCallable(VideoViewHolder videoViewHolder) {
        this.holder = videoViewHolder;
    }

    @Override
    public final Object call() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 99713);
        if (proxy.isSupported) {
            return proxy.result;
        }
        VideoViewHolder videoViewHolder = this.holder;
        // Two patch checks run in turn, first for this callable and then for the holder's own
        // method, so a patch on either one replaces the whole body below.
        PatchProxyResult holderProxy = PatchProxy.proxy(new Object[0], videoViewHolder, VideoViewHolder.changeQuickRedirect, false, 99971);
        if (holderProxy.isSupported) {
            return holderProxy.result;
        }
        View findViewById = videoViewHolder.mRootView.findViewById(2131170748);
        // The bubble stays for 5000 ms, ignores touches outside, keeps a fixed position and sits 2
        // dp from its anchor. The holder's context must be an Activity, or the cast throws
        // ClassCastException.
        BubblePopup bubblePopup = new BubblePopup.Builder((Activity) videoViewHolder.context).setText(videoViewHolder.context.getResources().getString(2131573108)).setDuration(5000L).setDismissOnTouchOutside(false).setAutoAdjustPosition(false).setYOffset((int) UIUtils.dip2Px(videoViewHolder.context, 2.0f)).setOnDismissListener(new BubbleDismissListener(videoViewHolder)).build();
        bubblePopup.setLocationSupplier(new ScreenLocationSupplier(findViewById));
        bubblePopup.show(findViewById, 3, true);
        // The flag is written only after show() returns, so a failure while building or showing
        // leaves it unset.
        Keva.getRepo("keva_video_analyse").storeBoolean("video_analyse_bubble_show", true);
        return null;
    }
}
