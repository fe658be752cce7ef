/*
 * Long-click listener for a session row. It returns the holder's onItemLongClick result, which
 * tells Android whether the long press was consumed. When a PatchProxy redirect handles the call,
 * that redirect's result is unboxed as a Boolean and returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.sdk.module.session.newstyle.handler.GroupCreateClickHandler;

public final class SessionItemLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupCreateClickHandler actionHandler;
    private final SessionListViewHolder holder;

    SessionItemLongClickListener(SessionListViewHolder sessionListViewHolder, GroupCreateClickHandler groupCreateClickHandler) {
        this.holder = sessionListViewHolder;
        this.actionHandler = groupCreateClickHandler;
    }

    public final boolean onLongClick(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 122218);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return this.holder.onItemLongClick(this.actionHandler, view);
    }
}
