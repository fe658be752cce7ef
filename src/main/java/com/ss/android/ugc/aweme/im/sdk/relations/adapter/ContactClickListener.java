/*
 * Forwards taps on a whole relation row to the owning adapter's item click listener, passing the
 * row's itemView; it is attached alongside AvatarClickListener, which reports the avatar view
 * instead.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final RelationIndexSelectListAdapter.RelationSelectViewHolder holder;

    ContactClickListener(RelationIndexSelectListAdapter.RelationSelectViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A patch redirect that reports the call as supported replaces the handler, so nothing is
        // reported.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 124157).isSupported)
            return;

        ClickAgent.onClick(v);
        // Same offset as the avatar listener: adapter position plus header count.
        holder.adapter.onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition()
                + holder.adapter.headerCount());
    }
}
