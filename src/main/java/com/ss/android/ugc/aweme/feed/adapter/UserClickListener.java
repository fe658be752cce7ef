/*
 * Routes a click on a user view to VideoViewHolder.onUserClicked with the User captured at
 * construction, after reporting the click to ClickAgent.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.profile.model.User;

public final class UserClickListener implements OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final VideoViewHolder holder;
    private final User user;

    UserClickListener(VideoViewHolder videoViewHolder, User user) {
        this.holder = videoViewHolder;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 99724).isSupported) {
            return;
        }
        // The click is reported before the holder-side patch check, so it is recorded even if that
        // patch takes over.
        ClickAgent.onClick(view);
        VideoViewHolder videoViewHolder = this.holder;
        User user = this.user;
        // When a holder-side patch handles the click, onUserClicked is skipped; the View goes to
        // the patch but not to onUserClicked.
        if (!PatchProxy.proxy(new Object[]{user, view}, videoViewHolder, VideoViewHolder.patchRedirect, false, 99920).isSupported) {
            videoViewHolder.onUserClicked(user);
        }
    }
}
