/*
 * Forwards taps on a relation row's avatar to the owning adapter's item click listener, passing
 * the avatar view instead of the whole row so the receiver can tell the two targets apart.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AvatarClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final RelationIndexSelectListAdapter.RelationSelectViewHolder holder;

    AvatarClickListener(RelationIndexSelectListAdapter.RelationSelectViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A patch redirect that reports the call as supported replaces the handler, so ClickAgent
        // and dispatch are skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 124158).isSupported)
            return;

        ClickAgent.onClick(v);
        // The position handed on is the holder's adapter position plus the adapter's header count.
        holder.adapter.onItemClickListener.onItemClick(holder.avatarView, holder.getAdapterPosition()
                + holder.adapter.headerCount());
    }
}
