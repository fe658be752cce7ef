/*
 * Stranger session entry for the conversation list: create copies a stranger session's display
 * name, title and timestamp into a new instance, and createAction pairs that instance with
 * StrangerAction, which opens the stranger list on a tap.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.stranger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.im.service.session.IAction;

public final class NamedSession extends StrangerSessionAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String getTitle() {
        return "stranger_1";
    }

    @Override
    public final int getSessionType() {
        return 2;
    }

    public static NamedSession create(StrangerSessionAction strangerSessionAction) {
        // Because the method is static, the patch check passes a null receiver and marks the call
        // as static.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{strangerSessionAction}, null, changeQuickRedirect, true, 122450);
        if (proxyResult.isSupported) {
            return (NamedSession) proxyResult.result;
        }
        NamedSession session = new NamedSession();
        session.displayName = strangerSessionAction.displayName;
        session.title = strangerSessionAction.title;
        // The timestamp goes through the setter while the other two fields are assigned directly,
        // and no other fields are copied.
        session.setTimestamp(strangerSessionAction.timestamp);
        return session;
    }

    @Override
    public final IAction createAction() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 122454);
        if (proxyResult.isSupported) {
            return (IAction) proxyResult.result;
        }
        return new StrangerAction(this);
    }
}
