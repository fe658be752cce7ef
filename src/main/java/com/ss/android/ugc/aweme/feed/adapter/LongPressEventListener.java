/*
 * Long-press listener for a feed page that may post an AwemeLongPressEvent on the event bus,
 * carrying the page's awemeFromPage, the touch coordinates and the context's hash code. The post
 * is skipped in four cases: long press is blocked, teen mode is on, the page's event type does not
 * allow dislike, or the page is homepage_hot with the sun roof experiment enabled and the sun roof
 * showing.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager;
import com.ss.android.ugc.aweme.experiment.StorySunRoofExperiment;
import com.ss.android.ugc.aweme.feed.api.SunRoofStateProvider;
import com.ss.android.ugc.aweme.feed.events.AwemeLongPressEvent;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.ui.LongPressLayout;
import com.ss.android.ugc.aweme.feed.utils.EventTypeUtils;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;
import com.ss.android.ugc.aweme.utils.AwemeUtils;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

public final class LongPressEventListener implements LongPressLayout.LongPressListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final BaseFeedPageParams pageParams;
    private final Context context;

    LongPressEventListener(BaseFeedPageParams baseFeedPageParams, Context context) {
        this.pageParams = baseFeedPageParams;
        this.context = context;
    }

    @Override
    public final void onLongPress(float f, float f2) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(f), Float.valueOf(f2)}, this, changeQuickRedirect, false, 99692).isSupported) {
            BaseFeedPageParams baseFeedPageParams = this.pageParams;
            Context context = this.context;
            // The holder's patch check is static (null target, true flag) because the body uses
            // only the page params and context, not a holder instance.
            if (!PatchProxy.proxy(new Object[]{baseFeedPageParams, context, Float.valueOf(f), Float.valueOf(f2)}, null, VideoViewHolder.changeQuickRedirect, true, 99883).isSupported && !AwemeUtils.isLongPressBlocked() && !ComplianceManager.getService().isTeenModeON()) {
                // A null eventType is passed as an empty string, so canShowDislike always receives
                // a non-null value.
                if (EventTypeUtils.canShowDislike(baseFeedPageParams.eventType == null ? "" : baseFeedPageParams.eventType)) {
                    // Thanks to short-circuiting, the context is cast to FragmentActivity only
                    // when the event type is homepage_hot and the experiment is on. Only then must
                    // it be one, or ClassCastException follows.
                    if (!TextUtils.equals(baseFeedPageParams.eventType, "homepage_hot") || !StorySunRoofExperiment.INSTANCE.enable() || !SunRoofStateProvider.get((FragmentActivity) context).isSunRoofShowing()) {
                        ExceptionReporter.log(4, "DislikeAwemeEvent", "VideoViewHolder post Event from getLongPressAwemeListener");
                        // The log line is written just before the post, so it appears only when
                        // the event is actually sent.
                        EventBusUtils.post(new AwemeLongPressEvent(true, baseFeedPageParams.awemeFromPage, f, f2, context.hashCode()));
                    }
                }
            }
        }
    }
}
