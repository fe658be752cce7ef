/*
 * Click handler for a timeline item. It reports the click to ClickAgent, then shows a toast if the
 * item's status is marked deleted. Otherwise it hands the click to the challenge callback, along
 * with the holder's data and challenge parameters.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.ies.dmt.ui.toast.ToastBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.challenge.ChallengeClickCallback;

public final class AwemeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TimeLineViewHolder holder;
    private final View view;
    private final ChallengeClickCallback callback;

    AwemeClickListener(TimeLineViewHolder holder, View view, ChallengeClickCallback callback) {
        this.holder = holder;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 99666).isSupported) {
            return;
        }
        // The click is reported before the holder's patch check, so it is counted even when a
        // patch takes over the rest.
        ClickAgent.onClick(view);
        TimeLineViewHolder timeLineViewHolder = this.holder;
        // The view captured at construction is passed on, not the clicked one, and it also
        // supplies the toast's context.
        View view2 = this.view;
        ChallengeClickCallback challengeClickCallback = this.callback;
        if (!PatchProxy.proxy(new Object[]{view2, challengeClickCallback, view}, timeLineViewHolder, TimeLineViewHolder.changeQuickRedirect, false, 99669).isSupported) {
            // A null status counts as not deleted. With a null callback and a live item, the click
            // does nothing beyond reporting.
            if (timeLineViewHolder.data.getStatus() != null && timeLineViewHolder.data.getStatus().isDelete()) {
                ToastBuilder.makeText(view2.getContext(), 2131573112).show();
            } else if (challengeClickCallback != null) {
                challengeClickCallback.onChallengeClick(view2, timeLineViewHolder.data, timeLineViewHolder.challengeParams);
            }
        }
    }
}
