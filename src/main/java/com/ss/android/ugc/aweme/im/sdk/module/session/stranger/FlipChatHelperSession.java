/*
 * Session entry for the flip chat helper in the conversation list: init fills its display title
 * and header image from app resources, and createAction supplies the action that runs when the
 * entry is tapped.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.stranger;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.model.HeaderModel;
import com.ss.android.ugc.aweme.im.service.session.IAction;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;

public final class FlipChatHelperSession extends SessionInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int position;

    @Override
    public final String getTitle() {
        // Returns a fixed key rather than the title field, which init fills with the localized
        // string.
        return "flip_chat_helper_session";
    }

    @Override
    public final int getSessionType() {
        return 17;
    }

    @Override
    public final void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 122418).isSupported) {
            return;
        }
        this.title = AppContextManager.INSTANCE.getApplicationContext().getString(2131564229);
        this.payload = HeaderModel.fromResource(2130841528);
    }

    @Override
    public final IAction createAction() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 122420);
        if (proxyResult.isSupported) {
            return (IAction) proxyResult.result;
        }
        // Each call builds a new action bound to this session.
        return new FlipChatHelperAction(this);
    }
}
