/*
 * Forwards a tap on a row's clickable layout to the adapter's ItemClickListener. It passes that
 * layout view, the holder's current item and the position captured when the row was bound.
 */
package com.ss.android.ugc.aweme.face2face.ui.viewholder;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserItemClickListener implements View.OnClickListener {
    
    public static ChangeQuickRedirect patchRedirect;

    private final Face2FaceBaseViewHolder holder;

    private final int position;

    UserItemClickListener(Face2FaceBaseViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 95226).isSupported) return;
        // Reports the click to ClickAgent before the app's own handling runs.
        ClickAgent.onClick(view);
        Face2FaceBaseViewHolder holder = this.holder;
        int position = this.position;
        // A patch on the holder's redirect can take over the handling here, after the click has
        // already been reported.
        if (PatchProxy.proxy(new Object[]{position, view}, holder, Face2FaceBaseViewHolder.patchRedirect, false, 95229).isSupported) return;
        // The holder may hold a null listener; then the tap is reported and nothing else happens.
        if (holder.listener != null) {
            holder.listener.onItemClick(holder.clickableView, holder.userItem, position);
        }
    }
}
