/*
 * Forwards a tap on a row to the adapter's onItemClickListener with the row's itemView and its raw
 * adapter position. Unlike the avatar and contact listeners, it adds no header count.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.adapter;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;

    final AbsRelationListAdapter.ViewHolder holder;

    ItemClickListener(AbsRelationListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // A patch redirect that reports the call as supported replaces the handler.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 124095).isSupported) {
            return;
        }
        ClickAgent.onClick(v);
        holder.adapter.onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
    }
}
